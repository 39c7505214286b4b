package org.gallaza.model;

import java.io.Serializable;

/**
 * A Gene Ontology term annotating a gene.
 */
public class GoTerm implements Serializable {
}

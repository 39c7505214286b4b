package org.gallaza.model;

import java.io.Serializable;

/**
 * The species of a gene or of a phenotype's host organism.
 */
public class Species implements Serializable {
}

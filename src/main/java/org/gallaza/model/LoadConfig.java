/*
 * Serializable holder for one FilterAttributes value; the no-argument constructor leaves it null
 * until setFilterAttributes is called, while the other constructor stores the given reference.
 */
package org.gallaza.model;

import java.io.Serializable;

/**
 * Holds the FilterAttributes connected to a model.
 */
public class LoadConfig implements Serializable{

    protected FilterAttributes filterAttributes;

    public LoadConfig() {}

    public LoadConfig(FilterAttributes filterAttributes) {
        this.filterAttributes = filterAttributes;
    }

    public FilterAttributes getFilterAttributes() {
        return filterAttributes;
    }

    public void setFilterAttributes(FilterAttributes filterAttributes) {
        this.filterAttributes = filterAttributes;
    }
}

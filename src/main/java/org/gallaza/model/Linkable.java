package org.gallaza.model;

/**
 * Represents a term that has a link to further details
 * About the term itself
 */
public interface Linkable {

    /**
     * This term links to more details at the following place:
     * @return link to more detailed info
     */
    String getLink();

}

/*
 * Adds an equality test against another tree model and a hash-code accessor to the display-term
 * contract.
 */
package org.gallaza.model;

public interface GallazaTreeModel extends GallazaModel{
	boolean equalsThis(GallazaTreeModel model);
	int getHashCode();
}

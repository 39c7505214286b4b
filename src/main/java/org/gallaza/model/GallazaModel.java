/*
 * Declares the one contract every model shares: supplying a display term.
 */
package org.gallaza.model;

public interface GallazaModel {
	public String getDisplayTerm();
}

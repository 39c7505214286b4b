package org.gallaza.model;

/**
 * For objects that can be viewed in the ListWindow, this nill interface marks
 * them as such.
 */
public interface ListWinViewable {

}

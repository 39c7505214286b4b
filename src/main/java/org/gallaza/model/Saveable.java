/*
 * Converts an object's fields to a single string and restores them from one.
 */
package org.gallaza.model;

public interface Saveable {
    public String getSaveString();
    public void setFieldsFromSaveString(String s);
}

/*
 * Declares a pair of string save and restore methods for implementers.
 */
package syravex;

public interface Saveable {

    public String getSaveString();

    public void setFieldsFromSaveString(String string);

}

package org.gallaza.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.gallaza.model.Interaction;

/**
 * String collection helpers shared by the model's save strings and web-service queries.
 */
public class StringUtils {

    /**
     * Joins the items' text with the delimiter, for example [a, b] with "|" gives "a|b".
     */
    public static String join(Collection col, String delimiter) {
        return Interaction.join(col, delimiter);
    }

    /**
     * Drops every empty string from the collection itself.
     */
    public static void removeEmptyStringList(Collection col) {
        col.removeAll(Collections.singleton(""));
    }

    /**
     * True when both hold the same strings, as often each, whatever their order.
     */
    public static boolean stringListsEqual(Collection col1, Collection col2) {
        List<String> list1 = new ArrayList<String>(col1);
        List<String> list2 = new ArrayList<String>(col2);
        Collections.sort(list1);
        Collections.sort(list2);
        return list1.equals(list2);
    }
}

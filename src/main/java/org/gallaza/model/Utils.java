/*
 * Parses a stored string into a typed value chosen by ValueTypes.
 */
package org.gallaza.model;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.gallaza.utils.StringUtils;

public class Utils {

    public enum ValueTypes{BOOLEAN,STRINGSET,INTSET,INTEGER, STRING};

    /**
     * Throws NullPointerException when type is null; a null valueString throws in every branch
     * except STRING, where null is returned as is.
     */
    public static Object getValue(ValueTypes type, String valueString) throws Exception
    {
        Object obj = "";
        if (type.equals(ValueTypes.BOOLEAN))
        {
            // An empty string reads as false; otherwise Boolean.parseBoolean gives true only for
            // "true" in any case, so "yes" gives false.
            if (valueString.equals(""))
            {
                obj = false;
            }
            else
            {
                obj = Boolean.parseBoolean(valueString);
            }
        }
        else if (type.equals(ValueTypes.STRINGSET))
        {
            // Splitting on the literal pipe and loading into a HashSet drops duplicates and order,
            // so "a|b|a" gives {"a","b"}.
            obj = new HashSet<String>(Arrays.asList(valueString.split("\\|")));
            StringUtils.removeEmptyStringList((Set<String>)obj);
        }
        else if (type.equals(ValueTypes.INTSET))
        {

            // Pieces are deduplicated before parsing, so "3|3" yields one entry; any piece left
            // after removeEmptyStringList that is not a valid int makes parseInt throw
            // NumberFormatException.
            Set<String> pieces =  new HashSet<String>(Arrays.asList(valueString.split("\\|")));
            StringUtils.removeEmptyStringList(pieces);
            Set<Integer> ints = new HashSet<Integer>();
            for (String s: pieces)
            {
                ints.add(Integer.parseInt(s));
            }
            obj =  ints;
        }
        else if (type.equals(ValueTypes.INTEGER))
        {
            // An empty string gives null rather than a number, so callers must allow a null result
            // for INTEGER.
            if ("".equals(valueString))
            {
                obj = null;
            }
            else
            {
                obj = Integer.parseInt(valueString);
            }
        }
        else if (type.equals(ValueTypes.STRING))
        {
            obj = valueString;
        }
        else
        {
            //unknown value type
            throw new Exception();
        }
        return obj;
    }
}

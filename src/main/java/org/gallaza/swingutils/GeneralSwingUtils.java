package org.gallaza.swingutils;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Swing helper functions.
 */
public class GeneralSwingUtils {

    //loads an icon from a resource path relative to myClass, or returns null if it is missing
    public static ImageIcon createImageIcon(String path, Class myClass) {
        // A path without a leading slash resolves from this class's package, and one with a slash
        // from the classpath root.
        URL imgURL = myClass.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            // Callers must handle a null return.
            return null;
        }
    }
}

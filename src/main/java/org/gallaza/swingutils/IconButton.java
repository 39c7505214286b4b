package org.gallaza.swingutils;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A borderless button showing an icon, with its preferred size set to the icon's size.
 */
public class IconButton extends JButton{
    public IconButton(ImageIcon icon)
    {
        // icon must not be null, or reading its size below throws NullPointerException.
        super(icon);
        // With no border the preferred size below fits the icon exactly.
        setBorder(BorderFactory.createEmptyBorder());
        setPreferredSize(new Dimension(icon.getIconWidth(),icon.getIconHeight()));
    }
}

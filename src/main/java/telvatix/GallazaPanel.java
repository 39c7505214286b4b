/*
 * Panel that stacks added components top to bottom with the SwingX vertical layout; addComponent
 * returns its argument so calls can be chained.
 */
package telvatix;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jdesktop.swingx.VerticalLayout;

public class GallazaPanel extends JPanel{

    JScrollPane scrollPane;
    JPanel jp;

    public GallazaPanel(){
        this.setLayout(new VerticalLayout());
    }

    public Component addComponent(Component comp) {
        this.add(comp);
        return comp;
    }

}

package telvatix;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel with a title bar, holding the title and the components added by addTitleComponent. A
 * click on the title bar shows or hides the content.
 */
public class CollapsiblePanel extends JPanel {

	private JPanel titleBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private GallazaPanel content = new GallazaPanel();

	public CollapsiblePanel(String title) {
		super(new BorderLayout());
		titleBar.add(new JLabel(title));
		titleBar.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				content.setVisible(!content.isVisible());
				revalidate();
			}
		});
		add(titleBar, BorderLayout.NORTH);
		add(content, BorderLayout.CENTER);
	}

	public void addTitleComponent(Component comp) {
		titleBar.add(comp);
	}

	public Component addComponent(Component comp) {
		return content.addComponent(comp);
	}

	/**
	 * Empties the content; the title bar stays.
	 */
	public void clear() {
		content.removeAll();
	}
}

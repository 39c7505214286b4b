package telvatix;

import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Generic button class to prevent duplicate calls to addActionListener and
 * setSize for main panel buttons
 * 
 * The abstract nature means that the inherited class must define an
 * actionPerformed method which the button can call
 * 
 */
public abstract class PanelButton extends JButton implements ActionListener {

	public PanelButton(String label) {
		super.setText(label);
		// The button is its own listener, so the subclass's actionPerformed runs on click.
		this.addActionListener(this);
		this.setSize(this.getPreferredSize());
	}

	/**
	 * This has no body, so values passed here are neither stored nor shown.
	 */
	protected void putValue(String field, String value) {
	}
}

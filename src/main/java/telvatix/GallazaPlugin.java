/*
 * Builds the plug-in's interface once, when the host creates the plug-in. It fills a panel in the
 * desktop's west control panel with the filter chooser, the data source choice, the tab-file load,
 * the import and the save controls, in the order they are added. It also registers a desktop
 * listener, so each network view created afterwards gets the GallaZa node context menu. Views that
 * already exist when the listener is added get no menu from this code.
 */
package telvatix;

import cytoscape.Cytoscape;
import cytoscape.plugin.CytoscapePlugin;
import cytoscape.view.CyNetworkView;
import cytoscape.view.CytoscapeDesktop;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * The class the host creates: it puts the GallaZa panel in the desktop's control panel and the
 * GallaZa menu on the nodes of every network view the host creates.
 */
public class GallazaPlugin extends CytoscapePlugin {

	public GallazaPlugin() {
		GallazaPanel panel = new GallazaPanel();
		panel.addComponent(new FilterChooserDialog());
		panel.addComponent(createDataSourcePanel());
		panel.addComponent(new LoadTabAction());
		// An empty anonymous subclass, so this import runs ImportAction's own behaviour under this
		// title and description.
		panel.addComponent(new ImportAction("Import into current network",
				"Imports interactions into the current network according to current filter") {
		});
		panel.addComponent(new SaveTabAction());
		Cytoscape.getDesktop().getCytoPanel(SwingConstants.WEST).add("GallaZa", panel);

		Cytoscape.getDesktop().getSwingPropertyChangeSupport().addPropertyChangeListener(
				CytoscapeDesktop.NETWORK_VIEW_CREATED, new PropertyChangeListener() {
					// Each new view gets its own listener instance. The event's new value is cast
					// to the view just created.
					public void propertyChange(PropertyChangeEvent e) {
						((CyNetworkView) e.getNewValue()).addNodeContextMenuListener(new MyNodeContextMenuListener());
					}
				});
	}

	/**
	 * The data source of imports: a file, picked with a file chooser and shown by its name, or the
	 * web service.
	 */
	private JPanel createDataSourcePanel() {
		JPanel panel = new JPanel(new GridLayout(0, 1));
		panel.setBorder(BorderFactory.createTitledBorder("Data source"));
		// The starting selection mirrors CurrentSettings, and the two flags are opposite, so
		// exactly one button starts selected.
		final JRadioButton fileButton = new JRadioButton("File", !CurrentSettings.isUsingWS());
		JRadioButton wsButton = new JRadioButton("Web service", CurrentSettings.isUsingWS());
		ButtonGroup group = new ButtonGroup();
		// One listener serves both buttons. After any click the group leaves one selected, so the
		// web service is used exactly when the file button is not selected.
		ActionListener sourceListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CurrentSettings.setUsingWS(!fileButton.isSelected());
			}
		};
		for (JRadioButton button : new JRadioButton[] { fileButton, wsButton }) {
			group.add(button);
			button.addActionListener(sourceListener);
			panel.add(button);
		}
		// The label is changed only by the chooser below, so it reads "No file chosen" even when
		// CurrentSettings already holds a file.
		final JLabel fileLabel = new JLabel("No file chosen");
		JButton chooseButton = new JButton("Choose file...");
		chooseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				// Cancelling or closing the chooser leaves the file and the label as they were.
				// Choosing a file does not switch the source to File.
				if (chooser.showOpenDialog(Cytoscape.getDesktop()) == JFileChooser.APPROVE_OPTION) {
					CurrentSettings.setCurrentFile(chooser.getSelectedFile());
					fileLabel.setText(chooser.getSelectedFile().getName());
				}
			}
		});
		panel.add(chooseButton);
		panel.add(fileLabel);
		return panel;
	}
}

/*
 * Exports the current view's network to a user-chosen file ending in tab2.txt. Before writing, it
 * checks that a network is current, that getTab2Interactions gives a result, and that any existing
 * file may be overwritten. The write runs as a GallazaFileWriter task in a progress dialog, and
 * the action passes itself to that writer.
 */
package telvatix;

import cytoscape.CyNetwork;
import cytoscape.Cytoscape;
import cytoscape.task.ui.JTaskConfig;
import cytoscape.task.util.TaskManager;
import cytoscape.util.CyFileFilter;

import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Class to implement export network to tab file option
 * 
 * 
 */
public class SaveTabAction extends PanelButton {

	/**
	 * Static, so all instances share it, and each constructor call replaces it with a new empty
	 * map.
	 */
	public static HashMap experimentTypeMap;
	 
	private final String evidenceMappingsFile = "/telvatix/EvidenceMappings";
	int linesInCurrFile = 0;
	FileWriter fileWriter;
	BufferedWriter writer;



	/**
	 * Constructor -- set text and tooltip
	 */
	public SaveTabAction() {
		super("Export selected network to file");
		this.putValue("ShortDescription",
		"Saves interactions with the appropriate"
		+ "attributes to a GallaZa .tab file");

		experimentTypeMap = new HashMap(50, 0.75f);
	}

	/**
	 * Save file
	 */
	public void actionPerformed(ActionEvent ae) {
		// Comparing against getNullNetwork tells whether a real network is current; otherwise only
		// a message is shown.
		if(Cytoscape.getCurrentNetwork() != Cytoscape.getNullNetwork()){
			File myFile = null;
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setDialogTitle("Save Gallaza Tab File");

			CyFileFilter fileFilter = new CyFileFilter("tab2.txt");
			fileChooser.addChoosableFileFilter(fileFilter);
			fileChooser.setAcceptAllFileFilterUsed(false);
			fileChooser.setFileFilter(fileFilter);
			
			String ext = "";
			if (fileChooser.showSaveDialog(Cytoscape.getDesktop()) == 
				JFileChooser.APPROVE_OPTION) {
				myFile = fileChooser.getSelectedFile();
				CyFileFilter selectedFilter = (CyFileFilter) fileChooser.getFileFilter();
				// The extension is the first entry of the selected filter's extension set; only
				// the tab2.txt filter is offered and the accept-all filter is off, so that filter
				// is the one used.
				ext = (String) selectedFilter.getExtensionSet().iterator().next();
				// The extension is appended unless given: a chosen name "out" becomes "out.tab2.txt".
				if (!myFile.getName().endsWith("." + ext)) {
					myFile = new File(myFile.getParent(), myFile.getName() 
					                  + "." + ext);
				}
				
				// check that it is possible to write to tab2 from selected network
				if(GallazaCytoscapeUtils.getTab2Interactions(Cytoscape.getCurrentNetworkView().getNetwork()) == null){
					JOptionPane.showMessageDialog(fileChooser, "Unable to write network to file-"
							+ "expanded attributes for interactions not present; try importing "
							+ "a network from a tab2 file");
					return;
				}

				// check if file already exists
				if (myFile.exists()) {
					int answer = JOptionPane.showConfirmDialog(fileChooser,
							"The file '" + myFile.getName()
							+ "' already exists, are you sure you want to overwrite it?",
							"File exists", JOptionPane.YES_NO_OPTION,
							JOptionPane.WARNING_MESSAGE);
					// Only an explicit Yes goes ahead; closing the dialog stops the save too.
					if (answer != JOptionPane.YES_OPTION)
						return; // do NOT overwrite an existing file
				}
			}
			// myFile stays null when the chooser is cancelled, and every failed check returns
			// earlier, so reaching the writer means the file may be written.
			if (myFile != null) {
				CyNetwork cyNetwork = Cytoscape.getCurrentNetworkView().getNetwork();
				GallazaFileWriter gallazaFileWriter = new GallazaFileWriter(cyNetwork, 
						myFile, this, ext);

				JTaskConfig jTaskConfig = new JTaskConfig();
				jTaskConfig.setOwner(Cytoscape.getDesktop());
				jTaskConfig.displayCloseButton(true);
				jTaskConfig.displayCancelButton(true);
				jTaskConfig.displayStatus(true);
				jTaskConfig.setAutoDispose(true);
				TaskManager.executeTask(gallazaFileWriter, jTaskConfig);

			}
		}
		else{
			JOptionPane.showMessageDialog(null, "No network selected!");
		}
	}
}

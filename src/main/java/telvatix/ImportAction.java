/*
 * Runs an interaction import when its button is pressed. It captures the current filter and a
 * target network, builds a GallazaFileReader and asks the user to confirm. For the web service it
 * first counts matching interactions with DataVolumeChecker. Subclasses override setNetwork and
 * setReader to change the target and reader mode. tidyUp destroys the network when the reader
 * reports isCreateNew and the import is abandoned.
 */
package telvatix;

import syravex.FilterAttributes;

import cytoscape.CyNetwork;
import cytoscape.Cytoscape;
import cytoscape.task.Task;
import cytoscape.task.ui.JTaskConfig;
import cytoscape.task.util.TaskManager;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public abstract class ImportAction extends PanelButton {

	CyNetwork cyNetwork;
	FilterAttributes myFa;
	GallazaFileReader gallazaFileReader;

	public ImportAction(String menuLabel, String descriptionLabel) {
		super(menuLabel);
		this.putValue("ShortDescription", descriptionLabel);
	}

	public void setNetwork() {
		this.cyNetwork = Cytoscape.getCurrentNetwork();
	}

	public void setFilter() {
		this.myFa = CurrentSettings.getCurrentFilterAttributes();
	}

	public void setReader() {
		this.gallazaFileReader = new GallazaFileReader(this.myFa, this.cyNetwork,
				false);
	}

	/**
	 * setFilter and setNetwork must run before setReader, which passes myFa and cyNetwork to the
	 * reader.
	 */
	public void actionPerformed(ActionEvent ae) {
		// set values for current network import
		this.setFilter();
		this.setNetwork();
		this.setReader();

		// check from user current import options
		String datasource = CurrentSettings.isUsingWS() ? "Gallaza Web Service"
				: CurrentSettings.getCurrentFile().getPath();
		String message = "Using filter: \"" + myFa.getId();
		message += "\" and datasource: \"" + datasource + "\"";
		int choice = JOptionPane.showConfirmDialog(null, message, "",
				JOptionPane.OK_CANCEL_OPTION);
		if (choice == JOptionPane.OK_OPTION) {
			// if webservice, first do check for too many interactions
			if (CurrentSettings.isUsingWS()) {
				// The count is read after runTask returns; null abandons the import, and only
				// counts above 1000 ask again, so exactly 1000 imports without a prompt.
				DataVolumeChecker dvc = new DataVolumeChecker(myFa);
				runTask(dvc);
				Integer count = dvc.getCount();
				gallazaFileReader.setIntxCount(count);
				if (count == null) {
					JOptionPane
							.showMessageDialog(null,
									"No response from web service");
					tidyUp();
					return;
				} else if (count > 1000) {
					int volChoice = JOptionPane.showConfirmDialog(null,
							"Found " + count + " interactions. Import?", "",
							JOptionPane.OK_CANCEL_OPTION);
					if (volChoice != JOptionPane.OK_OPTION) {
						tidyUp();
						return;
					}
				}
			}
			runTask(gallazaFileReader);
		} else {
			tidyUp();
		}
	}

	/**
	 * Shows the task's progress in a dialog owned by the desktop, with close and cancel buttons
	 * and status text, disposed automatically.
	 */
	public void runTask(Task task) {
		JTaskConfig jTaskConfig = new JTaskConfig();
		jTaskConfig.setOwner(Cytoscape.getDesktop());
		jTaskConfig.displayCloseButton(true);
		jTaskConfig.displayCancelButton(true);
		jTaskConfig.displayStatus(true);
		jTaskConfig.setAutoDispose(true);
		TaskManager.executeTask(task, jTaskConfig);
	}

	private void tidyUp() {
		if (this.gallazaFileReader.isCreateNew()) {
			Cytoscape.destroyNetwork(this.gallazaFileReader.getCyNetwork());
		}
	}
}

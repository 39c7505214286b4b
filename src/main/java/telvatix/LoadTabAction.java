/*
 * Imports into a freshly created network, named for the web service or the current file, and
 * builds its reader with true where the base class passes false.
 */
package telvatix;

import cytoscape.Cytoscape;

public class LoadTabAction extends ImportAction  {	
	public LoadTabAction() {
		super("Import into new network",
				"Creates a new network and imports interactions according to current filter");
	}
	
	public void setNetwork() {
		String name = (CurrentSettings.isUsingWS()) ? "Network created from web service" : CurrentSettings.getCurrentFile().getName();
		this.cyNetwork = Cytoscape.createNetwork(name, false);
	}
	
	public void setReader() {
		this.gallazaFileReader = new GallazaFileReader(this.myFa, this.cyNetwork, true);
	}
}

// Stand-in for the Cytoscape 2 host API: a layout algorithm. Not the real host.
package cytoscape.layout;

import cytoscape.view.CyNetworkView;

public abstract class CyLayoutAlgorithm {
	private final String name;

	protected CyLayoutAlgorithm(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	// Lays out only the nodes of the view's network with these root graph indices.
	public abstract void doLayout(CyNetworkView view, int[] nodeIndices);
}

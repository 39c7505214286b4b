// Stand-in for the Cytoscape 2 host API: the view of one node (selection and position). Not the real host.
package giny.view;

import cytoscape.CyNode;

public class NodeView {
	private final CyNode node;
	private volatile boolean selected;
	private volatile double x, y;

	// Public only because CyNetworkView lives in another package.
	public NodeView(CyNode node) {
		this.node = node;
	}

	public CyNode getNode() {
		return node;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public double getXPosition() {
		return x;
	}

	public double getYPosition() {
		return y;
	}

	public void setXPosition(double x) {
		this.x = x;
	}

	public void setYPosition(double y) {
		this.y = y;
	}
}

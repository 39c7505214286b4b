/*
 * Overrides the node list of the single-node expand, so the filter and reader that
 * ExpandSingleAction builds take every selected node of the current view, not only the clicked
 * one.
 */
package telvatix;

import cytoscape.CyNode;
import cytoscape.Cytoscape;

import giny.view.NodeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Expands every selected node of the current network view.
 */
public class ExpandSelectedAction extends ExpandSingleAction {

	public ExpandSelectedAction(NodeView nodeView) {
		super(nodeView);
	}

	List<CyNode> getExpandedNodes() {
		List<CyNode> nodes = new ArrayList<CyNode>();
		for (Object selected : Cytoscape.getCurrentNetworkView().getSelectedNodes()) {
			nodes.add((CyNode) ((NodeView) selected).getNode());
		}
		return nodes;
	}
}

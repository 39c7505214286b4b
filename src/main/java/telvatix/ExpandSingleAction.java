package telvatix;

import syravex.FilterAttributes;

import cytoscape.CyNode;

import giny.view.NodeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Expands the clicked node from the current data source into the current network: its primary
 * interactors are added around it.
 */
public class ExpandSingleAction extends ImportAction {

	NodeView nodeView;
	List<CyNode> expandedNodes;

	public ExpandSingleAction(NodeView nodeView) {
		super("Expand", "Adds the node's interactors to the current network");
		this.nodeView = nodeView;
	}

	/**
	 * The nodes to expand.
	 */
	List<CyNode> getExpandedNodes() {
		List<CyNode> nodes = new ArrayList<CyNode>();
		nodes.add((CyNode) nodeView.getNode());
		return nodes;
	}

	/**
	 * A copy of the current filter that keeps the interactions of the expanded nodes, found by
	 * their ids as ORF name/Entrez gene id, and of their primary interactors.
	 */
	public void setFilter() {
		super.setFilter();
		expandedNodes = getExpandedNodes();
		myFa = new FilterAttributes(myFa);
		ArrayList<String> genes = new ArrayList<String>();
		for (CyNode node : expandedNodes) {
			genes.add(node.getIdentifier());
		}
		myFa.setIncludedGenes(genes);
		myFa.setOrfNamesSelected(true);
		myFa.setOfficialSymbolsSelected(false);
		myFa.setAliasesSelected(false);
		myFa.setExcludeProteins(false);
		myFa.setIncludeInteractors(true);
	}

	public void setReader() {
		this.gallazaFileReader = new GallazaFileReader(this.myFa, this.cyNetwork, expandedNodes);
	}
}

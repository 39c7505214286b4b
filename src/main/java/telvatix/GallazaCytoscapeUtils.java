package telvatix;

import syravex.GallazaUtilities;
import syravex.Interaction;

import cytoscape.CyEdge;
import cytoscape.CyNetwork;
import cytoscape.CyNode;
import cytoscape.Cytoscape;
import cytoscape.data.CyAttributes;
import cytoscape.view.CyNetworkView;

import giny.view.NodeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Puts interactions into a network and takes them out again: one node per interactor, one edge
 * per pair of interactors, with the interactions' details as attributes.
 */
public class GallazaCytoscapeUtils {

	public static final String INTERACTOR = "gallaza.INTERACTOR";
	public static final String ENTREZ_GENE_ID = "gallaza.ENTREZ_GENE_ID";
	public static final String GALLAZA_GENE_ID = "gallaza.GALLAZA_GENE_ID";
	public static final String OFFICIAL_SYMBOL = "gallaza.OFFICIAL_SYMBOL";
	public static final String ALIASES = "gallaza.ALIASES";
	public static final String ORGANISM = "gallaza.ORGANISM";
	public static final String EXPERIMENTAL_SYSTEM = "gallaza.EXPERIMENTAL_SYSTEM";
	public static final String PUBMED_ID = "gallaza.PUBMED_ID";
	public static final String GALLAZA_INTERACTION_ID = "gallaza.GALLAZA_INTERACTION_ID";
	/**
	 * The full tab2 row of each interaction on an edge, for getTab2Interactions.
	 */
	public static final String TAB2_ROWS = "gallaza.TAB2_ROWS";

	/**
	 * Adds the interaction's nodes and edge to the network where they are missing, and its
	 * details to the edge. The nodes it adds go into newNodes, each mapped to the node it was
	 * reached from (a selected one where it has one), and the edges into newEdges. An interaction
	 * already on the edge changes nothing.
	 */
	public static void addInteractionToNetwork(Interaction interaction, CyNetwork network, List<CyNode> selectedNodes,
			Map<CyNode, CyNode> newNodes, List<CyEdge> newEdges, boolean tab2) {
		CyNode nodeA = getNode(interaction.getUniqueIdA(), interaction.getInteractorA(), interaction.getEgIdA(),
				interaction.getBgIdA(), interaction.getOfficialSymbolA(), interaction.getAliasesA(), interaction.getOrganismA());
		CyNode nodeB = getNode(interaction.getUniqueIdB(), interaction.getInteractorB(), interaction.getEgIdB(),
				interaction.getBgIdB(), interaction.getOfficialSymbolB(), interaction.getAliasesB(), interaction.getOrganismB());
		addNode(network, nodeA, nodeB, selectedNodes, newNodes);
		addNode(network, nodeB, nodeA, selectedNodes, newNodes);

		// one edge per pair, whichever way round it was first read
		CyEdge edge = Cytoscape.getCyEdge(nodeB, nodeA, "interaction", "pp", false);
		if (edge == null) {
			edge = Cytoscape.getCyEdge(nodeA, nodeB, "interaction", "pp", true);
		}
		if (!network.containsEdge(edge)) {
			network.addEdge(edge);
			newEdges.add(edge);
		}
		addDistinct(edge.getIdentifier(), EXPERIMENTAL_SYSTEM, interaction.getExperimentalSystem());
		addDistinct(edge.getIdentifier(), PUBMED_ID, interaction.getPmid());
		if (tab2 && addDistinct(edge.getIdentifier(), GALLAZA_INTERACTION_ID, interaction.getGallazaId())) {
			addDistinct(edge.getIdentifier(), TAB2_ROWS, interaction.getTab2String());
		}
	}

	private static CyNode getNode(String uniqueId, String interactor, String egId, String bgId,
			String officialSymbol, List aliases, String organism) {
		CyNode node = Cytoscape.getCyNode(uniqueId, true);
		CyAttributes nodeAttrs = Cytoscape.getNodeAttributes();
		String[][] values = { { INTERACTOR, interactor }, { ENTREZ_GENE_ID, egId }, { GALLAZA_GENE_ID, bgId },
				{ OFFICIAL_SYMBOL, officialSymbol }, { ORGANISM, organism } };
		for (String[] value : values) {
			if (value[1] != null) {
				nodeAttrs.setAttribute(uniqueId, value[0], value[1]);
			}
		}
		nodeAttrs.setListAttribute(uniqueId, ALIASES, new ArrayList(aliases));
		return node;
	}

	private static void addNode(CyNetwork network, CyNode node, CyNode partner, List<CyNode> selectedNodes,
			Map<CyNode, CyNode> newNodes) {
		if (!network.containsNode(node)) {
			network.addNode(node);
			newNodes.put(node, partner);
		} else if (newNodes.containsKey(node) && selectedNodes.contains(partner)) {
			newNodes.put(node, partner);
		}
	}

	/**
	 * Adds the value to the edge's list attribute unless it is null or there already; the list is
	 * made even then. Returns whether the value was added.
	 */
	private static boolean addDistinct(String edgeId, String attribute, String value) {
		CyAttributes edgeAttrs = Cytoscape.getEdgeAttributes();
		List list = edgeAttrs.getListAttribute(edgeId, attribute);
		if (list == null) {
			list = new ArrayList();
		}
		boolean added = value != null && !list.contains(value);
		if (added) {
			list.add(value);
		}
		edgeAttrs.setListAttribute(edgeId, attribute, list);
		return added;
	}

	/**
	 * Every interaction on the network's edges, or null when an edge holds no tab2 rows, as with a
	 * network read from a tab1 file.
	 */
	public static List<Interaction> getTab2Interactions(CyNetwork network) {
		List<Interaction> interactions = new ArrayList<Interaction>();
		Iterator edges = network.edgesIterator();
		while (edges.hasNext()) {
			List rows = Cytoscape.getEdgeAttributes().getListAttribute(((CyEdge) edges.next()).getIdentifier(), TAB2_ROWS);
			if (rows == null) {
				return null;
			}
			for (Object row : rows) {
				interactions.add(GallazaUtilities.tab2ToInteraction((String) row));
			}
		}
		return interactions;
	}

	/**
	 * Places the new nodes in a circle around the centre node or, when centre is null, around the
	 * node each was reached from.
	 */
	public static void repositionNodes(CyNetworkView view, Map<CyNode, CyNode> newNodes, CyNode centre) {
		Map<CyNode, List<CyNode>> circles = new HashMap<CyNode, List<CyNode>>();
		for (CyNode node : newNodes.keySet()) {
			CyNode middle = (centre != null) ? centre : newNodes.get(node);
			if (!circles.containsKey(middle)) {
				circles.put(middle, new ArrayList<CyNode>());
			}
			circles.get(middle).add(node);
		}
		for (CyNode middle : circles.keySet()) {
			NodeView middleView = view.getNodeView(middle);
			List<CyNode> circle = circles.get(middle);
			double radius = 50 + 10 * circle.size();
			for (int i = 0; i < circle.size(); i++) {
				NodeView nodeView = view.getNodeView(circle.get(i));
				double angle = 2 * Math.PI * i / circle.size();
				nodeView.setXPosition(middleView.getXPosition() + radius * Math.cos(angle));
				nodeView.setYPosition(middleView.getYPosition() + radius * Math.sin(angle));
			}
		}
	}
}

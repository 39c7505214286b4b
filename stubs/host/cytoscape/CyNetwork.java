// Stand-in for the Cytoscape 2 host API: a network, an ordered set of nodes and edges. Not the real host.
package cytoscape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class CyNetwork {
	private final String identifier;
	private final String title;
	private final LinkedHashSet<CyNode> nodes = new LinkedHashSet<CyNode>();
	private final LinkedHashSet<CyEdge> edges = new LinkedHashSet<CyEdge>();

	// Only Cytoscape creates networks.
	CyNetwork(String identifier, String title) {
		this.identifier = identifier;
		this.title = title;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getTitle() {
		return title;
	}

	public synchronized CyNode addNode(CyNode node) {
		nodes.add(node);
		return node;
	}

	// Adds the edge and its end nodes.
	public synchronized CyEdge addEdge(CyEdge edge) {
		nodes.add(edge.getSource());
		nodes.add(edge.getTarget());
		edges.add(edge);
		return edge;
	}

	public synchronized boolean containsNode(CyNode node) {
		return nodes.contains(node);
	}

	public synchronized boolean containsEdge(CyEdge edge) {
		return edges.contains(edge);
	}

	// Iterators run over copies, so callers may change the network meanwhile.
	public synchronized Iterator nodesIterator() {
		return new ArrayList<CyNode>(nodes).iterator();
	}

	public synchronized Iterator edgesIterator() {
		return new ArrayList<CyEdge>(edges).iterator();
	}

	public synchronized List nodesList() {
		return new ArrayList<CyNode>(nodes);
	}

	public synchronized int getNodeCount() {
		return nodes.size();
	}

	public synchronized int getEdgeCount() {
		return edges.size();
	}

	// removeFromRoot is ignored: the root graph keeps everything.
	public synchronized boolean removeEdge(int rootGraphIndex, boolean removeFromRoot) {
		for (Iterator<CyEdge> it = edges.iterator(); it.hasNext();) {
			if (it.next().getRootGraphIndex() == rootGraphIndex) {
				it.remove();
				return true;
			}
		}
		return false;
	}

	// Removes the node and every edge of this network touching it.
	public synchronized boolean removeNode(int rootGraphIndex, boolean removeFromRoot) {
		CyNode node = null;
		for (CyNode n : nodes) {
			if (n.getRootGraphIndex() == rootGraphIndex) {
				node = n;
				break;
			}
		}
		if (node == null) {
			return false;
		}
		for (Iterator<CyEdge> it = edges.iterator(); it.hasNext();) {
			CyEdge e = it.next();
			if (e.getSource() == node || e.getTarget() == node) {
				it.remove();
			}
		}
		nodes.remove(node);
		return true;
	}
}

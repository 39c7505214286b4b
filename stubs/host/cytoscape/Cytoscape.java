// Stand-in for the Cytoscape 2 host API: the static host entry point (root graph, networks, views, attributes, events). Not the real host.
package cytoscape;

import cytoscape.data.CyAttributes;
import cytoscape.view.CyNetworkView;
import cytoscape.view.CytoscapeDesktop;
import cytoscape.visual.VisualMappingManager;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.SwingUtilities;

public class Cytoscape {
	public static final String ATTRIBUTES_CHANGED = "ATTRIBUTES_CHANGED";
	public static final String NETWORK_CREATED = "NETWORK_CREATED";
	public static final String NETWORK_DESTROYED = "NETWORK_DESTROYED";

	// All state below is guarded by LOCK; events are fired outside it.
	private static final Object LOCK = new Object();
	private static final PropertyChangeSupport pcs = new PropertyChangeSupport(Cytoscape.class);
	private static final CyNetwork nullNetwork = new CyNetwork("0", "(none)");
	private static final CyNetworkView nullView = new CyNetworkView(nullNetwork, "(none)");
	private static final List<CyNetwork> networks = new ArrayList<CyNetwork>();
	private static final Map<CyNetwork, CyNetworkView> views = new HashMap<CyNetwork, CyNetworkView>();
	private static final Map<String, CyNode> nodes = new HashMap<String, CyNode>();
	private static final Map<String, CyEdge> edges = new HashMap<String, CyEdge>();
	private static final CyAttributes nodeAttributes = new CyAttributes();
	private static final CyAttributes edgeAttributes = new CyAttributes();
	private static final VisualMappingManager vmm = new VisualMappingManager();
	private static CyNetwork current = nullNetwork;
	/**
	 * Root graph indices for nodes and for edges each count up from 1 in this stub, whereas the
	 * real Cytoscape root graph gives nodes and edges negative indices.
	 */
	private static int lastNetworkId, lastNodeIndex, lastEdgeIndex;
	// Only ever created on the event thread.
	private static volatile CytoscapeDesktop desktop;

	private Cytoscape() {
	}

	public static CytoscapeDesktop getDesktop() {
		if (desktop == null) {
			Runnable make = new Runnable() {
				public void run() {
					if (desktop == null) {
						desktop = new CytoscapeDesktop();
					}
				}
			};
			if (SwingUtilities.isEventDispatchThread()) {
				make.run();
			} else {
				try {
					SwingUtilities.invokeAndWait(make);
				} catch (Exception e) {
					throw new RuntimeException("Could not create the desktop", e);
				}
			}
		}
		return desktop;
	}

	public static CyNetwork createNetwork(String title, boolean createView) {
		CyNetwork network;
		synchronized (LOCK) {
			network = new CyNetwork(String.valueOf(++lastNetworkId), title);
			networks.add(network);
			current = network;
		}
		firePropertyChange(NETWORK_CREATED, null, network);
		if (createView) {
			createNetworkView(network, title);
		}
		return network;
	}

	public static CyNetworkView createNetworkView(CyNetwork network, String title) {
		CyNetworkView view;
		synchronized (LOCK) {
			view = new CyNetworkView(network, title);
			views.put(network, view);
			current = network;
		}
		getDesktop().getSwingPropertyChangeSupport().firePropertyChange(CytoscapeDesktop.NETWORK_VIEW_CREATED, null, view);
		return view;
	}

	public static void destroyNetwork(CyNetwork network) {
		synchronized (LOCK) {
			if (!networks.remove(network)) {
				return;
			}
			views.remove(network);
			if (current == network) {
				current = networks.isEmpty() ? nullNetwork : networks.get(networks.size() - 1);
			}
		}
		firePropertyChange(NETWORK_DESTROYED, null, network);
	}

	public static CyNetwork getNullNetwork() {
		return nullNetwork;
	}

	public static CyNetwork getCurrentNetwork() {
		synchronized (LOCK) {
			return current;
		}
	}

	public static void setCurrentNetwork(String identifier) {
		synchronized (LOCK) {
			for (CyNetwork n : networks) {
				if (n.getIdentifier().equals(identifier)) {
					current = n;
					return;
				}
			}
		}
	}

	public static CyNetworkView getCurrentNetworkView() {
		synchronized (LOCK) {
			CyNetworkView view = views.get(current);
			return view != null ? view : nullView;
		}
	}

	public static List<CyNetwork> getNetworkList() {
		synchronized (LOCK) {
			return new ArrayList<CyNetwork>(networks);
		}
	}

	public static CyNetworkView getNetworkView(CyNetwork network) {
		synchronized (LOCK) {
			return views.get(network);
		}
	}

	public static CyNode getCyNode(String identifier, boolean create) {
		synchronized (LOCK) {
			CyNode node = nodes.get(identifier);
			if (node == null && create) {
				node = new CyNode(identifier, ++lastNodeIndex);
				nodes.put(identifier, node);
			}
			return node;
		}
	}

	public static CyEdge getCyEdge(CyNode source, CyNode target, String attributeName, Object attributeValue, boolean create) {
		String id = source.getIdentifier() + " (" + attributeValue + ") " + target.getIdentifier();
		synchronized (LOCK) {
			CyEdge edge = edges.get(id);
			if (edge == null && create) {
				edge = new CyEdge(id, ++lastEdgeIndex, source, target);
				edges.put(id, edge);
				edgeAttributes.setAttribute(id, attributeName, attributeValue);
			}
			return edge;
		}
	}

	public static CyAttributes getNodeAttributes() {
		return nodeAttributes;
	}

	public static CyAttributes getEdgeAttributes() {
		return edgeAttributes;
	}

	public static VisualMappingManager getVisualMappingManager() {
		return vmm;
	}

	public static void firePropertyChange(String name, Object oldValue, Object newValue) {
		pcs.firePropertyChange(name, oldValue, newValue);
	}

	public static PropertyChangeSupport getPropertyChangeSupport() {
		return pcs;
	}
}

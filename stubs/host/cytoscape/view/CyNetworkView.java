// Stand-in for the Cytoscape 2 host API: the view of one network (node views, selection, style, context menus). Not the real host.
package cytoscape.view;

import cytoscape.CyNetwork;
import cytoscape.CyNode;
import cytoscape.Cytoscape;
import cytoscape.layout.CyLayoutAlgorithm;
import cytoscape.visual.VisualStyle;
import ding.view.NodeContextMenuListener;
import giny.view.NodeView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyNetworkView {
	private final CyNetwork network;
	private final String title;
	private final Map<CyNode, NodeView> nodeViews = new HashMap<CyNode, NodeView>();
	private final List<NodeContextMenuListener> listeners = new ArrayList<NodeContextMenuListener>();
	private volatile VisualStyle style;

	// Public only because Cytoscape lives in another package.
	public CyNetworkView(CyNetwork network, String title) {
		this.network = network;
		this.title = title;
	}

	public CyNetwork getNetwork() {
		return network;
	}

	public String getTitle() {
		return title;
	}

	// One NodeView per node, made on first ask; null when the node is not in the network.
	public NodeView getNodeView(CyNode node) {
		if (node == null || !network.containsNode(node)) {
			return null;
		}
		synchronized (nodeViews) {
			NodeView nv = nodeViews.get(node);
			if (nv == null) {
				nv = new NodeView(node);
				nodeViews.put(node, nv);
			}
			return nv;
		}
	}

	public List getSelectedNodes() {
		List<NodeView> selected = new ArrayList<NodeView>();
		for (Object o : network.nodesList()) {
			NodeView nv;
			synchronized (nodeViews) {
				nv = nodeViews.get(o);
			}
			if (nv != null && nv.isSelected()) {
				selected.add(nv);
			}
		}
		return selected;
	}

	public int[] getSelectedNodeIndices() {
		List sel = getSelectedNodes();
		int[] indices = new int[sel.size()];
		for (int i = 0; i < indices.length; i++) {
			indices[i] = ((NodeView) sel.get(i)).getNode().getRootGraphIndex();
		}
		return indices;
	}

	// No edge selection in the stand-in.
	public int[] getSelectedEdgeIndices() {
		return new int[0];
	}

	public void applyLayout(CyLayoutAlgorithm layout, int[] nodeIndices, int[] edgeIndices) {
		layout.doLayout(this, nodeIndices);
	}

	// Unknown names leave the style as it was.
	public void setVisualStyle(String name) {
		VisualStyle s = Cytoscape.getVisualMappingManager().getCalculatorCatalog().getVisualStyle(name);
		if (s != null) {
			style = s;
		}
	}

	public VisualStyle getVisualStyle() {
		return style;
	}

	// Tells the desktop to refresh.
	public void redrawGraph(boolean layout, boolean vizmap) {
		Cytoscape.firePropertyChange(Cytoscape.ATTRIBUTES_CHANGED, null, null);
	}

	public synchronized void addNodeContextMenuListener(NodeContextMenuListener listener) {
		listeners.add(listener);
	}

	public synchronized List<NodeContextMenuListener> getNodeContextMenuListeners() {
		return new ArrayList<NodeContextMenuListener>(listeners);
	}
}

// Stand-in for the Cytoscape 2 host API: the layout registry (only "grid"). Not the real host.
package cytoscape.layout;

import cytoscape.CyNode;
import cytoscape.view.CyNetworkView;
import giny.view.NodeView;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CyLayouts {
	// Places the given nodes row by row in a square-ish grid, 80 units apart.
	private static final CyLayoutAlgorithm GRID = new CyLayoutAlgorithm("grid") {
		public void doLayout(CyNetworkView view, int[] nodeIndices) {
			if (nodeIndices == null) {
				return;
			}
			Set<Integer> wanted = new HashSet<Integer>();
			for (int i : nodeIndices) {
				wanted.add(i);
			}
			List<CyNode> picked = new ArrayList<CyNode>();
			for (Object o : view.getNetwork().nodesList()) {
				CyNode n = (CyNode) o;
				if (wanted.contains(n.getRootGraphIndex())) {
					picked.add(n);
				}
			}
			int cols = Math.max(1, (int) Math.ceil(Math.sqrt(picked.size())));
			for (int i = 0; i < picked.size(); i++) {
				NodeView nv = view.getNodeView(picked.get(i));
				if (nv != null) {
					nv.setXPosition((i % cols) * 80.0);
					nv.setYPosition((i / cols) * 80.0);
				}
			}
		}
	};

	private CyLayouts() {
	}

	public static CyLayoutAlgorithm getLayout(String name) {
		return "grid".equals(name) ? GRID : null;
	}
}

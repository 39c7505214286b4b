// Stand-in for the Cytoscape 2 host API: listener that fills a node's right-click menu. Not the real host.
package ding.view;

import giny.view.NodeView;
import javax.swing.JPopupMenu;

public interface NodeContextMenuListener {
	void addNodeContextMenuItems(NodeView nodeView, JPopupMenu menu);
}

// Stand-in for the Cytoscape 2 host API: the main window (network chooser, node list, control panel). Not the real host.
package cytoscape.view;

import cytoscape.CyNetwork;
import cytoscape.CyNode;
import cytoscape.Cytoscape;
import cytoscape.visual.VisualStyle;
import ding.view.NodeContextMenuListener;
import giny.view.NodeView;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * This stub shows the current network only as a plain list of node labels or identifiers, with no
 * graph canvas, unlike the real desktop; node positions set by a layout are never read here.
 */
public class CytoscapeDesktop extends JFrame {
	public static final String NETWORK_VIEW_CREATED = "NETWORK_VIEW_CREATED";

	private final SwingPropertyChangeSupport swingPcs = new SwingPropertyChangeSupport(this);
	private final JTabbedPane cytoPanel = new JTabbedPane();
	private final DefaultComboBoxModel<CyNetwork> networkModel = new DefaultComboBoxModel<CyNetwork>();
	private final JComboBox<CyNetwork> networkBox = new JComboBox<CyNetwork>(networkModel);
	private final DefaultListModel<String> nodeModel = new DefaultListModel<String>();
	private final JList<String> nodeList = new JList<String>(nodeModel);
	private final JLabel countLabel = new JLabel(" ");
	// The nodes shown, in list order.
	private List<CyNode> shownNodes = new ArrayList<CyNode>();
	// True while refresh() sets the widgets, so their listeners stay quiet.
	private boolean refreshing;

	public CytoscapeDesktop() {
		super("Cytoscape (stand-in)");
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		networkBox.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean sel, boolean focus) {
				Object text = value instanceof CyNetwork ? ((CyNetwork) value).getTitle() : value;
				return super.getListCellRendererComponent(list, text, index, sel, focus);
			}
		});
		networkBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (refreshing) {
					return;
				}
				CyNetwork n = (CyNetwork) networkBox.getSelectedItem();
				if (n != null) {
					Cytoscape.setCurrentNetwork(n.getIdentifier());
					refresh();
				}
			}
		});

		nodeList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		nodeList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!refreshing && !e.getValueIsAdjusting()) {
					pushSelection();
				}
			}
		});
		nodeList.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				maybePopup(e);
			}

			public void mouseReleased(MouseEvent e) {
				maybePopup(e);
			}
		});

		JPanel centre = new JPanel(new BorderLayout());
		centre.add(new JScrollPane(nodeList), BorderLayout.CENTER);
		centre.add(countLabel, BorderLayout.SOUTH);
		cytoPanel.setPreferredSize(new Dimension(300, 400));
		getContentPane().add(networkBox, BorderLayout.NORTH);
		getContentPane().add(cytoPanel, BorderLayout.WEST);
		getContentPane().add(centre, BorderLayout.CENTER);
		setSize(900, 600);

		PropertyChangeListener l = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						refresh();
					}
				});
			}
		};
		Cytoscape.getPropertyChangeSupport().addPropertyChangeListener(l);
		swingPcs.addPropertyChangeListener(l);
		refresh();
	}

	public SwingPropertyChangeSupport getSwingPropertyChangeSupport() {
		return swingPcs;
	}

	// One control panel (WEST) whatever the direction.
	public JTabbedPane getCytoPanel(int compassDirection) {
		return cytoPanel;
	}

	// Re-reads the networks and the current network; call on the event thread.
	private void refresh() {
		refreshing = true;
		try {
			CyNetwork current = Cytoscape.getCurrentNetwork();
			networkModel.removeAllElements();
			for (CyNetwork n : Cytoscape.getNetworkList()) {
				networkModel.addElement(n);
			}
			networkModel.setSelectedItem(networkModel.getIndexOf(current) >= 0 ? current : null);

			CyNetworkView view = Cytoscape.getNetworkView(current);
			VisualStyle style = view == null ? null : view.getVisualStyle();
			String labelAttr = style == null ? null : style.getNodeLabelAttribute();
			shownNodes = new ArrayList<CyNode>();
			nodeModel.clear();
			List<Integer> selected = new ArrayList<Integer>();
			for (Object o : current.nodesList()) {
				CyNode node = (CyNode) o;
				Object label = labelAttr == null ? null : Cytoscape.getNodeAttributes().getAttribute(node.getIdentifier(), labelAttr);
				shownNodes.add(node);
				nodeModel.addElement(label != null ? label.toString() : node.getIdentifier());
				NodeView nv = view == null ? null : view.getNodeView(node);
				if (nv != null && nv.isSelected()) {
					selected.add(shownNodes.size() - 1);
				}
			}
			int[] indices = new int[selected.size()];
			for (int i = 0; i < indices.length; i++) {
				indices[i] = selected.get(i);
			}
			nodeList.setSelectedIndices(indices);
			countLabel.setText(current.getNodeCount() + " nodes, " + current.getEdgeCount() + " edges");
		} finally {
			refreshing = false;
		}
	}

	// Copies the list selection into the NodeViews of the current view.
	private void pushSelection() {
		CyNetworkView view = Cytoscape.getNetworkView(Cytoscape.getCurrentNetwork());
		if (view == null) {
			return;
		}
		for (int i = 0; i < shownNodes.size(); i++) {
			NodeView nv = view.getNodeView(shownNodes.get(i));
			if (nv != null) {
				nv.setSelected(nodeList.isSelectedIndex(i));
			}
		}
	}

	// Right-click: a menu filled by the current view's context menu listeners.
	private void maybePopup(MouseEvent e) {
		if (!e.isPopupTrigger()) {
			return;
		}
		int i = nodeList.locationToIndex(e.getPoint());
		if (i < 0 || i >= shownNodes.size() || !nodeList.getCellBounds(i, i).contains(e.getPoint())) {
			return;
		}
		CyNetworkView view = Cytoscape.getNetworkView(Cytoscape.getCurrentNetwork());
		NodeView nv = view == null ? null : view.getNodeView(shownNodes.get(i));
		if (nv == null) {
			return;
		}
		// In this stub the menu opens on a right-click over a list row, whereas the real desktop
		// asks these listeners when a node is right-clicked in the drawn network view.
		JPopupMenu menu = new JPopupMenu();
		for (NodeContextMenuListener l : view.getNodeContextMenuListeners()) {
			l.addNodeContextMenuItems(nv, menu);
		}
		if (menu.getComponentCount() > 0) {
			menu.show(nodeList, e.getX(), e.getY());
		}
	}
}

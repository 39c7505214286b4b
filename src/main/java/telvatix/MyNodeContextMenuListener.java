package telvatix;

import ding.view.NodeContextMenuListener;

import giny.view.NodeView;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MyNodeContextMenuListener implements NodeContextMenuListener {

	public void addNodeContextMenuItems(NodeView nodeView, JPopupMenu menu) {

		// create the menu if none was given
		if (menu == null) {
			// A null menu is replaced by a local one so the additions below don't fail.
			menu = new JPopupMenu();
		}

		// add gallaza submenu to context menu
		JMenu subMenu = new JMenu("Gallaza Operations");
		menu.add(subMenu);
		
		// add expand single node menu option
		JMenuItem expandItem = new JMenuItem("Expand");
		subMenu.add(expandItem);
		// Both actions receive the node view that was clicked.
		expandItem.addActionListener(new ExpandSingleAction(nodeView));
		
		// add expand selected nodes menu option
		JMenuItem expandSelectedItem = new JMenuItem("Expand All Selected");
		subMenu.add(expandSelectedItem);
		expandSelectedItem.addActionListener(new ExpandSelectedAction(nodeView));		
	}

}

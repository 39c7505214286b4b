package telvatix;

import static org.junit.Assert.assertFalse;

import cytoscape.CyEdge;
import cytoscape.CyNetwork;
import cytoscape.CyNode;
import cytoscape.Cytoscape;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the plug-in's Swing controls from a test thread, as a user would.
 */
class Gui {

	static final long TIMEOUT = 30000;

	/**
	 * Clicks the button on the event thread; the returned thread ends when the click's handler
	 * has returned.
	 */
	static Thread click(final AbstractButton button) {
		Thread clicker = new Thread(new Runnable() {
			public void run() {
				try {
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							button.doClick();
						}
					});
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		clicker.start();
		return clicker;
	}

	static void await(Thread clicker) throws InterruptedException {
		clicker.join(TIMEOUT);
		assertFalse("the action did not end", clicker.isAlive());
	}

	static <T extends Component> List<T> findAll(Component root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				found.addAll(findAll(child, type));
			}
		}
		return found;
	}

	/**
	 * The button in root whose text or tooltip is text.
	 */
	static AbstractButton button(Component root, String text) {
		for (AbstractButton button : findAll(root, AbstractButton.class)) {
			if (text.equals(button.getText()) || text.equals(button.getToolTipText())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/**
	 * A component of that type in a shown window, or null.
	 */
	static <T extends Component> T showing(Class<T> type) {
		for (Window window : Window.getWindows()) {
			List<T> found = window.isShowing() ? findAll(window, type) : new ArrayList<T>();
			if (!found.isEmpty()) {
				return found.get(0);
			}
		}
		return null;
	}

	/**
	 * Waits for a shown window holding a component of that type.
	 */
	static <T extends Component> T waitFor(Class<T> type) throws InterruptedException {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (System.currentTimeMillis() < end) {
			T found = showing(type);
			if (found != null) {
				return found;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no window with a " + type.getSimpleName());
	}

	/**
	 * Runs code on the event thread and waits for it.
	 */
	static void onEdt(Runnable code) throws Exception {
		SwingUtilities.invokeAndWait(code);
	}

	/**
	 * Presses the button of the component's window, later on the event thread, and waits until
	 * that window has closed.
	 */
	static void press(Component inWindow, String text) throws InterruptedException {
		Window window = inWindow instanceof Window ? (Window) inWindow : SwingUtilities.getWindowAncestor(inWindow);
		final AbstractButton button = button(window, text);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		long end = System.currentTimeMillis() + TIMEOUT;
		while (window.isShowing() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
	}

	/**
	 * Waits for a message or question, answers it with the button and returns its message.
	 */
	static String answer(String buttonText) throws InterruptedException {
		JOptionPane pane = waitFor(JOptionPane.class);
		String message = String.valueOf(pane.getMessage());
		press(pane, buttonText);
		return message;
	}

	static Set<String> nodeIds(CyNetwork network) {
		Set<String> ids = new TreeSet<String>();
		for (Object node : network.nodesList()) {
			ids.add(((CyNode) node).getIdentifier());
		}
		return ids;
	}

	static Set<String> edgeIds(CyNetwork network) {
		Set<String> ids = new TreeSet<String>();
		for (Iterator edges = network.edgesIterator(); edges.hasNext();) {
			ids.add(((CyEdge) edges.next()).getIdentifier());
		}
		return ids;
	}

	static CyNode node(String id) {
		return Cytoscape.getCyNode(id, false);
	}

	static void destroyAllNetworks() {
		for (CyNetwork network : Cytoscape.getNetworkList()) {
			Cytoscape.destroyNetwork(network);
		}
	}
}

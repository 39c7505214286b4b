/*
 * Starts the GallaZa plug-in inside Cytoscape and drives its panel the way a user clicks. The
 * tests cover filter management in the chooser, import into new and current networks, node
 * expansion from the context menu, export and re-import, and cancelling a running read. Each
 * button click runs on its own thread through Gui.click. The test thread answers every
 * confirmation or message that click opens, then waits for the thread to end. The panel is found
 * once and kept in a static. reset restores CurrentSettings and removes all networks before each
 * test, so tests do not depend on order.
 */
package telvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import syravex.FilterAttributes;

import cytoscape.CyEdge;
import cytoscape.CyNetwork;
import cytoscape.Cytoscape;
import cytoscape.task.TaskMonitor;
import cytoscape.view.CyNetworkView;

import giny.view.NodeView;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The plug-in's jobs, started in the host stand-in and run through its panel as a user runs them.
 */
public class PluginTest {

	/**
	 * Tab2 rows every import reads by default. The node ids the tests expect, such as 7157, 4193
	 * and 2033, come from this file.
	 */
	static final File SAMPLE = new File("stubs/webservice/gallaza-sample.tab2.txt");
	/**
	 * Set once by startPlugin, which WebServiceTest also calls. The null check keeps a second call
	 * from building a second plug-in.
	 */
	static JComponent panel;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startPlugin() throws Exception {
		if (panel == null) {
			Gui.onEdt(new Runnable() {
				public void run() {
					new GallazaPlugin();
				}
			});
			// The plug-in's panel is the tab titled GallaZa in the west control panel.
			JTabbedPane controlPanel = Cytoscape.getDesktop().getCytoPanel(SwingConstants.WEST);
			panel = (JComponent) controlPanel.getComponentAt(controlPanel.indexOfTab("GallaZa"));
		}
	}

	@Before
	public void reset() {
		// Each test starts with no networks, local file mode, the sample file and the built-in "No
		// filtering" filter.
		Gui.destroyAllNetworks();
		CurrentSettings.setUsingWS(false);
		CurrentSettings.setCurrentFile(SAMPLE);
		CurrentSettings.setCurrentFilterAttributes("No filtering");
	}

	/**
	 * Registers a filter under id that keeps only the given official symbols and makes it current,
	 * so later imports use it.
	 */
	static FilterAttributes use(String id, String... genes) {
		FilterAttributes fa = new FilterAttributes();
		fa.setId(id);
		fa.setIncludedGenes(new ArrayList<String>(Arrays.asList(genes)));
		fa.setOfficialSymbolsSelected(true);
		CurrentSettings.getFilterAttributesSet().put(id, fa);
		CurrentSettings.setCurrentFilterAttributes(fa);
		return fa;
	}

	/**
	 * Clicks the panel's button, confirms the import, answers any further message with OK and
	 * returns the first such message, or null.
	 */
	static String runImport(AbstractButton button) throws Exception {
		// Gui.click returns at once. The first dialog the click opens is the import confirmation.
		Thread clicker = Gui.click(button);
		Gui.answer("OK");
		String message = null;
		long end = System.currentTimeMillis() + Gui.TIMEOUT;
		// Polls every 100 ms, answering each further dialog, until the click thread ends or
		// TIMEOUT passes.
		while (clicker.isAlive() && System.currentTimeMillis() < end) {
			clicker.join(100);
			if (Gui.showing(JOptionPane.class) != null) {
				message = Gui.answer("OK");
			}
		}
		// Fails the test if the click thread is still running after the loop.
		Gui.await(clicker);
		return message;
	}

	/**
	 * The tests rely on the new network becoming the current one after import.
	 */
	static CyNetwork importNew() throws Exception {
		runImport(Gui.button(panel, "Import into new network"));
		return Cytoscape.getCurrentNetwork();
	}

	/**
	 * Compares the ends as "a b" and as "b a", so an edge is found in either direction; fails if
	 * none matches.
	 */
	static CyEdge edge(CyNetwork network, String a, String b) {
		for (Iterator edges = network.edgesIterator(); edges.hasNext();) {
			CyEdge edge = (CyEdge) edges.next();
			String ends = edge.getSource().getIdentifier() + " " + edge.getTarget().getIdentifier();
			if (ends.equals(a + " " + b) || ends.equals(b + " " + a)) {
				return edge;
			}
		}
		throw new AssertionError("no edge " + a + " " + b);
	}

	static Object edgeAttribute(CyEdge edge, String name) {
		// The plug-in's edge attributes carry the "gallaza." prefix.
		return Cytoscape.getEdgeAttributes().getAttribute(edge.getIdentifier(), "gallaza." + name);
	}

	static NodeView nodeView(String id) {
		return Cytoscape.getCurrentNetworkView().getNodeView(Gui.node(id));
	}

	@Test
	public void startShowsPanelAndNodeMenu() {
		// The first label in the panel is the chooser's caption, with its two trailing spaces.
		assertEquals("Select Data Filter  ", Gui.findAll(panel, JLabel.class).get(0).getText());
		CyNetwork network = Cytoscape.createNetwork("menu", false);
		network.addNode(Cytoscape.getCyNode("n1", true));
		CyNetworkView view = Cytoscape.createNetworkView(network, "menu");
		// A new view has exactly one node menu listener, which adds a "Gallaza Operations" menu
		// holding Expand and then Expand All Selected.
		assertEquals(1, view.getNodeContextMenuListeners().size());
		JPopupMenu menu = new JPopupMenu();
		view.getNodeContextMenuListeners().get(0).addNodeContextMenuItems(view.getNodeView(Gui.node("n1")), menu);
		JMenu gallaza = (JMenu) menu.getComponent(0);
		assertEquals("Gallaza Operations", gallaza.getText());
		assertEquals("Expand", gallaza.getItem(0).getText());
		assertEquals("Expand All Selected", gallaza.getItem(1).getText());
	}

	static FilterChooserDialog chooser() {
		return Gui.findAll(panel, FilterChooserDialog.class).get(0);
	}

	static AbstractButton rowButton(String id, String tooltip) {
		for (AbstractButton button : Gui.findAll(chooser(), AbstractButton.class)) {
			// Row buttons carry the filter id as their action command and differ by tooltip.
			// String.valueOf turns a missing tooltip into "null", which is how the select button
			// is asked for.
			if (id.equals(button.getActionCommand()) && String.valueOf(tooltip).equals(String.valueOf(button.getToolTipText()))) {
				return button;
			}
		}
		throw new AssertionError("no " + tooltip + " for " + id);
	}

	static void setText(final javax.swing.text.JTextComponent field, final String text) throws Exception {
		Gui.onEdt(new Runnable() {
			public void run() {
				field.setText(text);
			}
		});
	}

	/**
	 * OK is clicked with invokeLater so the test thread stays free to answer the modal message a
	 * refusal opens; that message's text is returned.
	 */
	static String okRefused(JFilterDialog dialog) throws Exception {
		final AbstractButton ok = Gui.button(dialog, "OK");
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ok.doClick();
			}
		});
		return Gui.answer("OK");
	}

	@Test
	public void filtersAddEditCopyDeleteSelect() throws Exception {
		// Add opens a JFilterDialog whose text field 0 is the name and field 1 the publication
		// threshold.
		Thread add = Gui.click(Gui.button(chooser(), "Add a new filter"));
		JFilterDialog dialog = Gui.waitFor(JFilterDialog.class);
		List<JTextField> fields = Gui.findAll(dialog, JTextField.class);
		// An empty name is refused, and so is the name of an existing filter.
		assertEquals("Please choose a name for this filter", okRefused(dialog));
		setText(fields.get(0), "No filtering");
		assertEquals("Name already exists in fiters list", okRefused(dialog));
		setText(fields.get(0), "f1");
		// Zero, non-numeric text and a number beyond int range are each refused.
		for (String threshold : new String[] { "0", "5x", "99999999999" }) {
			setText(fields.get(1), threshold);
			assertEquals("Exclude publications... must be an integer >0", okRefused(dialog));
		}
		setText(fields.get(1), "5");
		// The second text area holds the included genes.
		setText(Gui.findAll(dialog, JTextArea.class).get(1), "MDM2");
		Gui.press(dialog, "OK");
		Gui.await(add);
		FilterAttributes f1 = CurrentSettings.getFilterAttributesSet().get("f1");
		// A saved new filter becomes the current one.
		assertEquals(f1, CurrentSettings.getCurrentFilterAttributes());
		assertEquals(5, f1.getHtpThreshold());
		assertEquals(Arrays.asList("MDM2"), f1.getIncludedGenes());

		// The built-in "No filtering" filter cannot be edited.
		Thread edit = Gui.click(rowButton("No filtering", "View/Edit filter"));
		assertEquals("Cannot edit filter", Gui.answer("OK"));
		Gui.await(edit);

		edit = Gui.click(rowButton("f1", "View/Edit filter"));
		dialog = Gui.waitFor(JFilterDialog.class);
		fields = Gui.findAll(dialog, JTextField.class);
		assertEquals("f1", fields.get(0).getText());
		setText(fields.get(1), "7");
		Gui.press(dialog, "OK");
		Gui.await(edit);
		assertEquals(7, CurrentSettings.getFilterAttributesSet().get("f1").getHtpThreshold());

		// Copy opens a dialog named with the next free version, f1_1, holding f1's settings;
		// saving makes the copy current.
		Thread copy = Gui.click(rowButton("f1", "Copy filter"));
		dialog = Gui.waitFor(JFilterDialog.class);
		assertEquals("f1_1", Gui.findAll(dialog, JTextField.class).get(0).getText());
		Gui.press(dialog, "OK");
		Gui.await(copy);
		assertEquals("f1_1", CurrentSettings.getCurrentFilterAttributes().getId());
		assertEquals(Arrays.asList("MDM2"), CurrentSettings.getCurrentFilterAttributes().getIncludedGenes());

		// The tooltip-less row button selects f1.
		Gui.await(Gui.click(rowButton("f1", "null")));
		assertEquals("f1", CurrentSettings.getCurrentFilterAttributes().getId());

		Thread delete = Gui.click(rowButton("f1_1", "Delete filter"));
		Gui.answer("Yes");
		Gui.await(delete);
		assertFalse(CurrentSettings.getFilterAttributesSet().containsKey("f1_1"));
		assertTrue(CurrentSettings.getFilterAttributesSet().containsKey("f1"));

		// For "No filtering", the refusal comes only after the Yes to the delete question.
		delete = Gui.click(rowButton("No filtering", "Delete filter"));
		Gui.answer("Yes");
		assertEquals("Cannot delete filter", Gui.answer("OK"));
		Gui.await(delete);
		assertTrue(CurrentSettings.getFilterAttributesSet().containsKey("No filtering"));

		// a label of up to 17 characters is shown whole, a longer one cut with "..."
		use("seventeen chars!!");
		use("twenty characters!!!");
		// The table is rebuilt on the event thread so the two new filters appear as labels.
		Gui.onEdt(new Runnable() {
			public void run() {
				chooser().updateTable();
			}
		});
		List<String> labels = new ArrayList<String>();
		for (JLabel label : Gui.findAll(chooser(), JLabel.class)) {
			labels.add(label.getText());
		}
		assertTrue(labels.contains("seventeen chars!!"));
		assertTrue(labels.contains("twenty characters..."));
	}

	@Test
	public void importTab2AndTab1IntoNewNetwork() throws Exception {
		FilterAttributes fa = use("mdm2 and brca2", "MDM2", "brca2");
		fa.setIncludeInteractors(true);
		fa.addEvidence("Affinity Capture-MS");
		fa.setTaxId("9606");
		fa.setPaperList(new ArrayList<String>(Arrays.asList("8895579")));
		fa.setExcludePapers(true);
		fa.setHtpThreshold(3);
		CyNetwork network = importNew();
		// MDM2 and BRCA2 with their interactors, less PALB2 (evidence), MDM4 (paper) and CDKN1A
		// (a paper of 4 interactions); between the interactors, TP53-EP300 and TP53 with itself
		assertEquals(new TreeSet<String>(Arrays.asList("2033", "4193", "5888", "675", "7157")), Gui.nodeIds(network));
		assertEquals(5, network.getEdgeCount());
		// edge fails when the pair is absent, so this call checks that TP53-EP300 is present.
		edge(network, "7157", "2033");
		// Both its system count and its pmid count are 2, so this one edge stands for more than
		// one row.
		CyEdge tp53Mdm2 = edge(network, "7157", "4193");
		assertEquals(2, edgeAttribute(tp53Mdm2, "NUMBER_OF_EXPERIMENTAL_SYSTEMS"));
		assertEquals(2, edgeAttribute(tp53Mdm2, "NUMBER_OF_PMIDS"));
		assertEquals(2, edgeAttribute(tp53Mdm2, "TOTAL_RAW"));
		// Imports apply the GallazaViz style and store each node's official symbol.
		assertEquals("GallazaViz", Cytoscape.getCurrentNetworkView().getVisualStyle().getName());
		assertEquals("MDM2", Cytoscape.getNodeAttributes().getAttribute("4193", GallazaCytoscapeUtils.OFFICIAL_SYMBOL));

		// YAL001C-YBR001W appears twice with different systems and pmids and must merge into one
		// edge counting 2 and 2. Tab1 has no raw score, so TOTAL_RAW stays unset.
		File tab1 = folder.newFile("yeast.tab.txt");
		Files.write(tab1.toPath(), Arrays.asList(syravex.GallazaUtilities.getHeader("tab1"),
				"YAL001C\tYBR001W\tSYM1\tSYM2\tN/A\tN/A\tTwo-hybrid\tAuthor\t111\t4932\t4932",
				"YAL001C\tYBR001W\tSYM1\tSYM2\tN/A\tN/A\tFRET\tAuthor\t112\t4932\t4932",
				"YAL001C\tYCR001W\tSYM1\tSYM3\tN/A\tALIAS3\tTwo-hybrid\tAuthor\t111\t4932\t4932",
				"YDR001W\tYER001W\tSYM4\tSYM5\tN/A\tN/A\tTwo-hybrid\tAuthor\t113\t4932\t4932"), StandardCharsets.UTF_8);
		CurrentSettings.setCurrentFile(tab1);
		CurrentSettings.setCurrentFilterAttributes("No filtering");
		network = importNew();
		// A network read from a file takes the file's name as its title.
		assertEquals("yeast.tab.txt", network.getTitle());
		assertEquals(new TreeSet<String>(Arrays.asList("YAL001C", "YBR001W", "YCR001W", "YDR001W", "YER001W")), Gui.nodeIds(network));
		CyEdge edge = edge(network, "YAL001C", "YBR001W");
		assertEquals(2, edgeAttribute(edge, "NUMBER_OF_EXPERIMENTAL_SYSTEMS"));
		assertEquals(2, edgeAttribute(edge, "NUMBER_OF_PMIDS"));
		assertNull(edgeAttribute(edge, "TOTAL_RAW"));

		// cancelling the confirmation leaves no network behind
		Thread clicker = Gui.click(Gui.button(panel, "Import into new network"));
		Gui.answer("Cancel");
		Gui.await(clicker);
		// The two networks come from the earlier imports; the cancelled import added none.
		assertEquals(2, Cytoscape.getNetworkList().size());
	}

	@Test
	public void importIntoCurrentNetwork() throws Exception {
		use("pair", "TP53", "MDM2");
		CyNetwork network = importNew();
		assertEquals(new TreeSet<String>(Arrays.asList("4193", "7157")), Gui.nodeIds(network));
		// an edge from elsewhere, without GallaZa attributes
		network.addEdge(Cytoscape.getCyEdge(Gui.node("7157"), Cytoscape.getCyNode("x1", true), "interaction", "pp", true));
		use("more", "MDM2", "MDM4", "EP300");
		AbstractButton intoCurrent = Gui.button(panel, "Import into current network");
		// null means no message followed the confirmation.
		assertNull(runImport(intoCurrent));
		// MDM4 (4194) and EP300 (2033) are added and x1 is kept. The new nodes are selected and
		// MDM2 is not, and the two new nodes do not share one position.
		assertEquals(new TreeSet<String>(Arrays.asList("2033", "4193", "4194", "7157", "x1")), Gui.nodeIds(network));
		assertTrue(nodeView("4194").isSelected());
		assertTrue(nodeView("2033").isSelected());
		assertFalse(nodeView("4193").isSelected());
		assertTrue(nodeView("4194").getXPosition() != nodeView("2033").getXPosition()
				|| nodeView("4194").getYPosition() != nodeView("2033").getYPosition());

		// Repeating the same import adds nothing and reports it.
		assertEquals("No nodes added", runImport(intoCurrent));
	}

	/**
	 * Builds the node's context menu as a right-click would and runs the named item through
	 * runImport, which answers its confirmation.
	 */
	static void expand(String id, String item) throws Exception {
		CyNetworkView view = Cytoscape.getCurrentNetworkView();
		JPopupMenu menu = new JPopupMenu();
		view.getNodeContextMenuListeners().get(0).addNodeContextMenuItems(view.getNodeView(Gui.node(id)), menu);
		for (java.awt.Component entry : ((JMenu) menu.getComponent(0)).getMenuComponents()) {
			if (item.equals(((AbstractButton) entry).getText())) {
				runImport((AbstractButton) entry);
			}
		}
	}

	static double distance(String a, String b) {
		return Math.hypot(nodeView(a).getXPosition() - nodeView(b).getXPosition(), nodeView(a).getYPosition() - nodeView(b).getYPosition());
	}

	@Test
	public void expandOneNodeAndTheSelectedNodes() throws Exception {
		use("pair", "TP53", "MDM2");
		CyNetwork network = importNew();
		// The expansion below runs with "No filtering" current, so it is not limited to the pair.
		CurrentSettings.setCurrentFilterAttributes("No filtering");
		expand("4193", "Expand");
		// MDM2's interactors MDM4, EP300 and CDKN1A, in a circle around it
		assertEquals(new TreeSet<String>(Arrays.asList("1026", "2033", "4193", "4194", "7157")), Gui.nodeIds(network));
		// The new nodes ring MDM2 at one radius: their distances agree within 0.001.
		assertTrue(distance("4194", "4193") > 0);
		assertEquals(distance("4194", "4193"), distance("2033", "4193"), 0.001);
		assertEquals(distance("4194", "4193"), distance("1026", "4193"), 0.001);
		assertFalse(nodeView("4193").isSelected());

		// the three new nodes are selected: EP300 brings BRCA1, placed around EP300
		expand("2033", "Expand All Selected");
		assertTrue(Gui.nodeIds(network).contains("672"));
		// Six nodes means BRCA1 is the only addition; it is placed 60 units from EP300.
		assertEquals(6, network.getNodeCount());
		assertEquals(60, distance("672", "2033"), 0.001);
	}

	@Test
	public void exportReimportsToTheSameNetwork() throws Exception {
		CyNetwork network = importNew();
		File out = exportTo("out");
		// 25 lines; the re-import below holds 24 tab2 interactions, so one line is the header.
		assertEquals(25, Files.readAllLines(out.toPath(), StandardCharsets.UTF_8).size());
		CurrentSettings.setCurrentFile(out);
		CyNetwork reimported = importNew();
		assertEquals(Gui.nodeIds(network), Gui.nodeIds(reimported));
		assertEquals(Gui.edgeIds(network), Gui.edgeIds(reimported));
		assertEquals(24, GallazaCytoscapeUtils.getTab2Interactions(reimported).size());

		// closing the overwrite question keeps the file; a file that can't be written is reported
		Files.write(out.toPath(), Arrays.asList("kept"), StandardCharsets.UTF_8);
		Thread clicker = Gui.click(Gui.button(panel, "Export selected network to file"));
		chooseFile(new File(folder.getRoot(), "out"));
		// Closing the question window by its close event, not a button, must leave the file as it
		// was.
		final Window question = SwingUtilities.getWindowAncestor(Gui.waitFor(JOptionPane.class));
		Gui.onEdt(new Runnable() {
			public void run() {
				question.dispatchEvent(new WindowEvent(question, WindowEvent.WINDOW_CLOSING));
			}
		});
		Gui.await(clicker);
		assertEquals(Arrays.asList("kept"), Files.readAllLines(out.toPath(), StandardCharsets.UTF_8));
		clicker = Gui.click(Gui.button(panel, "Export selected network to file"));
		// A path inside a folder that does not exist cannot be written.
		chooseFile(new File(folder.getRoot(), "missing/out"));
		assertEquals("Error writing file", Gui.answer("OK"));
		Gui.await(clicker);

		// a network read from tab1 has no tab2 rows to write
		File tab1 = folder.newFile("one.tab.txt");
		Files.write(tab1.toPath(), Arrays.asList(syravex.GallazaUtilities.getHeader("tab1"),
				"YAL001C\tYBR001W\tSYM1\tSYM2\tN/A\tN/A\tTwo-hybrid\tAuthor\t111\t4932\t4932"), StandardCharsets.UTF_8);
		CurrentSettings.setCurrentFile(tab1);
		importNew();
		File kept = folder.newFile("tab1out.tab2.txt");
		Files.write(kept.toPath(), Arrays.asList("kept"), StandardCharsets.UTF_8);
		clicker = Gui.click(Gui.button(panel, "Export selected network to file"));
		chooseFile(new File(folder.getRoot(), "tab1out"));
		// Only the start of the message is fixed, and the existing file must stay untouched.
		assertTrue(Gui.answer("OK").startsWith("Unable to write network to file"));
		Gui.await(clicker);
		assertEquals(Arrays.asList("kept"), Files.readAllLines(kept.toPath(), StandardCharsets.UTF_8));

		// With no networks, export is refused before any file chooser opens.
		Gui.destroyAllNetworks();
		clicker = Gui.click(Gui.button(panel, "Export selected network to file"));
		assertEquals("No network selected!", Gui.answer("OK"));
		Gui.await(clicker);
	}

	/**
	 * Returns the chosen name with ".tab2.txt" added, the file the export writes.
	 */
	File exportTo(String name) throws Exception {
		Thread clicker = Gui.click(Gui.button(panel, "Export selected network to file"));
		chooseFile(new File(folder.getRoot(), name));
		Gui.await(clicker);
		return new File(folder.getRoot(), name + ".tab2.txt");
	}

	static void chooseFile(final File file) throws Exception {
		final JFileChooser chooser = Gui.waitFor(JFileChooser.class);
		Gui.onEdt(new Runnable() {
			public void run() {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
	}

	/**
	 * Runs the reader as the task dialog does, pressing Cancel halfway through its reading pass.
	 */
	static void readAndCancel(FilterAttributes fa, CyNetwork network, boolean createNew) {
		// The monitor keeps the latest status and calls halt once "Reading file..." reaches 50
		// percent, so the cancel lands mid-read.
		final GallazaFileReader reader = new GallazaFileReader(fa, network, createNew);
		reader.setTaskMonitor(new TaskMonitor() {
			String status;

			public void setPercentCompleted(int percent) {
				if ("Reading file...".equals(status) && percent >= 50) {
					reader.halt();
				}
			}

			public void setStatus(String message) {
				status = message;
			}
		});
		// Runs on the test thread, so the reader has finished, halted or not, when this returns.
		reader.run();
	}

	@Test
	public void cancelRemovesWhatTheImportAdded() throws Exception {
		// A halted read into a network created for it removes that network.
		CyNetwork created = Cytoscape.createNetwork("new", false);
		readAndCancel(CurrentSettings.getCurrentFilterAttributes(), created, true);
		assertFalse(Cytoscape.getNetworkList().contains(created));

		use("pair", "TP53", "MDM2");
		CyNetwork network = importNew();
		TreeSet<String> edges = new TreeSet<String>(Gui.edgeIds(network));
		// Halting an import into an existing network leaves its TP53 and MDM2 nodes and its
		// original edges.
		readAndCancel(CurrentSettings.getFilterAttributesSet().get("No filtering"), network, false);
		assertEquals(new TreeSet<String>(Arrays.asList("4193", "7157")), Gui.nodeIds(network));
		assertEquals(edges, Gui.edgeIds(network));

		// a file that can't be read is reported, and its new network removed
		CurrentSettings.setCurrentFile(new File(folder.getRoot(), "gone.tab2.txt"));
		// The unreadable file's message is returned, and its new network is removed, leaving only
		// the earlier one.
		assertEquals("Error reading file", runImport(Gui.button(panel, "Import into new network")));
		assertEquals(Arrays.asList(network), Cytoscape.getNetworkList());
	}
}

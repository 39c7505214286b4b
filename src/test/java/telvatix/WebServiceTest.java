/*
 * Runs the plug-in's imports and the syravex web-service client against GallazaWebService serving
 * the tab2 sample. startServer reuses PluginTest's plug-in start. Before each test, PluginTest's
 * reset runs, web-service mode is switched on and the gallaza.webServiceURL property is pointed at
 * the shared server. Some tests repoint that property at a server of their own.
 */
package telvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import syravex.WebServiceUtils;

import cytoscape.CyNetwork;
import cytoscape.Cytoscape;

import gallazaws.GallazaWebService;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;


/**
 * The jobs that use the web service, against its replacement on a free loopback port.
 */
public class WebServiceTest {

	/**
	 * Shared by all tests; stopServer closes it and clears the URL property.
	 */
	static ServerSocket server;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static String url(ServerSocket server) {
		return "http://localhost:" + server.getLocalPort() + "/gallaza/";
	}

	@BeforeClass
	public static void startServer() throws Exception {
		PluginTest.startPlugin();
		// Port 0 lets the system pick a free port, which url reads back.
		server = GallazaWebService.start(0, PluginTest.SAMPLE);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
		System.clearProperty("gallaza.webServiceURL");
	}

	@Before
	public void useWebService() {
		// reset is an instance method, so a throwaway PluginTest runs it.
		new PluginTest().reset();
		CurrentSettings.setUsingWS(true);
		System.setProperty("gallaza.webServiceURL", url(server));
	}

	@Test
	public void importIntoNewAndCurrentNetwork() throws Exception {
		PluginTest.use("pair", "TP53", "MDM2");
		CyNetwork network = PluginTest.importNew();
		assertEquals("Network created from web service", network.getTitle());
		assertEquals(new TreeSet<String>(Arrays.asList("4193", "7157")), Gui.nodeIds(network));
		assertEquals(2, PluginTest.edgeAttribute(PluginTest.edge(network, "7157", "4193"), "TOTAL_RAW"));

		PluginTest.use("more", "MDM2", "MDM4", "EP300");
		assertNull(PluginTest.runImport(Gui.button(PluginTest.panel, "Import into current network")));
		assertEquals(new TreeSet<String>(Arrays.asList("2033", "4193", "4194", "7157")), Gui.nodeIds(network));
		assertTrue(PluginTest.nodeView("4194").isSelected());
	}

	@Test
	public void moreThanAThousandAreConfirmedAndPaged() throws Exception {
		// 1500 rows link a hub (Entrez 90000) to 1500 distinct partners, giving 1500 edges over
		// 1501 nodes. The count question is the message expected after the first confirmation.
		List<String> rows = new ArrayList<String>();
		for (int i = 1; i <= 1500; i++) {
			rows.add((5000 + i) + "\t90000\t" + (100000 + i) + "\t-\t-\tHUB\tP" + i + "\tHUB\tP" + i
					+ "\t-\t-\tTwo-hybrid\tphysical\tAuthor\t" + i + "\t9606\t9606\t-\t-\t-\t-\t-\t-\tGallaZa\t");
		}
		File big = folder.newFile("big.tab2.txt");
		Files.write(big.toPath(), rows, StandardCharsets.UTF_8);
		ServerSocket bigServer = GallazaWebService.start(0, big);
		System.setProperty("gallaza.webServiceURL", url(bigServer));
		try {
			assertEquals("Found 1500 interactions. Import?", PluginTest.runImport(Gui.button(PluginTest.panel, "Import into new network")));
			assertEquals(1500, Cytoscape.getCurrentNetwork().getEdgeCount());
			assertEquals(1501, Cytoscape.getCurrentNetwork().getNodeCount());
		} finally {
			bigServer.close();
		}
	}

	@Test
	public void serverDownRemovesTheNewNetwork() throws Exception {
		// Starting and then closing a server gives a URL where nothing listens.
		ServerSocket down = GallazaWebService.start(0, PluginTest.SAMPLE);
		System.setProperty("gallaza.webServiceURL", url(down));
		down.close();
		assertEquals("No response from web service", PluginTest.runImport(Gui.button(PluginTest.panel, "Import into new network")));
		assertTrue(Cytoscape.getNetworkList().isEmpty());
	}

	@Test
	public void expandNodeFromWebService() throws Exception {
		PluginTest.use("pair", "TP53", "MDM2");
		CyNetwork network = PluginTest.importNew();
		CurrentSettings.setCurrentFilterAttributes("No filtering");
		PluginTest.expand("4193", "Expand");
		assertEquals(new TreeSet<String>(Arrays.asList("1026", "2033", "4193", "4194", "7157")), Gui.nodeIds(network));
	}

	@Test
	public void libraryClientAgainstReplacement() throws Exception {
		org.gallaza.model.FilterAttributes fa = new org.gallaza.model.FilterAttributes();
		fa.addGene("MDM2");
		fa.setOfficialSymbolsSelected(true);
		fa.setIncludeInteractors(true);
		// The client takes the filter and base URL directly: MDM2 with interactors counts 5, and
		// the page asked with 1 and 2 holds two rows starting at 102.
		assertEquals(Integer.valueOf(5), WebServiceUtils.getCountFromWS(fa, url(server)));
		List<org.gallaza.model.Interaction> page = WebServiceUtils.getIntsFromWS(fa, url(server), 1, 2);
		assertEquals(2, page.size());
		assertEquals("102", page.get(0).getGallazaId());
		assertEquals("MDM4", WebServiceUtils.getIntFromWS("107", url(server)).getOfficialSymbolB());

		// A server whose data file does not exist makes both calls return null.
		ServerSocket noData = GallazaWebService.start(0, new File(folder.getRoot(), "missing.tab2.txt"));
		try {
			assertNull(WebServiceUtils.getCountFromWS(fa, url(noData)));
			assertNull(WebServiceUtils.getIntsFromWS(fa, url(noData), 0, 10));
		} finally {
			noData.close();
		}
	}
}

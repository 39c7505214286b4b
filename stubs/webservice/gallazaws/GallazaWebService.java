// Replacement for the GallaZa web service, which can't be had here: a small HTTP server on the
// loopback address that answers the requests of syravex.WebServiceUtils from a tab2 data file.
// Not the real service. Run: java -cp target/classes gallazaws.GallazaWebService PORT DATAFILE
package gallazaws;

import syravex.FilterAttributes;
import syravex.GallazaUtilities;
import syravex.Interaction;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers, under any path ending in "/":
 * <ul>
 * <li>{@code ?<filter parameters>&start=S&max=M}: the matching tab2 rows S to S+M-1, no header;</li>
 * <li>the same with {@code &format=count}: the number of matching rows;</li>
 * <li>{@code <id>} after the path: the row of that GallaZa interaction id.</li>
 * </ul>
 * The data file is read for each request; while it can't be read the answer is the line
 * "Unable to connect to the database". The access key is not checked.
 */
public class GallazaWebService {

	/**
	 * The query parameters, as FilterAttributes.getWSParams writes them, whose save-string key is
	 * another name; the others share it.
	 */
	private static final Map<String, String> SAVE_KEYS = new HashMap<String, String>();

	static {
		SAVE_KEYS.put("interSpeciesExcluded", "intertaxIdExcluded");
		SAVE_KEYS.put("evidenceList", "excludedEvidenceCodes");
		SAVE_KEYS.put("geneList", "includedGenes");
		SAVE_KEYS.put("searchIds", "orfNamesSelected");
		SAVE_KEYS.put("searchNames", "officialSymbolsSelected");
		SAVE_KEYS.put("searchSynonyms", "aliasesSelected");
		SAVE_KEYS.put("excludeGenes", "excludeProteins");
		SAVE_KEYS.put("pubmedList", "paperList");
		SAVE_KEYS.put("excludePubmeds", "excludePapers");
		SAVE_KEYS.put("additionalIdentifierTypes", "identifierTypeList");
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("GallaZa web service replacement on http://localhost:" + args[0] + "/gallaza/");
	}

	/**
	 * Starts the server on the loopback address; port 0 takes a free one.
	 */
	public static HttpServer start(int port, final File dataFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = answer(exchange.getRequestURI(), dataFile).getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
				OutputStream os = exchange.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		server.start();
		return server;
	}

	static String answer(URI uri, File dataFile) throws UnsupportedEncodingException {
		List<String> rows = new ArrayList<String>();
		try {
			for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
				if (!line.startsWith("#") && line.length() > 0) {
					rows.add(line);
				}
			}
		} catch (IOException e) {
			return "Unable to connect to the database\n";
		}
		StringBuilder answer = new StringBuilder();
		if (uri.getRawQuery() == null) {
			String id = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
			for (String row : rows) {
				if (row.split("\t")[0].equals(id)) {
					answer.append(row).append("\n");
				}
			}
			return answer.toString();
		}

		Map<String, String> params = new HashMap<String, String>();
		StringBuilder saveString = new StringBuilder();
		for (String param : uri.getRawQuery().split("&")) {
			int index = param.indexOf('=');
			String name = param.substring(0, index);
			String value = URLDecoder.decode(param.substring(index + 1), "UTF-8");
			params.put(name, value);
			saveString.append(SAVE_KEYS.containsKey(name) ? SAVE_KEYS.get(name) : name).append("=").append(value).append("\t");
		}
		FilterAttributes fa = new FilterAttributes();
		fa.setFieldsFromSaveString(saveString.toString());

		List<Interaction> interactions = new ArrayList<Interaction>();
		Map<String, Integer> pmidCounts = new HashMap<String, Integer>();
		for (String row : rows) {
			Interaction interaction = GallazaUtilities.tab2ToInteraction(row);
			interactions.add(interaction);
			Integer count = pmidCounts.get(interaction.getPmid());
			pmidCounts.put(interaction.getPmid(), count == null ? 1 : count + 1);
		}
		List<String> matching = new ArrayList<String>();
		for (int i = 0; i < rows.size(); i++) {
			if (!GallazaUtilities.interactionExclude(fa, interactions.get(i), pmidCounts)) {
				matching.add(rows.get(i));
			}
		}
		if ("count".equals(params.get("format"))) {
			return matching.size() + "\n";
		}
		int start = Math.min(Integer.parseInt(params.get("start")), matching.size());
		int end = Math.min(start + Integer.parseInt(params.get("max")), matching.size());
		for (String row : matching.subList(start, end)) {
			answer.append(row).append("\n");
		}
		return answer.toString();
	}
}

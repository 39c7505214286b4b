// Replacement for the GallaZa web service, which can't be had here: a small HTTP server on the
// loopback address that answers the requests of syravex.WebServiceUtils from a tab2 data file.
// Not the real service. Run: java -cp target/classes gallazaws.GallazaWebService PORT DATAFILE
package gallazaws;

import syravex.FilterAttributes;
import syravex.GallazaUtilities;
import syravex.Interaction;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
	 * Starts the server on the loopback address, port 0 taking a free one; closing the socket
	 * stops it. A plain socket server, since the requests carry characters such as "|" unescaped.
	 */
	public static ServerSocket start(int port, final File dataFile) throws IOException {
		final ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(new Runnable() {
			public void run() {
				while (!server.isClosed()) {
					try {
						Socket socket = server.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
						// "GET <path>[?<query>] HTTP/1.1", then headers up to a blank line
						String target = in.readLine().split(" ")[1];
						String line;
						while ((line = in.readLine()) != null && line.length() > 0) {
						}
						int query = target.indexOf('?');
						byte[] body = (query < 0 ? answer(target, null, dataFile)
								: answer(target.substring(0, query), target.substring(query + 1), dataFile)).getBytes(StandardCharsets.UTF_8);
						OutputStream out = socket.getOutputStream();
						out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: " + body.length
								+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
						out.write(body);
						socket.close();
					} catch (Exception e) {
						if (!server.isClosed()) {
							e.printStackTrace();
						}
					}
				}
			}
		}, "GallaZa web service");
		acceptor.start();
		return server;
	}

	static String answer(String path, String query, File dataFile) throws UnsupportedEncodingException {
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
		if (query == null) {
			String id = path.substring(path.lastIndexOf('/') + 1);
			for (String row : rows) {
				if (row.split("\t")[0].equals(id)) {
					answer.append(row).append("\n");
				}
			}
			return answer.toString();
		}

		Map<String, String> params = new HashMap<String, String>();
		StringBuilder saveString = new StringBuilder();
		for (String param : query.split("&")) {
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

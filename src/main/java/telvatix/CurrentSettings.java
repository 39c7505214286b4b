package telvatix;

import syravex.FilterAttributes;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The plug-in's state: its filters and the current one, and the data source (a file or the web
 * service) that imports read from.
 */
public class CurrentSettings {

	/**
	 * Experimental system to its category, "Physical" or "Genetic", from /telvatix/EvidenceMappings.
	 */
	public static HashMap experimentTypeMap = new HashMap();

	private static Map<String, FilterAttributes> filterAttributesSet = new HashMap<String, FilterAttributes>();
	private static FilterAttributes currentFilterAttributes;
	private static File currentFile;
	private static boolean usingWS = false;
	private static Properties settings = new Properties();

	static {
		FilterAttributes noFiltering = new FilterAttributes();
		noFiltering.setId("No filtering");
		noFiltering.setEditable(false);
		filterAttributesSet.put(noFiltering.getId(), noFiltering);
		currentFilterAttributes = noFiltering;
		try {
			InputStream is = CurrentSettings.class.getResourceAsStream("/telvatix/gallaza.properties");
			settings.load(is);
			is.close();
			BufferedReader br = new BufferedReader(new InputStreamReader(
					CurrentSettings.class.getResourceAsStream("/telvatix/EvidenceMappings")));
			String line;
			while ((line = br.readLine()) != null) {
				String[] fields = line.split("\t");
				if (fields.length == 2) {
					experimentTypeMap.put(fields[0], fields[1]);
				}
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The filters keyed by id; callers add to it directly.
	 */
	public static Map<String, FilterAttributes> getFilterAttributesSet() {
		return filterAttributesSet;
	}

	public static FilterAttributes getCurrentFilterAttributes() {
		return currentFilterAttributes;
	}

	public static void setCurrentFilterAttributes(FilterAttributes fa) {
		currentFilterAttributes = fa;
	}

	/**
	 * Makes the filter with this id the current one.
	 */
	public static void setCurrentFilterAttributes(String id) {
		currentFilterAttributes = filterAttributesSet.get(id);
	}

	public static void removeFilterAttributes(FilterAttributes fa) {
		filterAttributesSet.remove(fa.getId());
	}

	public static File getCurrentFile() {
		return currentFile;
	}

	public static void setCurrentFile(File file) {
		currentFile = file;
	}

	public static boolean isUsingWS() {
		return usingWS;
	}

	public static void setUsingWS(boolean useWS) {
		usingWS = useWS;
	}

	/**
	 * The web service URL of the settings file, unless the system property gallaza.webServiceURL
	 * points a run at another server, such as one on this machine.
	 */
	public static String getWebServiceURL() {
		return System.getProperty("gallaza.webServiceURL", settings.getProperty("webServiceURL"));
	}

	public static String getAccessKey() {
		return System.getProperty("gallaza.accessKey", settings.getProperty("accessKey"));
	}
}

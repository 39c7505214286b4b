// Stand-in for the Cytoscape 2 host API: the catalog of visual styles by name. Not the real host.
package cytoscape.visual;

import java.util.HashMap;
import java.util.Map;

public class CalculatorCatalog {
	private final Map<String, VisualStyle> styles = new HashMap<String, VisualStyle>();

	public synchronized VisualStyle getVisualStyle(String name) {
		return styles.get(name);
	}

	public synchronized void addVisualStyle(VisualStyle style) {
		styles.put(style.getName(), style);
	}
}

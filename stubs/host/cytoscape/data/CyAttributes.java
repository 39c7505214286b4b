// Stand-in for the Cytoscape 2 host API: node or edge attributes, keyed by identifier then name. Not the real host.
package cytoscape.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyAttributes {
	private final Map<String, Map<String, Object>> values = new HashMap<String, Map<String, Object>>();

	public synchronized void setAttribute(String id, String name, Object value) {
		Map<String, Object> m = values.get(id);
		if (m == null) {
			m = new HashMap<String, Object>();
			values.put(id, m);
		}
		m.put(name, value);
	}

	public synchronized Object getAttribute(String id, String name) {
		Map<String, Object> m = values.get(id);
		return m == null ? null : m.get(name);
	}

	// Throws ClassCastException when the value is not a String.
	public String getStringAttribute(String id, String name) {
		return (String) getAttribute(id, name);
	}

	// A copy of the stored list, or null when unset.
	public List getListAttribute(String id, String name) {
		List<?> list = (List<?>) getAttribute(id, name);
		return list == null ? null : new ArrayList<Object>(list);
	}

	public void setListAttribute(String id, String name, List value) {
		setAttribute(id, name, value == null ? null : new ArrayList<Object>((List<?>) value));
	}
}

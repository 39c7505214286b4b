// Stand-in for the Cytoscape 2 host API: a visual style (only the node label attribute). Not the real host.
package cytoscape.visual;

public class VisualStyle {
	private final String name;
	private volatile String nodeLabelAttribute;

	public VisualStyle(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getNodeLabelAttribute() {
		return nodeLabelAttribute;
	}

	public void setNodeLabelAttribute(String attribute) {
		this.nodeLabelAttribute = attribute;
	}
}

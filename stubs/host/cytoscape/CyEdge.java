// Stand-in for the Cytoscape 2 host API: a directed edge of the shared root graph. Not the real host.
package cytoscape;

public class CyEdge {
	private final String identifier;
	private final int index;
	private final CyNode source, target;

	// Only Cytoscape.getCyEdge creates edges.
	CyEdge(String identifier, int index, CyNode source, CyNode target) {
		this.identifier = identifier;
		this.index = index;
		this.source = source;
		this.target = target;
	}

	public String getIdentifier() {
		return identifier;
	}

	public int getRootGraphIndex() {
		return index;
	}

	public CyNode getSource() {
		return source;
	}

	public CyNode getTarget() {
		return target;
	}
}

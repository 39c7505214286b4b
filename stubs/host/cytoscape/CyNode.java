// Stand-in for the Cytoscape 2 host API: a node of the shared root graph. Not the real host.
package cytoscape;

public class CyNode {
	private final String identifier;
	private final int index;

	// Only Cytoscape.getCyNode creates nodes.
	CyNode(String identifier, int index) {
		this.identifier = identifier;
		this.index = index;
	}

	public String getIdentifier() {
		return identifier;
	}

	public int getRootGraphIndex() {
		return index;
	}
}

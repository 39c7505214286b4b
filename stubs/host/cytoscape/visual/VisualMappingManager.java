// Stand-in for the Cytoscape 2 host API: the visual mapping manager (catalog and current style). Not the real host.
package cytoscape.visual;

public class VisualMappingManager {
	private final CalculatorCatalog catalog = new CalculatorCatalog();
	private volatile VisualStyle style;

	public CalculatorCatalog getCalculatorCatalog() {
		return catalog;
	}

	public void setVisualStyle(VisualStyle style) {
		this.style = style;
	}

	public VisualStyle getVisualStyle() {
		return style;
	}
}

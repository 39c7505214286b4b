package telvatix;

import cytoscape.CyNetwork;
import cytoscape.visual.VisualStyle;

/**
 * The visual style of the networks the plug-in creates.
 */
public class GallazaViz {

	/**
	 * The style "GallazaViz": nodes labelled with their official symbol.
	 */
	public static VisualStyle createVisualStyle(CyNetwork network) {
		VisualStyle vs = new VisualStyle("GallazaViz");
		vs.setNodeLabelAttribute(GallazaCytoscapeUtils.OFFICIAL_SYMBOL);
		return vs;
	}
}

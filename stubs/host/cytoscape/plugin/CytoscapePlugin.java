// Stand-in for the Cytoscape 2 host API: base class of plug-ins (they work in their no-argument constructor). Not the real host.
package cytoscape.plugin;

public abstract class CytoscapePlugin {
}

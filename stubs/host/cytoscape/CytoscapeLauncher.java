// Stand-in for the Cytoscape 2 host API: starts the stand-in desktop and loads plug-in jars. Not the real host.
package cytoscape;

import cytoscape.plugin.CytoscapePlugin;
import cytoscape.view.CytoscapeDesktop;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import javax.swing.SwingUtilities;

public class CytoscapeLauncher {
	// Each argument is the path of a plug-in jar.
	public static void main(final String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				CytoscapeDesktop desktop = Cytoscape.getDesktop();
				for (String path : args) {
					try {
						loadPlugin(new File(path));
					} catch (Throwable t) {
						System.err.println("Could not load plug-in " + path + ": " + t);
						t.printStackTrace();
					}
				}
				desktop.setVisible(true);
			}
		});
	}

	// Loads one plug-in jar via its Cytoscape-Plugin manifest attribute; null (and a message) when it has none.
	public static CytoscapePlugin loadPlugin(File jar) throws Exception {
		String className;
		JarFile jf = new JarFile(jar);
		try {
			Manifest m = jf.getManifest();
			className = m == null ? null : m.getMainAttributes().getValue("Cytoscape-Plugin");
		} finally {
			jf.close();
		}
		if (className == null || className.trim().isEmpty()) {
			System.err.println("Skipping " + jar + ": no Cytoscape-Plugin attribute in its manifest");
			return null;
		}
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, CytoscapeLauncher.class.getClassLoader());
		Class<?> c = loader.loadClass(className.trim());
		return (CytoscapePlugin) c.getConstructor().newInstance();
	}
}

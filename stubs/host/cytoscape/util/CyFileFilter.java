// Stand-in for the Cytoscape 2 host API: a file chooser filter for one extension. Not the real host.
package cytoscape.util;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import javax.swing.filechooser.FileFilter;

public class CyFileFilter extends FileFilter {
	private final String extension;

	public CyFileFilter(String extension) {
		this.extension = extension;
	}

	public Set getExtensionSet() {
		Set<String> set = new HashSet<String>();
		set.add(extension);
		return set;
	}

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().endsWith("." + extension);
	}

	public String getDescription() {
		return "*." + extension + " files";
	}
}

// Stand-in for the Cytoscape 2 host API: what a task reports its progress to. Not the real host.
package cytoscape.task;

public interface TaskMonitor {
	void setPercentCompleted(int percent) throws IllegalArgumentException;

	void setStatus(String message);
}

// Stand-in for the Cytoscape 2 host API: a long-running task run by TaskManager. Not the real host.
package cytoscape.task;

public interface Task {
	void run();

	void halt();

	void setTaskMonitor(TaskMonitor t) throws IllegalThreadStateException;

	String getTitle();
}

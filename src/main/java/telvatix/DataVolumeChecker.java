package telvatix;

import syravex.FilterAttributes;
import syravex.WebServiceUtils;

import cytoscape.task.Task;
import cytoscape.task.TaskMonitor;

/**
 * Task asking the web service how many interactions the filter gives, before they are imported.
 */
public class DataVolumeChecker implements Task {

	private FilterAttributes fa;
	private Integer count;
	private TaskMonitor taskMonitor;

	public DataVolumeChecker(FilterAttributes fa) {
		this.fa = fa;
	}

	public void run() {
		taskMonitor.setStatus("Counting interactions on the web service...");
		taskMonitor.setPercentCompleted(-1);
		count = WebServiceUtils.getCountFromWS(fa, CurrentSettings.getWebServiceURL(), CurrentSettings.getAccessKey());
	}

	/**
	 * The number of interactions, or null when the web service gave no count.
	 */
	public Integer getCount() {
		return count;
	}

	public void halt() {
	}

	public void setTaskMonitor(TaskMonitor taskMonitor) throws IllegalThreadStateException {
		this.taskMonitor = taskMonitor;
	}

	public String getTitle() {
		return "Checking data volume";
	}
}

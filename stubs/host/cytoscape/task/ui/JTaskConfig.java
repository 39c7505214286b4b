// Stand-in for the Cytoscape 2 host API: options for the task dialog. Not the real host.
package cytoscape.task.ui;

import java.awt.Window;

public class JTaskConfig {
	private Window owner;
	private boolean closeButton, cancelButton, status;
	private boolean autoDispose = true;

	public void setOwner(Window owner) {
		this.owner = owner;
	}

	// Stored only: the stand-in dialog always closes itself when the task ends.
	public void displayCloseButton(boolean display) {
		closeButton = display;
	}

	public void displayCancelButton(boolean display) {
		cancelButton = display;
	}

	public void displayStatus(boolean display) {
		status = display;
	}

	// Stored only, as for the close button.
	public void setAutoDispose(boolean autoDispose) {
		this.autoDispose = autoDispose;
	}

	// Getters for TaskManager (it lives in another package).
	public Window getOwner() {
		return owner;
	}

	public boolean isCancelButtonDisplayed() {
		return cancelButton;
	}

	public boolean isStatusDisplayed() {
		return status;
	}
}

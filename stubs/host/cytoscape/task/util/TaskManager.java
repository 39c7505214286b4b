// Stand-in for the Cytoscape 2 host API: runs a Task on a worker thread behind a modal progress dialog. Not the real host.
package cytoscape.task.util;

import cytoscape.task.Task;
import cytoscape.task.TaskMonitor;
import cytoscape.task.ui.JTaskConfig;
import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class TaskManager {
	// The dialog's widgets; only touched on the event thread.
	private static class Ui {
		JDialog dialog;
		JLabel status;
		JProgressBar bar;
	}

	private TaskManager() {
	}

	// Returns once the task has ended; true when it ran to its end and was not halted.
	public static boolean executeTask(final Task task, JTaskConfig config) {
		final JTaskConfig cfg = config != null ? config : new JTaskConfig();
		final Ui ui = new Ui();
		final AtomicBoolean halted = new AtomicBoolean();
		final AtomicBoolean finished = new AtomicBoolean();

		task.setTaskMonitor(new TaskMonitor() {
			public void setPercentCompleted(final int percent) {
				if (percent < -1 || percent > 100) {
					throw new IllegalArgumentException("percent must be -1 or 0..100: " + percent);
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (ui.bar != null) {
							ui.bar.setIndeterminate(percent == -1);
							if (percent >= 0) {
								ui.bar.setValue(percent);
							}
						}
					}
				});
			}

			public void setStatus(final String message) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (ui.status != null) {
							ui.status.setText(message);
						}
					}
				});
			}
		});

		// Builds the dialog; runs on the event thread.
		final Runnable build = new Runnable() {
			public void run() {
				ui.dialog = new JDialog(cfg.getOwner(), task.getTitle(), Dialog.ModalityType.APPLICATION_MODAL);
				ui.dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
				JPanel p = new JPanel(new BorderLayout(8, 8));
				p.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
				ui.status = new JLabel(" ");
				if (cfg.isStatusDisplayed()) {
					p.add(ui.status, BorderLayout.NORTH);
				}
				ui.bar = new JProgressBar(0, 100);
				ui.bar.setIndeterminate(true);
				p.add(ui.bar, BorderLayout.CENTER);
				if (cfg.isCancelButtonDisplayed()) {
					final JButton cancel = new JButton("Cancel");
					cancel.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							halted.set(true);
							cancel.setEnabled(false);
							task.halt();
						}
					});
					JPanel south = new JPanel();
					south.add(cancel);
					p.add(south, BorderLayout.SOUTH);
				}
				ui.dialog.getContentPane().add(p);
				ui.dialog.pack();
				ui.dialog.setSize(Math.max(360, ui.dialog.getWidth()), ui.dialog.getHeight());
				ui.dialog.setLocationRelativeTo(cfg.getOwner());
			}
		};

		Thread worker = new Thread(new Runnable() {
			public void run() {
				try {
					task.run();
					finished.set(true);
				} catch (Throwable t) {
					t.printStackTrace();
				} finally {
					// Queued after the show, so it always ends the modal dialog.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							if (ui.dialog != null) {
								// The dialog is disposed here even when the config turned off
								// auto-dispose. In Cytoscape, that setting keeps the dialog open
								// after the task ends until the user closes it.
								ui.dialog.dispose();
							}
						}
					});
				}
			}
		}, "Task: " + task.getTitle());

		if (SwingUtilities.isEventDispatchThread()) {
			build.run();
			worker.start();
			ui.dialog.setVisible(true); // blocks until the queued dispose
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					build.run();
					ui.dialog.setVisible(true);
				}
			});
			worker.start();
		}
		joinQuietly(worker);
		return finished.get() && !halted.get();
	}

	private static void joinQuietly(Thread t) {
		boolean interrupted = false;
		while (t.isAlive()) {
			try {
				t.join();
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}
}

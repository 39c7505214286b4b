/*
 * Writes the interactions held in a network to a tab1 or tab2 text file as a cancellable task. run
 * first gathers the network's interactions in tab2 form, then writes a header and one line per
 * interaction in the format chosen by the extension. halt interrupts the thread that run recorded,
 * and the write loop checks that flag before each line.
 */
package telvatix;

import syravex.GallazaUtilities;
import syravex.Interaction;

import cytoscape.CyNetwork;
import cytoscape.task.Task;
import cytoscape.task.TaskMonitor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import javax.swing.JOptionPane;

public class GallazaFileWriter implements Task{

	private CyNetwork cyNetwork;
	private File myFile;
	private int currentLine,linesInFile;
	private TaskMonitor taskMonitor;
	private FileWriter fileWriter;
	private BufferedWriter writer;
	private Thread currentThread;
	private SaveTabAction saveTabAction;
	private String fileType;
	
	public GallazaFileWriter(CyNetwork cn, File file, SaveTabAction saveTabAction, String ext){
		this.cyNetwork=cn;
		currentLine=0;
		myFile=file;
		this.saveTabAction=saveTabAction;
		fileType=ext;
	}
	
	public void run() {
		currentThread = Thread.currentThread();
		String header="";
		try {
			
			taskMonitor.setStatus("Collecting interaction data from network...");
			taskMonitor.setPercentCompleted(-1);
			List<Interaction> interactionList = GallazaCytoscapeUtils.getTab2Interactions(cyNetwork);
			linesInFile=interactionList.size();
			taskMonitor.setPercentCompleted(100);
			taskMonitor.setStatus("Writing interactions to file...");
			taskMonitor.setPercentCompleted(-1);
			fileWriter = new FileWriter (myFile);
			writer = new BufferedWriter (fileWriter);
			// Only the extensions "tab.txt" and "tab2.txt" choose a format; any other value writes
			// an empty header and, in the loop below, no interaction lines.
			if (fileType.equals("tab.txt")) {
				header+=GallazaUtilities.getHeader("tab1")+"\n";
			} else if (fileType.equals("tab2.txt")) {
				header+=GallazaUtilities.getHeader("tab2")+"\n";
			}
			writer.write(header);
			// Counting from 1 makes the percent reflect the lines already written: with 4
			// interactions the monitor shows 25, 50, 75, then 100. An empty list skips the loop,
			// so the division below never runs with linesInFile at zero.
			currentLine=1;
			for (final Interaction interaction: interactionList) {
				if ( Thread.interrupted() ) {
					// Stops with whatever lines are already written; the file is closed but stays
					// on disk.
					tidyUp();
					// release resources
					return;
				}
				if (fileType.equals("tab.txt")) {
					writer.write(interaction.getTab1String());
					writer.newLine();
				} else if (fileType.equals("tab2.txt")) {
					writer.write(interaction.getTab2String());
					writer.newLine();
				}
				taskMonitor.setPercentCompleted(currentLine*100/linesInFile);
				currentLine++;
			}
			taskMonitor.setPercentCompleted(100);
			writer.close();
			fileWriter.close();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Error writing file");
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
				if (fileWriter != null) {
					fileWriter.close();
				}
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error writing file"); 
			} 
		}
	}

	public void setTaskMonitor(TaskMonitor taskMonitor) throws IllegalThreadStateException {
		this.taskMonitor = taskMonitor;

	}

	public void halt() {
		this.currentThread.interrupt();
	}

	public String getTitle() {
		return "Writing Gallaza File";
	}

	private void tidyUp() {
		System.out.println("Tidying Up");
		try {
			if (writer!=null) writer.close();
			if (fileWriter!=null) fileWriter.close();
		}
		catch (IOException e){
			//don't care
		}
	}
	
}

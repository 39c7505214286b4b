package telvatix;

import syravex.GallazaUtilities;
import syravex.FilterAttributes;
import syravex.Interaction;
import syravex.WebServiceUtils;

import cytoscape.CyEdge;
import cytoscape.CyNetwork;
import cytoscape.CyNode;
import cytoscape.Cytoscape;
import cytoscape.data.CyAttributes;
import cytoscape.layout.CyLayouts;
import cytoscape.task.Task;
import cytoscape.task.TaskMonitor;
import cytoscape.view.CyNetworkView;
import cytoscape.visual.CalculatorCatalog;
import cytoscape.visual.VisualMappingManager;
import cytoscape.visual.VisualStyle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

/**
 * Task that imports GallaZa interactions into cyNetwork, either page by page from the web service
 * or from a tab1/tab2 file in two or three passes. An interrupt rolls back everything added so far
 * via tidyUp.
 */
public class GallazaFileReader implements Task{

	private Map<String,Integer> pmids;
	private CyNetwork cyNetwork;
	private FilterAttributes fa;
	private File myFile;
	private boolean foundHeader;	
	private int currentLine, linesInFile;
	private TaskMonitor taskMonitor;
	private FileReader fileReader;
	private BufferedReader reader;
	private Thread currentThread;
	private HashSet interactorList;
	private Map<CyNode,CyNode> newNodes;
	private List<CyEdge> newInteractions;
	private List<CyNode> selectedNodes;
	private boolean fileIsTab2;
	private boolean createNew;
	private static final int PAGE_SIZE=1000;
	private Integer intxCount; //expected number of interactions, used for progress
	
	public GallazaFileReader( FilterAttributes filt, CyNetwork cn, boolean createNew ) {
		this.fa = filt;
		this.cyNetwork = cn;
		this.myFile = CurrentSettings.getCurrentFile();
		currentLine = 0;
		this.foundHeader = false;
		this.fileIsTab2=false;
		this.newNodes = new HashMap<CyNode, CyNode>();
		this.selectedNodes = new ArrayList<CyNode>();
		this.createNew = createNew;
		this.newInteractions=new ArrayList<CyEdge>();
	}
	
	/**
	 * Used when extending an existing network; the selected nodes decide where new nodes are
	 * placed.
	 */
	public GallazaFileReader( FilterAttributes filt, CyNetwork cn, List<CyNode> selectedNodes ) {
		this(filt,cn,false);
		this.selectedNodes = selectedNodes;
	}
	
	/**
	 * Returns null for every line up to and including the header, so foundHeader must be reset
	 * before each new pass over the file. The header's first field also fixes tab1 or tab2
	 * parsing; fileIsTab2 is never set back to false.
	 */
	private Interaction importInteraction(String inputLine){
		//Parse Gallaza format files the hard way
		String[] fields = inputLine.split("\t");
		String firstField = fields[0];
		if (firstField.equals("INTERACTOR_A") || firstField.equals("#GallaZa Interaction ID")) {
			foundHeader = true; //set this flag to true once we've hit the start of the data
			if (firstField.equals("#GallaZa Interaction ID")) {
				fileIsTab2 = true;
			}
		}
		//Ignore any lines before the header
		if ( foundHeader && !(firstField.equals("INTERACTOR_A")) && !(firstField.equals("#GallaZa Interaction ID"))) 
		{
			// Only lines after the header reach here.
			if (!fileIsTab2) {
				return GallazaUtilities.tab1ToInteraction(inputLine);
			} else {
				return GallazaUtilities.tab2ToInteraction(inputLine);
			}
		}
		return null;
	}
	
	
	public void run() {
		Interaction interaction;
		currentThread = Thread.currentThread();
		try {
				
			if (CurrentSettings.isUsingWS()) {
				taskMonitor.setStatus("Loading data from web service");
				taskMonitor.setPercentCompleted(-1);
				// start is the offset of the next page; it only advances after a full page.
				int start=0;
				boolean more=true;
				int countImported=0;
				while (more) {
					
					List<Interaction> interactions =WebServiceUtils.getIntsFromWS(fa, CurrentSettings.getWebServiceURL(), start, PAGE_SIZE, CurrentSettings.getAccessKey());
					// A missing response discards what earlier pages added, not just this page.
					if (interactions==null) {
						JOptionPane.showMessageDialog(null, "No response from web service");
						tidyUp();
						return ;
					} else {
						System.out.println("interactions size="+interactions.size());
						// A page shorter than PAGE_SIZE is taken as the last one.
						if (interactions.size() <PAGE_SIZE) more=false;//reached end of list
						else {
							System.out.println("start:"+start);
							start+=PAGE_SIZE;
						}
					}
					for (Interaction interx : interactions) {
						if ( Thread.interrupted() ) {
							tidyUp();
							return;
						}
						// Web service rows are always treated as tab2, whatever fileIsTab2 holds.
						GallazaCytoscapeUtils.addInteractionToNetwork( interx , cyNetwork, selectedNodes, newNodes, newInteractions, true); //always tab2
						countImported++;
						// Without setIntxCount progress stays indeterminate; e.g. 250 imported of
						// 1000 expected gives 25 percent.
						if (intxCount!=null) {
							taskMonitor.setPercentCompleted((countImported*100)/intxCount);
						}
                    }
					
				}

			} else {
				
				
				// First pass only counts interactions per PubMed id; interactionExclude needs
				// these totals, so filtering cannot start until the whole file has been read.
				taskMonitor.setStatus("Scanning file for metadata...");
				taskMonitor.setPercentCompleted(-1);
				String inputLine = "uninitialized";
				pmids = new HashMap<String,Integer>();
				fileReader = new FileReader (myFile);
				reader = new BufferedReader (fileReader);
			
				//Loop through the file and count up how many lines each pubmed id is associated with
				//and how many interactions are left
				while ((inputLine = reader.readLine()) != null) {
					if ( Thread.interrupted() ) {
						tidyUp();
						return;
					}
					interaction = importInteraction(inputLine);
					if (interaction != null) {
						// Counts data lines only, the denominator for progress in the later
						// passes.
						linesInFile++;
						String pm = interaction.getPmid();
						if( pmids.containsKey(pm)) {
							int count = pmids.get(pm).intValue();
							pmids.put(pm, count+1);
						} else {
							pmids.put(pm, 1);
						}
					}
				}

				//if excluding interactions, need to read the file twice. Once
				//to apply the filter and once to import all of the entries 
				//for the remaining interactors

				foundHeader = false;
				//close the file, open again and start over
				fileReader.close();
				reader.close();
				taskMonitor.setStatus("Reading file...");
				taskMonitor.setPercentCompleted(-1);
				fileReader = null;
				reader = null;
				// Ids of both interactors of every interaction that passes the filter.
				interactorList = new HashSet();
				fileReader = new FileReader (myFile);
				reader = new BufferedReader (fileReader);
				inputLine = "uninitialized";
				while ((inputLine = reader.readLine()) != null) {
					if ( Thread.interrupted() ) {
						tidyUp();
						return;
					}
					interaction = importInteraction(inputLine);
					if (interaction != null) {
						if (!GallazaUtilities.interactionExclude(fa,interaction,pmids)) {
							GallazaCytoscapeUtils.addInteractionToNetwork( interaction, cyNetwork, selectedNodes, newNodes, newInteractions, fileIsTab2);
							interactorList.add(interaction.getUniqueIdA());
							interactorList.add(interaction.getUniqueIdB());
						}
						currentLine++;
					}
					// Guards against a file with no data lines, which would divide by zero.
					if (linesInFile > 0) {
						taskMonitor.setPercentCompleted(currentLine*100/linesInFile);
					}
				}
				taskMonitor.setPercentCompleted(100);
				// Reset so the next pass again skips everything before the header.
				foundHeader = false;
			
				//If interactors are included, do a further pass
				if (fa.isIncludeInteractors()) {
					taskMonitor.setStatus("Finalising read...");
					taskMonitor.setPercentCompleted(-1);
					// Interactions among the kept interactors need not name a listed gene; the
					// filter's other rules still apply.
					FilterAttributes interactorFilter = new FilterAttributes(fa);
					interactorFilter.removeAllGenes();
					reader.close();
					fileReader.close();
					fileReader = new FileReader (myFile);
					reader = new BufferedReader (fileReader);
					inputLine = "uninitialized";
					// Progress restarts from zero against the same linesInFile total.
					currentLine = 0;
					while ((inputLine = reader.readLine()) != null) {
						if ( Thread.interrupted() ) {
							tidyUp();
							// release resources
							return;
						}
						interaction = importInteraction(inputLine);
						if (interaction != null) {
							//If an interactor is in interactorList then it isn't supposed to be excluded
							if (interactorList.contains(interaction.getUniqueIdA()) && interactorList.contains(interaction.getUniqueIdB()) && !GallazaUtilities.interactionExclude(interactorFilter,interaction,pmids)) {
								GallazaCytoscapeUtils.addInteractionToNetwork(interaction, cyNetwork, selectedNodes, newNodes, newInteractions, fileIsTab2);
							}
							currentLine++;
						}
						if (linesInFile > 0) {
							taskMonitor.setPercentCompleted(currentLine*100/linesInFile);
						}
					}
					interactorList=null;
					foundHeader = false;
				}
			}
		
			// Summary counts are recomputed for every edge in the network, not only new ones; a
			// count is left untouched when an edge lacks its list, as edges from elsewhere do.
			CyAttributes cyEdgeAttrs = Cytoscape.getEdgeAttributes();
			Iterator edges = cyNetwork.edgesIterator();
			while (edges.hasNext()) {
				CyEdge nextEdge = (CyEdge)edges.next();
				List list = cyEdgeAttrs.getListAttribute(nextEdge.getIdentifier(), GallazaCytoscapeUtils.EXPERIMENTAL_SYSTEM);
				if (list!=null) {
					cyEdgeAttrs.setAttribute(nextEdge.getIdentifier(), "gallaza.NUMBER_OF_EXPERIMENTAL_SYSTEMS", new Integer(list.size()));
				}
				list = cyEdgeAttrs.getListAttribute(nextEdge.getIdentifier(), GallazaCytoscapeUtils.PUBMED_ID);
				if (list!=null) {
					cyEdgeAttrs.setAttribute(nextEdge.getIdentifier(), "gallaza.NUMBER_OF_PMIDS", new Integer(list.size()));
				}
				list = cyEdgeAttrs.getListAttribute(nextEdge.getIdentifier(), GallazaCytoscapeUtils.GALLAZA_INTERACTION_ID);
				if (list!=null && list.size() != 0 ) {
					cyEdgeAttrs.setAttribute(nextEdge.getIdentifier(), "gallaza.TOTAL_RAW", new Integer(list.size()));
				}
            }
			taskMonitor.setStatus("Setting network view...");
			taskMonitor.setPercentCompleted(-1);
			CyNetworkView cyView;

			cyView = Cytoscape.getCurrentNetworkView();
			
			// A new network gets its own view and style; otherwise the added nodes are placed
			// relative to the selection.
			if (this.createNew ) {
				Cytoscape.createNetworkView(cyNetwork,"GallaZa Network");
		 		taskMonitor.setStatus("Setting visual style...");
		 		taskMonitor.setPercentCompleted(-1);
				setViz();	
			} else {
				if (!newNodes.isEmpty()) {
					// With one selected node the new nodes are arranged around it; with several,
					// no single centre is passed.
					if (selectedNodes.size()==1)  { //A single selected node
						GallazaCytoscapeUtils.repositionNodes(Cytoscape.getCurrentNetworkView(), newNodes, selectedNodes.get(0));
                    } else if (selectedNodes.size()>1) { //multiple selected nodes
                        GallazaCytoscapeUtils.repositionNodes(Cytoscape.getCurrentNetworkView(), newNodes, null);
                    }
                    // New nodes become the selection and the original ones are deselected, so the
                    // grid layout below moves only the new nodes and their edges.
                    for(CyNode cn: newNodes.keySet()) {
                        Cytoscape.getCurrentNetworkView().getNodeView(cn).setSelected(true);
                    }
					for (final CyNode cn: selectedNodes) {
                        Cytoscape.getCurrentNetworkView().getNodeView(cn).setSelected(false);
                    }
					if (selectedNodes.size()==0) {		//there *was* no selected node to center on so let's redo the layout.
						cyView.applyLayout(CyLayouts.getLayout("grid"), cyView.getSelectedNodeIndices(), cyView.getSelectedEdgeIndices());
					}
				} else {
					JOptionPane.showMessageDialog(null, "No nodes added");
				}
				
			}
			Cytoscape.firePropertyChange(Cytoscape.ATTRIBUTES_CHANGED, null, null);
			// Only a file import records the file as current; the constructor read it from
			// CurrentSettings.
			if (!CurrentSettings.isUsingWS()) {
				CurrentSettings.setCurrentFile(myFile);
			}
			
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Error reading file");
			tidyUp();
		} 
		finally {
			try {
				if (reader != null) {
					reader.close();
				}
				if (fileReader != null) {
					fileReader.close();
				}
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error reading file"); 
			} 
		}
		
	}

	public void setTaskMonitor(TaskMonitor taskMonitor) throws IllegalThreadStateException {
		this.taskMonitor = taskMonitor;
	}

	/**
	 * Interrupts the thread that called run; the loops check the flag per line or interaction and
	 * then roll back.
	 */
	public void halt() {
		this.currentThread.interrupt();
	}

	public String getTitle() {
		return "Loading data ";
	}


	public boolean isCreateNew() {
		return createNew;
	}


	public void setCreateNew(boolean createNew) {
		this.createNew = createNew;
	}


	public CyNetwork getCyNetwork() {
		return cyNetwork;
	}


	public void setCyNetwork(CyNetwork cyNetwork) {
		this.cyNetwork = cyNetwork;
	}
	
	/**
	 * Reuses the GallazaViz style from the catalog, creating and registering it only when missing.
	 */
	private void setViz(){
        CyNetworkView networkView = Cytoscape.getCurrentNetworkView();
		
		final VisualMappingManager manager = Cytoscape.getVisualMappingManager();
		final CalculatorCatalog catalog = manager.getCalculatorCatalog();

		// Check to see if we have a pre-existing visual style. If not, create it!
		VisualStyle vs = catalog.getVisualStyle("GallazaViz");

		if (vs == null) { // We don't already have a defined visual style for this App.
				System.out.println("setviz -1");
				vs = GallazaViz.createVisualStyle(Cytoscape.getNullNetwork());
				catalog.addVisualStyle(vs);
		}
	
		networkView.setVisualStyle(vs.getName());
		manager.setVisualStyle(vs);
		networkView.redrawGraph(false, true);
		
	}
	
	/**
	 * Undoes the import: a new network is destroyed whole, otherwise the edges in newInteractions
	 * and then the nodes in newNodes are removed from the existing network. The readers are closed
	 * as well.
	 */
	private void tidyUp() { 
		System.out.println("Tidying Up");
		//run through new interactions and delete
		if (createNew) { //destroy the whole new network
			Cytoscape.destroyNetwork(cyNetwork);
			cyNetwork=null;
		} else { //remove only the edges and nodes that were added
			for (CyEdge interx : newInteractions){
				cyNetwork.removeEdge(interx.getRootGraphIndex(), false);
			}
			//remove nodes
			for (final CyNode node : newNodes.keySet()) {
				cyNetwork.removeNode(node.getRootGraphIndex(), false);
			}
		}
		//release resources
		pmids = null;
		Cytoscape.firePropertyChange(Cytoscape.ATTRIBUTES_CHANGED, null, null);
		try {
			if (fileReader!=null) fileReader.close();
			if (reader!=null) reader.close();
		}catch (IOException e) {
			//don't care
		}
	}

	/**
	 * Expected total for web service progress; may be left null.
	 */
	public void setIntxCount(Integer ct) {
		this.intxCount=ct;
	}
}

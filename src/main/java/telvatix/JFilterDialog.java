package telvatix;

import syravex.GallazaUtilities;
import syravex.FilterAttributes;
import syravex.WebServiceUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.TitledBorder;

/**A dialog allowing user to set FilterAttributes**/
public class JFilterDialog extends JDialog implements ItemListener, FocusListener{

	private FilterAttributes fa, oldFa;
	
	private Container container;
	private Box mainBox, titleBox, middleBox,  evidenceBox, physicalBox, geneticBox, geneListBox, geneTypeCheckBoxes, includeGenesBox,
	primaryInteractorsBox, papersBox, exclusionsBox, excludePapersBox, htpBox, okBox, speciesBox, leftBox, sourceDbBox, additIdsListBox, idTypeBox;
	private JLabel titleLabel, geneTypeLabel, incGenesLabel, papersEndLabel, htpLabel, exclusionsEndLabel, htpEndLabel, exclusionsLabel, speciesLabel;
	private JButton cancelButton, okButton;
	private TreeMap<String, JCheckBox> physicalList, geneticList;
	private JCheckBox orfBox, officialSymbolBox, aliasesBox, interspeciesBox, primaryIntsBox, selfBox;
	private JTextField nameField, htpField;
	private JComboBox includeGenesComboBox, paperExcludeComboBox, speciesComboBox;
	private JTextArea geneListArea, papersListArea, sourceDbArea, additIdsLabelArea;
	private JScrollPane geneScrollPane, paperScrollPane, sourceDbScrollPane, additIdsScrollPane;
	private boolean edit;
	private JToggleButton physicalToggle, geneticToggle;
	private HashMap<JTextArea, String> textDeleted = new HashMap<JTextArea, String>();
	private ArrayList<JCheckBox> sourceDbBoxes, idTypeList;
	private ArrayList<JTextArea> myTextAreas;
	private ArrayList<JScrollPane> myScrollPanes;
	private ArrayList<Box> myMainBoxes;
	

	/**Constructor requires a FilterAttributes object holding the gui values defaults**/
	public JFilterDialog(JFrame frame, boolean forEditing, FilterAttributes fa){
		// The dialog is modal, so setVisible(true) in showDialog blocks until OK or Cancel calls
		// setVisible(false).
		super(frame, true);

		// The components are created here, so this must run before setComponents fills them in.
		initialize();
		edit = forEditing;
		setComponents(fa);
		// This keeps a copy of the starting attributes so that the OK handler can still compare
		// against the original id when the name is left unchanged in edit mode.
		oldFa = new FilterAttributes(fa);
	}

	/**This sets the gui values using the given FilterAttributes object**/
	private void setComponents(FilterAttributes fa){
		
		nameField.setText(fa.getId());
		interspeciesBox.setSelected(fa.isInterSpeciesExcluded());
		selfBox.setSelected(fa.isSelfInteractionsExcluded());
		//HTP - no field means 'no max', otherwise fill with value
	
		if (fa.getHtpThreshold() == FilterAttributes.MAX_INTS_PER_PAPER){
			htpField.setText("");
		}else{
			htpField.setText(Integer.toString(fa.getHtpThreshold()));
		}
		List<String> exps = fa.getExcludedEvidenceCodes();

		//given list of excluded evidence codes, de-select them
		for (TreeMap<String, JCheckBox> tm: new TreeMap[]{physicalList, geneticList}){

			for (String exp: tm.keySet()){

				if (exps.contains(exp)){
					tm.get(exp).setSelected(false);
				}else{

					tm.get(exp).setSelected(true);

				}
			}
		}
		//show user the genes listed if there are any
		if (!fa.getIncludedGenes().isEmpty()){
			geneListArea.setText(GallazaUtilities.newLineList(fa.getIncludedGenes()));
			unFade(geneListArea);
		}
		orfBox.setSelected(fa.isOrfNamesSelected());
		officialSymbolBox.setSelected(fa.isOfficialSymbolsSelected());
		aliasesBox.setSelected(fa.isAliasesSelected());
		//set this to 'include' if the list is included, otherwise set to 'exclude'
		String excProtItem = fa.isExcludeProteins()? "Exclude": "Include only";
		includeGenesComboBox.setSelectedItem(excProtItem);
		//select primary interactors if they should be included
		primaryIntsBox.setSelected(fa.isIncludeInteractors());
		//if there's stuff in the paperlist, display it
		if (!fa.getPaperList().isEmpty()){
			papersListArea.setText(GallazaUtilities.newLineList(fa.getPaperList()));
			unFade(papersListArea);
		}
		
		//select 'exclude' or 'include' depending on what is set in FilterAttributes
		String excPaperItem = fa.isExcludePapers()? "Exclude all": "Include only";
		paperExcludeComboBox.setSelectedItem(excPaperItem);
		//display species based on mapped taxId
		speciesComboBox.setSelectedItem(GallazaUtilities.TAXIDMAP.get(fa.getTaxId()));

		if (!fa.getSourceDatabaseIdList().isEmpty()){
			sourceDbArea.setText(GallazaUtilities.newLineList(fa.getSourceDatabaseIdList()));
			unFade(sourceDbArea);
		}

		System.out.println("sourcedbs:" + fa.getSourceDatabaseList());

		//go through idTypeBoxes and select any that correspond to those in FilterAttributes
		for (JCheckBox idBox: idTypeList){

			// This only ever selects boxes. The boxes start unselected, so any type not held by
			// the attributes stays unchecked.
			if (fa.hasIdentifierType(idBox.getText())){
				idBox.setSelected(true);

			}
		}

	}

	/**Creates and lays out all the components of the dialog**/
	private void initialize() {

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setMaximumSize(screenSize);

		// Closing the window does nothing, so the only ways out are OK, which gives attributes, or
		// Cancel, which gives null.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter(){
			public void windowClosing(final WindowEvent e){
				//window closing is ignored- use OK or Cancel
			}
		});

		container = this.getContentPane();

		JPanel panel = new JPanel();
		JScrollPane scrollPane = new JScrollPane(panel);
		mainBox = new Box(BoxLayout.Y_AXIS);
		panel.add(mainBox);
		container.add(scrollPane);


		titleBox = new Box(BoxLayout.X_AXIS);
		titleLabel = new JLabel("Set filter: name");
		int fontSize = titleLabel.getFont().getSize();
		titleLabel.setFont(new Font(titleLabel.getFont().getFontName(), Font.BOLD, fontSize + 2));
		titleBox.add(titleLabel);
		nameField = new JTextField();
		nameField.setColumns(7);
		nameField.setText("");
		nameField.setMaximumSize(new Dimension(100, 20));
		titleBox.add(nameField);
		titleBox.add(Box.createGlue());



		middleBox = new Box(BoxLayout.X_AXIS);

		/**gene box and related boxes**/

		geneListBox = new Box(BoxLayout.Y_AXIS);
		addMainBorder(geneListBox, "Filter by gene");
		geneTypeCheckBoxes = new Box(BoxLayout.X_AXIS);
		geneTypeLabel = new JLabel("Search in: ");
		geneTypeCheckBoxes.add(geneTypeLabel);
		orfBox = new JCheckBox("ORF name/Entrez Gene ID");
		geneTypeCheckBoxes.add(orfBox);

		officialSymbolBox = new JCheckBox("Official Symbol");
		geneTypeCheckBoxes.add(officialSymbolBox);
		aliasesBox = new JCheckBox("Aliases");
		geneTypeCheckBoxes.add(aliasesBox);
		geneTypeCheckBoxes.add(Box.createGlue());
		geneListBox.add(geneTypeCheckBoxes);

		additIdsListBox = new Box(BoxLayout.X_AXIS);
		additIdsLabelArea = new JTextArea("and/or one or more\nadditional identifier\ntypes(web service only)");
		additIdsLabelArea.setEditable(false);
		additIdsLabelArea.setOpaque(false);
		additIdsLabelArea.setMaximumSize(new Dimension(50,50));
		additIdsListBox.add(Box.createHorizontalStrut(5));
		additIdsListBox.add(additIdsLabelArea);
		additIdsListBox.add(Box.createHorizontalStrut(5));

		idTypeList = new ArrayList<JCheckBox>();
		idTypeBox = new Box(BoxLayout.Y_AXIS);

		//pump out list of identifiers provided by webservice, make a scrollpane
		List rawList = WebServiceUtils.ADDITIONAL_ID_TYPES;
		// This sorts the list in place through the shared reference, so ADDITIONAL_ID_TYPES itself
		// ends up sorted.
		Collections.sort(rawList);
		for (Iterator idsIt = rawList.iterator(); idsIt.hasNext(); ){

			String idType = (String)idsIt.next();

			JCheckBox cb = new JCheckBox(idType);
			cb.setFont(new Font(cb.getFont().getFontName(), Font.PLAIN, cb.getFont().getSize() - 1));
			idTypeList.add(cb);
			idTypeBox.add(cb);

		}

		additIdsScrollPane = new JScrollPane(idTypeBox);
		additIdsScrollPane.setPreferredSize(new Dimension(100, 50));
		additIdsListBox.add(additIdsScrollPane);
		additIdsListBox.setAlignmentY(Component.TOP_ALIGNMENT);
		geneListBox.add(additIdsListBox);

		includeGenesBox = new Box(BoxLayout.X_AXIS);

		//dropdown (include/exclude)
		includeGenesComboBox = new JComboBox(new String[]{"Include only", "Exclude"});
		includeGenesBox.add(includeGenesComboBox);
		incGenesLabel = new JLabel("interactions between these genes:");
		includeGenesBox.add(incGenesLabel);
		includeGenesBox.add(Box.createGlue());
		geneListBox.add(includeGenesBox);

		primaryInteractorsBox = new Box(BoxLayout.X_AXIS);

		primaryIntsBox = new JCheckBox("and their primary interactors");
		//if they dropdown is 'exclude", this is meaningless
		includeGenesComboBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				
				// Primary interactors only apply to "Include only". Choosing "Exclude" clears and
				// disables the box, so OK records false for it.
				if (includeGenesComboBox.getSelectedItem().equals("Include only")){
					unFade(primaryIntsBox);
					primaryIntsBox.setEnabled(true);
					// This repacks so the dialog resizes after the font change.
					pack();
				}else{
					fade(primaryIntsBox);
					primaryIntsBox.setSelected(false);
					primaryIntsBox.setEnabled(false);
					pack();
				}

			}
		});
		primaryInteractorsBox.add(primaryIntsBox);
		primaryInteractorsBox.add(Box.createGlue());

		//faded later, after setup complete

		geneListArea = new JTextArea();
		geneListArea.setText("Enter or paste a list of genes (one per line)");

		geneListArea.addFocusListener(this);
		geneScrollPane = new JScrollPane(geneListArea);
		geneListBox.add(geneScrollPane);

		geneListBox.add(primaryInteractorsBox);
		geneListBox.add(Box.createGlue());
		geneListBox.setAlignmentY(JComponent.TOP_ALIGNMENT);


		/**end of genebox**/

		/**evcode box**/

		evidenceBox = new Box(BoxLayout.X_AXIS);
		addMainBorder(evidenceBox, "Filter by evidence code (include checked)");

		physicalBox = new Box(BoxLayout.Y_AXIS);

		geneticBox = new Box(BoxLayout.Y_AXIS);

		evidenceBox.add(physicalBox);
		evidenceBox.add(geneticBox);
		evidenceBox.add(Box.createGlue());

		physicalList = new TreeMap<String, JCheckBox>();
		geneticList = new TreeMap<String, JCheckBox>();


		/**checkboxes for physical and genetic interactions, will select all/none subclasses**/
		physicalToggle = new JToggleButton("Physical");
		physicalToggle.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				//set all boxes accordingly
				for (String exp : physicalList.keySet()){
					JCheckBox cb = physicalList.get(exp);
					cb.setSelected(physicalToggle.isSelected());
				}
			}
		});
		geneticToggle = new JToggleButton("Genetic");
		
		geneticToggle.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				//set all boxes accordingly
				for (String exp : geneticList.keySet()){
					JCheckBox cb = geneticList.get(exp);
					cb.setSelected(geneticToggle.isSelected());
				}
			}
		});
		//all selected by default
		physicalToggle.setSelected(true);
		geneticToggle.setSelected(true);
		physicalToggle.setFont(new Font(physicalToggle.getFont().getFontName(), Font.BOLD, fontSize + 1));
		geneticToggle.setFont(new Font(geneticToggle.getFont().getFontName(), Font.BOLD, fontSize + 1));
		physicalBox.add(physicalToggle);
		geneticBox.add(geneticToggle);
		geneticBox.setAlignmentY(TOP_ALIGNMENT);
		physicalBox.setAlignmentY(TOP_ALIGNMENT);



		/**
		 * use experimentTypeMap in CurrentSettings to get valid experiment types and
		 * what types (e.g. experimental type (key), category (value)) they are
		 */
		HashMap map = CurrentSettings.experimentTypeMap;
		for (Iterator mapIt = map.keySet().iterator(); mapIt.hasNext(); ){
			String key = (String)mapIt.next();

			// Every category other than "Physical" is placed in the genetic column.
			if (map.get(key).equals("Physical")){
				JCheckBox cb = new JCheckBox(key);
				physicalList.put(key, cb);
				physicalBox.add(cb);
				cb.setSelected(true);

			}else{
				JCheckBox cb = new JCheckBox(key);
				geneticList.put(key, cb);
				geneticBox.add(cb);
				cb.setSelected(true);

			}

		}

		evidenceBox.setAlignmentY(TOP_ALIGNMENT);



		/**end of evcodebox**/

		/**begin pubmed ids box**/

		papersBox = new Box(BoxLayout.Y_AXIS);
		addMainBorder(papersBox, "Filter by pubmed");



		excludePapersBox = new Box(BoxLayout.X_AXIS);
		paperExcludeComboBox = new JComboBox(new String[]{"Include only", "Exclude all"});
		excludePapersBox.add(paperExcludeComboBox);
		papersEndLabel = new JLabel(" interaction evidence from ");
		excludePapersBox.add(papersEndLabel);
		excludePapersBox.add(Box.createGlue());
		papersBox.add(excludePapersBox);

		//faded later, after setup complete
		papersListArea = new JTextArea();
		papersListArea.setText("Enter or paste a list of pubmed ids (one per line)");

		papersListArea.addFocusListener(this);
		paperScrollPane = new JScrollPane(papersListArea);
		papersBox.add(paperScrollPane);


		htpBox = new Box(BoxLayout.X_AXIS);
		htpLabel = new JLabel(" and/or from publications with more than ");
		htpBox.add(htpLabel);
		htpField = new JTextField();
		htpField.setColumns(7);
		htpField.setText("");
		htpField.setMaximumSize(new Dimension(100, 20));
		htpBox.add(htpField);
		htpEndLabel = new JLabel(" interactions");
		htpBox.add(htpEndLabel);
		htpBox.add(Box.createHorizontalGlue());
		//faded to show it's disabled
		fade(htpLabel);
		fade(htpEndLabel);
		htpField.setText("");
		htpField.setEditable(false);

		papersBox.add(htpBox);
		papersBox.add(Box.createGlue());


		//when 'Exclude all' is selected, htp field is editable and labels lose fade
		paperExcludeComboBox.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e){

				// The threshold field can only be edited under "Exclude all". Switching back makes
				// it read-only again but keeps any text already typed, which OK still reads.
				if (paperExcludeComboBox.getSelectedItem().equals("Exclude all")){


					unFade(htpLabel);
					unFade(htpEndLabel);
					htpField.setEditable(true);
					pack();


				}else{
					fade(htpLabel);
					fade(htpEndLabel);
					htpField.setEditable(false);
					pack();
				}
			}
		});

		sourceDbBox = new Box(BoxLayout.Y_AXIS);
		addMainBorder(sourceDbBox, "Filter by Gallaza Interaction Id (File imports only)");

		//faded later, after setup complete
		sourceDbArea = new JTextArea();
		sourceDbArea.setText("Enter or paste a list of interaction identifiers (one per line)");

		sourceDbArea.addFocusListener(this);
		sourceDbScrollPane = new JScrollPane(sourceDbArea);
		sourceDbBox.add(sourceDbScrollPane);
		sourceDbScrollPane.setPreferredSize(new Dimension(100, 50));

		evidenceBox.setAlignmentY(TOP_ALIGNMENT);
		/**end of sourcedb box**/


		leftBox = new Box(BoxLayout.Y_AXIS);


		/**species box**/

		speciesBox = new Box(BoxLayout.X_AXIS);
		speciesLabel = new JLabel("Species ");
		speciesComboBox = new JComboBox(GallazaUtilities.SPECIESMAP.keySet().toArray());
		// The species list opens on "All" unless setComponents selects another name.
		speciesComboBox.setSelectedItem("All");
		speciesBox.add(speciesLabel);
		speciesBox.add(speciesComboBox);
		speciesBox.add(Box.createGlue());

		/**end of species box**/


		/**exclusions box**/
		exclusionsBox = new Box(BoxLayout.X_AXIS);
		exclusionsLabel = new JLabel("Exclude ");
		exclusionsLabel.setFont(new Font(titleLabel.getFont().getFontName(), Font.BOLD, fontSize + 1));

		interspeciesBox = new JCheckBox("interspecies");
		selfBox = new JCheckBox("self");

		exclusionsBox.add(exclusionsLabel);
		exclusionsBox.add(interspeciesBox);
		exclusionsBox.add(selfBox);

		exclusionsEndLabel = new JLabel(" interactions");
		exclusionsEndLabel.setFont(new Font(titleLabel.getFont().getFontName(), Font.BOLD, fontSize + 1));
		exclusionsBox.add(exclusionsEndLabel);
		exclusionsBox.add(Box.createGlue());

		/**end of exclusions box**/


		/**ok and cancel box**/

		okBox = new Box(BoxLayout.X_AXIS);
		okBox.add(Box.createGlue());
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(final ActionEvent e){
				int opt = JOptionPane.showOptionDialog(JFilterDialog.this, "Changes will be lost! Really cancel?", "", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, new String[]{"Yes", "No"}, "Yes");

				if (opt == JOptionPane.YES_OPTION){
					//discard changes and close
					fa = null;
					setVisible(false);
				}
			}
		});
		okBox.add(cancelButton);

		okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener(){
			public void actionPerformed(final ActionEvent e){


				/**confirm that htp is either blank or an integer**/
				String htpInput = htpField.getText();
				String nameInput = nameField.getText();
				
				// An empty name is rejected before the threshold is checked.
				if (nameInput.length() <1){
					JOptionPane.showMessageDialog(JFilterDialog.this, "Please choose a name for this filter");
					return;
				}
				// The HTP input must be blank or a positive integer with no leading zero that an int
				// holds. For example, "250" passes, while "0", "012", "-5", "1.5" and "2147483648"
				// fail.
				if (htpInput.length() == 0 || (htpInput.length() <=10 && Pattern.matches("[1-9]\\d*", htpInput) && Long.parseLong(htpInput) <= Integer.MAX_VALUE)){


					// The name must not already be a key in the filter set. The only exception is
					// when editing and the name is unchanged from the original id kept in oldFa.
					if (!CurrentSettings.getFilterAttributesSet().keySet().contains(nameField.getText())
							|| (edit && nameField.getText().equals(oldFa.getId()))

					){

						// A new object is built from scratch, so any setting not copied from the
						// controls below keeps the FilterAttributes default.
						fa = new FilterAttributes();
						fa.setId(nameField.getText());

						//only set htp if an integer has been provided, otherwise leave it at the default
						//edge case: htp number is equal to gallaza's max int/paper.
						if (htpInput.length() != 0){
							fa.setHtpThreshold(Integer.parseInt(htpInput));
						}
                                                System.out.println("htp " + fa.getHtpThreshold());

						//if a checkbox is unselected, add corresponding string to excludedEvidence set
						for (TreeMap<String, JCheckBox> tm: new TreeMap[]{physicalList, geneticList}){

							for (String key : tm.keySet()){

								JCheckBox cb = tm.get(key);

								if (!cb.isSelected()){
									// Unchecked boxes are stored as excluded evidence codes.
									fa.addEvidence(cb.getText());
								}
							}
						}

						fa.setInterSpeciesExcluded(interspeciesBox.isSelected());
						fa.setSelfInteractionsExcluded(selfBox.isSelected());

						fa.setOrfNamesSelected(orfBox.isSelected());
						fa.setOfficialSymbolsSelected(officialSymbolBox.isSelected());
						fa.setAliasesSelected(aliasesBox.isSelected());

						//for drop-down passing 'true' means exclude, 'false' means include.
						//if what's selected is 'exclude', pass 'true' to indicate 'yes it should be excluded' get it, yeah good.
						fa.setExcludeProteins(includeGenesComboBox.getSelectedItem().equals("Exclude"));

						fa.setIncludeInteractors(primaryIntsBox.isSelected());

						//add the selected additional identifier types
						for (JCheckBox box: idTypeList){

							if (box.isSelected()){
								fa.addIdentifierType(box.getText());
							}
						}

						//put the lines of each text area in the corresponding filterattributes collection
						fa.setIncludedGenes(getTextAreaList(geneListArea));
						fa.setPaperList(getTextAreaList(papersListArea));

						//for drop-down passing 'true' means exclude, 'false' means include.
						fa.setExcludePapers(paperExcludeComboBox.getSelectedItem().equals("Exclude all"));

						fa.setSourceDatabaseIdList(getTextAreaList(sourceDbArea));

						// The taxId comes from looking up the displayed species name in
						// SPECIESMAP.
						fa.setTaxId(GallazaUtilities.SPECIESMAP.get(speciesComboBox.getSelectedItem()));

						// Hiding the dialog returns control to showDialog, which then returns the
						// newly built attributes.
						setVisible(false);

					}else{

						JOptionPane.showMessageDialog(JFilterDialog.this, "Name already exists in fiters list");
					}

				}else{

					JOptionPane.showMessageDialog(JFilterDialog.this, "Exclude publications... must be an integer >0");
				}
			}
		});
		okBox.add(okButton);

		panel.add(Box.createVerticalGlue());


		/**end okbox**/


		this.pack();


		//prepare for editing and layout
		myTextAreas = new ArrayList<JTextArea>(Arrays.asList
				(new JTextArea[]{geneListArea, papersListArea, sourceDbArea}));

		for (JTextArea myTa: myTextAreas){

			// The placeholder texts are faded so they read as hints. focusGained later clears any
			// text that starts with "Enter or paste"; each area's own is kept to put back.
			fade(myTa);
			textDeleted.put(myTa, myTa.getText());

		}

		//setpreferredsize for each of these
		myScrollPanes = new ArrayList<JScrollPane>(Arrays.asList
				(new JScrollPane[]{geneScrollPane, paperScrollPane, sourceDbScrollPane, additIdsScrollPane}));

		for (JScrollPane sp: myScrollPanes){

			// This replaces the 100x50 preferred sizes set earlier on the source-db and identifier
			// scroll panes.
			sp.setPreferredSize(new Dimension(80, 80));
		}

		//ste opaque true on evcode, genelistbox, papers andsourcedb
		myMainBoxes = new ArrayList<Box>(Arrays.asList
				(new Box[]{evidenceBox, papersBox, geneListBox, sourceDbBox}));

		// Only these four bordered sections are made opaque.
		for (Box box: myMainBoxes){
			box.setOpaque(true);
		}

		layoutLeft();
		layoutMiddle();
		layoutDialog();

	}




	/**add genelistbox, paperslistbox and sourcedb listbox to vbox here**/
	private void layoutLeft(){

		leftBox.setAlignmentY(JComponent.TOP_ALIGNMENT);

		leftBox.add(geneListBox);
		leftBox.add(Box.createVerticalStrut(10));
		leftBox.add(papersBox);
		leftBox.add(Box.createVerticalStrut(10));
		leftBox.add(sourceDbBox);


	}

	/**add leftbox and evidencebox horizontally here**/
	private void layoutMiddle(){

		middleBox.add(leftBox);
		middleBox.add(Box.createHorizontalStrut(10));
		middleBox.add(evidenceBox);

	}

	/**
	 * add all the components to the dialog
	 */
	private void layoutDialog(){

		mainBox.add(titleBox);

		mainBox.add(Box.createVerticalStrut(10));


		mainBox.add(Box.createVerticalStrut(10));

		mainBox.add(Box.createVerticalStrut(10));

		mainBox.add(middleBox);

		mainBox.add(speciesBox);

		mainBox.add(exclusionsBox);

		mainBox.add(okBox);
		mainBox.add(Box.createVerticalGlue());

		// The empty border adds a 10-pixel margin around the whole layout inside the scroll pane.
		mainBox.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

	}

	/** manage source dbs checkboxes- listener takes care of changes. */
	public void itemStateChanged(ItemEvent e){

		//put flag on here to indicate that_item is in sourcedbs
		//if that's true and state turned off, set to keep selected
		boolean itemIsSdb = false;
		boolean allSdbUnsel = true;

		// This keeps at least one source-db box selected. If unchecking a box would leave none
		// selected, that box is checked again.
		for (JCheckBox b: sourceDbBoxes){

			if (e.getItem() == b){
				itemIsSdb = true;
			}
		}

		for (JCheckBox b: sourceDbBoxes){

			if (b.isSelected()){
				allSdbUnsel = false;
			}
		}


		//if they've just deselected something from sourcedbs and everything in the collection is deselected, set deselectd one to keep selected
		if (itemIsSdb && e.getStateChange() == ItemEvent.DESELECTED){
			if (allSdbUnsel){
				JCheckBox myCb = (JCheckBox)e.getItem();
				myCb.setSelected(true);
			}
		}
	}

	/**auto fill in text area, what to do on focusgained, for gene box, paperbox and sourcedbbox
	 * listener*/
	public void focusGained(FocusEvent e){

		for (JTextArea a: myTextAreas){

			if (e.getComponent() == a){

				// A placeholder is recognised only by this prefix. getTextAreaList drops lines
				// with the same prefix, so a user line starting with "Enter or paste" is also
				// dropped.
				if(a.getText().startsWith("Enter or paste")){
					// Each area keeps its own placeholder. focusLost writes it back if the area is
					// left empty.
					textDeleted.put(a, a.getText());	//remember what was deleted, so that we can put it back
					a.setText("");//delete content for user's convenience

					unFade(a);
				}
			}
		}
	}


	/**auto fill in text area, what to do on focuslost, for gene box, paperbox and sourcedbbox*/
	public void focusLost(FocusEvent e){

		for (JTextArea a: myTextAreas){

			if (e.getComponent() == a){

				// Only a completely empty area gets its placeholder back. Whitespace alone counts
				// as content.
				if (a.getText().equals("")){

					a.setText(textDeleted.get(a));//return what ws
					fade(a);
				}
			}
		}
	}

	/**from the text in a jlistarea return a string list.  Accepts newline/enter
	 * separated data*/
	public ArrayList<String> getTextAreaList(JTextArea area){

		//fishes out all values between returns into an array- \n means unix \r\n is windows
		//values should be on each new line

		String[] areaLines = area.getText().split("\\n|\\r\\n");
		ArrayList<String> areaList = new ArrayList<String>();
		areaList.addAll(Arrays.asList(areaLines));
		for (Iterator lineIt = areaList.iterator(); lineIt.hasNext(); ){

			String line= (String)lineIt.next();

			// Only exactly empty lines and placeholder lines are removed. Lines made of spaces and
			// surrounding whitespace are kept as they are.
			if (line.equals("") || line.startsWith("Enter or paste")){
				lineIt.remove();	//remove any empty lines and the placeholder text
			}
		}

		return areaList;
	}

	/**adds a titled border- also makes emphasised so that can be seen as main jcomponent**/
	private void addMainBorder(Box box, String title) {

		TitledBorder myBorder = BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(Color.BLACK), title);
		box.setBorder(myBorder);
		// If the title font cannot be made bold, the failure is ignored and the border keeps its
		// default font.
		try{
			myBorder.setTitleFont(new Font(myBorder.getTitleFont().getFontName(),
					Font.BOLD, myBorder.getTitleFont().getSize()+1));
		}catch(Exception e){}
	}

	/**
	 * Italic light gray marks a hint or an inactive control. unFade restores plain black text.
	 */
	private void fade(JComponent comp){

		comp.setFont(new Font(comp.getFont().getFontName(),
				Font.ITALIC, comp.getFont().getSize()));
		comp.setForeground(Color.lightGray);
	}
	private void unFade(JComponent comp){

		comp.setFont(new Font(comp.getFont().getFontName(),
				Font.PLAIN, comp.getFont().getSize()));
		comp.setForeground(Color.black);
	}

	/**return FilterAttributes object- null if cancelled or nothing applied*/
	public FilterAttributes showDialog(){

		setVisible(true);
		return fa;

	}



}

/*
 * Shows every filter held by CurrentSettings as a sorted table, one row each with a radio button
 * that makes it current, its name, and edit, copy and delete buttons, plus a title-bar button that
 * adds a filter. Each action first changes the filter map or the current filter and then calls
 * updateTable. updateTable discards the whole table and rebuilds it from CurrentSettings, so
 * single rows are never patched. The row listeners look filters up in filterAttributesSet by the
 * id they captured.
 */
package telvatix;

import syravex.GallazaUtilities;
import syravex.FilterAttributes;

import cytoscape.Cytoscape;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.gallaza.swingutils.GeneralSwingUtils;
import org.gallaza.swingutils.IconButton;

/**
 * Class to display filter options panel
 * 
 */
public class FilterChooserDialog extends CollapsiblePanel {

	/**
	 * Map from filter id to filter, reloaded from CurrentSettings on each rebuild; the add, edit
	 * and copy actions write their results into it.
	 */
	private Map<String, FilterAttributes> filterAttributesSet;
	/**
	 * One group for the radio buttons of the current table, so only one filter shows as selected
	 * at a time; each rebuild starts a new one.
	 */
	private ButtonGroup faGroup = new ButtonGroup();

	public FilterChooserDialog() {
		super("Select Data Filter  ");

		JButton newButton = new IconButton(GeneralSwingUtils.createImageIcon(
				"/images/add.png", getClass()));
		newButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A new filter starts with official symbols and ORF names selected; a null result
				// from showDialog means nothing is stored.
				FilterAttributes newFa = new FilterAttributes();
				newFa.setOfficialSymbolsSelected(true);
				newFa.setOrfNamesSelected(true);
				JFilterDialog filterDialog = new JFilterDialog(Cytoscape
						.getDesktop(), false, newFa);
				FilterAttributes fa = filterDialog.showDialog();
				filterDialog.dispose();
				if (fa != null) {
					filterAttributesSet.put(fa.getId(), fa);
					CurrentSettings.setCurrentFilterAttributes(fa);
					updateTable();
				}
			}

		});
		newButton.setToolTipText("Add a new filter");
		this.addTitleComponent(newButton);
		// The first build happens here, so the table is filled as soon as the panel exists.
		updateTable();
	}

	public void updateTable() {
		revalidate();

		super.clear(); // empty any old stuff before completely rebuilding
		faGroup = new ButtonGroup();

		this.filterAttributesSet = CurrentSettings.getFilterAttributesSet();
		List<FilterAttributes> faList = new ArrayList(CurrentSettings
				.getFilterAttributesSet().values());

		final FilterTable myTable = new FilterTable();

		// Rows follow the order IdComparator gives, not the map's own iteration order.
		Collections.sort(faList, new FilterAttributes.IdComparator());
		for (FilterAttributes fa : faList) {
			List<Component> myRow = new ArrayList<Component>();
			final String id = fa.getId();
			final JRadioButton button = new JRadioButton();
			faGroup.add(button);
			// This reads the current filter's id for every row, so a current filter must be set
			// before the table is built.
			if (id.equals(CurrentSettings.getCurrentFilterAttributes().getId())) {
				button.setSelected(true);
			}
			button.setActionCommand(id);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Only a button being switched on changes the current filter, by id through
					// the action command, and the rebuild then shows the new selection.
					if (button.isSelected()) {
						CurrentSettings.setCurrentFilterAttributes(e
								.getActionCommand());
						updateTable();
					}
				}
			});
			myRow.add(button);
			// Ids of more than 17 characters are cut to their first 17 plus "...": a 20-character
			// id shows 17 characters and "...". The tooltip always holds the full id.
			String labelName = (fa.getId().length() <= 17) ? fa.getId() : fa
					.getId().substring(0, 17)
					+ "...";
			JLabel name = new JLabel(labelName);
			name.setToolTipText(fa.getId());
			myRow.add(name);
			JButton editButton = new IconButton(GeneralSwingUtils
					.createImageIcon("/images/Modify.gif", getClass()));
			editButton.setActionCommand(id);
			editButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Non-editable filters are refused with a message. For an edited result the
					// old id is removed before the new one is put, so a renamed filter leaves no
					// stale entry; if the id is unchanged, the put simply re-adds it. The table is
					// rebuilt even when the dialog is cancelled.
					FilterAttributes faOld = filterAttributesSet.get(id);
					if (faOld.isEditable()) {
						JFilterDialog filterDialog = new JFilterDialog(
								Cytoscape.getDesktop(), true, faOld);
						FilterAttributes fa = filterDialog.showDialog();
						filterDialog.dispose();
						if (fa != null) {
							filterAttributesSet.remove(id);
							filterAttributesSet.put(fa.getId(), fa);
							CurrentSettings.setCurrentFilterAttributes(fa);
						}
						updateTable();
					} else {
						JOptionPane.showMessageDialog(null,
								"Cannot edit filter");
					}
				}
			});
			editButton.setToolTipText("View/Edit filter");
			myRow.add(editButton);
			JButton copyButton = new IconButton(GeneralSwingUtils
					.createImageIcon("/images/Copy.gif", getClass()));
			copyButton.setActionCommand(id);
			copyButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FilterAttributes faOld = filterAttributesSet.get(id);
					// The copy is always made editable, even when faOld is not, and its id comes
					// from getNextStringVersion given all ids now in CurrentSettings and the
					// original id.
					FilterAttributes faNew = new FilterAttributes(faOld);
					faNew.setEditable(true);
					List<String> filters = new ArrayList(CurrentSettings
							.getFilterAttributesSet().keySet());
					faNew.setId(GallazaUtilities.getNextStringVersion(filters,
							faOld.getId()));
					JFilterDialog filterDialog = new JFilterDialog(Cytoscape
							.getDesktop(), true, faNew);
					FilterAttributes fa = filterDialog.showDialog();
					filterDialog.dispose();
					if (fa != null) {
						filterAttributesSet.put(fa.getId(), fa);
						CurrentSettings.setCurrentFilterAttributes(fa);
					}
					updateTable();
				}
			});
			copyButton.setToolTipText("Copy filter");
			myRow.add(copyButton);
			JButton deleteButton = new IconButton(GeneralSwingUtils
					.createImageIcon("/images/Delete.gif", getClass()));
			deleteButton.setActionCommand(id);
			deleteButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int choice = JOptionPane
							.showConfirmDialog(null,
									"Are you sure you want to delete this filter?");
					// No, Cancel and closing the dialog keep the filter.
					if (choice == JOptionPane.YES_OPTION) {
						// If the filter being deleted is the current one, 'No filtering' is made
						// current first, so the rebuild does not look for a removed filter as
						// current.
						if (filterAttributesSet.get(id).isEditable()) {
							if (e.getActionCommand().equals(
									CurrentSettings
											.getCurrentFilterAttributes()
											.getId())) {
								// if deleting current filter, sub 'No
								// filtering'
								CurrentSettings.setCurrentFilterAttributes("No filtering");
							}
							CurrentSettings
									.removeFilterAttributes(filterAttributesSet
											.get(e.getActionCommand()));
							updateTable();
						} else {
							JOptionPane.showMessageDialog(null,
									"Cannot delete filter");
						}
					}
				}
			});
			deleteButton.setToolTipText("Delete filter");
			myRow.add(deleteButton);
			JLabel fillerLabel = new JLabel(" "); // filler
			myRow.add(fillerLabel);
			myTable.appendRow(myRow);
		}

		// The table goes into a scroll pane so a long list scrolls within the 200 by 200 preferred
		// size; the final revalidate lays out the new content.
		JPanel tablePanel = myTable.getTable();

		JScrollPane scrollPane = new JScrollPane(tablePanel);
		super.addComponent(scrollPane);
		scrollPane.setPreferredSize(new Dimension(200, 200));
		revalidate();

	}

}

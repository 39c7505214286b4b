/*
 * Lays out rows of components in a TableLayout panel, one component per odd column with gaps
 * between, growing the grid one row per appendRow call.
 */
package telvatix;

import info.clearthought.layout.TableLayout;

import java.awt.Component;
import java.util.List;

import javax.swing.JPanel;

public class FilterTable {
	JPanel pane;
	TableLayout layout;
	double zero = 0.0;
	double fill = TableLayout.FILL;
	double preferred = TableLayout.PREFERRED;
	double vSpacing = 5.0;
	double vGap = 0.0;
	double hGap = 10.0;

	public FilterTable() {
		// columns: margin, five components separated by gaps, filler, margin
		double[][] size = {
				{ zero, preferred, hGap, preferred, hGap, preferred, hGap,
						preferred, hGap, preferred, hGap, fill, zero },
				{ zero, zero } };
		layout = new TableLayout(size);
		pane = new JPanel(layout);
	}

	public void appendRow(List<Component> rowComponents) {
		// insert gap row and preferred-height row before the bottom margin
		int numRows = layout.getNumRow();

		// Both rows go in at index numRows-2, so the preferred row sits above its gap: two zero
		// rows become preferred, gap, zero, zero, with components in row 0; the next call uses row
		// 2.
		layout.insertRow(numRows - 2, vGap);
		layout.insertRow(numRows - 2, preferred);

		// add components
		int addCol = 1;
		for (Component comp : rowComponents) {
			pane.add(comp, addCol + "," + (numRows - 2));
			addCol += 2;
		}
		layout.layoutContainer(pane);
		pane.repaint();
	}

	public JPanel getTable() {
		return pane;
	}

}

package com.cms.inquiries.core;

import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsScrollPane;
import com.cms.common.ui.component.CmsTable;
import com.cms.common.ui.component.table.SortFilterTableModelFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
* A GUI class used for the display of discount information on the customer price inquiry
* 
*/

public class DiscountsPanel extends CmsPanel {
	/**
	 * These strings are both the map keys in DiscountTableModel and the text shown in its level
	 * column.
	 */
	public static final String LIST = "Price List";
	public static final String ITEM = "Item";
	public static final String CUSTOMER = "Customer";
	private DiscountTableModel tableModel = new DiscountTableModel();
	
	public DiscountsPanel() {
		setLayout(new BorderLayout());
		// The table wraps the model in a sort/filter model. addDiscount and clearDiscounts act on
		// the underlying model, whose change events update the view.
		CmsTable table = new CmsTable(SortFilterTableModelFactory.create(tableModel));
		// Auto-resize is off so the preferred widths below are kept. The eight widths add up to
		// 915 pixels, wider than the 400-pixel scroll pane, so the table scrolls horizontally.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setColumnWidths(table);
		CmsScrollPane scroller = new CmsScrollPane(table);
		scroller.setPreferredSize(new Dimension(400, 100));
		add(scroller); 
		table.doLayout();
	}
	
	/**
	* Add a discount to the table model so that it can be displayed.
	* @param priceDiscount The discount to be added.
	* @param discountLevel Whether the discount applied at the item, customer, or price list
	* level.
	*/
	public void addDiscount(PriceDiscount priceDiscount, String discountLevel) {
		tableModel.addDiscount(priceDiscount, discountLevel);
	}

	/**
	* Remove the discounts of the inquiry before.
	*/
	public void clearDiscounts() {
		tableModel.clearDiscounts();
	}

	private void setColumnWidths(CmsTable table) {
		TableColumnModel columnModel = table.getColumnModel();
		// Widths are set by view index and match the eight headers of DiscountTableModel in order.
		for(int i = 0; i < columnModel.getColumnCount(); i++) {
			TableColumn column = columnModel.getColumn(i);
			switch(i) {
				case 0 : column.setPreferredWidth(95); break;
				case 1 : column.setPreferredWidth(180); break;
				case 2 : column.setPreferredWidth(100); break;
				case 3 : column.setPreferredWidth(100); break;
				case 4 : column.setPreferredWidth(120); break;
				case 5 : column.setPreferredWidth(120); break;
				case 6 : column.setPreferredWidth(100); break;
				case 7 : column.setPreferredWidth(100); break;
			}
		}
	}
	
}

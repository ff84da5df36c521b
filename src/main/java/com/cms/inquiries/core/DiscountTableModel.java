/*
 * Supplies up to three table rows of discount detail, one for each discount level: item, customer
 * and price list. Discounts are kept in a Hashtable keyed by the level names defined in
 * DiscountsPanel. addDiscount stores or replaces the entry for a level and fires a data-change
 * event, and clearDiscounts empties the map. The row count is the number of stored levels, and
 * getValueAt maps each row to a level, most specific first, so present levels fill the top rows in
 * order.
 */
package com.cms.inquiries.core;

import com.cms.common.ui.component.table.CmsTableModel;
import com.cms.inquiries.InquiryRB;

import java.util.Hashtable;
import java.util.ResourceBundle;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
* A table model class for summary information in the pricing area of the customer
* price inquiry.
* 
*/

public class DiscountTableModel extends CmsTableModel {
	private static Logger logger = LogManager.getLogger(DiscountTableModel.class);
	/**
	 * At most one discount per level; adding a second one for the same level overwrites the first.
	 */
	private Hashtable<String, PriceDiscount> discountLevelToDiscountMap = new Hashtable<String, PriceDiscount>();
	/**
	 * Static, so all instances share one array, and each constructor call replaces it with headers
	 * read from the bundle at that moment.
	 */
	private static String[] columnHeaders = null;
	
	public DiscountTableModel() {
		ResourceBundle rb = InquiryRB.getBundle();
		// The order of these eight headers must match the column cases in getValueAt and
		// getColumnClass.
		columnHeaders = new String[] { rb.getString("discountCode"), 
			rb.getString("discountName"), rb.getString("discountRate"), 
			rb.getString("discountAmount"), rb.getString("effectiveFromDate"),
			rb.getString("effectiveToDate"), rb.getString("discountType"),
			rb.getString("discountLevel")};
	}
	
	@Override
	public int getRowCount() {
		return discountLevelToDiscountMap.size();
	}

	@Override
	public int getColumnCount() {
		return columnHeaders.length;
	}

	@Override
	public Object getValueAt(int row, int column) {
		// Rows past 2 keep these defaults, giving empty strings, 0 and an empty level label.
		PriceDiscount theDiscount = null;
		String discountLevel = "";
		// Rows are resolved with fallbacks. With item and list present but no customer, the count
		// is 2: row 0 finds the item discount, and row 1 finds no customer, so it falls back to
		// the list. With only a list discount, row 0 falls through both lookups to the list.
		switch(row) {
			case 0 : 
				theDiscount = discountLevelToDiscountMap.get(DiscountsPanel.ITEM);
				if (theDiscount == null) {
					theDiscount = discountLevelToDiscountMap.get(DiscountsPanel.CUSTOMER);
					if (theDiscount == null) {
						theDiscount = discountLevelToDiscountMap.get(DiscountsPanel.LIST);
						discountLevel = DiscountsPanel.LIST;
					} else {
						discountLevel = DiscountsPanel.CUSTOMER;
					}
				} else {
					discountLevel = DiscountsPanel.ITEM;
				}
				break;
			case 1 :
				theDiscount = discountLevelToDiscountMap.get(DiscountsPanel.CUSTOMER);
				// Row 1 shows the customer discount only when an item discount occupies row 0;
				// otherwise the customer has already been shown in row 0, or is absent, and row 1
				// is the price list.
				if (discountLevelToDiscountMap.get(DiscountsPanel.ITEM) != null && theDiscount != null) {
					discountLevel = DiscountsPanel.CUSTOMER;
				} else  {
					theDiscount = discountLevelToDiscountMap.get(DiscountsPanel.LIST);
					discountLevel = DiscountsPanel.LIST;
				}
				break;
			case 2 :
				theDiscount = discountLevelToDiscountMap.get(DiscountsPanel.LIST);
				discountLevel = DiscountsPanel.LIST;
				break;
			default :
		}
		switch(column) {
			case 0 : return (theDiscount == null ? "" : theDiscount.getDiscountCode());
			case 1 : return (theDiscount == null ? "" : theDiscount.getDiscountName());
			// An empty row returns the int 0 here, autoboxed.
			case 2 : return (theDiscount == null ? 0 : theDiscount.getDiscountRate());
			case 3 : return (theDiscount == null ? 0 : theDiscount.getDiscountAmount());
			// Dates are formatted as strings with dateToStringJavaFormat, so a stored discount
			// must have non-null effective dates.
			case 4 : return (theDiscount == null ? "" : theDiscount.getEffectiveFromDate().dateToStringJavaFormat());
			case 5 : return (theDiscount == null ? "" : theDiscount.getEffectiveToDate().dateToStringJavaFormat());
			case 6 : return (theDiscount == null ? "" : theDiscount.getDiscountType());
			// The level label comes from the row resolution above, not from the discount object.
			case 7 : return discountLevel;
			default :
		}

		// Any column outside 0 to 7 gives an empty string.
		return "";
	}
	
	@Override
	public String getColumnName(int column) {
		return columnHeaders[column];
	}
	
	@Override
	public Class getColumnClass(int column) {
		// Only rate and amount are declared Double; every other column is treated as String.
		switch(column) {
			case 2 : return Double.class;
			case 3 : return Double.class;
		}
		return String.class;
	}
	
	public void addDiscount(PriceDiscount theDiscount, String level) {
		// The level must be non-null, because equals is called on it, and must exactly match one
		// of the three DiscountsPanel names; any other value is logged and ignored.
		if (!level.equals(DiscountsPanel.LIST) && !level.equals(DiscountsPanel.ITEM) &&
				!level.equals(DiscountsPanel.CUSTOMER)) {
			logger.error("Unknown discount level: " + level);
			return;
		}
		// A null discount is ignored after the level check, leaving any existing entry for that
		// level in place.
		if (theDiscount == null) return;
		discountLevelToDiscountMap.put(level, theDiscount);
		// Tells registered table listeners that all rows may have changed, because a new level can
		// shift which discount each row shows.
		fireTableDataChanged();
	}

	public void clearDiscounts() {
		discountLevelToDiscountMap.clear();
		fireTableDataChanged();
	}

}

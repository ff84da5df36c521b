/*
 * Shows a list of history entries in a sortable table inside a scroll pane. The table model holds
 * the list and turns each entry into eight columns. setHistory swaps in a new list and tells the
 * table to refresh.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsScrollPane;
import com.cms.common.ui.component.CmsTable;
import com.cms.common.ui.component.table.CmsTableModel;
import com.cms.common.ui.component.table.SortFilterTableModel;
import com.cms.common.ui.component.table.SortFilterTableModelFactory;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.HistoryEntry;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class HistoryPanel extends CmsPanel {
	
	private HistoryTableModel tableModel = new HistoryTableModel();

	public HistoryPanel() {
		setLayout(new BorderLayout());		
		
		// The table is built on the sort-and-filter wrapper, not directly on tableModel, while
		// updates still go through tableModel.
		SortFilterTableModel model = SortFilterTableModelFactory.create(tableModel);
		CmsTable table = new CmsTable(model);
		// With auto-resize off the preferred widths below are kept; eight columns give 7 × 120 +
		// 60 = 900 pixels, wider than the 400-pixel scroll pane, so the table scrolls sideways.
		table.setAutoResizeMode(CmsTable.AUTO_RESIZE_OFF);
		setColumnWidths(table);
		
		CmsScrollPane pane = new CmsScrollPane(table);
		pane.setPreferredSize(new Dimension(400, 200));
		add(pane, BorderLayout.CENTER);
		table.doLayout();
	}
	
	public void setHistory(ArrayList<HistoryEntry> history) {
		tableModel.updateModel(history);
	}
	
	private void setColumnWidths(CmsTable table) {
		TableColumnModel columnModel = table.getColumnModel();
		
		for (int i = 0; i < columnModel.getColumnCount(); i++) {
			TableColumn column = columnModel.getColumn(i);
			
			switch (i) {				
				// Column 3 is the unit-of-measure column, which gets a narrower width.
				case 3: // Unit Of Measure column
					column.setPreferredWidth(60);
					break;
				default:
					column.setPreferredWidth(120);
			}			
		}
	}
	
	class HistoryTableModel extends CmsTableModel {
	   
		private String [] columnHeaders = null;
		private ArrayList<HistoryEntry> history = new ArrayList<HistoryEntry>();
		
		public HistoryTableModel() {
			ResourceBundle bundle = InquiryRB.getBundle();
			columnHeaders = new String [] {
					bundle.getString("orderNumber"),
					bundle.getString("itemNumber"),
					bundle.getString("invoiceNumber"),
					"UOM",
					bundle.getString("orderedQuantity"),
					bundle.getString("date"),
					bundle.getString("price"),
					bundle.getString("discountCode"),
			};			
		}
			 
		@Override
        public int getRowCount() {		
			return history.size();	
		}
	
		@Override
        public int getColumnCount() {		
			return columnHeaders.length;
		}
	
		public void updateModel(ArrayList<HistoryEntry> history) {
			// Keeps the given list itself, then fires a data change so the table rereads row count
			// and values.
			this.history = history;
			fireTableDataChanged();
		}
		

		@Override
        public Object getValueAt(int rowIndex, int columnIndex) {		
			HistoryEntry entry = history.get(rowIndex);
		
			switch(columnIndex) {
			  case 0: return entry.getOrderNumber();
			  case 1: return entry.getOrderItem();
			  case 2: return entry.getInvoiceNumber();
			  case 3: return entry.getUnitOfMeasure();
			  case 4: return entry.getOrderQuantity();
			  // The date is returned as formatted text, which matches the String class reported
			  // for column 5.
			  case 5: return entry.getDate().dateToStringJavaFormat();
			  case 6: return entry.getPrice();
			  case 7: return entry.getDiscountCode();
			}		
			// Returned only for a column index outside 0 to 7.
			return ("");	
		}

		@Override
        public String getColumnName(int columnIndex) {
			return (columnHeaders[columnIndex]);
		}

		@Override
        public Class getColumnClass(int columnIndex) {
			Class columnClass;
			// The reported classes steer how the table renders and sorts: columns 0 to 2 as
			// Integer, 4 and 6 as Double, and every other column as String.
			switch(columnIndex) {
			  case 0:
			  case 1:
			  case 2:
				columnClass = Integer.class;
				break;
        
      case 4: // Ordered quantity column.
			case 6:
				columnClass = Double.class;
				break;

			  default:
				columnClass = String.class;
			}
			
			return (columnClass);		
		}
	}
	
}

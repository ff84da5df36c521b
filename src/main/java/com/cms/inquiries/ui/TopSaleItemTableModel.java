/*
 * Presents one item's invoices as table rows, one row per invoice. The six columns are invoice
 * number, customer code, customer name, sale quantity, UOM and sale value, in that order. Headers
 * come from the InquiryRB bundle, and the column indexes in getValueAt, getColumnName and
 * getColumnClass must stay in step.
 */
package com.cms.inquiries.ui;

import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.InvoiceItemSaleInfo;
import com.cms.inquiries.core.ItemSaleInfo;

import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

class TopSaleItemTableModel extends AbstractTableModel {

    /**
     * Static, so each constructor call replaces the one array shared by all instances. Every
     * instance loads the same keys, so the headers match across tables.
     */
    private static String columnHeaders[] = null;

    private ItemSaleInfo item;

    public TopSaleItemTableModel(ItemSaleInfo item) {
        this.item = item;
        ResourceBundle rb = InquiryRB.getBundle();
        columnHeaders = new String[]{rb.getString("invoiceNumber"),
                rb.getString("customerCode"),
                rb.getString("customerName"),
                rb.getString("saleQuantity"),
                rb.getString("saleUOM"),
                rb.getString("saleValue")};
    }

    public int getColumnCount() {
        return columnHeaders.length;
    }

    public int getRowCount() {
        return item.getInvoiceCount();
    }

    /**
     * Row indexes straight into the item's invoices. Any column past 5 yields an empty string.
     */
    public Object getValueAt(int row, int column) {
        InvoiceItemSaleInfo invoice = item.getInvoce(row);
        switch (column) {
            case 0:
                return invoice.getInvoice();
            case 1:
                return invoice.getCustomerCode();
            case 2:
                return invoice.getCustomerName();
            case 3:
                return invoice.getSaleQuantity();
            case 4:
                return invoice.getSaleUOM();
            case 5:
                return invoice.getSaleValue();
            default:
                return "";
        }
    }

    @Override
    public String getColumnName(int i) {
        return columnHeaders[i];
    }

    @Override
    public Class getColumnClass(int i) {
        switch (i) {
            case 0:
                return Long.class;
            case 3:
            case 5:
                return Double.class;
            default:
                return String.class;
        }
    }
}

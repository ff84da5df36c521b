/*
 * Renders the sales of one item. A heading row shows the part number and the sum of all its
 * invoice sale values. Below it sits a scrollable table of the item's invoices, backed by
 * TopSaleItemTableModel. Everything is assembled once in the constructor from the item it is
 * given.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsScrollPane;
import com.cms.common.ui.component.CmsTable;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.ItemSaleInfo;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

class TopSaleItemPanel extends CmsPanel {

    private static final int DEFAULT_COLUMN_WIDTH = 120;
    private ItemSaleInfo item;

    public TopSaleItemPanel(ItemSaleInfo item) {
        this.item = item;
        buildPanel();
    }

    private void buildPanel() {

        CmsTable dataTable = new CmsTable(new TopSaleItemTableModel(item));
        // With auto-resize off, each column keeps its preferred width instead of being squeezed to
        // fit. Six columns at 120 pixels give 720, which fits inside the 800-wide scroll pane,
        // which scrolls horizontally when narrower.
        dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TableColumnModel tcm = dataTable.getColumnModel();

        for (int i = 0; i < tcm.getColumnCount(); ++i) {
            tcm.getColumn(i).setPreferredWidth(DEFAULT_COLUMN_WIDTH);
        }

        FormLayout layout = new FormLayout(
            "fill:pref:none,left:5dlu:none,fill:pref:none,left:20dlu:none,fill:pref:none,left:5dlu:none,fill:pref:grow",
            "bottom:pref:none,bottom:5dlu:none,bottom:pref:none,bottom:5dlu:none,bottom:pref:none,bottom:5dlu:none,bottom:pref:none");

        PanelBuilder builder = new PanelBuilder(this, layout);
        CellConstraints cc = new CellConstraints();
        ResourceBundle rb = InquiryRB.getBundle();
        builder.addLabel(rb.getString("partNumber") + ":", cc.xy(1, 1));
        builder.addLabel(item.getPartNumber(), cc.xy(3, 1));
        builder.addLabel(rb.getString("totalSaleValue") + ":", cc.xy(5, 1));
        // String.valueOf(double) gives Java's plain double text, so a total of 1530 shows as
        // "$1530.0", without grouping or fixed decimals.
        builder.addLabel("$" + String.valueOf(calculateTotalSaleValue()),
                cc.xy(7, 1));
        CmsScrollPane scroller = new CmsScrollPane(dataTable);
        scroller.setPreferredSize(new Dimension(800, 150));
        builder.add(scroller, cc.xyw(1, 3, 7));
    }

    /**
     * Adds the sale value of every invoice of the item; an item with no invoices totals 0.0.
     */
    private double calculateTotalSaleValue() {
        double total = 0;

        for (int j = 0; j < item.getInvoiceCount(); ++j) {
            total += item.getInvoce(j).getSaleValue();
        }
        return total;
    }
}

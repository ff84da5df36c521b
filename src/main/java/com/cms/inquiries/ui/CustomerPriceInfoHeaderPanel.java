/*
 * Shows the price list that applied to a customer price inquiry: four labels stacked above a table
 * of that list's volume breaks. setPriceList is the only entry point. It pushes the list's volume
 * breaks into the inner VolumeBreaksTableModel and fills the labels from the same PriceList. The
 * table reads its rows through a sort/filter wrapper built around that model, so the model's
 * change events are what refresh the view. The panel keeps no state beyond the labels and the
 * model.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.component.CmsLabel;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsScrollPane;
import com.cms.common.ui.component.CmsTable;
import com.cms.common.ui.component.table.CmsTableModel;
import com.cms.common.ui.component.table.SortFilterTableModel;
import com.cms.common.ui.component.table.SortFilterTableModelFactory;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.PriceDiscount;
import com.cms.inquiries.core.PriceList;
import com.cms.inquiries.core.VolumeBreak;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * <p>
 * This displays the customer pricing information header information
 */
public class CustomerPriceInfoHeaderPanel extends CmsPanel {

    private CmsLabel priceListLbl = new CmsLabel();
    private CmsLabel priceTypeLbl = new CmsLabel();
    private CmsLabel effectiveFromLbl = new CmsLabel();
    private CmsLabel effectiveToLbl = new CmsLabel();
    /**
     * setPriceList updates this raw model directly. The table only sees these rows through the
     * wrapper created in the constructor.
     */
    private VolumeBreaksTableModel tableModel = new VolumeBreaksTableModel();

    public CustomerPriceInfoHeaderPanel() {
        setLayout(new BorderLayout());

        SortFilterTableModel model = SortFilterTableModelFactory.create(tableModel);
        CmsTable table = new CmsTable(model);
        // Auto-resize is off, so the preferred widths set next become the actual widths. The
        // columns total 90 * 4 + 180 = 540 pixels against the 400-pixel preferred width of the
        // scroll pane, so the table scrolls sideways instead of squeezing its columns.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setColumnWidths(table);

        CmsScrollPane sp = new CmsScrollPane(table);
        sp.setPreferredSize(new Dimension(400, 100));

        add(sp, BorderLayout.CENTER);
        // The label block sits on top and the table takes the centre, so any extra height goes to
        // the volume breaks.
        add(buildInfoPanel(), BorderLayout.NORTH);
    }

    /**
     * Sets widths by position to match the five columns of VolumeBreaksTableModel. From, to, unit
     * price and discount code get 90 each and discount name gets 180. Any index past 4 falls
     * through the switch and keeps its default width.
     */
    private void setColumnWidths(CmsTable table) {
        TableColumnModel columnModel = table.getColumnModel();
        for (int index = 0; index < columnModel.getColumnCount(); index++) {
            TableColumn column = columnModel.getColumn(index);
            switch (index) {
                case 0:
                    column.setPreferredWidth(90);
                    break;
                case 1:
                    column.setPreferredWidth(90);
                    break;
                case 2:
                    column.setPreferredWidth(90);
                    break;
                case 3:
                    column.setPreferredWidth(90);
                    break;
                case 4:
                    column.setPreferredWidth(180);
                    break;
            }
        }
    }

    /**
     * Builds the caption grid. Captions go in column 2 and values in column 4, between 5 dlu
     * gutters. Content sits on odd rows 1, 3, 5 and 7, each followed by a 5 dlu spacer row, so a
     * new field needs two appendRow calls and the next odd row index.
     */
    private JPanel buildInfoPanel() {
        FormLayout layout = new FormLayout("left:5dlu:none,fill:pref:none,left:5dlu:none,fill:pref:none,left:5dlu:none");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        RowSpec rsFillPreferredSize = new RowSpec(RowSpec.FILL, Sizes.PREFERRED, 0);
        RowSpec rsBottom5dlu = new RowSpec(RowSpec.BOTTOM, Sizes.dluY(5), 0);
        // Captions come from the inquiry resource bundle with a colon appended; a missing key
        // makes getString throw MissingResourceException.
        ResourceBundle rb = InquiryRB.getBundle();

        builder.appendRow(rsFillPreferredSize);
        builder.addLabel(rb.getString("priceList") + ":", cc.xy(2, 1));
        builder.add(priceListLbl, cc.xy(4, 1));
        builder.appendRow(rsBottom5dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addLabel(rb.getString("priceType") + ":", cc.xy(2, 3));
        builder.add(priceTypeLbl, cc.xy(4, 3));
        builder.appendRow(rsBottom5dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addLabel(rb.getString("effectiveFromDate") + ":", cc.xy(2, 5));
        builder.add(effectiveFromLbl, cc.xy(4, 5));
        builder.appendRow(rsBottom5dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addLabel(rb.getString("effectiveToDate") + ":", cc.xy(2, 7));
        builder.add(effectiveToLbl, cc.xy(4, 7));
        builder.appendRow(rsBottom5dlu);

        return builder.getPanel();
    }

    /**
     * Replaces the table rows and all four labels from one PriceList. The code label shows the
     * code, then the name in brackets: code P1 and name Retail give "P1   [Retail]". Both dates
     * are formatted with dateToStringJavaFormat.
     */
    public void setPriceList(PriceList priceList) {
        tableModel.updateModel(priceList.getVolumeBreaks());

        priceListLbl.setText(priceList.getPriceListCode() + "   [" + priceList.getPriceListName() + "]");
        priceTypeLbl.setText(priceList.getPriceType());
        effectiveFromLbl.setText(priceList.getEffectiveFromDate().dateToStringJavaFormat());
        effectiveToLbl.setText(priceList.getEffectiveToDate().dateToStringJavaFormat());
    }


    /**
     * Presents a list of VolumeBreak rows as five columns: from, to, unit price, discount code and
     * discount name. The last two are read from the break's own PriceDiscount.
     */
    class VolumeBreaksTableModel extends CmsTableModel {

        /**
         * Filled once in the constructor. Its length fixes the column count, and its order must
         * match the indexes used in getValueAt and getColumnClass.
         */
        private String[] columnHeaders = null;

        /**
         * Starts empty, so the table shows zero rows until the first updateModel call.
         */
        private ArrayList<VolumeBreak> volumeBreaks = new ArrayList<VolumeBreak>();

        public VolumeBreaksTableModel() {
            ResourceBundle rb = InquiryRB.getBundle();
            columnHeaders = new String[]{
                    rb.getString("from"),
                    rb.getString("to"),
                    rb.getString("unitPrice"),
                    rb.getString("discountCode"),
                    rb.getString("discountName"),};
        }

        public int getRowCount() {
            return volumeBreaks.size();
        }

        public int getColumnCount() {
            return columnHeaders.length;
        }

        /**
         * Holds the caller's list object itself, so later edits to that list appear only after
         * another fireTableDataChanged. That event tells registered listeners to re-read every
         * row.
         */
        public void updateModel(ArrayList<VolumeBreak> volumeBreaks) {
            this.volumeBreaks = volumeBreaks;
            fireTableDataChanged();
        }

        /**
         * A break with no discount shows empty strings in the two discount columns instead of
         * failing on the null. Column indexes outside 0 to 4 also give an empty string.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            VolumeBreak vb = volumeBreaks.get(rowIndex);
            PriceDiscount volumeBreakDiscount = vb.getVolumeBreakDiscount();
            switch (columnIndex) {
                case 0:
                    return vb.getFrom();
                case 1:
                    return vb.getTo();
                case 2:
                    return vb.getUnitPrice();
                case 3:
                    return volumeBreakDiscount == null ? "" : volumeBreakDiscount.getDiscountCode();
                case 4:
                    return volumeBreakDiscount == null ? "" : volumeBreakDiscount.getDiscountName();
                default:
                    return "";
            }
        }

        /**
         * From, to and unit price are declared Double so the table can use numeric rendering.
         * Discount code, discount name and any other index are String.
         */
        public Class getColumnClass(int columnIndex) {
            switch (columnIndex) {
                case 0:
                case 1:
                case 2:
                    return Double.class;
                case 3:
                default:
                    return String.class;
            }
        }

        public String getColumnName(int columnIndex) {
            return columnHeaders[columnIndex];
        }
    }
}

/*
 * Lays out a read-only grid of caption and value labels describing one inventory item. Part
 * number, description, customer part number, quantity on hand and default UOM run down the first
 * pair of columns. ECN, revision and revision date run down the second pair. Captions come from
 * the InquiryRB bundle, except the literal "ECN". The grid is built once in the constructor, so it
 * shows the item as it was then and must be recreated to reflect later changes.
 */
package com.cms.inquiries.ui;

import com.cms.common.dates.ComplexDate;
import com.cms.common.ui.component.CmsPanel;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.BasicInventoryItem;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.util.ResourceBundle;

public class TopSaleItemInquiryHeaderDataPanel extends CmsPanel {

    private BasicInventoryItem requestItem;

    public TopSaleItemInquiryHeaderDataPanel(BasicInventoryItem requestItem) {
        this.requestItem = requestItem;
        buildPanel();
    }

    private void buildPanel() {

        // Content sits only in even columns and rows: captions in columns 2 and 6, values in 4 and
        // 8. Odd columns and rows are fixed gaps.
        FormLayout layout = new FormLayout(
            "left:10dlu:none,fill:pref:none,left:10dlu:none,fill:pref:none,left:20dlu:none,fill:pref:none,left:10dlu:none,fill:pref:none,left:5dlu:none,fill:pref:none,left:10dlu:none",
            "bottom:10dlu:none,fill:pref:none,bottom:10dlu:none,fill:pref:none,bottom:10dlu:none,fill:pref:none,bottom:10dlu:none,fill:pref:none,bottom:10dlu:none,fill:pref:none,bottom:10dlu:none");

        PanelBuilder builder = new PanelBuilder(this, layout);
        CellConstraints cc = new CellConstraints();
        ResourceBundle rb = InquiryRB.getBundle();
        builder.addLabel(rb.getString("partNumber") + ":", cc.xy(2, 2));
        builder.addLabel(requestItem.getPartNumber(), cc.xy(4, 2));
        builder.addLabel(rb.getString("partDescription") + ":", cc.xy(2, 4));
        builder.addLabel(requestItem.getDescription1(), cc.xy(4, 4));
        builder.addLabel(rb.getString("customerPartNumber") + ":", cc.xy(2, 6));
        builder.addLabel(requestItem.getCustomerPartNumber(), cc.xy(4, 6));
        builder.addLabel(rb.getString("quantityOnHand") + ":", cc.xy(2, 8));
        builder.addLabel(String.valueOf(requestItem.getQuantityOnHand()),
                cc.xy(4, 8));
        builder.addLabel(rb.getString("defaultUOM") + ":", cc.xy(2, 10));
        builder.addLabel(requestItem.getInventoryUOM(), cc.xy(4, 10));
        builder.addLabel("ECN" + ":", cc.xy(6, 2));
        builder.addLabel(requestItem.getECN(),
                cc.xy(8, 2));
        builder.addLabel(rb.getString("revision") + ":", cc.xy(6, 4));
        builder.addLabel(requestItem.getRevisionNumber(),
                cc.xy(8, 4));
        builder.addLabel(rb.getString("revisionDate") + ":", cc.xy(6, 6));
        ComplexDate revisionDate = requestItem.getRevisionDate();
        // A revision date equal to ComplexDate.EMPTY_DATE shows as a blank label rather than a
        // formatted date. revisionDate must not be null, since sameDate is called on it.
        builder.addLabel((revisionDate.sameDate(ComplexDate.EMPTY_DATE) ? ""
                : revisionDate.dateToStringJavaFormat()),
                cc.xy(8, 6));
    }
}

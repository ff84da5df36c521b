/*
 * Shows the computed result of a customer price inquiry as six caption and value pairs. The
 * constructor lays out empty labels, and setCustomerPriceInfo fills them from a CustomerPriceInfo
 * and its PriceList. The total price is the only value derived here.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.component.CmsLabel;
import com.cms.common.ui.component.CmsPanel;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.CustomerPriceInfo;
import com.cms.inquiries.core.PriceList;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.util.ResourceBundle;

/**
 * <p> This displays the customer pricing information summary result panel
 */
public class CustomerPriceInfoSummaryPanel extends CmsPanel {

    private CmsLabel bestPriceLbl = new CmsLabel();
    private CmsLabel priceLbl = new CmsLabel();
    private CmsLabel totalDiscountRateLbl = new CmsLabel();
    private CmsLabel discountedPriceLbl = new CmsLabel();
    private CmsLabel quantityLbl = new CmsLabel();
    private CmsLabel totalPriceLbl = new CmsLabel();

    public CustomerPriceInfoSummaryPanel() {
        buildPanel();
    }

    /**
     * Lays the labels directly onto this panel, with captions in column 2 and values in column 4,
     * and content on even rows 2 to 12. Row 1 is a 5 dlu top margin and row 3 is a 10 dlu gap that
     * sets the best price apart from the other five lines. Every other gap is 5 dlu.
     */
    private void buildPanel() {
        FormLayout layout = new FormLayout("left:5dlu:none,fill:pref:none,left:5dlu:none,fill:pref:none,left:5dlu:none");
        PanelBuilder builder = new PanelBuilder(this, layout);
        CellConstraints cc = new CellConstraints();
        RowSpec rsFillPreferredSize = new RowSpec(RowSpec.FILL, Sizes.PREFERRED, 0);
        RowSpec rsBottom5dlu = new RowSpec(RowSpec.BOTTOM, Sizes.dluY(5), 0);
        RowSpec rsBottom10dlu = new RowSpec(RowSpec.BOTTOM, Sizes.dluY(10), 0);
        ResourceBundle rb = InquiryRB.getBundle();

        builder.appendRow(rsBottom5dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addLabel(rb.getString("bestPrice") + ":", cc.xy(2, 2));
        builder.add(bestPriceLbl, cc.xy(4, 2));
        builder.appendRow(rsBottom10dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addLabel(rb.getString("price$") + ":", cc.xy(2, 4));
        builder.add(priceLbl, cc.xy(4, 4));
        builder.appendRow(rsBottom5dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addLabel(rb.getString("totalDiscountRate") + ":", cc.xy(2, 6));
        builder.add(totalDiscountRateLbl, cc.xy(4, 6));
        builder.appendRow(rsBottom5dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addLabel(rb.getString("discountedPrice") + ":", cc.xy(2, 8));
        builder.add(discountedPriceLbl, cc.xy(4, 8));
        builder.appendRow(rsBottom5dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addLabel(rb.getString("quantity") + ":", cc.xy(2, 10));
        builder.add(quantityLbl, cc.xy(4, 10));
        builder.appendRow(rsBottom5dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addLabel(rb.getString("totalDiscountedPrice") + ":", cc.xy(2, 12));
        builder.add(totalPriceLbl, cc.xy(4, 12));
        builder.appendRow(rsBottom5dlu);
    }

    /**
     * Values are shown with String.valueOf, so numbers appear in Java's default text form without
     * formatting or rounding. The total is quantity times discounted price, so 4 and 12.5 give
     * 50.0. The price list must be non-null because the first two labels read from it.
     */
    public void setCustomerPriceInfo(CustomerPriceInfo cpi) {
        PriceList priceList = cpi.getPriceList();

        bestPriceLbl.setText(String.valueOf(priceList.getBestPrice()));
        priceLbl.setText(String.valueOf(priceList.getVolumeUnitPrice()));
        discountedPriceLbl.setText(String.valueOf(cpi.getDiscountedPrice()));
        totalDiscountRateLbl.setText(String.valueOf(cpi.getTotalDiscountRate()));
        quantityLbl.setText(String.valueOf(cpi.getQuantity()));
        totalPriceLbl.setText(String.valueOf(cpi.getQuantity() * cpi.getDiscountedPrice()));
    }
}

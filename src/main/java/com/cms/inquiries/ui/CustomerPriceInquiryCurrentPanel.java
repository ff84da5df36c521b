/*
 * Arranges the current price view as three titled sections (applied price list, applied discounts
 * and result summary) and fills all three from one CustomerPriceInfo. setCurrentInfo gives the
 * price list to the header panel and rebuilds the discount list from up to three sources. It then
 * passes the whole info object to the summary panel.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.component.CmsPanel;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.CustomerPriceInfo;
import com.cms.inquiries.core.DiscountsPanel;
import com.cms.inquiries.core.PriceList;
import com.cms.inquiries.core.VolumeBreak;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.util.ResourceBundle;

/**
 * <p> This displays the customer pricing inquiry current panels
 */
public class CustomerPriceInquiryCurrentPanel extends CmsPanel {

    private CustomerPriceInfoHeaderPanel priceListPanel = new CustomerPriceInfoHeaderPanel();
    private DiscountsPanel discountsPanel = new DiscountsPanel();
    private CustomerPriceInfoSummaryPanel resultPanel = new CustomerPriceInfoSummaryPanel();

    public CustomerPriceInquiryCurrentPanel() {
        buildPanel();
    }

    /**
     * One growing content column sits between 5 dlu gutters. Separators are on rows 2, 6 and 10,
     * each after a 10 dlu gap, and the panel each one titles sits two rows below it.
     */
    private void buildPanel() {
        FormLayout layout = new FormLayout("left:5dlu:none,fill:pref:grow,left:5dlu:");
        PanelBuilder builder = new PanelBuilder(this, layout);
        CellConstraints cc = new CellConstraints();
        RowSpec rsFillPreferredSize = new RowSpec(RowSpec.FILL, Sizes.PREFERRED, 0);
        RowSpec rsBottom5dlu = new RowSpec(RowSpec.BOTTOM, Sizes.dluY(5), 0);
        RowSpec rsBottom10dlu = new RowSpec(RowSpec.BOTTOM, Sizes.dluY(10), 0);
        ResourceBundle rb = InquiryRB.getBundle();

        builder.appendRow(rsBottom10dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addSeparator(rb.getString("appliedPriceList"), cc.xy(2, 2));
        builder.appendRow(rsBottom5dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.add(priceListPanel, cc.xy(2, 4));
        builder.appendRow(rsBottom10dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addSeparator(rb.getString("appliedDiscounts"), cc.xy(2, 6));
        builder.appendRow(rsBottom5dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.add(discountsPanel, cc.xy(2, 8));
        builder.appendRow(rsBottom10dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.addSeparator(rb.getString("resultSummary"), cc.xy(2, 10));
        builder.appendRow(rsBottom5dlu);
        builder.appendRow(rsFillPreferredSize);
        builder.add(resultPanel, cc.xy(2, 12));
        builder.appendRow(rsBottom5dlu);

        setName("CustomerPriceInquiryCurrentPanel");
    }

    /**
     * Discounts are cleared first so repeated calls don't pile up entries. The customer discount
     * is always added, while the list discount and the volume break discount are added only when a
     * price list is present. The summary panel is updated last.
     */
    public void setCurrentInfo(CustomerPriceInfo customerPriceInfo) {
        double orderQuantity = customerPriceInfo.getQuantity();
        PriceList priceList = customerPriceInfo.getPriceList();
        VolumeBreak volumeBreak = null;

        discountsPanel.clearDiscounts();
        priceListPanel.setPriceList(priceList);
        discountsPanel.addDiscount(customerPriceInfo.getCustomerDiscount(), DiscountsPanel.CUSTOMER);
        if (priceList != null) {
            discountsPanel.addDiscount(priceList.getPriceListDiscount(), DiscountsPanel.LIST);
            // PriceList decides which break matches the ordered quantity; a null result adds no
            // item discount.
            volumeBreak = priceList.getVolumeBreak(orderQuantity);
        }

        if (volumeBreak != null) {
            discountsPanel.addDiscount(volumeBreak.getVolumeBreakDiscount(), DiscountsPanel.ITEM);
        }

        resultPanel.setCustomerPriceInfo(customerPriceInfo);
    }
}

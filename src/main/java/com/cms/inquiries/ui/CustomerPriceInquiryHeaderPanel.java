/*
 * Fills the inquiry header with part and customer details each time a CustomerPriceInfo is
 * propagated; propagateModel ignores every other model type. updatePanel clears the panels stored
 * under KEY and adds new item header panels under the same key. It then revalidates and repaints.
 */
package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModel;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.CustomerPriceInfo;

import java.util.ResourceBundle;

/**
 * <p>
 * This displays the customer pricing header information
 */
public class CustomerPriceInquiryHeaderPanel extends InquiryCompositeHeaderPanel {

    private static final String KEY = "";

    /**
     * Adds getDataCount panels, each built from the same getters of customerPriceInfo. A count of
     * zero leaves the header empty after the clear.
     */
    private void updatePanel(CustomerPriceInfo customerPriceInfo) {
        BaseHeaderPanel itemHeaderPanel;

        clear(KEY);
        for (int loop = 0; loop < customerPriceInfo.getDataCount(); loop++) {
            ResourceBundle rb = InquiryRB.getBundle();
            itemHeaderPanel = new BaseHeaderPanel();

            // The image path is the URL prefix followed by the part number and .jpg, so prefix
            // images/ and part A100 give images/A100.jpg.
            itemHeaderPanel.buildImagePanel(customerPriceInfo.getPartImageURL() + customerPriceInfo.getPartNumber() + ".jpg");
            itemHeaderPanel.addHeaderInformation(customerPriceInfo.getPartNumber(), customerPriceInfo.getPartDescription());
            itemHeaderPanel.addInformation(rb.getString("customerCode") + ":", customerPriceInfo.getCustomerCode());
            itemHeaderPanel.addInformation(rb.getString("customerName") + ":", customerPriceInfo.getCustomerName());
            itemHeaderPanel.addInformation(rb.getString("plantCode") + ":", customerPriceInfo.getPlant());
            itemHeaderPanel.addInformation(rb.getString("unitOfMeasure") + ":", customerPriceInfo.getUnitOfMeasure());
            itemHeaderPanel.addInformation(rb.getString("quantity") + ":", String.valueOf(customerPriceInfo.getQuantity()));
            itemHeaderPanel.addInformation(rb.getString("pricingDate") + ":", customerPriceInfo.getInquiryDate().dateToStringJavaFormat());
            addItemHeaderPanel(KEY, customerPriceInfo.getPartNumber(), itemHeaderPanel);
        }

        // Revalidate recomputes the layout after the child panels are replaced, and repaint then
        // redraws them.
        revalidate();
        repaint();
    }

    @Override
    public void propagateModel(CmsDataModel inquiryDataModel, String propagatorName) {
        if (inquiryDataModel instanceof CustomerPriceInfo) {
            updatePanel((CustomerPriceInfo) inquiryDataModel);
        }
    }
}

/*
 * Builds the top-sale-item inquiry screen by installing a details panel, a parameters panel and a
 * header panel into the inherited inquiry frame, then setting the inquire action. When that action
 * fires, it reads the item limit and the period dates from the parameters panel. It then
 * dispatches a request built by RequestFactory, handing the details panel to the factory along
 * with those values. A private test method can fill the details panel directly with generated
 * sample data instead.
 */
package com.cms.inquiries.ui;

import com.cms.common.dates.ComplexDate;
import com.cms.inquiries.RequestFactory;
import com.cms.inquiries.core.InvoiceItemSaleInfo;
import com.cms.inquiries.core.ItemSaleInfo;
import com.cms.inquiries.core.ItemSaleInfoList;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class TopSaleItemInquiry extends InquiryPanel {

    public TopSaleItemInquiry() {
        super();
        this.setInquiryDataPanel(new TopSaleItemInquiryDetailsPanel(), true);
        this.setInquiryParameterPanel(new TopSaleItemInquiryParametersPanel());
        this.setInquiryHeaderPanel(new TopSaleItemInquiryHeaderPanel());
        this.setTitle("Top Sale Item");
        init();
    }

    /**
     * Generates 10 items with 5 identical invoices each. For j = 2 every invoice has quantity 102
     * and value (1 + 2) * (100 + 2) = 306, giving a total of 1530 for that item.
     */
    private void test() {
        ItemSaleInfoList itemList = new ItemSaleInfoList();

        for (int j = 0; j < 10; ++j) {
            ItemSaleInfo item = new ItemSaleInfo();
            item.setPartNumber("part" + j);
            item.setDescription1("description" + j);

            for (int i = 0; i < 5; ++i) {
                InvoiceItemSaleInfo invoice = new InvoiceItemSaleInfo();
                invoice.setInvoice(j);
                invoice.setCustomerCode("cust" + j);
                invoice.setCustomerName("customer" + j);
                invoice.setSaleQuantity(100 + j);
                invoice.setSaleUOM("EA");
                invoice.setSaleValue((1 + j) * (100 + j));
                item.addInvoice(invoice);
            }
            itemList.addItem(item);
        }
        ((TopSaleItemInquiryDetailsPanel) this.getInquiryDataPanel()).setDataModel(itemList);
    }

    private void init() {
        this.setInquireAction(new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                // The casts rely on the panels installed in the constructor still being in place;
                // any other panel type throws ClassCastException.
                TopSaleItemInquiryParametersPanel parameters = (TopSaleItemInquiryParametersPanel) getInquiryParameterPanel();
                int numberToLoad = parameters.getMaximumItemsToLoad();
                ComplexDate startDate = parameters.getPeriodStart();
                ComplexDate endDate = parameters.getPeriodEnd();
                RequestResponseDispatcher.dispatchRequest(RequestFactory.getTopSaleItemRequest((TopSaleItemInquiryDetailsPanel) getInquiryDataPanel(), numberToLoad, startDate, endDate));

            }
        });
    }
}

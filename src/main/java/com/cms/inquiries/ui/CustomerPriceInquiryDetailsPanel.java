/*
 * Holds the current price and history tabs of a customer price inquiry and routes an incoming data
 * model to both. setDataModel accepts only a CustomerPriceInfo. It fills the history, then the
 * current info, then passes the same model on to propagators.
 */
package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModel;
import com.cms.common.ui.component.CmsTabbedPane;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.CustomerPriceInfo;
import com.cms.inquiries.models.InquiryDataModelWrapper;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p> Title: CustomerPriceInquiryDetailsPanel </p> <p> Description: DetailsPanel for Customer
 * Price Inquiry functions</p>
 */
public class CustomerPriceInquiryDetailsPanel extends InquiryDetailsPanel implements InquiryDataModelWrapper {

    private static final Logger logger = LogManager.getLogger(CustomerPriceInquiryDetailsPanel.class);

    private CustomerPriceInquiryCurrentPanel currentInfoPanel = new CustomerPriceInquiryCurrentPanel();
    private HistoryPanel historyPanel = new HistoryPanel();

    public CustomerPriceInquiryDetailsPanel() {
        super();
        buildPanel();
    }

    private void buildPanel() {
        setName("CustomerPriceInquiryDetailsPanel");

        CmsTabbedPane tabbedPane = new CmsTabbedPane();
        ResourceBundle rb = InquiryRB.getBundle();
        tabbedPane.addTab(rb.getString("currentPriceInformation"), currentInfoPanel);
        tabbedPane.addTab(rb.getString("historyInformation"), historyPanel);

        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);
    }

    /**
     * Any other model type is logged as an error with its class name and otherwise ignored,
     * leaving both tabs unchanged.
     */
    public void setDataModel(CmsDataModel inquiryDataModel) {
        if (inquiryDataModel instanceof CustomerPriceInfo) {
            CustomerPriceInfo customerPriceInfo = (CustomerPriceInfo) inquiryDataModel;
            historyPanel.setHistory(customerPriceInfo.getHistory());
            currentInfoPanel.setCurrentInfo(customerPriceInfo);
            notifyModelPropagators(inquiryDataModel);
        } else {
            logger.error("Unknown data model: " + inquiryDataModel.getClass().getName());
        }
    }

    public void dataModelUpdated() {
    }

    @Override
    public void notifyModelPropagators(CmsDataModel model) {
        // Sends the model on, with this class's full name as the propagator name.
        propagateModel(model, CustomerPriceInquiryDetailsPanel.class.getName());
    }
}

/*
 * Drives the customer price inquiry by placing the parameter, details and header panels into the
 * inherited inquiry frame and sending price requests. Requests start from three places: the
 * inquire action, updateOrder and updateOrderItem. Each of them sets a wait cursor on the
 * parameters panel, registers the shared responseListener and dispatches the request with the
 * details panel. The listener only restores the default cursor, whether the request succeeds or
 * fails. init creates that listener, so it must run before any request is built.
 */
package com.cms.inquiries.ui;

import com.cms.common.dates.ComplexDate;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.RequestFactory;
import com.cms.plugin.data.newreq.NewResponseListener;
import com.cms.plugin.data.newreq.Request;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.plugin.data.newreq.ServiceResponseMessageList;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * <p>
 * This displays the customer pricing inquiry panels
 */
public class CustomerPriceInquiry extends InquiryPanel {

    private CustomerPriceInquiryParametersPanel parametersPanel = new CustomerPriceInquiryParametersPanel();
    private NewResponseListener responseListener;

    public CustomerPriceInquiry() {
        super();

        setInquiryDataPanel(new CustomerPriceInquiryDetailsPanel(), true);
        setInquiryParameterPanel(parametersPanel);
        // The parameters panel has its own inquire button. Clicking it forwards to the inherited
        // inquireBtn, so both buttons run the inquire action set in init.
        parametersPanel.getInquireButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                inquireBtn.doClick();
            }
        });
        setInquiryHeaderPanel(new CustomerPriceInquiryHeaderPanel());
        setTitle("Customer Price");

        // Creates responseListener and the inquire action; until this runs, responseListener is
        // null.
        init();
    }

    @Override
    public void updateOrder(int orderNumber) {
        setOrder(orderNumber);
        parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        Request request = RequestFactory.getCustomerPriceRequest((CustomerPriceInquiryDetailsPanel) getInquiryDataPanel(),
                null,
                null,
                null,
                -1,
                orderNumber,
                orderItem,
                null);
        // The listener is registered before dispatch so the cursor reset is attached when the
        // request goes out; without it the wait cursor would stay.
        request.addNewResponseListener(responseListener);
        RequestResponseDispatcher.dispatchRequest(request);
    }

    @Override
    public void updateOrderItem(int orderNumber, int orderItemNumber) {
        setOrder(orderNumber);
        setOrderItem(orderItemNumber);
        parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        Request request = RequestFactory.getCustomerPriceRequest((CustomerPriceInquiryDetailsPanel) getInquiryDataPanel(),
                null,
                null,
                null,
                -1,
                orderNumber,
                orderItemNumber,
                null);
        request.addNewResponseListener(responseListener);
        RequestResponseDispatcher.dispatchRequest(request);
    }

    private void init() {
        // Every callback, including the overloads without arguments, ends by restoring the default
        // cursor, so a failed request does not leave the wait cursor showing.
        responseListener = new NewResponseListener() {
            public void requestSucceeded() {
                requestSucceeded(null);
            }

            public void requestSucceeded(ServiceResponseMessageList messages) {
                parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

            public void requestFailed(ServiceResponseMessageList messages) {
                requestFailed(messages, null);
            }

            public void requestFailed(ServiceResponseMessageList messages, Object exception) {
                parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        };

        setInquireAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Reads the current inputs; a null part or customer means that field was not
                // entered.
                clearStartupParameters();
                String partNum = parametersPanel.getPart();
                String customerCode = parametersPanel.getCustomer();
                ComplexDate pricingDate = parametersPanel.getDate();
                double orderQuantity = parametersPanel.getQuantity();
                String unitOfMeasure = parametersPanel.getUnitOfMeasure();

                // Verify that the minimum number of input parameters has been entered
                if (orderNumber == -1) {
                    // With no order selected (-1), both part and customer are required. With an
                    // order selected they may be null and the request goes ahead.
                    ResourceBundle rb = InquiryRB.getBundle();
                    String inquiryManagement = rb.getString("inquiryManagement");
                    String message = null;
                    if (partNum == null && customerCode == null) {
                        message = rb.getString("partAndCustomerForInquiryToProceedMessage");
                    } else if (partNum == null) {
                        message = rb.getString("partForInquiryToProceedMessage");
                    } else if (customerCode == null) {
                        message = rb.getString("customerForInquiryToProceedMessage");
                    }

                    // With part null and customer set, for example, the part message is shown and
                    // the action returns before the wait cursor is set, so no request is sent.
                    if (message != null) {
                        JOptionPane.showMessageDialog(parametersPanel, message, inquiryManagement, JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Quantity here is the amount the user entered, unlike the -1 that updateOrder
                // sends.
                Request request = RequestFactory.getCustomerPriceRequest((CustomerPriceInquiryDetailsPanel) getInquiryDataPanel(),
                        partNum,
                        customerCode,
                        pricingDate,
                        orderQuantity,
                        orderNumber,
                        orderItem,
                        unitOfMeasure);

                request.addNewResponseListener(responseListener);
                RequestResponseDispatcher.dispatchRequest(request);
            }
        });
    }
}

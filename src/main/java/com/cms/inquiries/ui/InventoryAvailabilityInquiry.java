package com.cms.inquiries.ui;

import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.RequestFactory;
import com.cms.plugin.data.newreq.NewResponseListener;
import com.cms.plugin.data.newreq.Request;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.plugin.data.newreq.ServiceResponseMessageList;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Availability inquiry panel. A request can be started by an order (updateOrder or
 * updateOrderItem) or from the parameters panel. Every request resets the wait cursor through the
 * same responseListener.
 */
public class InventoryAvailabilityInquiry extends InquiryPanel {

    /**
     * The resource bundle with text for the user interface. 
     */
    private ResourceBundle uiText = null;
        
    /**
     * Part defaults panel with criteria for running the Inventory Item Availability inquiry. 
     */
    private InventoryAvailabilityInquiryParametersPanel parametersPanel = new InventoryAvailabilityInquiryParametersPanel();

    /**
     * Listener that resets the cursor when a request completes.
     */
    private NewResponseListener responseListener;
        

    public InventoryAvailabilityInquiry() {
        uiText = InquiryRB.getBundle();
        
        // Set the various panels
        setInquiryDataPanel(new InventoryAvailabilityInquiryDetailsPanel(), false);
        setInquiryParameterPanel(parametersPanel);
        // The parameters panel has its own Go button. Forwarding it to the inherited inquire
        // button makes both buttons run the one inquire action set in init.
        parametersPanel.getInquireButton().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                inquireBtn.doClick();
            }
        });
        setInquiryHeaderPanel(new InventoryAvailabilityInquiryHeaderPanel());
        
        // Set the tab and panel titles
        setTitle("Inventory Item Availability"); //TODO localized label
        
        // init creates responseListener, which updateOrder and updateOrderItem attach to their
        // requests. It must run in the constructor, before either method can be called.
        init();
    }
    

    /* (non-Javadoc)
     * @see com.cms.inquiries.ui.InquiryPanel#updateOrder(int)
     */
    @Override
    public void updateOrder(int orderNumber) {
        setOrder(orderNumber);
        
        InventoryAvailabilityInquiryDetailsPanel dataPanel = (InventoryAvailabilityInquiryDetailsPanel)(getInquiryDataPanel());
        
        // Set the cursor to wait, the attach the request to the response listener
        // and dispatch the request.
        parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // An order-driven request leaves part, plant and unit of measure null. The item is -1, so
        // the whole order is queried rather than one item.
        Request itemAvailabilityRequest = RequestFactory.getItemAvailabilityRequest(
                dataPanel.getWrapper(), null, null, null, orderNumber, -1);
        // The listener is attached before dispatch, so the completion that resets the cursor
        // cannot arrive before anyone is listening.
        itemAvailabilityRequest.addNewResponseListener(responseListener);
        RequestResponseDispatcher.dispatchRequest(itemAvailabilityRequest);
    }
    
    
    /* (non-Javadoc)
     * @see com.cms.inquiries.ui.InquiryPanel#updateOrderItem(int, int)
     */
    @Override
    public void updateOrderItem(int orderNumber, int orderItem) {
        setOrder(orderNumber);
        setOrderItem(orderItem);
        
        InventoryAvailabilityInquiryDetailsPanel dataPanel = (InventoryAvailabilityInquiryDetailsPanel)(getInquiryDataPanel());
        
        // Set the cursor to wait, the attach the request to the response listener
        // and dispatch the request.
        parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Same request as updateOrder, but limited to the given order item.
        Request itemAvailabilityRequest = RequestFactory.getItemAvailabilityRequest(
                dataPanel.getWrapper(), null, null, null, orderNumber, orderItem);
        itemAvailabilityRequest.addNewResponseListener(responseListener);
        RequestResponseDispatcher.dispatchRequest(itemAvailabilityRequest);
    }
    

    /**
     * Intialize the class.
     */
    private void init() {
        // Create a response listener that resets the cursor when the request completes.
        responseListener = new NewResponseListener() {
            // Both no-argument callbacks delegate, so every success and failure path ends with the
            // default cursor restored.
            public void requestSucceeded() {
                requestSucceeded(null);
            }

            public void requestSucceeded(ServiceResponseMessageList messageList) {
                // Reset the cursor
                parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

            public void requestFailed(ServiceResponseMessageList messageList) {
                requestFailed(messageList, null);
            }
            
            public void requestFailed(ServiceResponseMessageList messageList, Object userData) {
                // Reset the cursor
                parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        };
        
        // Define the inquire action 
        setInquireAction(new AbstractAction() {
            public void actionPerformed(ActionEvent ev) {
                clearStartupParameters();
                String plant = parametersPanel.getPlant();
                String uom = parametersPanel.getUnitOfMeasure();
                String part = parametersPanel.getPart();
                
                // An order number of -1 means no order drives the inquiry, and only then is a part
                // required. Plant and unit of measure may stay null in either case.
                if (orderNumber == -1) {
                    // Since the inquiry is not driven by an order, then a part must be selected to continue.
                    String title = uiText.getString("inquiryManagement");
                    
                    // If part is not specified, the no part has been selected - display a message.
                    if (part == null) {
                        String message = uiText.getString("partForInquiryToProceedMessage");
                        JOptionPane.showMessageDialog(InventoryAvailabilityInquiry.this.parametersPanel, message, title, JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }                
                
                // Set the cursor to wait, the attach the request to the response listener
                // and dispatch the request.
                parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The current order and item are passed with the user's selections, so an inquiry
                // run after an order update stays limited to that order.
                Request itemAvailabilityRequest = RequestFactory.getItemAvailabilityRequest(
                        ((InventoryAvailabilityInquiryDetailsPanel)getInquiryDataPanel()).getWrapper(), 
                        part, plant, uom, orderNumber, orderItem);
                itemAvailabilityRequest.addNewResponseListener(responseListener);
                RequestResponseDispatcher.dispatchRequest(itemAvailabilityRequest);
            }
        });
    }
}

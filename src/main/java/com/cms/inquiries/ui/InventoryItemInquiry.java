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
 * Inventory item inquiry panel. Requests come from an order or from the part and plant in the
 * parameters panel, and the details and header panels are linked by tab selection.
 */
public class InventoryItemInquiry extends InquiryPanel {

    /**
     * Part defaults panel with criteria for running the Inventory Item Inquiry.
     */
    private InventoryItemInquiryParametersPanel parametersPanel = new InventoryItemInquiryParametersPanel();

    /**
     * Listener that resets the cursor when a request completes.
     */
    private NewResponseListener responseListener;

    public InventoryItemInquiry() {
        
        // Set the various panels
        setInquiryDataPanel(new InventoryItemInquiryDetailsPanel(), true);
        // The parameters panel's Go button is forwarded to the inherited inquire button so both
        // run the same action.
        setInquiryParameterPanel(parametersPanel);
        parametersPanel.getInquireButton().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                inquireBtn.doClick();
            }
        });
        setInquiryHeaderPanel(new InventoryItemInquiryHeaderPanel());
        
        // Set the tab and panel titles
        setTitle("Inventory Item"); //TODO localized label
        
        // init casts the data and header panels and creates responseListener, so it must follow
        // the panel setters and precede any order update.
        init();
    }

    /* (non-Javadoc)
     * @see com.cms.inquiries.ui.InquiryPanel#updateOrder(int)
     */
    @Override
    public void updateOrder(int orderNumber) {
        setOrder(orderNumber);
        
        // Set the cursor to wait, the attach the request to the response listener
        // and dispatch the request.
        parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Unlike the availability inquiry, this passes the current orderItem field, not -1, so an
        // item set earlier still limits the request. Plant and part are null.
        Request inventoryItemInfoRequest = RequestFactory.getInventoryItemInfoRequest(
                (InventoryItemInquiryDetailsPanel)getInquiryDataPanel(),
                null, null, orderNumber, orderItem); //TODO set plant and part when available
        inventoryItemInfoRequest.addNewResponseListener(responseListener);
        RequestResponseDispatcher.dispatchRequest(inventoryItemInfoRequest);
    }
    
    
    /* (non-Javadoc)
     * @see com.cms.inquiries.ui.InquiryPanel#updateOrderItem(int, int)
     */
    @Override
    public void updateOrderItem(int orderNumber, int orderItem) {
        setOrder(orderNumber);
        setOrderItem(orderItem);
        
        // Set the cursor to wait, the attach the request to the response listener
        // and dispatch the request.
        parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        Request inventoryItemInfoRequest = RequestFactory.getInventoryItemInfoRequest(
                (InventoryItemInquiryDetailsPanel)getInquiryDataPanel(),
                null, null, orderNumber, orderItem); //TODO: set plant and part when available
        inventoryItemInfoRequest.addNewResponseListener(responseListener);
        RequestResponseDispatcher.dispatchRequest(inventoryItemInfoRequest);
    }
    
    
    /**
     * Intialize the class.
     */
    private void init() {
        // Create a response listener that resets the cursor when the request completes.
        responseListener = new NewResponseListener() {
            // The no-argument callbacks delegate, so every outcome restores the default cursor.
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
            
            public void requestFailed(ServiceResponseMessageList messageList, Object data) {
                // Reset the cursor
                parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        };
        
        // Since both the components were created - the header panel needs to respond to the 
        // details tabs that are selected.
        ((InventoryItemInquiryDetailsPanel)getInquiryDataPanel()).addInquiryTabSelectionListener(
                (InventoryItemInquiryHeaderPanel)getInquiryHeaderPanel());
        
        // Define the inquire action 
        setInquireAction(new AbstractAction() {
            public void actionPerformed(ActionEvent ev) {
                clearStartupParameters();
                
                // Get the part number.
                String part = parametersPanel.getPart();
                String plant = parametersPanel.getPlant();
                
                // Only an inquiry with no order (-1) needs a part. Plant may be null.
                if ((orderNumber == -1) && (part == null)) {
                    // A part is required when the inquiry is not driven by an order.
                    ResourceBundle uiText = InquiryRB.getBundle();
                    String message = uiText.getString("partForInquiryToProceedMessage");
                    JOptionPane.showMessageDialog(parametersPanel, message, uiText.getString("inquiryManagement"), JOptionPane.INFORMATION_MESSAGE);
                    
                    return;
                }
                                
                InventoryItemInquiryDetailsPanel detailsPanel = (InventoryItemInquiryDetailsPanel)getInquiryDataPanel();
            
                // Set the cursor to wait, the attach the request to the response listener
                // and dispatch the request.
                parametersPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The argument order is plant then part, the reverse of the availability request's
                // part then plant.
                Request inventoryItemInfoRequest = RequestFactory.getInventoryItemInfoRequest(
                        detailsPanel, plant, part, orderNumber, orderItem); 
                inventoryItemInfoRequest.addNewResponseListener(responseListener);
                RequestResponseDispatcher.dispatchRequest(inventoryItemInfoRequest);
            }
        });
    }
}

package com.cms.inquiries.core;

import com.cms.common.ui.PluginScreenWithInquiries;
import com.cms.inquiries.ui.BOMCostInquiry;
import com.cms.inquiries.ui.CustomerPriceInquiry;
import com.cms.inquiries.ui.InquiryPanel;
import com.cms.inquiries.ui.InventoryAvailabilityInquiry;
import com.cms.inquiries.ui.InventoryItemInquiry;
import com.cms.inquiries.ui.TopSaleItemInquiry;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
* A class used to create inquiry actions and to create inquiry panels. 
* 
*/

public class InquiryFactory {
	private static Logger logger = LogManager.getLogger(InquiryFactory.class);
    public static final String ITEM_AVAILABILITY_INQUIRY = "Inventory Item Availability";
    public static final String CUSTOMER_PRICE_INQUIRY = "Customer Price";
    public static final String BOM_COST_INQUIRY = "BOM";
    public static final String INVENTORY_ITEM = "Inventory Item";
    public static final String TOP_SALE_ITEM_INQUIRY = "Top Sale Item";
    
    /**
     * The keys of this map are the only inquiry names getInquiryStartAction accepts. A new inquiry
     * needs an entry here and a branch in getInquiryPanel, or running its action throws
     * NullPointerException on the null panel.
     */
    private static HashMap<String, Integer> inquiryToMnemonicKeyMap = new HashMap<String, Integer>();

   
    
    static {
    	inquiryToMnemonicKeyMap.put(InquiryFactory.ITEM_AVAILABILITY_INQUIRY, KeyEvent.VK_A);
    	inquiryToMnemonicKeyMap.put(InquiryFactory.CUSTOMER_PRICE_INQUIRY, KeyEvent.VK_P);
    	inquiryToMnemonicKeyMap.put(InquiryFactory.BOM_COST_INQUIRY, KeyEvent.VK_B);
    	inquiryToMnemonicKeyMap.put(InquiryFactory.INVENTORY_ITEM, KeyEvent.VK_I);
    	inquiryToMnemonicKeyMap.put(InquiryFactory.TOP_SALE_ITEM_INQUIRY, KeyEvent.VK_S);
    }
    
    /**
    * @param inquiry The name of the inquiry.
    * @param parentView The parent GUI component on which the inquiry will be shown.
    * @return The action to start, or null if the inquiry is unknown. If a panel for the
    * inquiry already exists, the action shows a message instead of creating a new one.
    */
    public static Action getInquiryStartAction( final String inquiry, 
    		final PluginScreenWithInquiries parentView) {
    	// -1 means no order to load, since only values above 0 trigger retrieval.
    	return getInquiryStartAction(inquiry, parentView, -1);
    }
    
    /**
    * @param inquiry The name of the inquiry.
    * @param parentView The parent GUI component on which the inquiry will be shown.
    * @param orderNumber If > 0, the order number to retrieve on startup.
    * @return The action to start, or null if the inquiry is unknown. If a panel for the
    * inquiry already exists, the action shows a message instead of creating a new one.
    */
    public static Action getInquiryStartAction( final String inquiry, 
    		final PluginScreenWithInquiries parentView, int orderNumber) {
    	return getInquiryStartAction(inquiry, parentView, orderNumber, -1);
    }
    
    /**
    * @param inquiry The name of the inquiry.
    * @param parentView The parent GUI component on which the inquiry will be shown.
    * @param orderNumber If > 0, the order number to retrieve on startup.
    * @param orderItem If > 0, the order item to retrieve on startup. This requires an order
    * number.
    * @return The action to start, or null if the inquiry is unknown. If a panel for the
    * inquiry already exists, the action shows a message instead of creating a new one.
    */
    public static Action getInquiryStartAction( final String inquiry, 
    		final PluginScreenWithInquiries parentView, final int orderNumber, final int orderItem) {
    	// Unknown names are rejected before any action is built, so callers must handle a null
    	// return.
    	if (inquiryToMnemonicKeyMap.get(inquiry) == null) {
    		logger.error("Unknown inquiry: " + inquiry);
    		return null;
    	}
    	Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A new panel is built each time the action runs, but only when parentView reports
				// no card for this inquiry.
				if (parentView.cardExists(inquiry)) {
					parentView.showCardExistsMessage(inquiry);
					return;
				}
				final InquiryPanel inqPanel = getInquiryPanel(inquiry);
				// An order item is loaded only together with an order number. An orderItem given
				// without an orderNumber above 0 is ignored.
				if (orderNumber > 0) {
					if (orderItem > 0) {
						inqPanel.updateOrderItem(orderNumber, orderItem);
					} else {
						inqPanel.updateOrder(orderNumber);
					}
				}
				// The close action captures this panel instance, so it removes exactly the card
				// added below.
				AbstractAction closeAction = new AbstractAction() {
	    			@Override
	    			public void actionPerformed(ActionEvent e) {
	    				parentView.removeCard(inqPanel.getTitle(), inqPanel);
	    			}
	    		};
				inqPanel.setExitAction(closeAction);
				// The panel gets its data and exit action before it is added as a card.
				parentView.addCard(inqPanel.getTitle(), inqPanel);
			}
		};		
		// The inquiry name serves as the label, the tooltip and the mnemonic lookup key, so
		// changing a constant changes all three.
		action.putValue(Action.NAME, inquiry);
		action.putValue(Action.MNEMONIC_KEY, inquiryToMnemonicKeyMap.get(inquiry));
		action.putValue(Action.SHORT_DESCRIPTION, inquiry);
		return action;
    }
    
    
    /**
     * Returns a new panel on every call. Unknown names are logged and return null.
     */
    private static InquiryPanel getInquiryPanel(String inquiry) {
		if (inquiry.equals(InquiryFactory.ITEM_AVAILABILITY_INQUIRY)) { 
			return new InventoryAvailabilityInquiry();
		} else if (inquiry.equals(InquiryFactory.CUSTOMER_PRICE_INQUIRY)) { 
			return new CustomerPriceInquiry();
		} else if (inquiry.equals(InquiryFactory.BOM_COST_INQUIRY)) {
			return new BOMCostInquiry();
		} else if (inquiry.equals(InquiryFactory.INVENTORY_ITEM)) {
			return new InventoryItemInquiry();
		} else if (inquiry.equals(InquiryFactory.TOP_SALE_ITEM_INQUIRY)) {
			return new TopSaleItemInquiry();
		}
		logger.error("Uknown inquiry: " + inquiry);
		return null;
	}

}

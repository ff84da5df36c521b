/*
 * Shows details for a list of inventory items. With no items the panel is empty. With one item it
 * shows a single general item panel directly. With several it shows a tabbed pane holding one
 * general item panel per item, each tab titled by part number. A new model arrives through
 * setDataModel and an in-place change through dataModelUpdated; both rebuild the view and then
 * pass the list on through propagateModel. Pressing the mouse on a tab sends that tab's title to
 * every registered InquiryTabSelectionListener, such as the header panel in this package.
 */
package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModel;
import com.cms.common.ui.component.CmsTabbedPane;
import com.cms.inquiries.core.InventoryItem;
import com.cms.inquiries.core.InventoryItemList;
import com.cms.inquiries.models.InquiryDataModelWrapper;
import com.cms.inquiries.models.InquiryTabSelectionListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InventoryItemInquiryDetailsPanel extends InquiryDetailsPanel implements InquiryDataModelWrapper{
	// Logging
	private static final Logger logger = LogManager.getLogger(InventoryItemInquiryDetailsPanel.class);
	
	/**
	 * Starts as an empty list, so a dataModelUpdated call before any setDataModel builds an empty
	 * view instead of failing on null.
	 */
	private InventoryItemList inventoryItemList = new InventoryItemList();
	private CmsTabbedPane tabbedPane;
	
	/** Creates a new instance of InventoryItemInquiryDetailsPanel */
	public InventoryItemInquiryDetailsPanel() {
		// buildPanel must run first, because init attaches a listener to tabbedPane, which stays
		// null until buildPanel creates it.
		buildPanel();
		init();
	}
	
	private void init(){
		setName("InventoryItemInquiryDetailsPanel");
		
		tabbedPane.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me) {
				Point p = me.getPoint();
				int tabIndex = tabbedPane.indexAtLocation(p.x, p.y);
				// indexAtLocation returns -1 when the press misses every tab, for example on the
				// empty strip beside them. getTitleAt would throw for that index, so the handler
				// returns early.
				if(tabIndex == -1)
				{
					return;
				}
				
				String tabTitle = tabbedPane.getTitleAt(tabIndex);
				
				// listenerList is the EventListenerList inherited from JComponent. getListeners
				// returns only the listeners that addInquiryTabSelectionListener registered under
				// this type.
				InquiryTabSelectionListener[] listenersArray = listenerList.getListeners(InquiryTabSelectionListener.class);
				for(int i = 0 ; i < listenersArray.length ; i++){
					// Tabs are titled with getPartNumber, so each listener receives a part number
					// as its key.
					listenersArray[i].inquiryTabSelectionChanged(tabTitle);
				}
			}
		});
	}

	private void buildPanel(){
		tabbedPane = new CmsTabbedPane();
		setLayout(new BorderLayout());
	}
	
	public void setDataModel(CmsDataModel dataModel){
		// Only an InventoryItemList is accepted. Any other model is logged, and the current list
		// and view stay as they were.
		if(dataModel instanceof InventoryItemList){
			inventoryItemList = (InventoryItemList)dataModel;
			
			buildTabbedPane();
			
			// Propagation runs after the view is rebuilt, so receivers see the model only once
			// this panel already shows it.
			notifyModelPropagators(dataModel);
			
		}else{
			logger.error("Unknown data model: " + dataModel.getClass().getName());
		}
		
	}
	
	public void dataModelUpdated(){
		buildTabbedPane();
		
		notifyModelPropagators(inventoryItemList);
	}
	
	private void buildTabbedPane(){
		int dataCount = inventoryItemList.getDataCount();
		// Read before any change, so it reflects the previous build: 0 children, a single general
		// item panel, or the tabbed pane.
		int componentCount = getComponentCount();
		if(dataCount == 0){				// We have nothing to work with so remove stuff
			removeAll();
		}else if(dataCount == 1){		// We have 1 so no need for a tabbed pane
			InventoryItem inventoryItem = inventoryItemList.getItem(0);
			if(componentCount == 0){
				InventoryGeneralItemPanel generalItemPanel = new InventoryGeneralItemPanel();
				generalItemPanel.updateItem(inventoryItem);
				add(generalItemPanel, BorderLayout.CENTER);
			}else{
				// Only CENTER is ever filled, and each add follows removeAll or an empty panel, so
				// component 0 is the whole current view.
				Component component = getComponent(0);
				// Reusing the existing panel avoids rebuilding the view while the list stays at
				// one item.
				if(component instanceof InventoryGeneralItemPanel){
					((InventoryGeneralItemPanel)component).updateItem(inventoryItem);
				}else{		// Better be the tabbed pane so clear things up and replace with the detail panel
					removeAll();
					InventoryGeneralItemPanel generalItemPanel = new InventoryGeneralItemPanel();
					generalItemPanel.updateItem(inventoryItem);
					add(generalItemPanel, BorderLayout.CENTER);
				}
			}
		}else{
			// Old tabs are dropped and one new panel is made per item, so 3 items always give
			// exactly 3 tabs in list order, even if there were 5 before.
			tabbedPane.removeAll();		// Cleanup for safety
			for(int i=0;i<inventoryItemList.getDataCount();i++){
				InventoryItem inventoryItem = inventoryItemList.getItem(i);
				InventoryGeneralItemPanel generalItemPanel = new InventoryGeneralItemPanel();
				generalItemPanel.updateItem(inventoryItem);

				tabbedPane.addTab(inventoryItem.getPartNumber(),generalItemPanel);
			}
			
			// If component 0 is already the tabbed pane, it stays in place with its refreshed tabs
			// and needs no re-add.
			if(componentCount == 0){
				add(tabbedPane, BorderLayout.CENTER);		// Add the tabbed pane because there was no component in the panel
			}else{
				// If there is a detail panel I need to remove it and add the tabbed pane
				if( getComponent(0) instanceof InventoryGeneralItemPanel ){
					removeAll();
					add(tabbedPane, BorderLayout.CENTER);
				}
			}
			
		}
		// Children may have been added or removed, so layout and painting must be redone for the
		// change to appear.
		revalidate();
		repaint();
	}

	public void notifyModelPropagators(CmsDataModel dataModel){
		// The class name is passed as sourceID. The header panel in this package does not read it.
		propagateModel(dataModel, InventoryItemInquiryDetailsPanel.class.getName());
	}
	
	public void addInquiryTabSelectionListener(InquiryTabSelectionListener listener){
		listenerList.add(InquiryTabSelectionListener.class, listener);
	}
	
	public void removeInquiryTabSelectionListener(InquiryTabSelectionListener listener){
		listenerList.remove(InquiryTabSelectionListener.class, listener);
	}
}

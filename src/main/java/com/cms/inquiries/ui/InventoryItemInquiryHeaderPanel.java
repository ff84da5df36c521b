/*
 * Builds the header area for an inventory inquiry, showing the image, part number and descriptions
 * of one part at a time. propagateModel stores an incoming item list and shows the part of its
 * first item. inquiryTabSelectionChanged later switches to the part named by a tab title, looking
 * it up in that stored list. currentPartKey holds the part on display, so a repeat of the same key
 * does nothing. Each switch first clears the composite back to an empty placeholder.
 */
package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModel;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.InventoryItem;
import com.cms.inquiries.core.InventoryItemList;
import com.cms.inquiries.models.InquiryTabSelectionListener;

import java.util.ResourceBundle;

public class InventoryItemInquiryHeaderPanel extends InquiryCompositeHeaderPanel implements InquiryTabSelectionListener{
	private final static String EMPTY_INQ = "EmptyHeader";
	private String currentPartKey = EMPTY_INQ;
	private InventoryItemList currentInventoryItemList;
	
	/** Creates a new instance of InventoryItemInquiryHeaderPanel */
	public InventoryItemInquiryHeaderPanel() {
		init();
	}
	
	private void init(){
		clear(EMPTY_INQ);
		addItemHeaderPanel(EMPTY_INQ, "", buildNewEmptyPanel());
	}
	
	private BaseHeaderPanel buildNewEmptyPanel(){
		return new BaseHeaderPanel();
	}
	
	private void updatePanel(String partKey, InventoryItemList iItemList){
		if(iItemList == null){	
			return;
		}else{
			// A null key always forces a rebuild. This is how propagateModel gets a newly
			// delivered list shown even when its part matches the current one.
			if(partKey != null && partKey.equals(currentPartKey)){
				return;
			}else{
				currentPartKey = partKey;
				init();
				for(int i=0;i<iItemList.getDataCount();i++){
					InventoryItem inventoryItem = iItemList.getItem(i);
					// With a null key, the first item's part number becomes the key. Items after
					// it are still compared, so for parts A, B, A both A entries get panels and B
					// is skipped.
					if(currentPartKey == null){
						currentPartKey = inventoryItem.getPartNumber();
					}
					
					if(!inventoryItem.getPartNumber().equals(currentPartKey)){
						continue;
					}else{
						ResourceBundle uiText = InquiryRB.getBundle();
						BaseHeaderPanel newPanel = new BaseHeaderPanel();
						// The image path is the item's image URL with the part number and ".jpg"
						// appended. For example, "images/" and "P100" give "images/P100.jpg".
						newPanel.buildImagePanel(inventoryItem.getImageURL() + inventoryItem.getPartNumber() + ".jpg");
						newPanel.addHeaderInformation(inventoryItem.getPartNumber(), inventoryItem.getDescription1());
						newPanel.addInformation(uiText.getString("description2")+":", inventoryItem.getDescription2());
						newPanel.addInformation(uiText.getString("description3")+":", inventoryItem.getDescription3());
						addItemHeaderPanel(currentPartKey, inventoryItem.getPartNumber(), newPanel);
					}
				}
				revalidate();
				repaint();
			}
		}
	}
	
	public void inquiryTabSelectionChanged(String partKey){
		if(partKey.equals(currentPartKey)){
			// The same part as shown is ignored. If no list has arrived yet, updatePanel returns
			// at its null check and the key is left unchanged.
			return;
		}else{
			updatePanel(partKey, currentInventoryItemList);
		}
	}
	
	public void propagateModel(CmsDataModel dataModel, String sourceID){
		if(dataModel instanceof InventoryItemList){
			// Kept so that later tab selections can look up items in this list.
			currentInventoryItemList = (InventoryItemList)dataModel;
			updatePanel(null, currentInventoryItemList);
		}
	}

}

/*
 * Displays one inventory item's part number (read-only) and its three descriptions (editable) in a
 * Swing form built with JGoodies FormLayout. The constructor creates the fields and then lays them
 * out. updateItem stores an item and copies its values into the fields. Nothing here copies edited
 * text back into the item.
 */
package com.cms.inquiries.ui.updatable;

import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsTextField;
import com.cms.inquiries.core.InventoryItem;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

public class UpdateableItemHeaderPanel extends CmsPanel{
	
	/**
	 * Set only by updateItem, and refresh reads it, so passing null to updateItem makes refresh
	 * throw a NullPointerException.
	 */
	private InventoryItem inventoryItem;
	private CmsTextField partTxt;
	private CmsTextField description1Txt;
	private CmsTextField description2Txt;
	private CmsTextField description3Txt;
	
	public UpdateableItemHeaderPanel(){
		// init must run first, because buildPanel adds the fields that init creates.
		init();
		buildPanel();
	}
	
	private void init(){
		
		partTxt = new CmsTextField();
		partTxt.setEditable(false);
		partTxt.setColumns(20);
		
		description1Txt = new CmsTextField();
		description1Txt.setColumns(30);
		
		description2Txt = new CmsTextField();
		description2Txt.setColumns(30);
		
		description3Txt = new CmsTextField();
		description3Txt.setColumns(30);
	}
	
	private void buildPanel(){
        // The odd columns and rows are 5dlu or 10dlu gaps, and the even ones hold content. Column
        // 5 is a wider 10dlu gap that separates the part-number pair from the description pairs.
        FormLayout layout = new FormLayout( 
        		"left:5dlu:none, fill:pref:none, left:5dlu:none, fill:pref:none, left:10dlu:none, fill:pref:none, left:5dlu:none, fill:pref:none, left:5dlu:none",  
        		"bottom:5dlu:none, fill:pref:none, bottom:5dlu:none, fill:pref:none, bottom:5dlu:none, fill:pref:none,  bottom:5dlu:none" 
        );
        
        PanelBuilder builder = new PanelBuilder(this, layout);
        CellConstraints cc = new CellConstraints();
        
        builder.addLabel("Part Number:", cc.xy(2, 2));
        builder.add(partTxt, cc.xy(4, 2));
        
        builder.addLabel("Description 1:", cc.xy(6, 2));
        builder.add(description1Txt, cc.xy(8, 2));
        
        // The descriptions stack in rows 2, 4 and 6 of columns 6 and 8. The part number sits only
        // in row 2.
        builder.addLabel("Description 2:", cc.xy(6, 4));
        builder.add(description2Txt, cc.xy(8, 4));
        
        builder.addLabel("Description 3:", cc.xy(6, 6));
        builder.add(description3Txt, cc.xy(8, 6));
	}
	
	public void updateItem(InventoryItem inventoryItem){
		this.inventoryItem = inventoryItem;
		refresh();
	}
	
	private void refresh(){
		
		partTxt.setText(inventoryItem.getPartNumber());
		
		description1Txt.setText(inventoryItem.getDescription1());
		description2Txt.setText(inventoryItem.getDescription2());
		description3Txt.setText(inventoryItem.getDescription3());
		
	}
}

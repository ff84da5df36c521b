/*
 * Data model for BOM inquiries: a list of parts, each a BOMMaterial whose children form the tree,
 * a separate list of request items, and settings such as plant, loaded levels, quantity multiplier
 * and net-available calculation mode. clearData() returns every field to the value its initializer
 * gives, so a reused model looks freshly built.
 */
package com.cms.inquiries.core;

import com.cms.common.data.CmsDataModel;

import java.util.ArrayList;

public class BOMCostData extends CmsDataModel
{
	/**
	 * Inquiry type labels; inquiryType is a free string, so the setter does not restrict it to
	 * these.
	 */
	public static final String INQUIRY_TYPE_MASTER_BOM = "Master BOM";
	public static final String INQUIRY_TYPE_WHERE_USED_COMPONENT = "Where Used (Component)";
	public static final String INQUIRY_TYPE_WHERE_USED_END_ITEM = "Where Used (End Item)";
	public static final String INQUIRY_TYPE_MATERIAL_AVAILABILTY = "Material Availability";
	public static final String INQUIRY_TYPE_BOM_COST = "BOM Cost";
	
	private String plant = "";
	private int loadedLevels;
	private int quantityMultiplier = 1;
	/**
	 * -1 is the unset value; clearData() restores it, along with quantityMultiplier 1 and
	 * loadedLevels 0.
	 */
	private int netAvailableCalculationMode = -1;

	private String inquiryType = "";
	private ArrayList<BOMMaterial> partList = new ArrayList<BOMMaterial>();
	private ArrayList<BasicInventoryItem> requestItemList = new ArrayList<BasicInventoryItem>();
	
	public int getDataCount()
	{
		return partList.size();
	}

	public int getRequestItemCount()
	{
		return requestItemList.size();
	}

	public void clearData()
	{
		inquiryType = "";	
		plant = "";
		loadedLevels = 0;
		quantityMultiplier = 1;
		netAvailableCalculationMode = -1;
		partList.clear();
		requestItemList.clear();
	}

	public void addRequestItem( BasicInventoryItem item )
	{
		requestItemList.add( item );
	}

	public void setPlant( String plant )
	{
		this.plant = plant;
	}

	public void setLoadedLevels( int loadedLevels )
	{
		this.loadedLevels = loadedLevels;
	}
	
	public void setQuantityMultiplier( int quantityMultiplier )
	{
		this.quantityMultiplier = quantityMultiplier;
	}
	
	public void setNetAvailableCalculationMode( int netAvailableCalculationMode )
	{
		this.netAvailableCalculationMode = netAvailableCalculationMode;
	}
	
	public void addPart( BOMMaterial part )
	{
		partList.add( part );
	}

	/**
	 * The index-based getters throw IndexOutOfBoundsException outside 0 to count-1; use
	 * getRequestItemCount or getDataCount for the bound.
	 */
	public BasicInventoryItem getRequestItem( int index )
	{
		return requestItemList.get( index );
	}

	public BOMMaterial getPart( int index )
	{
		return partList.get( index );
	}
	
	public String getPlant()
	{
		return plant;
	}

	public int getLoadedLevels()
	{
		return loadedLevels;
	}
	
	public int getQuantityMultiplier()
	{
		return quantityMultiplier;
	}

	public int getNetAvailableCalculationMode()
	{
		return netAvailableCalculationMode;
	}

	public String getInquiryType() {
		return inquiryType;
	}

	public void setInquiryType(String inquiryType) {
		this.inquiryType = inquiryType;
	}
}

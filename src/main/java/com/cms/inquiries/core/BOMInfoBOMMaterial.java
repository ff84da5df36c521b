/*
 * Extends a BOM node with descriptive component attributes, mostly strings plus scrap percentage
 * and spare quantity as doubles, stored without validation. Its clear() resets them to empty
 * strings and zero after resetting the inherited part fields and children, so a new or cleared
 * node returns "" rather than null for these strings.
 */
package com.cms.inquiries.core;

public class BOMInfoBOMMaterial extends BOMMaterial
{
	private String materialType;
	private String majorComponent;
	private String allocate;
	private String blowThruMode;
	private String backFlush;
	private double scrapPercentage;

	private String stockRoom;
	private String drawingNumber;
	private String drawingItemNumber;
	private String drawFromAsDefined;
	private double spareQuantity;

	/**
	 * The implicit super() runs BOMMaterial's constructor, which calls the overriding clear(), so
	 * fields start as "" or 0; these fields have no initializers, so nothing overwrites those
	 * values afterward.
	 */
	public BOMInfoBOMMaterial()
	{
	}

	public void setMaterialType( String materialType )
	{
		this.materialType = materialType;
	}


	public void setMajorComponent( String majorComponent )
	{
		this.majorComponent = majorComponent;
	}


	public void setAllocate( String allocate )
	{
		this.allocate = allocate;
	}


	public void setBlowThruMode( String blowThruMode )
	{
		this.blowThruMode = blowThruMode;
	}


	public void setBackFlush( String backFlush )
	{
		this.backFlush = backFlush;
	}


	/**
	 * Stored as given, with no range check, so its scale is whatever the caller supplies.
	 */
	public void setScrapPercentage( double scrapPercentage )
	{
		this.scrapPercentage = scrapPercentage;
	}


	public void setStockRoom( String stockRoom )
	{
		this.stockRoom = stockRoom;
	}


	public void setDrawingNumber( String drawingNumber )
	{
		this.drawingNumber = drawingNumber;
	}


	public void setDrawingItemNumber( String drawingItemNumber )
	{
		this.drawingItemNumber = drawingItemNumber;
	}


	/**
	 * The setter and getter use a longer name than the field drawFromAsDefined that they store.
	 */
	public void setDrawFromStockLocationAsDefined( String drawFromAsDefined )
	{
		this.drawFromAsDefined = drawFromAsDefined;
	}


	public void setSpareQuantity( double spareQuantity )
	{
		this.spareQuantity = spareQuantity;
	}


	public String getMaterialType()
	{
		return this.materialType;
	}


	public String getMajorComponent()
	{
		return this.majorComponent;
	}


	public String getAllocate()
	{
		return this.allocate;
	}


	public String getBlowThruMode()
	{
		return this.blowThruMode;
	}


	public String getBackFlush()
	{
		return this.backFlush;
	}


	public double getScrapPercentage()
	{
		return this.scrapPercentage;
	}


	public String getStockRoom()
	{
		return this.stockRoom;
	}


	public String getDrawingNumber()
	{
		return this.drawingNumber;
	}


	public String getDrawingItemNumber()
	{
		return this.drawingItemNumber;
	}


	public String getDrawFromStockLocationAsDefined()
	{
		return this.drawFromAsDefined;
	}


	public double getSpareQuantity()
	{
		return this.spareQuantity;
	}
	
	@Override
	public void clear()
	{
		super.clear();

		materialType = "";
		majorComponent = "";
		allocate = "";
		blowThruMode = "";
		backFlush = "";
		scrapPercentage = 0;
		stockRoom = "";
		drawingNumber = "";
		drawingItemNumber = "";
		drawFromAsDefined = "";
		spareQuantity = 0;
	}
}

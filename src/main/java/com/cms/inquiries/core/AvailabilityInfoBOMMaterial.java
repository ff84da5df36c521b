/*
 * Extends a BOM node with stock and requirement quantities for availability inquiries, held as
 * independent doubles with nothing computed from one another. Its clear() resets the inherited
 * part fields and child list along with most of these figures.
 */
package com.cms.inquiries.core;

public class AvailabilityInfoBOMMaterial extends BOMMaterial
{
	/**
	 * Quantities start at 0, both by Java default and through clear(), which BOMMaterial's
	 * constructor calls.
	 */
	private double quantityOnHand;
	private double quantityOnHold;
	private double quantityAllocated;

	private double netRequiredQuantity;
	private double netAvailableQuantity;
	private double grossRequiredQuantity;
	private double grossAvailableQuantity;
	private double lotQuantity;

	public void setQuantityOnHand( double quantityOnHand )
	{
		this.quantityOnHand = quantityOnHand;
	}


	public void setQuantityOnHold( double quantityOnHold )
	{
		this.quantityOnHold = quantityOnHold;
	}


	public void setQuantityAllocated( double quantityAllocated )
	{
		this.quantityAllocated = quantityAllocated;
	}


	public void setNetRequiredQuantity( double netRequiredQuantity )
	{
		this.netRequiredQuantity = netRequiredQuantity;
	}


	public void setNetAvailableQuantity( double netAvailableQuantity )
	{
		this.netAvailableQuantity = netAvailableQuantity;
	}


	public void setGrossRequiredQuantity( double grossRequiredQuantity )
	{
		this.grossRequiredQuantity = grossRequiredQuantity;
	}


	public void setGrossAvailableQuantity( double grossAvailableQuantity )
	{
		this.grossAvailableQuantity = grossAvailableQuantity;
	}


	public void setLotQuantity( double lotQuantity )
	{
		this.lotQuantity = lotQuantity;
	}


	public double getQuantityOnHand()
	{
		return this.quantityOnHand;
	}


	public double getQuantityOnHold()
	{
		return this.quantityOnHold;
	}


	public double getQuantityAllocated()
	{
		return this.quantityAllocated;
	}


	public double getNetRequiredQuantity()
	{
		return this.netRequiredQuantity;
	}


	public double getNetAvailableQuantity()
	{
		return this.netAvailableQuantity;
	}


	public double getGrossRequiredQuantity()
	{
		return this.grossRequiredQuantity;
	}


	public double getGrossAvailableQuantity()
	{
		return this.grossAvailableQuantity;
	}


	public double getLotQuantity()
	{
		return this.lotQuantity;
	}
	
	/**
	 * Calls super.clear() first so the part fields and child list are reset along with these
	 * quantities; this override also runs from the BOMMaterial constructor, before this class's
	 * constructor body.
	 */
	@Override
	public void clear()
	{
		super.clear();
		
		// lotQuantity keeps its value
		quantityOnHand = 0;
		quantityOnHold = 0;
		quantityAllocated = 0;
		netRequiredQuantity = 0;
		netAvailableQuantity = 0;
		grossRequiredQuantity = 0;
		grossAvailableQuantity = 0;
	}
}

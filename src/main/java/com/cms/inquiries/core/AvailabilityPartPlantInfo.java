/*
 * Holds one plant's availability figures for a part, stored in AvailabilityPartInfo under its
 * plant code. Each figure is an independent double, and nothing here derives one from another, so
 * net balance and available amounts arrive ready computed. Several setter and getter names differ
 * (setQuantityOnHand/getQuantOnHand, setCurrentAllocation/getCurrentAlloc,
 * setQuantityOnCustOrders/getQuantityOnCustOrder), so search for both spellings when renaming.
 */
package com.cms.inquiries.core;

public class AvailabilityPartPlantInfo
{
	/**
	 * Used as the key in AvailabilityPartInfo.addPlant, so it must be set before the plant is
	 * added, since Hashtable rejects a null key.
	 */
	private String plantCode;
	/**
	 * Starts null; no default is assigned.
	 */
	private String unitsOfMeasure;
	/**
	 * Each quantity starts at 0 until its setter is called.
	 */
	private double quantOnHand;
	private double heldStock;
	private double netBalance;
	private double quantOnCustOrder;
	private double currentAlloc;
	private double inProduction;
	private double onPO;
	private double firmPlannedOrders;
	private double immedAvailable;
	private double futureAlloc;
	private double futureAvailable;
	private double minimumQuantity;
	private double maximumQuantity;
	
	public void setUnitsOfMeasure( String unitsOfMeasure )
	{
		this.unitsOfMeasure = unitsOfMeasure;
	}
	
	public String getUnitsOfMeasure()
	{
		return unitsOfMeasure;
	}

	public void setPlant( String plantCode )
	{
		this.plantCode = plantCode;
	}

	public String getPlant()
	{
		return plantCode;
	}

	public void setQuantityOnHand( double quantOnHand )
	{
		this.quantOnHand = quantOnHand;
	}

	public double getQuantOnHand()
	{
		return quantOnHand;
	}

	public void setHeldStock( double heldStock )
	{
		this.heldStock = heldStock;
	}

	public double getHeldStock()
	{
		return heldStock;
	}

	public void setNetBalance( double netBalance )
	{
		this.netBalance = netBalance;
	}

	public double getNetBalance()
	{
		return netBalance;
	}

	public void setQuantityOnCustOrders( double quantOnCustOrder )
	{
		this.quantOnCustOrder = quantOnCustOrder;
	}

	public double getQuantityOnCustOrder()
	{
		return quantOnCustOrder;
	}

	public void setCurrentAllocation( double currentAlloc )
	{
		this.currentAlloc = currentAlloc;
	}

	public double getCurrentAlloc()
	{
		return currentAlloc;
	}

	public void setInProduction( double inProduction )
	{
		this.inProduction = inProduction;
	}

	public double getInProduction()
	{
		return inProduction;
	}

	public void setOnPurchaseOrder( double onPO )
	{
		this.onPO = onPO;
	}

	public double getOnPurchaseOrder()
	{
		return onPO;
	}

	public void setFirmPlannedOrders( double firmPlannedOrders )
	{
		this.firmPlannedOrders = firmPlannedOrders;
	}

	public double getFirmPlannedOrders()
	{
		return firmPlannedOrders;
	}

	public void setImmediatelyAvailable( double immedAvailable )
	{
		this.immedAvailable = immedAvailable;
	}

	public double getImmediatelyAvailable()
	{
		return immedAvailable;
	}

	public void setFutureAllocations ( double futureAlloc )
	{
		this.futureAlloc = futureAlloc;
	}

	public double getFutureAllocations()
	{
		return futureAlloc;
	}

	public void setFutureAvailable( double futureAvailable )
	{
		this.futureAvailable = futureAvailable;
	}

	public double getFutureAvailable()
	{
		return futureAvailable;
	}

	public void setMinimumQuantity( double minimumQuantity )
	{
		this.minimumQuantity = minimumQuantity;
	}

	public double getMinimumQuantity()
	{
		return minimumQuantity;
	}

	public void setMaximumQuantity( double maximumQuantity )
	{
		this.maximumQuantity = maximumQuantity;
	}

	public double getMaximumQuantity()
	{
		return maximumQuantity;
	}
}

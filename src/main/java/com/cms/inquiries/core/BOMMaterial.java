/*
 * Represents one part in a bill of materials tree, with its part details and an ordered list of
 * child materials that can hold children of their own. Subclasses add inquiry-specific fields and
 * extend clear() to reset them.
 */
package com.cms.inquiries.core;

import java.util.ArrayList;

public class BOMMaterial
{
	protected String partNumber;
	protected String partDescription;
	protected String partType;
	protected int sequenceUsedIn;
	protected double requiredQuantity;
	protected String UOM;

	private ArrayList<BOMMaterial> level1Materials = new ArrayList<BOMMaterial>();

	/**
	 * Field initializers run before this body, so level1Materials exists when clear() runs; an
	 * overriding clear() also runs here, before the subclass's own field initializers and
	 * constructor body.
	 */
	public BOMMaterial()
	{
		clear();
	}

	public void setPartNumber( String partNumber )
	{
		this.partNumber = partNumber;
	}


	public void setPartDescription( String partDescription )
	{
		this.partDescription = partDescription;
	}


	public void setSequenceUsedIn( int sequenceUsedIn )
	{
		this.sequenceUsedIn = sequenceUsedIn;
	}

	public void setRequiredQuantity( double requiredQuantity )
	{
		this.requiredQuantity = requiredQuantity;
	}

	public void setPartType( String partType )
	{
		this.partType = partType;
	}

	public void setUOM( String UOM )
	{
		this.UOM = UOM;
	}

	public void addMaterial( BOMMaterial level1Material )
	{
		level1Materials.add( level1Material );
	}

	public BOMMaterial getMaterial( int index )
	{
		return level1Materials.get( index );
	}

	public int getMaterialCount()
	{
		return level1Materials.size();
	}


	public String getPartNumber()
	{
		return this.partNumber;
	}


	public String getPartDescription()
	{
		return this.partDescription;
	}


	public int getSequenceUsedIn()
	{
		return this.sequenceUsedIn;
	}


	public String getPartType()
	{
		return this.partType;
	}

	public double getRequiredQuantity()
	{
		return this.requiredQuantity;
	}

	public String getUOM()
	{
		return this.UOM;
	}
	
	/**
	 * Empties the existing child list in place rather than replacing it.
	 */
	public void clear()
	{
		partNumber = "";
		partDescription = "";
		sequenceUsedIn = 0;
		partType = "";
		requiredQuantity = 0;
		UOM = "";
		level1Materials.clear();
	}
}

/*
 * Holds one part's availability: its number, description, image URL and a per-plant breakdown kept
 * both as a lookup by plant code and as a list of codes in the order they were added.
 */
package com.cms.inquiries.core;

import java.util.ArrayList;
import java.util.Hashtable;

public class AvailabilityPartInfo
{
	private String							partNumber					= "";

	private String							partDescription				= "";
	private Hashtable<String, AvailabilityPartPlantInfo>	plantList					= new Hashtable<String, AvailabilityPartPlantInfo>();
	private ArrayList<String>				plantCodeList				= new ArrayList<String>();
	private String 							imageURL					= "";
	
	public void setPart( String partNumber )
	{
		this.partNumber = partNumber;
	}
	
	public String getPartNumber()
	{
		return partNumber;
	}
	
	public void setPartDescription( String partDescription )
	{
		this.partDescription = partDescription;
	}
	
	public String getPartDescription()
	{
		return partDescription;
	}
	
	/**
	 * The plant's code is the key; a second plant with the same code replaces the first in the
	 * lookup but appends the code to the list again, and a null code makes Hashtable throw.
	 */
	public void addPlant( AvailabilityPartPlantInfo plant )
	{
		plantList.put( plant.getPlant(), plant );
		plantCodeList.add( plant.getPlant() );
	}
	
	public AvailabilityPartPlantInfo getPlant( String plantCode )
	{
		return plantList.get( plantCode );
	}
	
	public ArrayList<String> getPlantList()
	{
		return plantCodeList;
	}
	
	public void setImageURL( String imageURL )
	{
		this.imageURL = imageURL;
	}
	
	public String getImageURL()
	{
		return this.imageURL;
	}
}

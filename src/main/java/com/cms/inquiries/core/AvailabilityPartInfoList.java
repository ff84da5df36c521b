/*
 * Data model holding availability results as an ordered list of parts, looked up by position or by
 * part number.
 */
package com.cms.inquiries.core;

import com.cms.common.data.CmsDataModel;

import java.util.ArrayList;

public class AvailabilityPartInfoList extends CmsDataModel
{
	private ArrayList<AvailabilityPartInfo> partList = new ArrayList<AvailabilityPartInfo>();

	public void addPart( AvailabilityPartInfo part )
	{
		partList.add( part );
	}
	
	public AvailabilityPartInfo getPart( int index )
	{
		return partList.get( index );
	}
	
	/**
	 * Linear scan returning the first part whose number equals partCode, or null when none match
	 * or the list is empty.
	 */
	public AvailabilityPartInfo getPart( String partCode )
	{
		for( int i = 0; i < partList.size(); ++i )
		{
			AvailabilityPartInfo part = partList.get( i );
			if( part.getPartNumber().equals( partCode ) )
				return part;
		}
		return null;
	}

	public int getDataCount()
	{
		return partList.size();
	}

	public void clearData()
	{
		partList.clear();
	}
}

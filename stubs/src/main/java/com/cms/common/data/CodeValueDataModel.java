package com.cms.common.data;

import java.util.ArrayList;

/**
 * Stand-in for the CMS client framework's list of code/value pairs (plants, units, codes).
 */
public class CodeValueDataModel extends CmsDataModel
{
	private ArrayList<String[]> entries = new ArrayList<String[]>();

	public void addCodeValue( String code, String value )
	{
		entries.add( new String[] { code, value } );
	}

	public String getCode( int index )
	{
		return entries.get( index )[0];
	}

	public String getValue( int index )
	{
		return entries.get( index )[1];
	}

	public int getDataCount()
	{
		return entries.size();
	}

	public void clearData()
	{
		entries.clear();
	}
}

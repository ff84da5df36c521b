package com.cms.common.data;

import java.util.ArrayList;

/**
 * Stand-in for the CMS client framework's data model base: the data a request
 * brings back, and the listeners that follow it.
 */
public abstract class CmsDataModel
{
	private ArrayList<DataModelListener> listeners = new ArrayList<DataModelListener>();

	public abstract int getDataCount();

	public abstract void clearData();

	public void addDataModelListener( DataModelListener listener )
	{
		listeners.add( listener );
	}

	public void removeDataModelListener( DataModelListener listener )
	{
		listeners.remove( listener );
	}
}

package com.cms.plugin.data.newreq;

import com.cms.common.data.CmsDataModelWrapper;
import com.cms.plugin.data.SimpleElement;
import java.util.ArrayList;

/**
 * Stand-in for the CMS client framework's request: its descriptor, its options, the
 * wrapper that receives the answer's data model and the listeners of its outcome.
 */
public class Request
{
	private RequestResponseDescriptor descriptor;
	private CmsDataModelWrapper wrapper;
	private ArrayList<SimpleElement> options = new ArrayList<SimpleElement>();
	private ArrayList<NewResponseListener> listeners = new ArrayList<NewResponseListener>();

	public Request( RequestResponseDescriptor descriptor, CmsDataModelWrapper wrapper )
	{
		this.descriptor = descriptor;
		this.wrapper = wrapper;
	}

	public void addOption( SimpleElement option )
	{
		options.add( option );
	}

	public ArrayList<SimpleElement> getOptions()
	{
		return options;
	}

	public void addNewResponseListener( NewResponseListener listener )
	{
		listeners.add( listener );
	}

	public ArrayList<NewResponseListener> getNewResponseListeners()
	{
		return listeners;
	}

	public RequestResponseDescriptor getDescriptor()
	{
		return descriptor;
	}

	public CmsDataModelWrapper getWrapper()
	{
		return wrapper;
	}
}

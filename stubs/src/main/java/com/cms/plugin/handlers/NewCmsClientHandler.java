package com.cms.plugin.handlers;

import com.cms.common.data.CmsDataModel;
import com.cms.plugin.data.newreq.Request;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.xhandler.XHandler;

/**
 * Stand-in for the CMS client framework's base of a response handler. The
 * dispatcher tells it which request it serves.
 */
public abstract class NewCmsClientHandler implements XHandler
{
	private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	private Request request;

	public void setRequest( Request request )
	{
		this.request = request;
	}

	// a new instance of the data model class the request's descriptor names
	protected CmsDataModel findModelForData()
	{
		try
		{
			return (CmsDataModel)Class.forName( request.getDescriptor().getCmsDataModelClassName() ).getDeclaredConstructor().newInstance();
		}
		catch( Exception e )
		{
			throw new IllegalStateException( "No data model for " + request.getDescriptor().getRequestName(), e );
		}
	}

	// reads the RequestID element
	protected Long getID( Saxer saxer )
	{
		return Long.valueOf( ELEMENT_VALUE_HANDLER.evaluate( saxer ).value.trim() );
	}
}

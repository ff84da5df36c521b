package com.cms.plugin.data.newreq;

/**
 * Stand-in for the CMS client framework's description of a request and its answer:
 * the names, the handler class and the data model class.
 */
public class RequestResponseDescriptor
{
	private boolean cacheable;
	private boolean singleton;
	private int priority;
	private String cmsDataModelClassName;
	private String defaultHandler;
	private String requestName;
	private String responseName;

	public void setCacheable( boolean cacheable )
	{
		this.cacheable = cacheable;
	}

	public void setSingleton( boolean singleton )
	{
		this.singleton = singleton;
	}

	public void setPriority( int priority )
	{
		this.priority = priority;
	}

	public void setCmsDataModelClassName( String cmsDataModelClassName )
	{
		this.cmsDataModelClassName = cmsDataModelClassName;
	}

	public String getCmsDataModelClassName()
	{
		return cmsDataModelClassName;
	}

	public void setDefaultHandler( String defaultHandler )
	{
		this.defaultHandler = defaultHandler;
	}

	public String getDefaultHandler()
	{
		return defaultHandler;
	}

	public void setRequestName( String requestName )
	{
		this.requestName = requestName;
	}

	public String getRequestName()
	{
		return requestName;
	}

	public void setResponseName( String responseName )
	{
		this.responseName = responseName;
	}
}

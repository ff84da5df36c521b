package com.cms.plugin.data.newreq;

/**
 * Stand-in for the CMS client framework's message of a server answer; type "E" is an error.
 */
public class ServiceResponseMessage
{
	private String message = "";
	private String type = "";

	public void setMessage( String message )
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}

	public void setType( String type )
	{
		this.type = type;
	}
}

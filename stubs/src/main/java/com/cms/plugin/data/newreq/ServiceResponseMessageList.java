package com.cms.plugin.data.newreq;

import java.util.ArrayList;

/**
 * Stand-in for the CMS client framework's list of the messages of a server answer.
 */
public class ServiceResponseMessageList
{
	private ArrayList<ServiceResponseMessage> messages = new ArrayList<ServiceResponseMessage>();

	public void addMessage( ServiceResponseMessage message )
	{
		messages.add( message );
	}

	public int getMessageCount()
	{
		return messages.size();
	}

	public ServiceResponseMessage getMessage( int index )
	{
		return messages.get( index );
	}
}

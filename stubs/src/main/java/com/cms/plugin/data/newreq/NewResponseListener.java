package com.cms.plugin.data.newreq;

import java.util.EventListener;

/**
 * Stand-in for the CMS client framework's listener of a request's outcome.
 */
public interface NewResponseListener extends EventListener
{
	void requestSucceeded();

	void requestSucceeded( ServiceResponseMessageList messages );

	void requestFailed( ServiceResponseMessageList messages );

	void requestFailed( ServiceResponseMessageList messages, Object userData );
}

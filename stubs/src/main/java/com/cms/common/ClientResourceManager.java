package com.cms.common;

import java.util.HashMap;

/**
 * Stand-in for the CMS client shell's resource registry: the host puts the shell's
 * frame and the login plant here.
 */
public class ClientResourceManager
{
	public static final String KEY_CLIENT_SHELL = "KEY_CLIENT_SHELL";
	public static final String KEY_PLANT = "KEY_PLANT";

	private static HashMap<String, Object> resources = new HashMap<String, Object>();

	public static synchronized Object getResource( String key )
	{
		return resources.get( key );
	}

	public static synchronized void setResource( String key, Object resource )
	{
		resources.put( key, resource );
	}
}

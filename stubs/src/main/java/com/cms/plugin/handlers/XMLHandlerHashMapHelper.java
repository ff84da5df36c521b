package com.cms.plugin.handlers;

import java.util.HashMap;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the CMS client framework's helper that reads typed values out of
 * a handler's element map.
 */
public class XMLHandlerHashMapHelper
{
	private Logger logger;
	private HashMap map;

	public XMLHandlerHashMapHelper( Class handlerClass, HashMap map )
	{
		this.logger = LogManager.getLogger( handlerClass );
		this.map = map;
	}

	// 0 for a missing or empty value
	public double parseDouble( String key )
	{
		Object value = map.get( key );
		if( value == null || value.toString().trim().length() == 0 )
			return 0;
		try
		{
			return Double.parseDouble( value.toString().trim() );
		}
		catch( NumberFormatException e )
		{
			logger.error( "Not a number in " + key + ": " + value );
			return 0;
		}
	}
}

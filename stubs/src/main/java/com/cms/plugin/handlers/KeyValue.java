package com.cms.plugin.handlers;

/**
 * Stand-in for the CMS client framework's key/value pair of one XML element.
 */
public class KeyValue
{
	public String key;
	public String value;

	public KeyValue( String key, String value )
	{
		this.key = key;
		this.value = value;
	}
}

package com.cms.plugin.data;

/**
 * Stand-in for the CMS client framework's request option: one named text element.
 */
public class SimpleElement
{
	private String name;
	private String value;

	public SimpleElement( String name, String value )
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}
}

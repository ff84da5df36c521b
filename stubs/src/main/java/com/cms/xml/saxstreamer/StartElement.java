package com.cms.xml.saxstreamer;

/**
 * Stand-in for the CMS client framework's start-of-element event of a Saxer stream.
 */
public class StartElement
{
	private String tag;

	public StartElement( String tag )
	{
		this.tag = tag;
	}

	public String getTag()
	{
		return tag;
	}
}

package com.cms.xml.saxstreamer;

/**
 * Stand-in for the CMS client framework's end-of-element event of a Saxer stream.
 */
public class EndElement
{
	private String tag;

	public EndElement( String tag )
	{
		this.tag = tag;
	}

	public String getTag()
	{
		return tag;
	}
}

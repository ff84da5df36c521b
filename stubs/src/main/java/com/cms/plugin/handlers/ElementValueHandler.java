package com.cms.plugin.handlers;

import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

/**
 * Stand-in for the CMS client framework's handler of a simple element: pops one
 * element and returns its tag and text ("" when empty).
 */
public class ElementValueHandler implements XHandler
{
	public KeyValue evaluate( Saxer saxer )
	{
		String tag = ( (StartElement)saxer.pop() ).getTag();
		String value = "";
		if( saxer.peek() instanceof String )
			value = (String)saxer.pop();
		saxer.pop();
		return new KeyValue( tag, value );
	}
}

package com.cms.xml.saxstreamer;

import java.io.StringReader;
import java.util.ArrayDeque;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for the CMS client framework's Saxer: turns an XML text into a queue of
 * StartElement, text (a String) and EndElement events; whitespace-only text is left out.
 */
public class Saxer
{
	private ArrayDeque<Object> events = new ArrayDeque<Object>();

	public Saxer( String xml ) throws Exception
	{
		SAXParserFactory.newInstance().newSAXParser().parse( new InputSource( new StringReader( xml ) ), new DefaultHandler()
		{
			private StringBuilder text = new StringBuilder();

			public void startElement( String uri, String localName, String qName, Attributes attributes )
			{
				flushText();
				events.add( new StartElement( qName ) );
			}

			public void endElement( String uri, String localName, String qName )
			{
				flushText();
				events.add( new EndElement( qName ) );
			}

			public void characters( char[] ch, int start, int length )
			{
				text.append( ch, start, length );
			}

			private void flushText()
			{
				if( text.toString().trim().length() > 0 )
					events.add( text.toString() );
				text.setLength( 0 );
			}
		} );
	}

	public Object peek()
	{
		return events.peek();
	}

	public Object pop()
	{
		return events.poll();
	}
}

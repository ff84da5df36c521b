package com.cms.common.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Stand-in for the CMS client framework's integer document: it refuses any input that
 * would leave more than its number of digits, or anything but digits.
 */
public class IntegerDocument extends PlainDocument
{
	private int maxDigits;

	public IntegerDocument( int maxDigits )
	{
		this.maxDigits = maxDigits;
	}

	public void insertString( int offset, String text, AttributeSet attributes ) throws BadLocationException
	{
		if( text == null )
			return;
		String result = new StringBuilder( getText( 0, getLength() ) ).insert( offset, text ).toString();
		if( result.matches( "\\d{0," + maxDigits + "}" ) )
			super.insertString( offset, text, attributes );
	}
}

package com.cms.common.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Stand-in for the CMS client framework's text document: it refuses input past its
 * length, and upper-cases what is typed when asked to.
 */
public class GenericDocument extends PlainDocument
{
	private int maxLength;
	private boolean upperCase;

	public GenericDocument( int maxLength, boolean upperCase )
	{
		this.maxLength = maxLength;
		this.upperCase = upperCase;
	}

	public void insertString( int offset, String text, AttributeSet attributes ) throws BadLocationException
	{
		if( text == null || getLength() + text.length() > maxLength )
			return;
		super.insertString( offset, upperCase ? text.toUpperCase() : text, attributes );
	}
}

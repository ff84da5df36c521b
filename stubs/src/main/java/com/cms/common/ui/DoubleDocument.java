package com.cms.common.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Stand-in for the CMS client framework's decimal document: it refuses any input that
 * would leave more integral or fractional digits than allowed (0 fractional digits: no
 * limit on them), or a value above its maximum. It takes Java's exponent form too, as
 * String.valueOf writes small values ("2.0E-4").
 */
public class DoubleDocument extends PlainDocument
{
	private int integralDigits;
	private int fractionalDigits;
	private double maximum = Double.MAX_VALUE;

	public DoubleDocument( int integralDigits, int fractionalDigits )
	{
		this.integralDigits = integralDigits;
		this.fractionalDigits = fractionalDigits;
	}

	public DoubleDocument( int integralDigits, int fractionalDigits, double minimum, double maximum )
	{
		this( integralDigits, fractionalDigits );
		this.maximum = maximum;
	}

	public void insertString( int offset, String text, AttributeSet attributes ) throws BadLocationException
	{
		if( text == null )
			return;
		String result = new StringBuilder( getText( 0, getLength() ) ).insert( offset, text ).toString();
		String fraction = fractionalDigits == 0 ? "\\d*" : "\\d{0," + fractionalDigits + "}";
		if( result.matches( "\\d{0," + integralDigits + "}(\\." + fraction + ")?(E[+-]?\\d*)?" ) && isNotAboveMaximum( result ) )
			super.insertString( offset, text, attributes );
	}

	private boolean isNotAboveMaximum( String value )
	{
		try
		{
			return Double.parseDouble( value ) <= maximum;
		}
		catch( NumberFormatException incomplete )
		{
			// "", "." or an exponent still being typed
			return true;
		}
	}
}

/*
 * Loads the inquiry UI text bundle on first use, then returns that cached instance.
 */
package com.cms.inquiries;

import java.util.ResourceBundle;

public class InquiryRB
{
	private static ResourceBundle uiText = null;

	public static ResourceBundle getBundle()
	{
		if( uiText == null )
			uiText = ResourceBundle.getBundle( "com.cms.inquiries.InquiryText" );

		return uiText;
	}
}

package com.cms.common.ui.component;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * Stand-in for the CMS client framework's text field.
 */
public class CmsTextField extends JTextField
{
	public CmsTextField()
	{
	}

	// the document decides which input the field takes
	public CmsTextField( Document document )
	{
		super( document, null, 0 );
	}
}

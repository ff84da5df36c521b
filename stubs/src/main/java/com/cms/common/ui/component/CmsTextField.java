package com.cms.common.ui.component;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * Stand-in for the CMS client framework's text field.
 */
public class CmsTextField extends JTextField
{
	private static final int DEFAULT_COLUMNS = 8;

	public CmsTextField()
	{
	}

	// the document decides which input the field takes; the field is wide enough to show it
	public CmsTextField( Document document )
	{
		super( document, null, DEFAULT_COLUMNS );
	}
}

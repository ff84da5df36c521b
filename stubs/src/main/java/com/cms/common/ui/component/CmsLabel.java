package com.cms.common.ui.component;

import javax.swing.JLabel;

/**
 * Stand-in for the CMS client framework's label.
 */
public class CmsLabel extends JLabel
{
	public CmsLabel()
	{
	}

	public CmsLabel( String text )
	{
		super( text );
	}
}

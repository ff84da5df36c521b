/*
 * A plain JButton subclass adding nothing.
 */
package com.cms.common.ui.component;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Stand-in for the CMS client framework's button.
 */
public class CmsButton extends JButton
{
	public CmsButton()
	{
	}

	public CmsButton( String text )
	{
		super( text );
	}

	public CmsButton( Icon icon )
	{
		super( icon );
	}

	public CmsButton( Action action )
	{
		super( action );
	}
}

package com.cms.common.ui;

import com.cms.common.ui.component.CmsButton;

/**
 * Stand-in for the CMS client framework's button of a card's button bar.
 */
public class HeaderPanelButton extends CmsButton
{
	public HeaderPanelButton( String text )
	{
		super( text );
	}
}

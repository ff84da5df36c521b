package com.cms.common.ui;

import com.cms.common.ui.component.CmsPanel;
import java.awt.BorderLayout;
import java.awt.Component;

/**
 * Stand-in for the CMS client framework's dialog content: a content area over a button bar.
 */
public class DialogPanel extends CmsPanel
{
	public DialogPanel()
	{
		super( new BorderLayout() );
	}

	public void setContentArea( Component content )
	{
		add( content, BorderLayout.CENTER );
	}

	public void setButtonBar( ButtonBar buttonBar )
	{
		add( buttonBar, BorderLayout.SOUTH );
	}
}

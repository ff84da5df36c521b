package com.cms.common.ui.component;

import java.awt.Component;
import javax.swing.JScrollPane;

/**
 * Stand-in for the CMS client framework's scroll pane.
 */
public class CmsScrollPane extends JScrollPane
{
	public CmsScrollPane()
	{
	}

	public CmsScrollPane( Component view )
	{
		super( view );
	}
}

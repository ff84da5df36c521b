package com.cms.common.ui.component;

import java.awt.LayoutManager;
import javax.swing.JPanel;

/**
 * Stand-in for the CMS client framework's panel.
 */
public class CmsPanel extends JPanel
{
	public CmsPanel()
	{
	}

	public CmsPanel( LayoutManager layout )
	{
		super( layout );
	}
}

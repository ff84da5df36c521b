package com.cms.common.ui.component;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Stand-in for the CMS client framework's dialog.
 */
public class CmsDialog extends JDialog
{
	public CmsDialog( JFrame owner )
	{
		super( owner );
	}
}

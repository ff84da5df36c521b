package com.cms.common.ui.component;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * Stand-in for the CMS client framework's spinner.
 */
public class CmsSpinner extends JSpinner
{
	public CmsSpinner( SpinnerModel model )
	{
		super( model );
	}
}

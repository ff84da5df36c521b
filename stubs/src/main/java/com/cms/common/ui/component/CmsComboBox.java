package com.cms.common.ui.component;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Stand-in for the CMS client framework's combo box.
 */
public class CmsComboBox extends JComboBox<Object>
{
	public CmsComboBox()
	{
	}

	public CmsComboBox( ComboBoxModel<Object> model )
	{
		super( model );
	}
}

package com.cms.common.ui.component;

import javax.swing.JCheckBox;

/**
 * Stand-in for the CMS client framework's check box.
 */
public class CmsCheckBox extends JCheckBox
{

}

package com.cms.common.ui.component;

import javax.swing.JTabbedPane;

/**
 * Stand-in for the CMS client framework's tabbed pane.
 */
public class CmsTabbedPane extends JTabbedPane
{

}

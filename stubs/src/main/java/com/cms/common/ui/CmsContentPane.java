package com.cms.common.ui;

/**
 * Stand-in for the CMS client shell's card: a titled pane with its button bar.
 */
public interface CmsContentPane
{
	String getTitle();

	ButtonBar getButtonBar();
}

package com.cms.common.ui.component;

import java.awt.Point;

/**
 * Stand-in for the CMS client framework's listener of a TitledTablePanel's table.
 */
public interface CmsTableSelectionListener
{
	void rightClick( Point point );

	void doubleClick( Point point );

	void listSelectionChanged();
}

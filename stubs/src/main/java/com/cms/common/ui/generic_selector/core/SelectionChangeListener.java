package com.cms.common.ui.generic_selector.core;

import java.util.EventListener;

/**
 * Stand-in for the CMS client framework's listener of a selector: told the value chosen
 * and the field it was chosen in ("Part", "Plant", ...).
 */
public interface SelectionChangeListener extends EventListener
{
	void selectionChanged( String value, String type );
}

package com.cms.common.data;

import java.util.EventListener;

/**
 * Stand-in for the CMS client framework's listener of data model changes.
 */
public interface DataModelListener extends EventListener
{
	void dataModelUpdated();
}

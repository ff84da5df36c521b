package com.cms.common.ui.component.table;

import javax.swing.table.TableModel;

/**
 * Stand-in for the CMS client framework's factory of sorting table models.
 */
public class SortFilterTableModelFactory
{
	public static SortFilterTableModel create( TableModel model )
	{
		return new SortFilterTableModel( model );
	}
}

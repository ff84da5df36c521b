package com.cms.common.ui.component;

import com.cms.common.ui.component.table.SortFilterTableModel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Stand-in for the CMS client framework's table. Over a SortFilterTableModel a click
 * on a column header sorts the rows by that column.
 */
public class CmsTable extends JTable
{
	public CmsTable( TableModel model )
	{
		super( model );
		if( model instanceof SortFilterTableModel )
			getTableHeader().addMouseListener( new MouseAdapter()
			{
				public void mouseClicked( MouseEvent event )
				{
					int column = columnAtPoint( event.getPoint() );
					if( column != -1 )
						( (SortFilterTableModel)getModel() ).sortByColumn( convertColumnIndexToModel( column ) );
				}
			} );
	}
}

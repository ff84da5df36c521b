package com.cms.common.ui.component.table;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Stand-in for the CMS client framework's sorting view of a table model: it hands every
 * call on to the model, in the row order of the column last sorted by (a second sort by
 * the same column reverses it).
 */
public class SortFilterTableModel extends AbstractTableModel
{
	private TableModel model;
	private List<Integer> rows = new ArrayList<Integer>();
	private int sortColumn = -1;
	private boolean ascending = true;

	public SortFilterTableModel( TableModel model )
	{
		this.model = model;
		model.addTableModelListener( new TableModelListener()
		{
			public void tableChanged( TableModelEvent event )
			{
				sort();
				fireTableDataChanged();
			}
		} );
		sort();
	}

	public void sortByColumn( int column )
	{
		ascending = column != sortColumn || !ascending;
		sortColumn = column;
		sort();
		fireTableDataChanged();
	}

	@SuppressWarnings( { "unchecked", "rawtypes" } )
	private void sort()
	{
		rows.clear();
		for( int i = 0; i < model.getRowCount(); i++ )
			rows.add( i );
		if( sortColumn == -1 )
			return;
		Comparator<Integer> order = ( a, b ) ->
		{
			Object x = model.getValueAt( a, sortColumn );
			Object y = model.getValueAt( b, sortColumn );
			if( x instanceof Comparable && y != null && x.getClass() == y.getClass() )
				return ( (Comparable)x ).compareTo( y );
			return String.valueOf( x ).compareTo( String.valueOf( y ) );
		};
		rows.sort( ascending ? order : order.reversed() );
	}

	public int getRowCount()
	{
		return rows.size();
	}

	public int getColumnCount()
	{
		return model.getColumnCount();
	}

	public String getColumnName( int column )
	{
		return model.getColumnName( column );
	}

	public Class<?> getColumnClass( int column )
	{
		return model.getColumnClass( column );
	}

	public Object getValueAt( int row, int column )
	{
		return model.getValueAt( rows.get( row ), column );
	}
}

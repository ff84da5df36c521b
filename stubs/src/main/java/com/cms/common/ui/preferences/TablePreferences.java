package com.cms.common.ui.preferences;

import java.util.prefs.Preferences;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Stand-in for the CMS client framework's column preferences of a table: the column
 * widths and order, saved under the keys set here in the user preferences of the class
 * set here (java.util.prefs).
 */
public class TablePreferences
{
	private JTable table;
	private String widthKey;
	private String orderKey;
	private String filterKey;
	private Class<?> preferencesClass = TablePreferences.class;

	public TablePreferences( JTable table )
	{
		this.table = table;
	}

	public void setWidthPreferenceKey( String key )
	{
		widthKey = key;
	}

	public void setOrderPreferenceKey( String key )
	{
		orderKey = key;
	}

	public void setFilterPreferenceKey( String key )
	{
		filterKey = key;
	}

	public void setClassForPreferences( Class<?> preferencesClass )
	{
		this.preferencesClass = preferencesClass;
	}

	private Preferences node()
	{
		return Preferences.userNodeForPackage( preferencesClass ).node( preferencesClass.getSimpleName() );
	}

	public void load()
	{
		apply();
	}

	// saved order: the model index of each column in view order; saved widths: in model order
	public void apply()
	{
		if( widthKey == null || orderKey == null )
			return;
		TableColumnModel columns = table.getColumnModel();
		String order = node().get( orderKey, null );
		if( order != null && order.split( "," ).length == columns.getColumnCount() )
		{
			String[] indexes = order.split( "," );
			for( int view = 0; view < indexes.length; view++ )
			{
				int from = table.convertColumnIndexToView( Integer.parseInt( indexes[view] ) );
				if( from != -1 && from != view )
					columns.moveColumn( from, view );
			}
		}
		String widths = node().get( widthKey, null );
		if( widths != null && widths.split( "," ).length == columns.getColumnCount() )
		{
			String[] values = widths.split( "," );
			for( int view = 0; view < columns.getColumnCount(); view++ )
			{
				TableColumn column = columns.getColumn( view );
				int width = Integer.parseInt( values[column.getModelIndex()] );
				column.setPreferredWidth( width );
				column.setWidth( width );
			}
		}
	}

	public void save()
	{
		if( widthKey == null || orderKey == null )
			return;
		TableColumnModel columns = table.getColumnModel();
		String[] widths = new String[columns.getColumnCount()];
		StringBuilder order = new StringBuilder();
		for( int view = 0; view < columns.getColumnCount(); view++ )
		{
			TableColumn column = columns.getColumn( view );
			widths[column.getModelIndex()] = String.valueOf( column.getWidth() );
			order.append( view == 0 ? "" : "," ).append( column.getModelIndex() );
		}
		node().put( widthKey, String.join( ",", widths ) );
		node().put( orderKey, order.toString() );
	}
}

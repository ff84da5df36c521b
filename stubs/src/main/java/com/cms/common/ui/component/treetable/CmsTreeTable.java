package com.cms.common.ui.component.treetable;

import com.cms.common.ui.component.CmsTable;
import com.cms.common.ui.preferences.TablePreferences;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Stand-in for the CMS client framework's tree table: a table whose rows are the visible
 * nodes of a JTree (kept in the field tree, root hidden, its children shown). The tree
 * draws the column of class TreeTableModel; a click left of a node's label opens or
 * closes it. A reload of the model shows the new tree fully open.
 */
public class CmsTreeTable extends CmsTable
{
	protected JTree tree;
	private TreeTableModel treeTableModel;
	private TablePreferences preferences = new TablePreferences( this );
	private boolean shown;

	public CmsTreeTable( TreeTableModel model )
	{
		super( new DefaultTableModel() );
		treeTableModel = model;
		tree = new TreeCellRenderer();
		tree.setRootVisible( false );
		tree.setShowsRootHandles( true );
		tree.setRowHeight( getRowHeight() );
		final AbstractTableModel rows = new AbstractTableModel()
		{
			public int getRowCount()
			{
				return tree.getRowCount();
			}

			public int getColumnCount()
			{
				return treeTableModel.getColumnCount();
			}

			public String getColumnName( int column )
			{
				return treeTableModel.getColumnName( column );
			}

			public Class<?> getColumnClass( int column )
			{
				return treeTableModel.getColumnClass( column );
			}

			public Object getValueAt( int row, int column )
			{
				return treeTableModel.getValueAt( tree.getPathForRow( row ).getLastPathComponent(), column );
			}
		};
		setModel( rows );
		setDefaultRenderer( TreeTableModel.class, (TableCellRenderer)tree );
		tree.addTreeExpansionListener( new TreeExpansionListener()
		{
			public void treeExpanded( TreeExpansionEvent event )
			{
				rows.fireTableDataChanged();
			}

			public void treeCollapsed( TreeExpansionEvent event )
			{
				rows.fireTableDataChanged();
			}
		} );
		model.addTreeModelListener( new TreeModelListener()
		{
			public void treeStructureChanged( TreeModelEvent event )
			{
				for( int row = 0; row < tree.getRowCount(); row++ )
					tree.expandRow( row );
				rows.fireTableDataChanged();
			}

			public void treeNodesChanged( TreeModelEvent event )
			{
				rows.fireTableDataChanged();
			}

			public void treeNodesInserted( TreeModelEvent event )
			{
				rows.fireTableDataChanged();
			}

			public void treeNodesRemoved( TreeModelEvent event )
			{
				rows.fireTableDataChanged();
			}
		} );
		addMouseListener( new MouseAdapter()
		{
			public void mousePressed( MouseEvent event )
			{
				int row = rowAtPoint( event.getPoint() );
				int column = columnAtPoint( event.getPoint() );
				if( row == -1 || column == -1 || getColumnClass( column ) != TreeTableModel.class )
					return;
				Rectangle label = tree.getRowBounds( row );
				if( label != null && event.getX() - getCellRect( row, column, false ).x < label.x )
				{
					if( tree.isExpanded( row ) )
						tree.collapseRow( row );
					else
						tree.expandRow( row );
				}
			}
		} );
	}

	public TreePath getPathForRow( int row )
	{
		return tree.getPathForRow( row );
	}

	public TablePreferences getUIPreferences()
	{
		return preferences;
	}

	// saved preferences win over the widths the panel sets after loading them
	public void addNotify()
	{
		super.addNotify();
		if( !shown )
			preferences.apply();
		shown = true;
	}

	/** The tree, drawing the one row of it that the table asks for. */
	private class TreeCellRenderer extends JTree implements TableCellRenderer
	{
		private int visibleRow;

		TreeCellRenderer()
		{
			super( treeTableModel );
		}

		public void setBounds( int x, int y, int width, int height )
		{
			super.setBounds( x, 0, width, CmsTreeTable.this.getHeight() );
		}

		public void paint( Graphics g )
		{
			g.translate( 0, -visibleRow * getRowHeight() );
			super.paint( g );
		}

		public Component getTableCellRendererComponent( JTable table, Object value, boolean selected, boolean focus, int row, int column )
		{
			visibleRow = row;
			setBackground( selected ? table.getSelectionBackground() : table.getBackground() );
			return this;
		}
	}
}

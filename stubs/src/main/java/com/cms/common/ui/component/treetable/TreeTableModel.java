package com.cms.common.ui.component.treetable;

import javax.swing.tree.TreeModel;

/**
 * Stand-in for the CMS client framework's tree table model: a tree model with columns.
 * The column whose class is TreeTableModel.class draws the tree.
 */
public interface TreeTableModel extends TreeModel
{
	int getColumnCount();

	String getColumnName( int column );

	Class getColumnClass( int column );

	Object getValueAt( Object node, int column );
}

package com.cms.common.ui.component.treetable;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Stand-in for the CMS client framework's tree table model base: holds the root and the
 * listeners; reload() tells the views that the whole tree changed.
 */
public abstract class AbstractTreeTableModel implements TreeTableModel
{
	protected Object root;
	protected EventListenerList listenerList = new EventListenerList();

	public AbstractTreeTableModel( Object root )
	{
		this.root = root;
	}

	public Object getRoot()
	{
		return root;
	}

	public int getIndexOfChild( Object parent, Object child )
	{
		for( int i = 0; i < getChildCount( parent ); i++ )
			if( getChild( parent, i ).equals( child ) )
				return i;
		return -1;
	}

	public void valueForPathChanged( TreePath path, Object newValue )
	{
	}

	public void addTreeModelListener( TreeModelListener listener )
	{
		listenerList.add( TreeModelListener.class, listener );
	}

	public void removeTreeModelListener( TreeModelListener listener )
	{
		listenerList.remove( TreeModelListener.class, listener );
	}

	// listeners hear it in the order they were added (getListeners gives the last first):
	// the tree first, then the table over it
	public void reload()
	{
		TreeModelEvent event = new TreeModelEvent( this, new Object[] { root } );
		TreeModelListener[] listeners = listenerList.getListeners( TreeModelListener.class );
		for( int i = listeners.length - 1; i >= 0; i-- )
			listeners[i].treeStructureChanged( event );
	}
}

package com.cms.common.ui.component;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Stand-in for the CMS client framework's titled table: a title over a table whose
 * selection, right clicks and double clicks go to CmsTableSelectionListeners.
 */
public class TitledTablePanel extends CmsPanel
{
	private CmsLabel title = new CmsLabel();
	private CmsTable table = new CmsTable( new DefaultTableModel() );
	private ArrayList<CmsTableSelectionListener> listeners = new ArrayList<CmsTableSelectionListener>();

	public TitledTablePanel( String text )
	{
		super( new BorderLayout() );
		title.setText( text );
		title.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
		table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		add( title, BorderLayout.NORTH );
		add( new CmsScrollPane( table ), BorderLayout.CENTER );
		table.getSelectionModel().addListSelectionListener( new ListSelectionListener()
		{
			public void valueChanged( ListSelectionEvent event )
			{
				if( !event.getValueIsAdjusting() )
					for( CmsTableSelectionListener listener : new ArrayList<CmsTableSelectionListener>( listeners ) )
						listener.listSelectionChanged();
			}
		} );
		table.addMouseListener( new MouseAdapter()
		{
			public void mousePressed( MouseEvent event )
			{
				int row = table.rowAtPoint( event.getPoint() );
				if( event.isPopupTrigger() || event.getButton() == MouseEvent.BUTTON3 )
				{
					if( row != -1 && table.getRowSelectionAllowed() )
						table.setRowSelectionInterval( row, row );
					for( CmsTableSelectionListener listener : listeners )
						listener.rightClick( event.getPoint() );
				}
				else if( event.getClickCount() == 2 )
					for( CmsTableSelectionListener listener : listeners )
						listener.doubleClick( event.getPoint() );
			}
		} );
	}

	public void setTitle( String text )
	{
		title.setText( text );
	}

	public void setTableModel( TableModel model )
	{
		table.setModel( model );
	}

	public CmsTable getTable()
	{
		return table;
	}

	public void addCmsTableSelectionListener( CmsTableSelectionListener listener )
	{
		listeners.add( listener );
	}

	public void enableRowSelection( boolean enable )
	{
		table.setRowSelectionAllowed( enable );
		table.setEnabled( enable );
	}
}

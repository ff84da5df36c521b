package com.cms.common.ui.generic_selector.server_filtering_selector;

import com.cms.common.data.CodeValueDataModel;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.generic_selector.core.SelectionChangeListener;
import com.cms.standin.StandInServer;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Stand-in for the CMS client framework's server-filtered selector (part, customer): type
 * a code or pick one. Its list comes from the stand-in server, narrowed by the text typed,
 * the plant and the filter bits, and is read again when one of them changes.
 */
public class ComboBoxSelector extends CmsPanel
{
	private String type;
	private int filter;
	private String plant;
	private JComboBox<String> combo = new JComboBox<String>();
	private HashMap<String, String> descriptions = new HashMap<String, String>();
	private ArrayList<SelectionChangeListener> listeners = new ArrayList<SelectionChangeListener>();
	private boolean reloading;

	public ComboBoxSelector( String type, int filter )
	{
		super( new BorderLayout() );
		this.type = type;
		this.filter = filter;
		combo.setEditable( true );
		add( combo, BorderLayout.CENTER );
		combo.setRenderer( new DefaultListCellRenderer()
		{
			public Component getListCellRendererComponent( JList<?> list, Object value, int index, boolean selected, boolean focus )
			{
				String text = value == null ? "" : value + "   " + descriptions.getOrDefault( value, "" );
				return super.getListCellRendererComponent( list, text, index, selected, focus );
			}
		} );
		combo.addPopupMenuListener( new PopupMenuListener()
		{
			public void popupMenuWillBecomeVisible( PopupMenuEvent event )
			{
				reload();
			}

			public void popupMenuWillBecomeInvisible( PopupMenuEvent event )
			{
			}

			public void popupMenuCanceled( PopupMenuEvent event )
			{
			}
		} );
		combo.addActionListener( event ->
		{
			String selection = getSelection();
			if( !reloading && selection != null )
				for( SelectionChangeListener listener : new ArrayList<SelectionChangeListener>( listeners ) )
					listener.selectionChanged( selection, this.type );
		} );
		reload();
	}

	private JTextField editor()
	{
		return (JTextField)combo.getEditor().getEditorComponent();
	}

	private void reload()
	{
		reloading = true;
		String text = editor().getText();
		CodeValueDataModel list = StandInServer.getInstance().getList( type, text, plant, filter );
		combo.removeAllItems();
		descriptions.clear();
		for( int i = 0; i < list.getDataCount(); i++ )
		{
			descriptions.put( list.getCode( i ), list.getValue( i ) );
			combo.addItem( list.getCode( i ) );
		}
		combo.setSelectedItem( null );
		editor().setText( text );
		reloading = false;
	}

	public void setColumns( int columns )
	{
		editor().setColumns( columns );
		combo.setPrototypeDisplayValue( "W".repeat( columns ) );
	}

	// the code typed or picked, null when empty
	public String getSelection()
	{
		String text = editor().getText().trim();
		return text.length() == 0 ? null : text;
	}

	public int getFilter()
	{
		return filter;
	}

	public void setFilter( int filter )
	{
		this.filter = filter;
		reload();
	}

	public void plantChanged( String plant )
	{
		this.plant = plant == null || plant.length() == 0 ? null : plant;
		reload();
	}

	public void addSelectionChangeListener( SelectionChangeListener listener )
	{
		listeners.add( listener );
	}

	// key listeners listen to the text field
	public void addKeyListener( KeyListener listener )
	{
		editor().addKeyListener( listener );
	}
}

package com.cms.common.ui.generic_selector.client_filtering_selector;

import com.cms.common.data.CodeValueDataModel;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.generic_selector.core.SelectionChangeListener;
import com.cms.standin.StandInServer;
import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Stand-in for the CMS client framework's list selector (plant, unit, codes): a list from
 * the stand-in server to pick from. One that follows another field (a unit follows the
 * part, a minor code its major code) reads its list again when that field changes.
 */
public class LocalComboBoxSelector extends CmsPanel implements SelectionChangeListener
{
	private String type;
	private String followedType;
	private boolean optional;
	private JComboBox<String> combo = new JComboBox<String>();
	private HashMap<String, String> descriptions = new HashMap<String, String>();
	private ArrayList<SelectionChangeListener> listeners = new ArrayList<SelectionChangeListener>();
	private boolean reloading;

	public LocalComboBoxSelector( String type, String followedType, boolean optional )
	{
		super( new BorderLayout() );
		this.type = type;
		this.followedType = followedType;
		this.optional = optional;
		add( combo, BorderLayout.CENTER );
		combo.setRenderer( new DefaultListCellRenderer()
		{
			public Component getListCellRendererComponent( JList<?> list, Object value, int index, boolean selected, boolean focus )
			{
				String text = value == null || value.equals( "" ) ? " " : value + "   " + descriptions.getOrDefault( value, "" );
				return super.getListCellRendererComponent( list, text, index, selected, focus );
			}
		} );
		combo.addActionListener( event ->
		{
			if( !reloading )
				for( SelectionChangeListener listener : new ArrayList<SelectionChangeListener>( listeners ) )
					listener.selectionChanged( getSelection() == null ? "" : getSelection(), this.type );
		} );
		reload( null );
	}

	private void reload( String key )
	{
		reloading = true;
		CodeValueDataModel list = StandInServer.getInstance().getList( type, key, null, 0 );
		combo.removeAllItems();
		descriptions.clear();
		if( optional )
			combo.addItem( "" );
		for( int i = 0; i < list.getDataCount(); i++ )
		{
			descriptions.put( list.getCode( i ), list.getValue( i ) );
			combo.addItem( list.getCode( i ) );
		}
		combo.setSelectedIndex( -1 );
		reloading = false;
	}

	public void setColumns( int columns )
	{
		combo.setPrototypeDisplayValue( "W".repeat( columns ) );
	}

	// the code chosen, null when none
	public String getSelection()
	{
		String code = (String)combo.getSelectedItem();
		return code == null || code.length() == 0 ? null : code;
	}

	// picks the code when the list holds it, else nothing
	public void setSelection( String code )
	{
		combo.setSelectedItem( descriptions.containsKey( code ) ? code : null );
	}

	public void addSelectionChangeListener( SelectionChangeListener listener )
	{
		listeners.add( listener );
	}

	public void selectionChanged( String value, String changedType )
	{
		if( changedType.equals( followedType ) )
			reload( value );
	}
}

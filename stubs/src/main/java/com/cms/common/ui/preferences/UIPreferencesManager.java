package com.cms.common.ui.preferences;

import com.cms.common.ui.component.treetable.CmsTreeTable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.prefs.BackingStoreException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the CMS client framework's preferences manager: tables registered in a
 * group have their column preferences saved together.
 */
public class UIPreferencesManager
{
	private static Logger logger = LogManager.getLogger( UIPreferencesManager.class );
	private static HashMap<String, ArrayList<CmsTreeTable>> groups = new HashMap<String, ArrayList<CmsTreeTable>>();

	public static synchronized void addComponent( String group, CmsTreeTable table )
	{
		groups.computeIfAbsent( group, key -> new ArrayList<CmsTreeTable>() ).add( table );
	}

	// in the order registered, so the table opened last has the last word on shared keys
	public static synchronized void savePreferences( String group )
	{
		if( !groups.containsKey( group ) )
			return;
		for( CmsTreeTable table : groups.get( group ) )
			table.getUIPreferences().save();
		try
		{
			java.util.prefs.Preferences.userRoot().flush();
		}
		catch( BackingStoreException e )
		{
			logger.error( "Cannot save the preferences of " + group, e );
		}
	}
}

/*
 * Holds each card in a tab keyed by its title, with the card's button bar beneath; the newest card
 * becomes the selected tab.
 */
package com.cms.common.ui;

import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsTabbedPane;
import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashMap;
import javax.swing.JOptionPane;

/**
 * Stand-in for the CMS client shell's screen of a plug-in: its cards stand in tabs, each
 * with the card's button bar below it.
 */
public class PluginScreenWithInquiries extends CmsPanel
{
	private CmsTabbedPane tabs = new CmsTabbedPane();
	private HashMap<String, CmsPanel> cards = new HashMap<String, CmsPanel>();

	public PluginScreenWithInquiries()
	{
		super( new BorderLayout() );
		add( tabs, BorderLayout.CENTER );
	}

	public void addCard( String title, CmsContentPane card )
	{
		CmsPanel holder = new CmsPanel( new BorderLayout() );
		holder.add( (Component)card, BorderLayout.CENTER );
		holder.add( card.getButtonBar(), BorderLayout.SOUTH );
		cards.put( title, holder );
		tabs.addTab( title, holder );
		tabs.setSelectedComponent( holder );
	}

	public void removeCard( String title, CmsContentPane card )
	{
		CmsPanel holder = cards.remove( title );
		if( holder != null )
			tabs.remove( holder );
	}

	public boolean cardExists( String title )
	{
		return cards.containsKey( title );
	}

	public void showCardExistsMessage( String title )
	{
		JOptionPane.showMessageDialog( this, "The " + title + " inquiry is already open.", title, JOptionPane.INFORMATION_MESSAGE );
	}
}

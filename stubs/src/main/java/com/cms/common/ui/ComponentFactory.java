/*
 * Builds a modal dialog owned by the registered shell frame, with one label per message above one
 * button bound to the given action.
 */
package com.cms.common.ui;

import com.cms.common.ClientResourceManager;
import com.cms.common.ui.component.CmsButton;
import com.cms.common.ui.component.CmsDialog;
import com.cms.common.ui.component.CmsLabel;
import com.cms.common.ui.component.CmsPanel;
import com.cms.plugin.data.newreq.ServiceResponseMessageList;
import java.awt.GridLayout;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JFrame;

/**
 * Stand-in for the CMS client framework's component factory: the messages dialog.
 */
public class ComponentFactory
{
	// a modal dialog listing the messages, with one button for the action given
	public static CmsDialog getMessagesDialog( String title, ServiceResponseMessageList messages, Action okAction )
	{
		CmsDialog dialog = new CmsDialog( (JFrame)ClientResourceManager.getResource( ClientResourceManager.KEY_CLIENT_SHELL ) );
		dialog.setTitle( title );
		dialog.setModal( true );
		CmsPanel list = new CmsPanel( new GridLayout( 0, 1, 5, 5 ) );
		list.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
		for( int i = 0; i < messages.getMessageCount(); i++ )
			list.add( new CmsLabel( messages.getMessage( i ).getMessage() ) );
		ButtonBar buttons = new ButtonBar( 0 );
		buttons.addButton( new CmsButton( okAction ) );
		buttons.build();
		DialogPanel content = new DialogPanel();
		content.setContentArea( list );
		content.setButtonBar( buttons );
		dialog.setContentPane( content );
		dialog.pack();
		dialog.setLocationRelativeTo( dialog.getOwner() );
		return dialog;
	}
}

package com.cms.standin;

import com.cms.common.ClientResourceManager;
import com.cms.common.ui.PluginScreenWithInquiries;
import com.cms.inquiries.core.InquiryFactory;
import com.cms.plugin.help.HelpSystem;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.util.Properties;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the CMS client shell that loads the Inquiries plug-in: a frame with the
 * plug-in's screen and an Inquiries menu of the five InquiryFactory actions. Arguments:
 * [order number [order item]] make the actions for that order.
 */
public class InquiriesHost
{
	public static final String[] INQUIRIES = { InquiryFactory.ITEM_AVAILABILITY_INQUIRY, InquiryFactory.CUSTOMER_PRICE_INQUIRY,
			InquiryFactory.BOM_COST_INQUIRY, InquiryFactory.INVENTORY_ITEM, InquiryFactory.TOP_SALE_ITEM_INQUIRY };

	public static void main( String[] args ) throws Exception
	{
		final int order = args.length > 0 ? Integer.parseInt( args[0] ) : -1;
		final int item = args.length > 1 ? Integer.parseInt( args[1] ) : -1;
		SwingUtilities.invokeAndWait( () -> start( order, item ).setVisible( true ) );
	}

	// the shell's frame, registered with the plug-in's resources and the settings
	public static JFrame start( int order, int item )
	{
		JFrame frame = new JFrame( "CMS" );
		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		configure( frame );
		PluginScreenWithInquiries screen = new PluginScreenWithInquiries();
		JMenu menu = new JMenu( "Inquiries" );
		menu.setMnemonic( KeyEvent.VK_Q );
		for( String inquiry : INQUIRIES )
			menu.add( InquiryFactory.getInquiryStartAction( inquiry, screen, order, item ) );
		JMenuBar menuBar = new JMenuBar();
		menuBar.add( menu );
		frame.setJMenuBar( menuBar );
		frame.setContentPane( screen );
		frame.setSize( 1280, 900 );
		return frame;
	}

	public static void configure( JFrame frame )
	{
		Properties settings = new Properties();
		try( InputStream in = InquiriesHost.class.getResourceAsStream( "host.properties" ) )
		{
			settings.load( in );
		}
		catch( Exception e )
		{
			throw new IllegalStateException( "Cannot read host.properties", e );
		}
		String helpURL = System.getProperty( "cms.helpURL", settings.getProperty( "cms.helpURL" ) );
		ClientResourceManager.setResource( ClientResourceManager.KEY_CLIENT_SHELL, frame );
		ClientResourceManager.setResource( ClientResourceManager.KEY_PLANT, System.getProperty( "cms.plant", settings.getProperty( "cms.plant" ) ) );
		HelpSystem.setBaseHelpURL( helpURL.length() > 0 ? helpURL : InquiriesHost.class.getResource( "cms-data.xml" ).toString().replace( "cms-data.xml", "" ) );
	}
}

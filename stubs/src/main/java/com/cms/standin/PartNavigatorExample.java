package com.cms.standin;

import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.inquiries.RequestFactory;
import com.cms.inquiries.core.BOMMaterial;
import com.cms.inquiries.core.InventoryItem;
import com.cms.inquiries.core.InventoryItemList;
import com.cms.inquiries.ui.ComponentFactory;
import com.cms.inquiries.ui.PartNavigatorDialog;
import com.cms.inquiries.ui.updatable.UpdateableGeneralItemPanel;
import com.cms.inquiries.ui.updatable.UpdateableItemHeaderPanel;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import java.awt.BorderLayout;
import java.util.ArrayList;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Example of the plug-in parts other screens use, in the stand-in client shell: the two
 * item edit panels filled with a part's item from the stand-in server, and the Part
 * Navigator opened on that part. Argument: [part number], A100 when none.
 */
public class PartNavigatorExample
{
	public static void main( String[] args ) throws Exception
	{
		final String part = args.length > 0 ? args[0] : "A100";
		SwingUtilities.invokeAndWait( () ->
		{
			final JFrame frame = new JFrame( "Item " + part );
			frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
			InquiriesHost.configure( frame );
			final UpdateableItemHeaderPanel header = new UpdateableItemHeaderPanel();
			final UpdateableGeneralItemPanel general = new UpdateableGeneralItemPanel();
			frame.add( header, BorderLayout.NORTH );
			frame.add( new JScrollPane( general ), BorderLayout.CENTER );
			frame.setSize( 1100, 850 );
			frame.setVisible( true );
			RequestResponseDispatcher.dispatchRequest( RequestFactory.getInventoryItemInfoRequest( new CmsDataModelWrapper()
			{
				public void setDataModel( CmsDataModel model )
				{
					InventoryItem item = ( (InventoryItemList)model ).getItem( 0 );
					header.updateItem( item );
					general.updateItem( item );
					BOMMaterial material = new BOMMaterial();
					material.setPartNumber( item.getPartNumber() );
					material.setPartDescription( item.getDescription1() );
					material.setPartType( item.getStockType() );
					material.setUOM( item.getInventoryUOM() );
					final PartNavigatorDialog navigator = ComponentFactory.getPartNavigatorDialog( new ArrayList<>() );
					navigator.setInitialPart( material );
					SwingUtilities.invokeLater( () -> navigator.setVisible( true ) );
				}

				public void dataModelUpdated()
				{
				}
			}, null, part, -1, -1 ) );
		} );
	}
}

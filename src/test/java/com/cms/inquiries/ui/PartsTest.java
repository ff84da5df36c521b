/*
 * Drives the parts screens through four tests. The first browses the part navigator between a
 * part's materials and its parents, and checks that a caller's action is enabled only for parts it
 * accepts. The second checks the header image panel and the web browser launcher. The third fills
 * the editable item panels from an inquiry answer and probes their dependent selectors and input
 * limits. The fourth checks that columns rearranged in the availability card are saved on Exit and
 * shown again by the next card.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.HeaderPanelButton;
import com.cms.common.ui.PluginScreenWithInquiries;
import com.cms.common.ui.component.CmsButton;
import com.cms.common.ui.component.CmsCheckBox;
import com.cms.common.ui.component.CmsTextField;
import com.cms.common.ui.component.treetable.CmsTreeTable;
import com.cms.common.ui.generic_selector.client_filtering_selector.LocalComboBoxSelector;
import com.cms.inquiries.RequestFactory;
import com.cms.inquiries.RequestPathTest.Answer;
import com.cms.inquiries.core.BOMMaterial;
import com.cms.inquiries.core.InquiryFactory;
import com.cms.inquiries.core.InventoryItem;
import com.cms.inquiries.core.InventoryItemList;
import com.cms.inquiries.ui.updatable.UpdateableGeneralItemPanel;
import com.cms.inquiries.ui.updatable.UpdateableItemHeaderPanel;
import com.cms.plugin.help.HelpSystem;
import com.cms.standin.InquiriesHost;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.Preferences;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;
import org.junit.Test;

import static com.cms.inquiries.SwingSupport.*;
import static org.junit.Assert.*;

public class PartsTest
{
	@Test
	public void partNavigatorWalksMaterialsAndParents() throws Exception
	{
		InquiriesHost.configure( onEDT( JFrame::new ) );
		// A one-element array, because the anonymous action must read a dialog built after it, and
		// an inner class can only capture effectively final locals.
		PartNavigatorDialog[] dialog = new PartNavigatorDialog[1];
		PartNavigatorAbstractAction purchasedOnly = new PartNavigatorAbstractAction( "Reorder" )
		{
			public void actionPerformed( ActionEvent event )
			{
			}

			// True only for a selected part of type "R"; the checks on the Reorder button below
			// expect the dialog to follow this.
			public boolean isValidForSelectedPart()
			{
				return dialog[0].getSelectedItem() != null && dialog[0].getSelectedItem().getPartType().equals( "R" );
			}
		};
		dialog[0] = onEDT( () -> ComponentFactory.getPartNavigatorDialog( new ArrayList<>( Arrays.asList( purchasedOnly ) ) ) );
		BOMMaterial lamp = new BOMMaterial();
		lamp.setPartNumber( "A100" );
		lamp.setPartType( "M" );
		run( () -> dialog[0].setInitialPart( lamp ) );
		SwingUtilities.invokeLater( () -> dialog[0].setVisible( true ) );
		JTable table = find( dialog[0], JTable.class ).get( 0 );
		waitFor( "A100's materials", () -> table.getRowCount() == 3 && texts( dialog[0] ).contains( "Material Parts For:  A100" ) );
		CmsButton parents = button( dialog[0], CmsButton.class, "View Parents" );
		CmsButton materials = button( dialog[0], CmsButton.class, "View Materials" );
		CmsButton reorder = button( dialog[0], CmsButton.class, "Reorder" );
		// The label names B200, the part the test expects selected when loading ends: it has
		// materials and is not type R, so View Materials is on and Reorder is off.
		waitFor( "B200 selected", () -> materials.isEnabled() && !reorder.isEnabled() );
		// Selecting C300 flips both buttons, as it is expected to have no materials and to be of
		// type R.
		run( () -> table.setRowSelectionInterval( 2, 2 ) );
		assertEquals( "C300", dialog[0].getSelectedItem().getPartNumber() );
		assertFalse( materials.isEnabled() );
		assertTrue( reorder.isEnabled() );

		run( parents::doClick );
		waitFor( "C300's parents", () -> texts( dialog[0] ).contains( "Parent Parts For:  C300" ) );
		assertEquals( Arrays.asList( "A100", "A110", "B210" ), Arrays.asList( table.getValueAt( 0, 0 ), table.getValueAt( 1, 0 ), table.getValueAt( 2, 0 ) ) );
		run( () -> table.setRowSelectionInterval( 0, 0 ) );
		// A100 has no parents, so View Parents raises a modal message; the click is queued without
		// waiting so closeMessage can dismiss it, after which row 0 must be selected again.
		SwingUtilities.invokeLater( parents::doClick );
		assertTrue( closeMessage().contains( "A100:  is not used in the production of any other parts" ) );
		waitFor( "the selection back", () -> table.getSelectedRow() == 0 && parents.isEnabled() );

		run( button( dialog[0], CmsButton.class, "Close" )::doClick );
		waitFor( "the dialog hidden", () -> !dialog[0].isShowing() );
	}

	@Test
	public void headerImagesLoadFromTheHelpURLAndOpenInABrowser() throws Exception
	{
		InquiriesHost.configure( onEDT( JFrame::new ) );
		// Builds an image and a line for B200, clears them, then builds A100's; the checks that
		// follow see only A100's line and URL, so clear must drop the first ones.
		BaseHeaderPanel header = onEDT( () ->
		{
			BaseHeaderPanel panel = new BaseHeaderPanel();
			panel.buildImagePanel( "images/B200.jpg" );
			panel.addInformation( "Plant:", "P2" );
			panel.clear();
			panel.buildImagePanel( "images/A100.jpg" );
			panel.addInformation( "Plant:", "P1" );
			return panel;
		} );
		assertEquals( Arrays.asList( "Plant:", "P1" ), texts( header ) );
		CmsButton image = find( header, CmsButton.class ).get( 0 );
		assertEquals( HelpSystem.getBaseHelpURL() + "images/A100.jpg", image.getName() );
		assertEquals( 200, image.getIcon().getIconWidth() );
		boolean browser = false;
		for( String name : new String[] { "firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" } )
			browser |= Runtime.getRuntime().exec( new String[] { "which", name } ).waitFor() == 0;
		// The image is clicked only when no browser is found, where launching fails with an error
		// message; with a browser present a click would start it.
		if( !browser )
		{
			SwingUtilities.invokeLater( image::doClick );
			assertTrue( closeMessage().startsWith( "Error attempting to launch web browser" ) );
		}

		// The wait expects main to open a window whose first button reads Start Web Browser, and
		// disposes that window so it does not outlive the test.
		BrowserLauncher.main( new String[0] );
		waitFor( "the launcher's window", () ->
		{
			for( Frame frame : Frame.getFrames() )
				if( frame.isShowing() && !find( frame, JButton.class ).isEmpty() && "Start Web Browser".equals( find( frame, JButton.class ).get( 0 ).getText() ) )
				{
					frame.dispose();
					return true;
				}
			return false;
		} );
	}

	/**
	 * Returns the first text field under panel that shows exactly text and fails the test
	 * otherwise, so a bare call is itself an assertion.
	 */
	private static CmsTextField field( java.awt.Component panel, String text )
	{
		for( CmsTextField field : find( panel, CmsTextField.class ) )
			if( text.equals( field.getText() ) )
				return field;
		throw new AssertionError( "no field shows " + text );
	}

	@Test
	public void itemEditPanelsShowTheItemAndFollowItsCodes() throws Exception
	{
		// The request for A100 goes through Answer, whose model is taken as an InventoryItemList;
		// its first item fills both panels.
		Answer answer = new Answer();
		answer.to( RequestFactory.getInventoryItemInfoRequest( answer, null, "A100", -1, -1 ) );
		InventoryItem item = ( (InventoryItemList)answer.model ).getItem( 0 );
		UpdateableItemHeaderPanel header = onEDT( UpdateableItemHeaderPanel::new );
		UpdateableGeneralItemPanel general = onEDT( UpdateableGeneralItemPanel::new );
		run( () ->
		{
			header.updateItem( item );
			general.updateItem( item );
		} );
		for( String text : new String[] { "A100", "Desk Lamp Assembly", "Adjustable arm", "Black finish" } )
			field( header, text );
		for( String text : new String[] { "012345678905", "00012345678905", "CAT-A100", "ECN2041", "3", "2", "C1", "ACME-DL-01", "2.4", "0.02", "0.0", "FG", "JSMITH", "02/01/2024" } )
			field( general, text );
		// Selections are collected in the same order as selectors, so an index into selected also
		// picks the matching selector; containsAll ignores order and any extra selectors.
		List<String> selected = new ArrayList<String>();
		List<LocalComboBoxSelector> selectors = find( general, LocalComboBoxSelector.class );
		for( LocalComboBoxSelector selector : selectors )
			selected.add( selector.getSelection() );
		assertTrue( selected.containsAll( Arrays.asList( "MT1", "UV1", "P1", "LAMP", "HEAD", "4000", "5000", "LGT", "DSK", "RET", "LMP", "EA", "KG", "M3", "NMFC-100",
				"9405.20", "MODERN", "MED", "BLK" ) ) );
		LocalComboBoxSelector minorGroup = selectors.get( selected.indexOf( "DSK" ) );
		assertEquals( Arrays.asList( "DSK", "FLR", "CMP" ), items( minorGroup ) );
		assertEquals( Arrays.asList( "HEAD", "BASE" ), items( selectors.get( selected.indexOf( "HEAD" ) ) ) );
		assertEquals( Arrays.asList( "EA", "BX", "KG", "M3" ), items( selectors.get( selected.indexOf( "KG" ) ) ) );
		// Picking HW in the selector that showed LGT refills minorGroup, so its choices follow
		// that selector's code.
		pick( selectors.get( selected.indexOf( "LGT" ) ), "HW" );
		assertEquals( Arrays.asList( "FST", "ELC", "RAW" ), items( minorGroup ) );

		// setText removes the old text and then inserts the new, so when the field's document
		// refuses the insert the field ends empty. The UPC field took 12 digits but refuses 15
		// digits and a letter.
		CmsTextField upc = field( general, "012345678905" );
		run( () -> upc.setText( "123456789012345" ) );
		assertEquals( "", upc.getText() );
		run( () -> upc.setText( "12a" ) );
		assertEquals( "", upc.getText() );
		CmsTextField ecn = field( general, "ECN2041" );
		// Lower-case input is stored upper-cased, while fourteen characters are past the field's
		// length and are refused.
		run( () -> ecn.setText( "ecn-9" ) );
		assertEquals( "ECN-9", ecn.getText() );
		run( () -> ecn.setText( "ECN-1234567890" ) );
		assertEquals( "", ecn.getText() );
		CmsTextField shelfLife = field( general, "0.0" );
		run( () -> shelfLife.setText( "12345" ) );
		assertEquals( "", shelfLife.getText() );

		// a coil whose shipping volume Java writes with an exponent
		Answer coilAnswer = new Answer();
		coilAnswer.to( RequestFactory.getInventoryItemInfoRequest( coilAnswer, null, "C320", -1, -1 ) );
		run( () -> general.updateItem( ( (InventoryItemList)coilAnswer.model ).getItem( 0 ) ) );
		field( general, "2.0E-4" );
		List<CmsCheckBox> boxes = find( general, CmsCheckBox.class );
		assertFalse( boxes.get( 1 ).isSelected() );
		assertTrue( "the coil box", boxes.get( 2 ).isSelected() );
	}

	// the model index and width of each column, in view order
	private static List<Integer> layout( JTable table )
	{
		// Pairs are flattened into one list, so two layouts are equal only when the column order
		// and every width match.
		List<Integer> layout = new ArrayList<Integer>();
		TableColumnModel columns = table.getColumnModel();
		for( int i = 0; i < columns.getColumnCount(); i++ )
		{
			layout.add( columns.getColumn( i ).getModelIndex() );
			layout.add( columns.getColumn( i ).getWidth() );
		}
		return layout;
	}

	@Test
	public void exitSavesTheColumnsTheNextCardShows() throws Exception
	{
		// Removes any columns a previous run saved, so the defaults read next come from the code;
		// the node is removed again at the end for the same reason.
		Preferences saved = Preferences.userNodeForPackage( InventoryAvailabilityInquiryDetailsPanel.class ).node( "InventoryAvailabilityInquiryDetailsPanel" );
		saved.removeNode();
		PluginScreenWithInquiries screen = onEDT( PluginScreenWithInquiries::new );
		JFrame frame = show( screen );
		Action open = InquiryFactory.getInquiryStartAction( InquiryFactory.ITEM_AVAILABILITY_INQUIRY, screen );
		run( () -> open.actionPerformed( null ) );
		JTable table = find( screen, CmsTreeTable.class ).get( 0 );
		List<Integer> defaults = onEDT( () -> layout( table ) );
		run( () ->
		{
			// Moves a column and widens the first; doLayout applies the preferred width so that
			// getWidth reports it.
			table.getColumnModel().moveColumn( 1, 3 );
			table.getColumnModel().getColumn( 0 ).setPreferredWidth( 300 );
			table.doLayout();
		} );
		List<Integer> changed = onEDT( () -> layout( table ) );
		// Proves the change took effect; otherwise the restore check would pass on the defaults
		// alone.
		assertNotEquals( defaults, changed );
		run( button( find( screen, InquiryPanel.class ).get( 0 ).getButtonBar(), HeaderPanelButton.class, "Exit" )::doClick );

		run( () -> open.actionPerformed( null ) );
		JTable again = find( screen, CmsTreeTable.class ).get( 0 );
		// The card is built anew, so a matching layout must have been restored, not kept.
		assertNotSame( table, again );
		waitFor( "the saved columns", () -> layout( again ).equals( changed ) );
		run( frame::dispose );
		Preferences.userNodeForPackage( InventoryAvailabilityInquiryDetailsPanel.class ).node( "InventoryAvailabilityInquiryDetailsPanel" ).removeNode();
	}
}

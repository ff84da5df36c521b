/*
 * Drives each inquiry end to end through its panels. open builds a PluginScreenWithInquiries in a
 * shown frame, configures InquiriesHost with it and runs the InquiryFactory start action. The
 * tests then fill the parameter panel, click Inquire and wait for the data and header panels to
 * show the answer. One frame at a time is kept, disposed when the next card opens and after each
 * test. Missing parameters are read off the message dialog they raise.
 */
package com.cms.inquiries.ui;

import com.cms.common.dates.ComplexDate;
import com.cms.common.scheduler_refactored.util.ComplexDateControl;
import com.cms.common.ui.HeaderPanelButton;
import com.cms.common.ui.PluginScreenWithInquiries;
import com.cms.common.ui.component.CmsButton;
import com.cms.common.ui.component.CmsCheckBox;
import com.cms.common.ui.component.CmsLabel;
import com.cms.common.ui.component.CmsSpinner;
import com.cms.common.ui.component.CmsTabbedPane;
import com.cms.common.ui.component.CmsTable;
import com.cms.common.ui.component.CmsTextField;
import com.cms.common.ui.generic_selector.client_filtering_selector.LocalComboBoxSelector;
import com.cms.common.ui.generic_selector.server_filtering_selector.ComboBoxSelector;
import com.cms.inquiries.core.InquiryFactory;
import com.cms.standin.InquiriesHost;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Test;

import static com.cms.inquiries.SwingSupport.*;
import static org.junit.Assert.*;

public class InquiriesTest
{
	/**
	 * The one frame in use: open replaces it and close disposes it, so windows don't pile up
	 * across inquiries and tests.
	 */
	private JFrame frame;

	@After
	public void close() throws Exception
	{
		run( frame::dispose );
	}

	// the inquiry's card, opened as the host opens it
	private InquiryPanel open( String inquiry, int order, int item ) throws Exception
	{
		// With order and item both -1 the card opens blank; with an order number it answers for
		// that order, and an item number narrows it to one item, as the last test shows.
		if( frame != null )
			run( frame::dispose );
		PluginScreenWithInquiries screen = onEDT( PluginScreenWithInquiries::new );
		frame = show( screen );
		InquiriesHost.configure( frame );
		run( () -> InquiryFactory.getInquiryStartAction( inquiry, screen, order, item ).actionPerformed( null ) );
		// The card is the first InquiryPanel found under the screen.
		return find( screen, InquiryPanel.class ).get( 0 );
	}

	private void inquire( InquiryPanel card ) throws Exception
	{
		// Returns once the click is handled on the event thread, not when the answer arrives, so
		// callers waitFor the result.
		run( button( card.getButtonBar(), HeaderPanelButton.class, "Inquire" )::doClick );
	}

	private String inquireForMessage( InquiryPanel card )
	{
		// Uses invokeLater rather than invokeAndWait because the click raises a message dialog
		// that may hold the event handler until closed. The test thread stays free to find and
		// close it.
		SwingUtilities.invokeLater( button( card.getButtonBar(), HeaderPanelButton.class, "Inquire" )::doClick );
		try
		{
			return closeMessage();
		}
		catch( Exception e )
		{
			throw new AssertionError( e );
		}
	}

	/**
	 * Selectors and lists are counted in find order over the parameter panel. Index 0 is the part
	 * in each inquiry here, and selector 1 is the customer in the price inquiry.
	 */
	private ComboBoxSelector selector( InquiryPanel card, int index )
	{
		return find( card.getInquiryParameterPanel(), ComboBoxSelector.class ).get( index );
	}

	private LocalComboBoxSelector list( InquiryPanel card, int index )
	{
		return find( card.getInquiryParameterPanel(), LocalComboBoxSelector.class ).get( index );
	}

	private static List<String> values( CustomerPriceInfoSummaryPanel summary )
	{
		List<String> values = new ArrayList<String>();
		for( CmsLabel label : find( summary, CmsLabel.class ) )
			values.add( label.getText() );
		return values;
	}

	/**
	 * Reads the table's model rather than its view, so sorting the view does not change the order
	 * returned.
	 */
	private static List<Object> column( JTable table, int column ) throws Exception
	{
		return onEDT( () ->
		{
			List<Object> values = new ArrayList<Object>();
			for( int row = 0; row < table.getRowCount(); row++ )
				values.add( table.getModel().getValueAt( row, column ) );
			return values;
		} );
	}

	@Test
	public void availabilityShowsThePartItsPlantsAndTheBottomLine() throws Exception
	{
		// Inquiring before a part is chosen is refused with a message.
		InquiryPanel card = open( InquiryFactory.ITEM_AVAILABILITY_INQUIRY, -1, -1 );
		assertTrue( inquireForMessage( card ).contains( "select a part" ) );
		type( selector( card, 0 ), "A100" );
		inquire( card );
		JTable table = find( card.getInquiryDataPanel(), JTable.class ).get( 0 );
		waitFor( "A100 and its plants", () -> table.getRowCount() == 3 );
		assertEquals( Arrays.asList( "A100", "", "" ), column( table, 0 ) );
		assertEquals( Arrays.asList( "", "P1", "P2" ), column( table, 1 ) );
		// A100's row totals its plant rows: 55 = 40 + 15, 23 = 13 + 10 and 18 = 3 + 15.
		assertEquals( Arrays.asList( 55.0, 40.0, 15.0 ), column( table, 3 ) );
		assertEquals( Arrays.asList( 23.0, 13.0, 10.0 ), column( table, 11 ) );
		assertEquals( Arrays.asList( 18.0, 3.0, 15.0 ), column( table, 13 ) );
		assertTrue( texts( card.getInquiryHeaderPanel() ).containsAll( Arrays.asList( "A100", "Desk Lamp Assembly", "EA" ) ) );

		// Part, plant and unit change together. The second inquiry replaces the first and shows
		// only the P2 row.
		type( selector( card, 0 ), "C320" );
		pick( list( card, 0 ), "P2" );
		pick( list( card, 1 ), "FT" );
		inquire( card );
		waitFor( "C320 in P2", () -> "C320".equals( table.getValueAt( 0, 0 ) ) );
		assertEquals( Arrays.asList( "", "P2" ), column( table, 1 ) );
		assertEquals( "FT", column( table, 2 ).get( 1 ) );
		// Asked in FT, the plant's figure of 310 comes out as 310 / 0.3048.
		assertEquals( 310 / 0.3048, (Double)column( table, 3 ).get( 1 ), 0.001 );
	}

	@Test
	public void customerPriceShowsThePriceListDiscountsResultAndHistory() throws Exception
	{
		InquiryPanel card = open( InquiryFactory.CUSTOMER_PRICE_INQUIRY, -1, -1 );
		type( selector( card, 0 ), "A100" );
		// A part without a customer is refused with a message.
		assertTrue( inquireForMessage( card ).contains( "select a customer" ) );
		type( selector( card, 1 ), "C1" );
		inquire( card );
		CustomerPriceInfoSummaryPanel summary = find( card.getInquiryDataPanel(), CustomerPriceInfoSummaryPanel.class ).get( 0 );
		waitFor( "the price", () -> !find( summary, CmsLabel.class ).get( 0 ).getText().isEmpty() );
		// one at 110 less the customer's 5 % base and the list's 1 % net discount
		assertEquals( Arrays.asList( "98.0", "110.0", "5.95", "103.455", "1.0", "103.455" ), values( summary ) );
		List<CmsTable> tables = find( card.getInquiryDataPanel(), CmsTable.class );
		assertEquals( Arrays.asList( 3, 2, 2 ), Arrays.asList( tables.get( 0 ).getRowCount(), tables.get( 1 ).getRowCount(), tables.get( 2 ).getRowCount() ) );
		assertTrue( texts( card.getInquiryHeaderPanel() ).containsAll( Arrays.asList( "A100", "Acme Lighting", "P1" ) ) );

		// Ticks the second check box and sets the last text field to 60, which then shows in the
		// summary where 1.0 stood. The next inquiry is for customer C2.
		run( () ->
		{
			find( card.getInquiryParameterPanel(), CmsCheckBox.class ).get( 1 ).setSelected( true );
			List<CmsTextField> fields = find( card.getInquiryParameterPanel(), CmsTextField.class );
			fields.get( fields.size() - 1 ).setText( "60" );
		} );
		type( selector( card, 1 ), "C2" );
		inquire( card );
		// 60 falls in the break priced at 98, so the summary's second figure drops from 110 to 98.
		waitFor( "the volume price", () -> find( summary, CmsLabel.class ).get( 1 ).getText().equals( "98.0" ) );
		assertEquals( Arrays.asList( "98.0", "98.0", "3.97", "94.1094", "60.0" ), values( summary ).subList( 0, 5 ) );
		assertEquals( 3, tables.get( 1 ).getRowCount() );
		assertEquals( 1, tables.get( 2 ).getRowCount() );
		// a click on a header sorts the rows by that column
		JTable discounts = tables.get( 1 );
		// Unsorted, the rows come item, customer, price list (V50, CD3, LD1). The click at (5, 5)
		// lands in the header's first column and sorts by code.
		assertEquals( Arrays.asList( "V50", "CD3", "LD1" ), onEDT( () -> Arrays.asList( discounts.getValueAt( 0, 0 ), discounts.getValueAt( 1, 0 ), discounts.getValueAt( 2, 0 ) ) ) );
		run( () -> discounts.getTableHeader().dispatchEvent( new MouseEvent( discounts.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1 ) ) );
		assertEquals( Arrays.asList( "CD3", "LD1", "V50" ), onEDT( () -> Arrays.asList( discounts.getValueAt( 0, 0 ), discounts.getValueAt( 1, 0 ), discounts.getValueAt( 2, 0 ) ) ) );

		// the next inquiry shows only its own discounts: B200's price list has no volume breaks
		type( selector( card, 0 ), "B200" );
		type( selector( card, 1 ), "C3" );
		inquire( card );
		waitFor( "B200's price", () -> texts( card.getInquiryHeaderPanel() ).contains( "Nordic Interiors" ) );
		// Read from the model, only B200's two discounts remain; C2's three rows are all gone.
		assertEquals( Arrays.asList( "CD2", "LD2" ), column( discounts, 0 ) );
	}

	/**
	 * Each inquiry type has its own source panel, and the first CustomTreeTable in it is that
	 * tab's tree.
	 */
	private JTable tree( BOMCostInquiryDetailsPanel details, String inquiryType )
	{
		return find( details.getSourcePanel( inquiryType ), CustomTreeTable.class ).get( 0 );
	}

	// the right-click menu of a selected row
	private JPopupMenu popup( JTable table, int row ) throws Exception
	{
		// Selects the row, then sends a right-button click flagged as a popup trigger inside its
		// column 1 cell. The menu that opens is the first element of the menu selection path.
		return onEDT( () ->
		{
			table.setRowSelectionInterval( row, row );
			Rectangle cell = table.getCellRect( row, 1, true );
			table.dispatchEvent( new MouseEvent( table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3 ) );
			return (JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0];
		} );
	}

	private JMenuItem item( JPopupMenu menu, String text )
	{
		return button( menu, JMenuItem.class, text );
	}

	private Color foreground( JTable table, int row ) throws Exception
	{
		return onEDT( () ->
		{
			// The tree table's column 0 renderer is a JTree. Its cell renderer is asked for that
			// row's node as unselected, collapsed, a leaf and unfocused, and the colour it would
			// paint is read.
			JTree tree = (JTree)table.getCellRenderer( row, 0 );
			return tree.getCellRenderer().getTreeCellRendererComponent( tree, tree.getPathForRow( row ).getLastPathComponent(), false, false, true, row, false ).getForeground();
		} );
	}

	@Test
	public void bomRunsEachKindIntoItsTab() throws Exception
	{
		InquiryPanel card = open( InquiryFactory.BOM_COST_INQUIRY, -1, -1 );
		type( selector( card, 0 ), "A100" );
		// A part without a plant is refused with a message.
		assertTrue( inquireForMessage( card ).contains( "select a plant" ) );
		pick( list( card, 0 ), "P1" );
		// Sets the first spinner to 3, which the header then shows.
		run( () -> find( card.getInquiryParameterPanel(), CmsSpinner.class ).get( 0 ).setValue( 3 ) );
		inquire( card );
		BOMCostInquiryDetailsPanel details = (BOMCostInquiryDetailsPanel)card.getInquiryDataPanel();
		JTable master = tree( details, BOMCostInquiryParametersPanel.MASTER_BOM );
		waitFor( "A100's BOM", () -> master.getRowCount() == 8 );
		// C300 appears twice: under B210 and directly under A100.
		assertEquals( Arrays.asList( "A100", "B200", "C310", "C330", "B210", "C320", "C300", "C300" ), column( master, 0 ) );
		assertTrue( texts( card.getInquiryHeaderPanel() ).containsAll( Arrays.asList( "A100", "3", "P1", "ACME-DL-01" ) ) );

		JPopupMenu menu = popup( master, 2 );
		// On C310, which has nothing below it, the master BOM and material availability entries
		// are disabled.
		assertFalse( item( menu, BOMCostInquiryParametersPanel.MASTER_BOM ).isEnabled() );
		assertFalse( item( menu, BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY ).isEnabled() );
		run( item( menu, BOMCostInquiryParametersPanel.WHERE_USED_COMP )::doClick );
		JTable component = tree( details, BOMCostInquiryParametersPanel.WHERE_USED_COMP );
		waitFor( "where C310 is used", () -> component.getRowCount() == 6 );
		// C310 is in B200, which is in both A100 and A110, giving two paths of three rows. The
		// queried part is painted blue and its parent is not.
		assertEquals( Arrays.asList( "A100", "B200", "C310", "A110", "B200", "C310" ), column( component, 0 ) );
		assertEquals( Color.BLUE, foreground( component, 2 ) );
		assertNotEquals( Color.BLUE, foreground( component, 1 ) );

		menu = popup( master, 5 );
		// C320 reaches end item A100 through B210 and end item A110 through B220.
		run( item( menu, BOMCostInquiryParametersPanel.WHERE_USED_END )::doClick );
		JTable endItem = tree( details, BOMCostInquiryParametersPanel.WHERE_USED_END );
		waitFor( "the end items of C320", () -> endItem.getRowCount() == 6 );
		assertEquals( Arrays.asList( "A100", "B210", "C320", "A110", "B220", "C320" ), column( endItem, 0 ) );

		menu = popup( master, 1 );
		assertTrue( item( menu, BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY ).isEnabled() );
		run( item( menu, BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY )::doClick );
		JTable availability = tree( details, BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY );
		waitFor( "B200's materials", () -> availability.getRowCount() == 3 );
		assertEquals( Arrays.asList( 1.0, 1.0, 1.0 ), column( availability, 8 ) );
		// Calculate applies the multiplier typed in the first text field with no wait needed. Each
		// of B200's three gross requirements goes from 1 to 4.
		run( () -> find( details, CmsTextField.class ).get( 0 ).setText( "4" ) );
		run( button( details, CmsButton.class, "Calculate" )::doClick );
		assertEquals( Arrays.asList( 4.0, 4.0, 4.0 ), column( availability, 8 ) );

		menu = popup( master, 0 );
		run( item( menu, BOMCostInquiryParametersPanel.BOM_COST )::doClick );
		JTable cost = tree( details, BOMCostInquiryParametersPanel.BOM_COST );
		waitFor( "A100's costs", () -> cost.getRowCount() == 8 );
		// menu was reassigned, so the lambda needs a final copy; the last menu is hidden by hand.
		JPopupMenu shown = menu;
		run( () -> shown.setVisible( false ) );
	}

	@Test
	public void inventoryItemFillsTheGeneralPanelAndATabPerPartOfAnOrder() throws Exception
	{
		InquiryPanel card = open( InquiryFactory.INVENTORY_ITEM, -1, -1 );
		// Inquiring without a part is refused with a message.
		assertTrue( inquireForMessage( card ).contains( "select a part" ) );
		type( selector( card, 0 ), "A100" );
		inquire( card );
		waitFor( "A100's item", () -> !find( card.getInquiryDataPanel(), InventoryGeneralItemPanel.class ).isEmpty() );
		List<String> values = onEDT( () ->
		{
			List<String> texts = new ArrayList<String>();
			for( CmsTextField field : find( card.getInquiryDataPanel(), CmsTextField.class ) )
				texts.add( field.getText() );
			return texts;
		} );
		// Checked as a set because the fields come in find order; dates show as MM/dd/yyyy.
		assertTrue( values.containsAll( Arrays.asList( "012345678905", "CAT-A100", "MT1", "LGT", "DSK", "ECN2041", "03/14/2026", "JSMITH", "02/01/2024", "2.4",
				"Apply Issue Unit/Price Unit in Item Master", "C1", "ACME-DL-01" ) ) );
		assertTrue( texts( card.getInquiryHeaderPanel() ).containsAll( Arrays.asList( "A100", "Desk Lamp Assembly", "Adjustable arm" ) ) );

		type( selector( card, 0 ), "C310" );
		pick( list( card, 0 ), "P2" );
		inquire( card );
		// C310 has no item in P2, so the general panel goes away. C320 in the same plant then
		// brings it back, so the panel recovers after an empty answer.
		waitFor( "no item, C310 not being in P2", () -> find( card.getInquiryDataPanel(), InventoryGeneralItemPanel.class ).isEmpty() );
		type( selector( card, 0 ), "C320" );
		inquire( card );
		waitFor( "C320's item after the empty answer", () -> !find( card.getInquiryDataPanel(), InventoryGeneralItemPanel.class ).isEmpty() );
		assertTrue( texts( card.getInquiryHeaderPanel() ).containsAll( Arrays.asList( "C320", "Steel Tube 16mm" ) ) );
		// of hazardous, LUMP, coil and the three discounts, C320 is a coil only
		assertEquals( Arrays.asList( false, false, true, false, false, false ), onEDT( () ->
		{
			List<Boolean> ticks = new ArrayList<Boolean>();
			for( CmsCheckBox box : find( card.getInquiryDataPanel(), CmsCheckBox.class ) )
				ticks.add( box.isSelected() );
			return ticks;
		} ) );

		// Opened for order 1002, the card inquires without a click and shows a tab per part of the
		// order. The header follows the first tab.
		InquiryPanel order = open( InquiryFactory.INVENTORY_ITEM, 1002, -1 );
		waitFor( "a tab per part", () -> !find( order.getInquiryDataPanel(), CmsTabbedPane.class ).isEmpty() );
		CmsTabbedPane tabs = find( order.getInquiryDataPanel(), CmsTabbedPane.class ).get( 0 );
		assertEquals( Arrays.asList( "A110", "B200", "A100" ), Arrays.asList( tabs.getTitleAt( 0 ), tabs.getTitleAt( 1 ), tabs.getTitleAt( 2 ) ) );
		assertTrue( texts( order.getInquiryHeaderPanel() ).contains( "A110" ) );
	}

	/**
	 * Each top-sale panel's second and fourth labels, giving the part and its amount.
	 */
	private List<String> topSales( InquiryPanel card ) throws Exception
	{
		return onEDT( () ->
		{
			List<String> items = new ArrayList<String>();
			for( TopSaleItemPanel panel : find( card.getInquiryDataPanel(), TopSaleItemPanel.class ) )
				items.add( texts( panel ).get( 1 ) + " " + texts( panel ).get( 3 ) );
			return items;
		} );
	}

	@Test
	public void topSaleItemsOfAPeriodReplaceWhatThePanelShowed() throws Exception
	{
		InquiryPanel card = open( InquiryFactory.TOP_SALE_ITEM_INQUIRY, -1, -1 );
		// A fresh card shows no items before the first inquiry.
		assertEquals( Arrays.asList(), topSales( card ) );
		List<ComplexDateControl> period = find( card.getInquiryParameterPanel(), ComplexDateControl.class );
		run( () ->
		{
			period.get( 0 ).setComplexDate( new ComplexDate( LocalDate.of( 2026, 10, 1 ) ) );
			period.get( 1 ).setComplexDate( new ComplexDate( LocalDate.of( 2026, 10, 31 ) ) );
		} );
		inquire( card );
		waitFor( "October's items", () -> find( card.getInquiryDataPanel(), TopSaleItemPanel.class ).size() == 3 );
		// Panels come in falling order of amount.
		assertEquals( Arrays.asList( "A100 $1040.0", "A110 $900.0", "C300 $90.0" ), topSales( card ) );
		assertTrue( texts( card.getInquiryHeaderPanel() ).containsAll( Arrays.asList( "A100", "55.0", "ECN2041" ) ) );

		run( () ->
		{
			period.get( 1 ).setComplexDate( new ComplexDate( LocalDate.of( 2026, 11, 30 ) ) );
			period.get( 0 ).setComplexDate( new ComplexDate( LocalDate.of( 2026, 11, 1 ) ) );
		} );
		inquire( card );
		waitFor( "November's items", () -> find( card.getInquiryDataPanel(), TopSaleItemPanel.class ).size() == 4 );
		// November's four panels replace October's three rather than adding to them.
		assertEquals( Arrays.asList( "A100 $7440.0", "C310 $700.0", "B200 $540.0", "C300 $90.0" ), topSales( card ) );

		// Moving the start past the end drags the end to the same day.
		run( () -> period.get( 0 ).setComplexDate( new ComplexDate( LocalDate.of( 2026, 12, 5 ) ) ) );
		assertEquals( "12/05/2026", period.get( 1 ).getComplexDate().dateToStringJavaFormat() );
	}

	@Test
	public void inquiriesStartedForAnOrderAnswerForItsPartsAndCustomer() throws Exception
	{
		InquiryPanel availability = open( InquiryFactory.ITEM_AVAILABILITY_INQUIRY, 1002, -1 );
		JTable parts = find( availability.getInquiryDataPanel(), JTable.class ).get( 0 );
		// Order 1002's three parts, each followed by its plant rows: A110 has one, B200 and A100
		// have two each.
		waitFor( "the order's parts", () -> parts.getRowCount() == 8 );
		assertEquals( Arrays.asList( "A110", "", "B200", "", "", "A100", "", "" ), column( parts, 0 ) );
		InquiryPanel item = open( InquiryFactory.ITEM_AVAILABILITY_INQUIRY, 1002, 2 );
		JTable itemParts = find( item.getInquiryDataPanel(), JTable.class ).get( 0 );
		// Item 2 of the order narrows the table to B200 and its plants.
		waitFor( "the item's part", () -> itemParts.getRowCount() == 3 && "B200".equals( itemParts.getValueAt( 0, 0 ) ) );

		InquiryPanel price = open( InquiryFactory.CUSTOMER_PRICE_INQUIRY, 1002, 3 );
		waitFor( "the item's price", () -> texts( price.getInquiryHeaderPanel() ).contains( "Brightway Stores" ) );
		// Item 3 prices A100 for 60 units for Brightway Stores, and the summary's second figure is
		// 98, the break that 60 falls in.
		assertTrue( texts( price.getInquiryHeaderPanel() ).containsAll( Arrays.asList( "A100", "60.0" ) ) );
		assertEquals( "98.0", values( find( price.getInquiryDataPanel(), CustomerPriceInfoSummaryPanel.class ).get( 0 ) ).get( 1 ) );

		InquiryPanel bom = open( InquiryFactory.BOM_COST_INQUIRY, 1001, -1 );
		JTable tree = tree( (BOMCostInquiryDetailsPanel)bom.getInquiryDataPanel(), BOMCostInquiryParametersPanel.MASTER_BOM );
		// Order 1001's BOMs take nine rows, the last a C300.
		waitFor( "the order's BOMs", () -> tree.getRowCount() == 9 );
		assertEquals( "C300", tree.getValueAt( 8, 0 ) );
	}
}

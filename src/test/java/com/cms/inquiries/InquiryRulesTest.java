/*
 * Checks the inquiry models' rules without opening any panel. Prices and BOM data come from
 * requests sent through RequestPathTest.Answer, which waits for the answer and hands back its
 * model. Discount tables and availability trees are filled by hand. Each test checks volume
 * pricing, the order of discount levels, material availability under a multiplier, the per-plant
 * availability tree or the roll-up of BOM costs against fixed figures of the data the requests
 * answer with.
 */
package com.cms.inquiries;

import com.cms.common.dates.ComplexDate;
import com.cms.inquiries.RequestPathTest.Answer;
import com.cms.inquiries.core.AvailabilityPartInfo;
import com.cms.inquiries.core.AvailabilityPartInfoList;
import com.cms.inquiries.core.AvailabilityPartPlantInfo;
import com.cms.inquiries.core.BOMCostData;
import com.cms.inquiries.core.CustomerPriceInfo;
import com.cms.inquiries.core.DiscountTableModel;
import com.cms.inquiries.core.DiscountsPanel;
import com.cms.inquiries.core.PriceDiscount;
import com.cms.inquiries.core.PriceList;
import com.cms.inquiries.models.AvailabilityTreeTableModel;
import com.cms.inquiries.models.BOMCostTreeModel;
import com.cms.inquiries.models.MaterialAvailabilityTreeModel;
import java.time.LocalDate;
import org.junit.Test;

import static org.junit.Assert.*;

public class InquiryRulesTest
{
	/**
	 * Prices part A100 for customer C1 at the given quantity and date through a dispatched
	 * request. It waits for the answer before casting its model.
	 */
	private static CustomerPriceInfo price( double quantity, ComplexDate date ) throws Exception
	{
		Answer answer = new Answer();
		answer.to( RequestFactory.getCustomerPriceRequest( answer, "A100", "C1", date, quantity, -1, -1, null ) );
		return (CustomerPriceInfo)answer.model;
	}

	@Test
	public void theVolumeBreakHoldingTheQuantityPricesIt() throws Exception
	{
		// Each pair is a quantity and the unit price its break must give: 9 gets 110, 10 through
		// 49 get 104, and 50 upward gets 98. The best price stays 98 whatever the quantity.
		double[][] quantityAndPrice = { { 9, 110 }, { 10, 104 }, { 49, 104 }, { 50, 98 }, { 5000, 98 } };
		for( double[] expected : quantityAndPrice )
		{
			PriceList list = price( expected[0], null ).getPriceList();
			assertEquals( expected[1], list.getVolumeUnitPrice(), 0 );
			assertEquals( expected[1], list.getVolumeBreak( expected[0] ).getUnitPrice(), 0 );
			assertEquals( 98, list.getBestPrice(), 0 );
		}
		// No break holds a quantity below the lowest one, such as 0.5, so null comes back.
		assertNull( price( 1, null ).getPriceList().getVolumeBreak( 0.5 ) );
		// Dated 2024-06-01, the same part and customer get price list PL24-A100, where 20 units
		// cost 120 each.
		PriceList old = price( 20, new ComplexDate( LocalDate.of( 2024, 6, 1 ) ) ).getPriceList();
		assertEquals( "PL24-A100", old.getPriceListCode() );
		assertEquals( 120, old.getVolumeUnitPrice(), 0 );
	}

	/**
	 * A base-type discount carrying only its code, which is enough for the table to place and show
	 * it.
	 */
	private static PriceDiscount discount( String code )
	{
		PriceDiscount discount = new PriceDiscount();
		discount.setDiscountCode( code );
		discount.setDiscountType( PriceDiscount.BASE );
		return discount;
	}

	/**
	 * Renders each row as code/level (columns 0 and 7), joined by spaces, so the table's order can
	 * be compared as one string.
	 */
	private static String rows( DiscountTableModel model )
	{
		StringBuilder rows = new StringBuilder();
		for( int row = 0; row < model.getRowCount(); row++ )
			rows.append( model.getValueAt( row, 0 ) ).append( '/' ).append( model.getValueAt( row, 7 ) ).append( ' ' );
		return rows.toString().trim();
	}

	@Test
	public void discountLevelsListItemThenCustomerThenPriceList()
	{
		DiscountTableModel model = new DiscountTableModel();
		model.addDiscount( discount( "LD1" ), DiscountsPanel.LIST );
		assertEquals( "LD1/Price List", rows( model ) );
		model.addDiscount( discount( "CD5" ), DiscountsPanel.CUSTOMER );
		assertEquals( "CD5/Customer LD1/Price List", rows( model ) );
		// V10 is added last but still goes first: the table keeps item above customer above price
		// list, whatever the order of adding.
		model.addDiscount( discount( "V10" ), DiscountsPanel.ITEM );
		assertEquals( "V10/Item CD5/Customer LD1/Price List", rows( model ) );
		// A discount of an unknown level ("Order") and a null discount are both dropped, leaving
		// the three rows as they were.
		model.addDiscount( discount( "X" ), "Order" );
		model.addDiscount( null, DiscountsPanel.ITEM );
		assertEquals( "V10/Item CD5/Customer LD1/Price List", rows( model ) );
	}

	/**
	 * Asks for the BOM data of the given inquiry type for a part in plant P1, and waits for the
	 * answer.
	 */
	private static BOMCostData bom( String part, String type ) throws Exception
	{
		Answer answer = new Answer();
		answer.to( RequestFactory.getBOMCostRequest( answer, type, part, "P1", -1, -1, 3 ) );
		return (BOMCostData)answer.model;
	}

	@Test
	public void materialAvailabilityScalesWithTheMultiplier() throws Exception
	{
		MaterialAvailabilityTreeModel model = new MaterialAvailabilityTreeModel();
		model.updateModel( bom( "A100", BOMCostData.INQUIRY_TYPE_MATERIAL_AVAILABILTY ) );
		Object top = model.getChild( model.getRoot(), 0 );
		Object socket = model.getChild( model.getChild( top, 0 ), 0 );
		Object screws = model.getChild( top, 2 );
		Object assembly = model.getChild( top, 0 );
		// C310 in P1: 180 on hand, 10 on hold, 90 allocated; one needed for one A100
		assertEquals( "C310", model.getValueAt( socket, 0 ) );
		// For one lamp, gross available is 180 − 1 = 179 and net available is 180 − 10 − 90 − 1 =
		// 79. Net required is the negative of net available.
		assertArrayEquals( new Object[] { 1.0, 179.0, -79.0, 79.0 }, figures( model, socket ) );
		model.calculate( 3 );
		assertEquals( 3, model.getQuantityMultiplier() );
		// Multiplier 3 triples each requirement. C310 needs 3, so both availabilities drop by the
		// two extra units. The four screws per lamp come to 12, and the top row to 3.
		assertArrayEquals( new Object[] { 3.0, 177.0, -77.0, 77.0 }, figures( model, socket ) );
		assertEquals( 12.0, model.getValueAt( screws, 8 ) );
		assertEquals( 3.0, model.getValueAt( top, 8 ) );
		// a sub-assembly's net available falls as its requirement rises, as a part's does
		assertArrayEquals( new Object[] { 3.0, 57.0, -23.0, 23.0 }, figures( model, assembly ) );
		// Going back to 1 restores the first figures, so calculate scales from the one-lamp
		// quantities rather than compounding.
		model.calculate( 1 );
		assertArrayEquals( new Object[] { 1.0, 179.0, -79.0, 79.0 }, figures( model, socket ) );

		// A110 takes two B220 stands (3 on hand, all on hold), so they move by two a lamp
		model.updateModel( bom( "A110", BOMCostData.INQUIRY_TYPE_MATERIAL_AVAILABILTY ) );
		Object stands = model.getChild( model.getChild( model.getRoot(), 0 ), 1 );
		// Two stands per lamp against 3 on hand gives gross available 3 − 2 = 1. All 3 are on
		// hold, so net available is −2 and net required is 2. At multiplier 3 these become 6, 3 −
		// 6 = −3, 6 and −6.
		assertArrayEquals( new Object[] { 2.0, 1.0, 2.0, -2.0 }, figures( model, stands ) );
		model.calculate( 3 );
		assertArrayEquals( new Object[] { 6.0, -3.0, 6.0, -6.0 }, figures( model, stands ) );
	}

	// gross required, gross available, net required, net available
	private static Object[] figures( MaterialAvailabilityTreeModel model, Object node )
	{
		return new Object[] { model.getValueAt( node, 8 ), model.getValueAt( node, 9 ), model.getValueAt( node, 6 ), model.getValueAt( node, 7 ) };
	}

	/**
	 * An availability part with one empty plant entry per code given, in order.
	 */
	private static AvailabilityPartInfo part( String number, String... plants )
	{
		AvailabilityPartInfo part = new AvailabilityPartInfo();
		part.setPart( number );
		for( String code : plants )
		{
			AvailabilityPartPlantInfo plant = new AvailabilityPartPlantInfo();
			plant.setPlant( code );
			part.addPlant( plant );
		}
		return part;
	}

	@Test
	public void theAvailabilityTreeHasARowPerPlantAndFollowsItsPartList()
	{
		AvailabilityPartInfoList parts = new AvailabilityPartInfoList();
		parts.addPart( part( "A100", "P1", "P2" ) );
		AvailabilityTreeTableModel model = new AvailabilityTreeTableModel();
		model.setDataModel( parts );
		// no bottom line: the part's row shows its first plant, and each plant has a row
		Object lamp = model.getChild( model.getRoot(), 0 );
		assertEquals( "P1", model.getValueAt( lamp, 1 ) );
		assertEquals( 2, model.getChildCount( lamp ) );
		assertEquals( "P2", model.getValueAt( model.getChild( lamp, 1 ), 1 ) );
		// The model reads the list it was given: a part added afterwards shows once
		// dataModelUpdated is called.
		parts.addPart( part( "B200", "P1" ) );
		model.dataModelUpdated();
		assertEquals( 2, model.getChildCount( model.getRoot() ) );
	}

	@Test
	public void eachRowsLowerLevelCostsAreItsRowsBelowRolledUp() throws Exception
	{
		BOMCostTreeModel model = new BOMCostTreeModel();
		model.updateModel( bom( "A100", BOMCostData.INQUIRY_TYPE_BOM_COST ) );
		Object top = model.getChild( model.getRoot(), 0 );
		assertRolledUp( model, top );
		// A100: B200 (6 labour, 1.5 + 2 burden, 2.2 + 1.8 material, 0.1 other below), B210 (1.5 m tube at 4, 2 screws), 4 screws at 0.05
		assertEquals( 6.0, (Double)model.getValueAt( top, 11 ), 1e-9 );
		assertEquals( 2.0, (Double)model.getValueAt( top, 12 ), 1e-9 );
		assertEquals( 1.5, (Double)model.getValueAt( top, 13 ), 1e-9 );
		// Material is 2.2 + 1.8 from B200, plus 1.5 × 4 of tube and 2 × 0.05 of screws from B210,
		// plus 4 × 0.05 of screws directly: 4 + 6 + 0.1 + 0.2 = 10.3.
		assertEquals( 10.3, (Double)model.getValueAt( top, 14 ), 1e-9 );
		assertEquals( 0.1, (Double)model.getValueAt( top, 15 ), 1e-9 );
	}

	/**
	 * For each of the five costs, a node's lower-level figure (column 11 + cost) must equal a sum
	 * over its children. Each child adds its quantity (column 4) times its own cost (column 6 +
	 * cost) plus its lower-level cost. A leaf sums to 0. The check recurses into every child.
	 */
	private static void assertRolledUp( BOMCostTreeModel model, Object node )
	{
		for( int cost = 0; cost < 5; cost++ )
		{
			double sum = 0;
			for( int i = 0; i < model.getChildCount( node ); i++ )
			{
				Object child = model.getChild( node, i );
				sum += (Double)model.getValueAt( child, 4 ) * ( (Double)model.getValueAt( child, 6 + cost ) + (Double)model.getValueAt( child, 11 + cost ) );
			}
			assertEquals( model.getValueAt( node, 0 ) + " cost " + cost, sum, (Double)model.getValueAt( node, 11 + cost ), 1e-9 );
		}
		for( int i = 0; i < model.getChildCount( node ); i++ )
			assertRolledUp( model, model.getChild( node, i ) );
	}
}

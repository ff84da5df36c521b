/*
 * Checks that the part list of the availability parameters panel narrows by status, type and plant
 * together. It also checks that the BOM cost panel's part list follows its inquiry type.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.component.CmsComboBox;
import com.cms.common.ui.generic_selector.client_filtering_selector.LocalComboBoxSelector;
import com.cms.common.ui.generic_selector.server_filtering_selector.ComboBoxSelector;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

import static com.cms.inquiries.SwingSupport.*;
import static org.junit.Assert.*;

public class SelectorFilterTest
{
	@Test
	public void statusTypePlantAndInquiryTypeNarrowThePartList() throws Exception
	{
		InventoryAvailabilityInquiryParametersPanel availability = onEDT( InventoryAvailabilityInquiryParametersPanel::new );
		ComboBoxSelector parts = find( availability, ComboBoxSelector.class ).get( 0 );
		// Filters are taken by position: the first combo holds status and the second part type.
		List<CmsComboBox> filters = find( availability, CmsComboBox.class );
		// Unfiltered, all nine parts are offered.
		assertEquals( Arrays.asList( "A100", "A110", "B200", "B210", "B220", "C300", "C310", "C320", "C330" ), items( parts ) );
		run( () -> filters.get( 0 ).setSelectedItem( "Active" ) );
		assertEquals( Arrays.asList( "A100", "A110", "B200", "B210", "C300", "C310", "C320" ), items( parts ) );
		run( () -> filters.get( 1 ).setSelectedItem( "Purchased" ) );
		assertEquals( Arrays.asList( "C300", "C310", "C320" ), items( parts ) );
		// Filters combine: with Purchased still chosen, Inactive leaves only C330.
		run( () -> filters.get( 0 ).setSelectedItem( "Inactive" ) );
		assertEquals( Arrays.asList( "C330" ), items( parts ) );
		// Index 0 takes the status filter off, leaving type and then plant to narrow the list.
		run( () -> filters.get( 0 ).setSelectedIndex( 0 ) );
		run( () -> filters.get( 1 ).setSelectedItem( "Manufactured" ) );
		assertEquals( Arrays.asList( "A100", "A110", "B200", "B210", "B220" ), items( parts ) );
		pick( find( availability, LocalComboBoxSelector.class ).get( 0 ), "P2" );
		assertEquals( Arrays.asList( "A100", "B200" ), items( parts ) );

		BOMCostInquiryParametersPanel bom = onEDT( BOMCostInquiryParametersPanel::new );
		ComboBoxSelector bomParts = find( bom, ComboBoxSelector.class ).get( 0 );
		CmsComboBox inquiryType = find( bom, CmsComboBox.class ).get( 0 );
		// Material availability offers the same five parts as the Manufactured filter above, while
		// where-used component offers all nine.
		run( () -> inquiryType.setSelectedItem( BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY ) );
		assertEquals( Arrays.asList( "A100", "A110", "B200", "B210", "B220" ), items( bomParts ) );
		run( () -> inquiryType.setSelectedItem( BOMCostInquiryParametersPanel.WHERE_USED_COMP ) );
		assertEquals( 9, items( bomParts ).size() );
	}
}

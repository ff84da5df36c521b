/*
 * Walks every inquiry the host lists and checks four things. Its start action carries the
 * inquiry's name and mnemonic. Starting it opens one card with all its panels and a showing button
 * bar. A second start gives the screen's "already open" message instead of a new tab. The card's
 * Exit button removes the card again. Each pass closes its own card, so the next pass starts with
 * no card open.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.HeaderPanelButton;
import com.cms.common.ui.PluginScreenWithInquiries;
import com.cms.inquiries.core.InquiryFactory;
import com.cms.standin.InquiriesHost;
import java.awt.event.KeyEvent;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import org.junit.Test;

import static com.cms.inquiries.SwingSupport.*;
import static org.junit.Assert.*;

public class InquiryFactoryTest
{
	@Test
	public void eachInquiryOpensOneCardThatExitCloses() throws Exception
	{
		PluginScreenWithInquiries screen = onEDT( PluginScreenWithInquiries::new );
		JFrame frame = show( screen );
		// Expected mnemonics, one per entry of InquiriesHost.INQUIRIES in the same order, so
		// indexing by i ties each to its inquiry.
		int[] mnemonics = { KeyEvent.VK_A, KeyEvent.VK_P, KeyEvent.VK_B, KeyEvent.VK_I, KeyEvent.VK_S };
		for( int i = 0; i < InquiriesHost.INQUIRIES.length; i++ )
		{
			String inquiry = InquiriesHost.INQUIRIES[i];
			Action action = InquiryFactory.getInquiryStartAction( inquiry, screen );
			assertEquals( inquiry, action.getValue( Action.NAME ) );
			assertEquals( mnemonics[i], action.getValue( Action.MNEMONIC_KEY ) );
			run( () -> action.actionPerformed( null ) );
			assertTrue( screen.cardExists( inquiry ) );
			InquiryPanel card = find( screen, InquiryPanel.class ).get( 0 );
			assertEquals( inquiry, card.getTitle() );
			assertNotNull( card.getInquiryParameterPanel() );
			assertNotNull( card.getInquiryHeaderPanel() );
			assertNotNull( card.getInquiryDataPanel() );
			assertTrue( card.getButtonBar().isShowing() );

			// The repeated start is queued without waiting, because the modal message it raises
			// blocks until closeMessage dismisses it.
			SwingUtilities.invokeLater( () -> action.actionPerformed( null ) );
			assertTrue( closeMessage().contains( "already open" ) );
			assertEquals( 1, find( screen, JTabbedPane.class ).get( 0 ).getTabCount() );

			run( button( card.getButtonBar(), HeaderPanelButton.class, "Exit" )::doClick );
			assertFalse( screen.cardExists( inquiry ) );
			assertTrue( find( screen, InquiryPanel.class ).isEmpty() );
			assertNotNull( button( card.getButtonBar(), HeaderPanelButton.class, "Inquire" ) );
		}
		frame.dispose();
	}
}

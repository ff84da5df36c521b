/*
 * Test helpers for Swing. onEDT and run execute steps on the event thread and wait for them to
 * finish, and waitFor polls a condition there. The find family walks a component tree to reach the
 * labels, buttons, combos and fields the panels show. closeMessage builds on waitFor and find to
 * read and dismiss the next message dialog.
 */
package com.cms.inquiries;

import com.cms.common.ui.generic_selector.server_filtering_selector.ComboBoxSelector;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import static org.junit.Assert.fail;

/** Runs test steps on the Swing event thread and finds what the panels show. */
public final class SwingSupport
{
	private SwingSupport()
	{
	}

	public static <T> T onEDT( Callable<T> step ) throws Exception
	{
		// One-slot arrays carry the result and any caught exception out of the lambda, which
		// cannot assign to locals. The exception is rethrown on the calling thread. This must not
		// be called on the event thread itself, where invokeAndWait throws an Error.
		Object[] result = new Object[1];
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait( () ->
		{
			try
			{
				result[0] = step.call();
			}
			catch( Exception e )
			{
				failure[0] = e;
			}
		} );
		if( failure[0] != null )
			throw failure[0];
		@SuppressWarnings( "unchecked" )
		T value = (T)result[0];
		return value;
	}

	public static void run( Runnable step ) throws Exception
	{
		SwingUtilities.invokeAndWait( step );
	}

	public static void waitFor( String what, BooleanSupplier condition ) throws Exception
	{
		// Polls every 50 ms for up to 15 seconds, evaluating the condition on the event thread so
		// that it reads Swing state there.
		long end = System.currentTimeMillis() + 15000;
		while( !onEDT( condition::getAsBoolean ) )
		{
			if( System.currentTimeMillis() > end )
				fail( "waited in vain for " + what );
			Thread.sleep( 50 );
		}
	}

	/**
	 * Depth-first, root before children, in each container's order. Callers that take get(0) rely
	 * on that order.
	 */
	public static <T> List<T> find( Component root, Class<T> type )
	{
		List<T> found = new ArrayList<T>();
		if( type.isInstance( root ) )
			found.add( type.cast( root ) );
		if( root instanceof Container )
			for( Component child : ( (Container)root ).getComponents() )
				found.addAll( find( child, type ) );
		return found;
	}

	public static <T extends AbstractButton> T button( Component root, Class<T> type, String text )
	{
		for( T button : find( root, type ) )
			if( text.equals( button.getText() ) )
				return button;
		throw new AssertionError( "no button " + text );
	}

	public static List<String> texts( Component root )
	{
		List<String> texts = new ArrayList<String>();
		for( JLabel label : find( root, JLabel.class ) )
			texts.add( label.getText() );
		return texts;
	}

	// the codes a selector lists
	public static List<String> items( Component selector )
	{
		// Uses the selector's first combo box and skips entries equal to the empty string.
		JComboBox<?> combo = find( selector, JComboBox.class ).get( 0 );
		List<String> items = new ArrayList<String>();
		for( int i = 0; i < combo.getItemCount(); i++ )
			if( !"".equals( combo.getItemAt( i ) ) )
				items.add( (String)combo.getItemAt( i ) );
		return items;
	}

	public static void type( ComboBoxSelector selector, String text ) throws Exception
	{
		run( () -> find( selector, JTextField.class ).get( 0 ).setText( text ) );
	}

	public static void pick( Component selector, String code ) throws Exception
	{
		run( () -> find( selector, JComboBox.class ).get( 0 ).setSelectedItem( code ) );
	}

	public static JFrame show( Component content ) throws Exception
	{
		return onEDT( () ->
		{
			JFrame frame = new JFrame();
			frame.add( content );
			frame.setSize( 1280, 900 );
			frame.setVisible( true );
			return frame;
		} );
	}

	// the text of the message dialog (an option pane's or the messages dialog) that shows next, which is then closed
	public static String closeMessage() throws Exception
	{
		JDialog[] dialog = new JDialog[1];
		waitFor( "a message dialog", () ->
		{
			// If several showing dialogs match, the last in Window.getWindows() order is kept.
			for( Window window : Window.getWindows() )
				if( window instanceof JDialog && window.isShowing() && ( !find( window, JOptionPane.class ).isEmpty() || "Messages".equals( ( (JDialog)window ).getTitle() ) ) )
					dialog[0] = (JDialog)window;
			return dialog[0] != null;
		} );
		return onEDT( () ->
		{
			List<JOptionPane> panes = find( dialog[0], JOptionPane.class );
			// An option pane's message is read directly; otherwise the texts of the dialog's
			// labels are joined with spaces.
			String text = panes.isEmpty() ? String.join( " ", texts( dialog[0] ) ) : String.valueOf( panes.get( 0 ).getMessage() );
			dialog[0].dispose();
			return text;
		} );
	}
}

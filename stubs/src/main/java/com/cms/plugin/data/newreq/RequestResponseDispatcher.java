package com.cms.plugin.data.newreq;

import com.cms.common.data.CmsDataModel;
import com.cms.common.ui.ComponentFactory;
import com.cms.common.ui.component.CmsDialog;
import com.cms.plugin.data.SimpleElement;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.NewCmsClientHandler;
import com.cms.standin.StandInServer;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;
import java.awt.event.ActionEvent;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the CMS client framework's request dispatcher. It gives each request an
 * ID, writes its XML off the event thread, hands it to the stand-in CMS server and runs
 * the descriptor's handler over the answer. The handler calls requestFulfilled on the
 * event thread; a failure ends in requestFailed and a messages dialog.
 */
public class RequestResponseDispatcher
{
	private static Logger logger = LogManager.getLogger( RequestResponseDispatcher.class );
	private static final AtomicLong nextID = new AtomicLong();
	private static final Map<Long, Request> pending = new ConcurrentHashMap<Long, Request>();
	private static final ExecutorService worker = Executors.newSingleThreadExecutor( runnable ->
	{
		Thread thread = new Thread( runnable, "CMS requests" );
		thread.setDaemon( true );
		return thread;
	} );

	public static void dispatchRequest( final Request request )
	{
		final Long id = nextID.incrementAndGet();
		pending.put( id, request );
		worker.execute( () ->
		{
			try
			{
				Saxer saxer = new Saxer( StandInServer.getInstance().answer( toXML( id, request ) ) );
				if( ( (StartElement)saxer.peek() ).getTag().equals( StandInServer.ERROR ) )
				{
					failed( id, readMessages( saxer ), null );
					return;
				}
				XHandler handler = (XHandler)Class.forName( request.getDescriptor().getDefaultHandler() ).getDeclaredConstructor().newInstance();
				if( handler instanceof NewCmsClientHandler )
					( (NewCmsClientHandler)handler ).setRequest( request );
				handler.evaluate( saxer );
			}
			catch( Exception e )
			{
				failed( id, message( e.toString() ), e );
			}
		} );
	}

	public static void requestFulfilled( Long id, CmsDataModel model )
	{
		Request request = pending.remove( id );
		if( request == null )
		{
			logger.error( "No request waits for answer " + id );
			return;
		}
		try
		{
			request.getWrapper().setDataModel( model );
		}
		catch( RuntimeException e )
		{
			pending.put( id, request );
			failed( id, message( e.toString() ), e );
			return;
		}
		ServiceResponseMessageList messages = new ServiceResponseMessageList();
		for( NewResponseListener listener : request.getNewResponseListeners() )
			listener.requestSucceeded( messages );
	}

	private static void failed( final Long id, final ServiceResponseMessageList messages, final Exception e )
	{
		logger.error( "Request " + id + " failed", e );
		SwingUtilities.invokeLater( () ->
		{
			Request request = pending.remove( id );
			if( request != null )
				for( NewResponseListener listener : request.getNewResponseListeners() )
					listener.requestFailed( messages, e );
			final CmsDialog[] dialog = new CmsDialog[1];
			dialog[0] = ComponentFactory.getMessagesDialog( "Messages", messages, new AbstractAction( "OK" )
			{
				public void actionPerformed( ActionEvent event )
				{
					dialog[0].dispose();
				}
			} );
			dialog[0].setVisible( true );
		} );
	}

	private static ServiceResponseMessageList message( String text )
	{
		ServiceResponseMessageList messages = new ServiceResponseMessageList();
		ServiceResponseMessage message = new ServiceResponseMessage();
		message.setMessage( text );
		message.setType( "E" );
		messages.addMessage( message );
		return messages;
	}

	// <ServiceError><RequestID>7</RequestID><Message>...</Message>...</ServiceError>
	private static ServiceResponseMessageList readMessages( Saxer saxer )
	{
		ServiceResponseMessageList messages = new ServiceResponseMessageList();
		ElementValueHandler valueHandler = new ElementValueHandler();
		saxer.pop();
		while( saxer.peek() instanceof StartElement )
		{
			KeyValue kv = valueHandler.evaluate( saxer );
			if( kv.key.equals( "Message" ) )
				messages.addMessage( message( kv.value ).getMessage( 0 ) );
		}
		return messages;
	}

	private static String toXML( Long id, Request request )
	{
		String name = request.getDescriptor().getRequestName();
		StringBuilder xml = new StringBuilder( "<" + name + "><RequestID>" + id + "</RequestID>" );
		for( SimpleElement option : request.getOptions() )
			xml.append( "<" + option.getName() + ">" + StandInServer.escape( option.getValue() ) + "</" + option.getName() + ">" );
		return xml.append( "</" + name + ">" ).toString();
	}
}

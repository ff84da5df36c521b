/*
 * Sends requests through the real dispatcher and checks that the answers reach their listener.
 * Answer registers itself on a request, dispatches it, and polls until a success or failure
 * callback sets its outcome. The model arrives separately through setDataModel. InquiryRulesTest
 * reuses Answer to fetch its models the same way.
 */
package com.cms.inquiries;

import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.data.CodeValueDataModel;
import com.cms.plugin.data.newreq.NewResponseListener;
import com.cms.plugin.data.newreq.Request;
import com.cms.plugin.data.newreq.RequestResponseDescriptor;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.plugin.data.newreq.ServiceResponseMessageList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

import static com.cms.inquiries.SwingSupport.*;
import static org.junit.Assert.*;

public class RequestPathTest
{
	/** Takes the answer of one request, as a panel would. */
	public static class Answer implements CmsDataModelWrapper, NewResponseListener
	{
		/**
		 * Volatile because the thread that delivers the callbacks need not be the event thread
		 * that waitFor polls these fields from.
		 */
		public volatile CmsDataModel model;
		public volatile String outcome;

		public Answer to( Request request ) throws Exception
		{
			// The listener is added before dispatch so that an answer arriving at once is not
			// missed. waitFor fails the test after 15 seconds without an outcome.
			request.addNewResponseListener( this );
			RequestResponseDispatcher.dispatchRequest( request );
			waitFor( "the answer", () -> outcome != null );
			return this;
		}

		public void setDataModel( CmsDataModel model )
		{
			this.model = model;
		}

		public void dataModelUpdated()
		{
		}

		public void requestSucceeded()
		{
			outcome = "succeeded";
		}

		public void requestSucceeded( ServiceResponseMessageList messages )
		{
			outcome = "succeeded";
		}

		public void requestFailed( ServiceResponseMessageList messages )
		{
			outcome = "failed";
		}

		public void requestFailed( ServiceResponseMessageList messages, Object userData )
		{
			outcome = "failed";
		}
	}

	/**
	 * Lists the codes of a model in index order; the model must be a CodeValueDataModel.
	 */
	static List<String> codes( CmsDataModel model )
	{
		List<String> codes = new ArrayList<String>();
		for( int i = 0; i < model.getDataCount(); i++ )
			codes.add( ( (CodeValueDataModel)model ).getCode( i ) );
		return codes;
	}

	@Test
	public void plantsAndEachPartsUnitsReachTheirWrapper() throws Exception
	{
		Answer plants = new Answer();
		plants.to( RequestFactory.getGetPlantListRequest( plants ) );
		assertEquals( "succeeded", plants.outcome );
		assertEquals( Arrays.asList( "P1", "P2" ), codes( plants.model ) );
		assertEquals( "East Plant", ( (CodeValueDataModel)plants.model ).getValue( 1 ) );

		Answer screw = new Answer();
		screw.to( RequestFactory.getUnitOfMeasureForPart( screw, "C300" ) );
		assertEquals( Arrays.asList( "EA", "BX", "KG", "M3" ), codes( screw.model ) );
		Answer tube = new Answer();
		tube.to( RequestFactory.getUnitOfMeasureForPart( tube, "C320" ) );
		assertEquals( Arrays.asList( "M", "FT", "KG", "M3" ), codes( tube.model ) );
		// An unknown part still gets an answer, just an empty one, since to() returns only once an
		// outcome is set.
		Answer unknown = new Answer();
		unknown.to( RequestFactory.getUnitOfMeasureForPart( unknown, "X999" ) );
		assertEquals( 0, unknown.model.getDataCount() );
	}

	@Test
	public void aRequestTheServerDoesNotKnowFailsWithTheMessagesDialog() throws Exception
	{
		RequestResponseDescriptor descriptor = DescriptorFactory.getTopSaleItem();
		// A real descriptor under a request name the server lacks. No outcome is awaited: the
		// messages dialog is what shows, and no model is ever set.
		descriptor.setRequestName( "Inquiries_GetNothing" );
		Answer answer = new Answer();
		RequestResponseDispatcher.dispatchRequest( new Request( descriptor, answer ) );
		assertTrue( closeMessage().contains( "does not know the request Inquiries_GetNothing" ) );
		assertNull( answer.model );
	}
}

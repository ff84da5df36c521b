/*
 * Pairs each descriptor from DescriptorFactory with the caller's data model wrapper to build a
 * Request, then attaches the caller's parameters as named SimpleElement options. Numbers are sent
 * as String.valueOf text and dates in the form ComplexDate.dateToStringAS400Format produces. Each
 * call builds a new Request.
 */
package com.cms.inquiries;

import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.dates.ComplexDate;
import com.cms.plugin.data.SimpleElement;
import com.cms.plugin.data.newreq.Request;

// Options passed as null or -1 are left out of the request.
public class RequestFactory
{
	public static Request getGetPlantListRequest( CmsDataModelWrapper wrapper ) 
	{
		return new Request( DescriptorFactory.getGetPlantListDescriptor(), wrapper );
	}

	/**
	 * Unlike the other builders, the part number is added even when it is null.
	 */
	public static Request getUnitOfMeasureForPart( CmsDataModelWrapper wrapper, String partNumber )
	{
		Request request = new Request( DescriptorFactory.getGetUOMByPart(), wrapper );
		request.addOption( new SimpleElement( "PartNumber", partNumber ) );
		
		return request;
	}

	/**
	 * Options are added in parameter order; for example PartNumber "A1", PlantCode null,
	 * UnitOfMeasure null, OrderNumber 42 and OrderItem -1 give two options, PartNumber=A1 and
	 * OrderNumber=42.
	 */
	public static Request getItemAvailabilityRequest( CmsDataModelWrapper wrapper, String PartNumber, String PlantCode, String UnitOfMeasure, int OrderNumber, int OrderItem  )
	{	
		Request request = new Request( DescriptorFactory.getGetItemAvailability(), wrapper );
		
		if( PartNumber != null )
			request.addOption( new SimpleElement( "PartNumber", PartNumber ) );
		
		if( PlantCode != null )
			request.addOption( new SimpleElement( "PlantCode", PlantCode ) );
		
		if( UnitOfMeasure != null )
			request.addOption( new SimpleElement( "UnitOfMeasure", UnitOfMeasure ) );
		
		// Order number and item use -1, not 0, as the absent marker, so an order number of 0 is
		// still sent.
		if( OrderNumber != -1 )
			request.addOption( new SimpleElement( "OrderNumber", String.valueOf( OrderNumber ) ) );
		
		if( OrderItem != -1 )
			request.addOption( new SimpleElement( "OrderItem", String.valueOf( OrderItem ) ) );

		return request;
	}
	
	/**
	 * The option order differs from the parameter order: UnitOfMeasure is added right after
	 * PartNumber, before CustomerNumber.
	 */
	public static Request getCustomerPriceRequest( CmsDataModelWrapper wrapper, String PartNumber, String CustomerNumber, ComplexDate Date, double Quantity, int OrderNumber, int OrderItem, String UnitOfMeasure )
	{
		Request request = new Request( DescriptorFactory.getCustomerPrice(), wrapper );
		
		if( PartNumber != null )
			request.addOption( new SimpleElement( "PartNumber", PartNumber ) );

		if( UnitOfMeasure != null )
			request.addOption( new SimpleElement( "UnitOfMeasure", UnitOfMeasure ) );

		if( CustomerNumber != null )
			request.addOption( new SimpleElement( "CustomerNumber", CustomerNumber ) );

		if( Date != null )
			request.addOption( new SimpleElement( "Date", Date.dateToStringAS400Format() ) );

		// Quantity is a double compared exactly with -1, so -1.0 skips it while any other value,
		// including 0, is sent as text such as "2.5".
		if( Quantity != -1 )
			request.addOption( new SimpleElement( "Quantity", String.valueOf( Quantity ) ) );
		
		if( OrderNumber != -1 )
			request.addOption( new SimpleElement( "OrderNumber", String.valueOf( OrderNumber ) ) );
		
		if( OrderItem != -1 )
			request.addOption( new SimpleElement( "OrderItem", String.valueOf( OrderItem ) ) );

		return request;
	}
	
	/**
	 * InquiryType and BOMLevels are always sent: BOMLevels has no -1 skip, and a null InquiryType
	 * is still passed to SimpleElement.
	 */
	public static Request getBOMCostRequest( CmsDataModelWrapper wrapper, String InquiryType, String PartNumber, String PlantCode, int OrderNumber, int OrderItem, int BOMLevels )
	{
		Request request = new Request( DescriptorFactory.getBOMCost(), wrapper );
		
		request.addOption( new SimpleElement( "InquiryType", InquiryType ) );

		if( PartNumber != null )
			request.addOption( new SimpleElement( "PartNumber", PartNumber ) );
		
		if( PlantCode != null )
			request.addOption( new SimpleElement( "PlantCode", PlantCode ) );

		if( OrderNumber != -1 )
			request.addOption( new SimpleElement( "OrderNumber", String.valueOf( OrderNumber ) ) );
		
		if( OrderItem != -1 )
			request.addOption( new SimpleElement( "OrderItem", String.valueOf( OrderItem ) ) );
		
		request.addOption( new SimpleElement( "BOMLevels", String.valueOf( BOMLevels ) ) );

		return request;
	}

	/**
	 * PlantCode is added before PartNumber here, the reverse of the availability request.
	 */
	public static Request getInventoryItemInfoRequest( CmsDataModelWrapper wrapper, String PlantCode, String PartNumber, int OrderNumber, int OrderItem )
	{
		Request request = new Request( DescriptorFactory.getInventoryItemInfo(), wrapper );
		
		if( PlantCode != null )
			request.addOption( new SimpleElement( "PlantCode", PlantCode ) );

		if( PartNumber != null )
			request.addOption( new SimpleElement( "PartNumber", PartNumber ) );

		if( OrderNumber != -1 )
			request.addOption( new SimpleElement( "OrderNumber", String.valueOf( OrderNumber ) ) );
		
		if( OrderItem != -1 )
			request.addOption( new SimpleElement( "OrderItem", String.valueOf( OrderItem ) ) );
		
		return request;
	}

	/**
	 * All three options are always added, so PeriodStart and PeriodEnd must be non-null because
	 * each is formatted with dateToStringAS400Format.
	 */
	public static Request getTopSaleItemRequest( CmsDataModelWrapper wrapper, int ItemsToLoad, ComplexDate PeriodStart, ComplexDate PeriodEnd )
	{
		Request request = new Request( DescriptorFactory.getTopSaleItem(), wrapper );
		
		request.addOption( new SimpleElement( "ItemsToLoad", String.valueOf( ItemsToLoad ) ) );
		request.addOption( new SimpleElement( "PeriodStart", PeriodStart.dateToStringAS400Format() ) );
		request.addOption( new SimpleElement( "PeriodEnd", PeriodEnd.dateToStringAS400Format() ) );
		
		return request;
	}
}

/*
 * Builds the descriptors that tie each inquiry to a request name, a response name, the data model
 * class its reply fills and the handler class given as its default. Each method creates and
 * returns a new RequestResponseDescriptor, so callers such as RequestFactory can wrap it in a
 * Request without sharing state between calls. Class names come from Class.getName(), so renaming
 * a model or handler class keeps these strings in step with it.
 */
package com.cms.inquiries;

import com.cms.common.data.CodeValueDataModel;
import com.cms.inquiries.core.AvailabilityPartInfoList;
import com.cms.inquiries.core.BOMCostData;
import com.cms.inquiries.core.CustomerPriceInfo;
import com.cms.inquiries.core.InventoryItemList;
import com.cms.inquiries.core.ItemSaleInfoList;
import com.cms.inquiries.handlers.AvailabilityPartInfoListHandler;
import com.cms.inquiries.handlers.BOMInquiryHandler;
import com.cms.inquiries.handlers.CustomerPriceHandler;
import com.cms.inquiries.handlers.InventoryItemListHandler;
import com.cms.inquiries.handlers.ItemSaleInfoListHandler;
import com.cms.plugin.data.newreq.RequestResponseDescriptor;
import com.cms.plugin.handlers.CodeValueListDataHandler;

public class DescriptorFactory
{
	/**
	 * The plant code list is the only descriptor here marked cacheable, and it uses the generic
	 * code/value model and handler rather than an inquiry-specific pair.
	 */
	public static RequestResponseDescriptor getGetPlantListDescriptor()
	{
		RequestResponseDescriptor descriptor = new RequestResponseDescriptor();
		
		descriptor.setCacheable( true );
		descriptor.setCmsDataModelClassName( CodeValueDataModel.class.getName() );
		descriptor.setDefaultHandler( CodeValueListDataHandler.class.getName() );
		descriptor.setPriority( 1 );
		descriptor.setRequestName( "Get_PlantCodes" );
		descriptor.setResponseName( "Receive_PlantCodes" );
		
		return descriptor;
	}

	/**
	 * Not cached; RequestFactory adds the part number as an option, and the reply uses the same
	 * code/value model and handler as the plant list.
	 */
	public static RequestResponseDescriptor getGetUOMByPart()
	{
		RequestResponseDescriptor descriptor = new RequestResponseDescriptor();
		
		descriptor.setCacheable( false );
		descriptor.setCmsDataModelClassName( CodeValueDataModel.class.getName() );
		descriptor.setDefaultHandler( CodeValueListDataHandler.class.getName() );
		descriptor.setPriority( 1 );
		descriptor.setRequestName( "Get_UOMByPart" );
		descriptor.setResponseName( "Receive_UOMByPart" );
		
		return descriptor;
	}


	/**
	 * The inquiry descriptors from here down share one pattern: not cacheable, explicitly not
	 * singleton, priority 1, and names built as Inquiries_X for the request and
	 * InquiriesResponse_X for the response.
	 */
	public static RequestResponseDescriptor getGetItemAvailability()
	{
		RequestResponseDescriptor descriptor = new RequestResponseDescriptor();
		descriptor.setCacheable( false );
		descriptor.setSingleton( false );
		descriptor.setPriority( 1 );
		descriptor.setCmsDataModelClassName( AvailabilityPartInfoList.class.getName() );
		descriptor.setDefaultHandler( AvailabilityPartInfoListHandler.class.getName() );
		descriptor.setRequestName( "Inquiries_GetItemAvailability" );
		descriptor.setResponseName( "InquiriesResponse_GetItemAvailability" );
		
		return descriptor;
	}
	
	public static RequestResponseDescriptor getCustomerPrice()
	{
		RequestResponseDescriptor descriptor = new RequestResponseDescriptor();
		descriptor.setCacheable( false );
		descriptor.setSingleton( false );
		descriptor.setPriority( 1 );
		descriptor.setCmsDataModelClassName( CustomerPriceInfo.class.getName() );
		descriptor.setDefaultHandler( CustomerPriceHandler.class.getName() );
		descriptor.setRequestName( "Inquiries_GetCustomerPrice" );
		descriptor.setResponseName( "InquiriesResponse_GetCustomerPrice" );
		
		return descriptor;
	}
	
	/**
	 * One descriptor serves every BOM inquiry type; RequestFactory tells them apart by the
	 * InquiryType option, not by a separate request name.
	 */
	public static RequestResponseDescriptor getBOMCost()
	{
		RequestResponseDescriptor descriptor = new RequestResponseDescriptor();
		descriptor.setCacheable( false );
		descriptor.setSingleton( false );
		descriptor.setPriority( 1 );
		descriptor.setCmsDataModelClassName( BOMCostData.class.getName() );
		descriptor.setDefaultHandler( BOMInquiryHandler.class.getName() );
		descriptor.setRequestName( "Inquiries_GetBOM" );
		descriptor.setResponseName( "InquiriesResponse_GetBOM" );
		
		return descriptor;
	}

	public static RequestResponseDescriptor getInventoryItemInfo()
	{
		RequestResponseDescriptor descriptor = new RequestResponseDescriptor();
		descriptor.setCacheable( false );
		descriptor.setSingleton( false );
		descriptor.setPriority( 1 );
		descriptor.setCmsDataModelClassName( InventoryItemList.class.getName() );
		descriptor.setDefaultHandler( InventoryItemListHandler.class.getName() );
		descriptor.setRequestName( "Inquiries_GetGeneralItemInfo" );
		descriptor.setResponseName( "InquiriesResponse_GetGeneralItemInfo" );
		
		return descriptor;
	}
	
	/**
	 * Same non-cached pattern; RequestFactory always sends the item count and both period bounds
	 * with this request.
	 */
	public static RequestResponseDescriptor getTopSaleItem()
	{
		RequestResponseDescriptor descriptor = new RequestResponseDescriptor();
		descriptor.setCacheable( false );
		descriptor.setSingleton( false );
		descriptor.setPriority( 1 );
		descriptor.setCmsDataModelClassName( ItemSaleInfoList.class.getName() );
		descriptor.setDefaultHandler( ItemSaleInfoListHandler.class.getName() );
		descriptor.setRequestName( "Inquiries_GetTopSaleItem" );
		descriptor.setResponseName( "InquiriesResponse_GetTopSaleItem" );
		
		return descriptor;
	}
}

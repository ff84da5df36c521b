package com.cms.standin;

import com.cms.common.data.CodeValueDataModel;
import com.cms.common.dates.ComplexDate;
import com.cms.common.scheduler_refactored.util.DateTimeConverter;
import java.io.InputStream;
import java.io.StringReader;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Stand-in for the CMS server. It loads one data file (cms-data.xml beside this class)
 * and computes each answer from the request's options; it stores no answers. A part,
 * customer or order the data does not hold gives an empty Data; a request it does not
 * know gives a ServiceError with a message.
 */
public class StandInServer
{
	public static final String ERROR = "ServiceError";
	private static final String IMAGE_URL = "images/";
	private static StandInServer instance;

	private Element data;

	public static synchronized StandInServer getInstance()
	{
		if( instance == null )
			instance = new StandInServer();
		return instance;
	}

	private StandInServer()
	{
		try( InputStream in = StandInServer.class.getResourceAsStream( "cms-data.xml" ) )
		{
			data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( in ).getDocumentElement();
		}
		catch( Exception e )
		{
			throw new IllegalStateException( "Cannot read the stand-in server's data", e );
		}
	}

	public static String escape( String text )
	{
		return text.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" );
	}

	public synchronized String answer( String requestXML ) throws Exception
	{
		Element request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( new InputSource( new StringReader( requestXML ) ) ).getDocumentElement();
		Map<String, String> o = new LinkedHashMap<String, String>();
		for( Element option : children( request, null ) )
			o.put( option.getTagName(), option.getTextContent() );
		String name = request.getTagName();
		String id = o.get( "RequestID" );
		if( name.equals( "Get_PlantCodes" ) )
			return codeValues( "Receive_PlantCodes", id, getList( "Plant", null, null, 0 ) );
		if( name.equals( "Get_UOMByPart" ) )
			return codeValues( "Receive_UOMByPart", id, getList( "UOM", o.get( "PartNumber" ), null, 0 ) );
		if( name.equals( "Inquiries_GetItemAvailability" ) )
			return availability( id, o );
		if( name.equals( "Inquiries_GetCustomerPrice" ) )
			return customerPrice( id, o );
		if( name.equals( "Inquiries_GetBOM" ) )
			return bom( id, o );
		if( name.equals( "Inquiries_GetGeneralItemInfo" ) )
			return itemInfo( id, o );
		if( name.equals( "Inquiries_GetTopSaleItem" ) )
			return topSaleItems( id, o );
		return new XML( ERROR ).add( "RequestID", id ).add( "Message", "The CMS server does not know the request " + name ).close( ERROR ).toString();
	}

	// The selectors' lists: codes with their descriptions.
	public synchronized CodeValueDataModel getList( String kind, String key, String plant, int filter )
	{
		CodeValueDataModel list = new CodeValueDataModel();
		if( kind.equals( "Part" ) )
		{
			for( Element part : children( data, "part" ) )
				if( startsWith( part.getAttribute( "number" ), key ) && passes( part, filter ) && ( plant == null || stock( part.getAttribute( "number" ), plant ) != null ) )
					list.addCodeValue( part.getAttribute( "number" ), item( part ).getAttribute( "Description1" ) );
		}
		else if( kind.equals( "Customer" ) )
		{
			for( Element customer : children( data, "customer" ) )
				if( startsWith( customer.getAttribute( "code" ), key ) )
					list.addCodeValue( customer.getAttribute( "code" ), customer.getAttribute( "name" ) );
		}
		else if( kind.equals( "Plant" ) )
		{
			for( Element p : children( data, "plant" ) )
				list.addCodeValue( p.getAttribute( "code" ), p.getAttribute( "name" ) );
		}
		else if( kind.equals( "UOM" ) )
		{
			Element part = key == null ? null : part( key );
			for( Element unit : children( data, "uom" ) )
				if( key == null || ( part != null && factor( part, unit.getAttribute( "code" ) ) > 0 ) )
					list.addCodeValue( unit.getAttribute( "code" ), unit.getAttribute( "name" ) );
		}
		else
		{
			for( Element codes : children( data, "codes" ) )
				if( codes.getAttribute( "type" ).equals( kind ) && ( !codes.hasAttribute( "parent" ) || codes.getAttribute( "parent" ).equals( key ) ) )
					for( Element code : children( codes, "code" ) )
						list.addCodeValue( code.getAttribute( "value" ), code.getAttribute( "name" ) );
		}
		return list;
	}

	// filter bits: 1 manufactured (a phantom is built too), 2 purchased, 0x100 active, 0x200 inactive
	private boolean passes( Element part, int filter )
	{
		int typeBit = part.getAttribute( "type" ).equals( "R" ) ? 2 : 1;
		int statusBit = part.getAttribute( "active" ).equals( "Y" ) ? 0x100 : 0x200;
		return ( filter & typeBit ) != 0 && ( filter & statusBit ) != 0;
	}

	private boolean startsWith( String code, String prefix )
	{
		return prefix == null || code.toUpperCase().startsWith( prefix.trim().toUpperCase() );
	}

	private String codeValues( String response, String id, CodeValueDataModel list )
	{
		XML xml = new XML( response ).add( "RequestID", id ).open( "Data" );
		for( int i = 0; i < list.getDataCount(); i++ )
			xml.open( "CodeValue" ).add( "Code", list.getCode( i ) ).add( "Value", list.getValue( i ) ).close( "CodeValue" );
		return xml.close( "Data" ).close( response ).toString();
	}

	// ---- Inquiries_GetItemAvailability

	private static final String[] AVAILABILITY = { "QuantityOnHand", "HeldStock", "NetBalance", "QuantityOnCustomerOrder", "CurrentAllocations", "InProduction",
			"OnPurchaseOrder", "FirmPlannedOrders", "AvailableImmediate", "FutureAllocations", "AvailableFuture", "MinimumQuantity", "MaximumQuantity" };

	// each part in the plant asked or every plant that stocks it, then a bottom line (plant "") of the sums
	private String availability( String id, Map<String, String> o )
	{
		String response = "InquiriesResponse_GetItemAvailability";
		XML xml = new XML( response ).add( "RequestID", id ).open( "Data" );
		for( Element part : parts( o ) )
		{
			String number = part.getAttribute( "number" );
			String unit = factor( part, o.getOrDefault( "UnitOfMeasure", "" ) ) > 0 ? o.get( "UnitOfMeasure" ) : item( part ).getAttribute( "InventoryUOM" );
			List<Element> stocks = new ArrayList<Element>();
			for( Element stock : children( data, "stock" ) )
				if( stock.getAttribute( "part" ).equals( number ) && stock.getAttribute( "plant" ).equals( o.getOrDefault( "PlantCode", stock.getAttribute( "plant" ) ) ) )
					stocks.add( stock );
			if( stocks.isEmpty() )
				continue;
			xml.open( "ItemAvailabilityPartInfo" ).add( "PartNumber", number ).add( "PartDescription", item( part ).getAttribute( "Description1" ) ).add( "ImageURL", IMAGE_URL );
			double[] sums = new double[AVAILABILITY.length];
			for( Element stock : stocks )
				plantAvailability( xml, stock.getAttribute( "plant" ), unit, availability( stock, factor( part, unit ) ), sums );
			plantAvailability( xml, "", unit, sums, null );
			xml.close( "ItemAvailabilityPartInfo" );
		}
		return xml.close( "Data" ).close( response ).toString();
	}

	// net balance = on hand - held; available now = net balance - current allocations;
	// available future = available now + in production + on purchase order + firm planned - future allocations
	private double[] availability( Element stock, double factor )
	{
		double netBalance = number( stock, "onHand" ) - number( stock, "held" );
		double now = netBalance - number( stock, "allocated" );
		double future = now + number( stock, "inProduction" ) + number( stock, "onPO" ) + number( stock, "firmPlanned" ) - number( stock, "futureAllocations" );
		double[] figures = { number( stock, "onHand" ), number( stock, "held" ), netBalance, number( stock, "onCustomerOrder" ), number( stock, "allocated" ),
				number( stock, "inProduction" ), number( stock, "onPO" ), number( stock, "firmPlanned" ), now, number( stock, "futureAllocations" ), future,
				number( stock, "min" ), number( stock, "max" ) };
		for( int i = 0; i < figures.length; i++ )
			figures[i] = round( figures[i] / factor );
		return figures;
	}

	private void plantAvailability( XML xml, String plant, String unit, double[] figures, double[] sums )
	{
		xml.open( "ItemAvailabilityPlantPartInfo" ).add( "PlantCode", plant ).add( "UnitOfMeasure", unit );
		for( int i = 0; i < figures.length; i++ )
		{
			xml.add( AVAILABILITY[i], round( figures[i] ) );
			if( sums != null )
				sums[i] += figures[i];
		}
		xml.close( "ItemAvailabilityPlantPartInfo" );
	}

	// ---- Inquiries_GetCustomerPrice

	// part and customer from the options or the order's item (its first without one), priced
	// by the part's price list in force on Date (today without one), quantities in inventory units
	private String customerPrice( String id, Map<String, String> o )
	{
		String response = "InquiriesResponse_GetCustomerPrice";
		XML xml = new XML( response ).add( "RequestID", id ).open( "Data" );
		List<Element> lines = orderLines( o );
		Element line = lines.isEmpty() ? null : lines.get( 0 );
		Element order = order( o );
		Element part = part( o.containsKey( "PartNumber" ) ? o.get( "PartNumber" ) : line == null ? null : line.getAttribute( "part" ) );
		Element customer = find( "customer", "code", o.containsKey( "CustomerNumber" ) ? o.get( "CustomerNumber" ).trim().toUpperCase() : order == null ? "" : order.getAttribute( "customer" ) );
		LocalDate date = o.containsKey( "Date" ) ? date( o.get( "Date" ) ) : LocalDate.now();
		Element priceList = part == null ? null : priceList( part.getAttribute( "number" ), date );
		if( customer == null || priceList == null )
			return xml.close( "Data" ).close( response ).toString();
		String unit = o.containsKey( "UnitOfMeasure" ) ? o.get( "UnitOfMeasure" ) : line == null ? "" : line.getAttribute( "uom" );
		double quantity = o.containsKey( "Quantity" ) ? Double.parseDouble( o.get( "Quantity" ) ) : line == null ? 1 : number( line, "quantity" );
		quantity = round( quantity * Math.max( factor( part, unit ), 1 ) );
		double basePrice = number( priceList, "baseUnitPrice" );
		double volumePrice = basePrice;
		double bestPrice = basePrice;
		List<Element> breaks = children( priceList, "break" );
		for( Element volumeBreak : breaks )
			bestPrice = Math.min( bestPrice, number( volumeBreak, "unitPrice" ) );
		Element applied = volumeBreak( breaks, quantity );
		if( applied != null )
			volumePrice = number( applied, "unitPrice" );
		List<Element> discounts = new ArrayList<Element>( children( customer, "discount" ) );
		discounts.addAll( children( priceList, "discount" ) );
		double discountedPrice = round( discountedPrice( volumePrice, discounts ) );
		Element item = item( part );
		xml.add( "PlantCode", item.getAttribute( "DefaultPlant" ) ).add( "PriceDate", new ComplexDate( date ).dateToStringAS400Format() ).add( "Quantity", quantity );
		xml.add( "Part", part.getAttribute( "number" ) ).add( "ImageURL", IMAGE_URL ).add( "PartDescription", item.getAttribute( "Description1" ) );
		xml.add( "UnitOfMeasure", item.getAttribute( "InventoryUOM" ) ).add( "CustomerCode", customer.getAttribute( "code" ) ).add( "CustomerName", customer.getAttribute( "name" ) );
		discount( xml, "CustomerDiscount", children( customer, "discount" ).get( 0 ) );
		xml.open( "PriceList" ).add( "PriceListCode", priceList.getAttribute( "code" ) ).add( "PriceListName", priceList.getAttribute( "name" ) ).add( "PriceType", priceList.getAttribute( "type" ) );
		xml.add( "EffectiveFromDate", as400( priceList.getAttribute( "from" ) ) ).add( "EffectiveToDate", as400( priceList.getAttribute( "to" ) ) );
		xml.add( "BaseUnitPrice", basePrice ).add( "BestPrice", bestPrice ).add( "VolumeUnitPrice", volumePrice );
		for( Element listDiscount : children( priceList, "discount" ) )
			discount( xml, "PriceListDiscount", listDiscount );
		xml.open( "VolumeBreakList" );
		for( Element volumeBreak : breaks )
		{
			xml.open( "VolumeBreak" ).add( "FromQuantity", number( volumeBreak, "from" ) ).add( "ToQuantity", number( volumeBreak, "to" ) ).add( "UnitPrice", number( volumeBreak, "unitPrice" ) );
			for( Element breakDiscount : children( volumeBreak, "discount" ) )
				discount( xml, "VolumeBreakDiscount", breakDiscount );
			xml.close( "VolumeBreak" );
		}
		xml.close( "VolumeBreakList" ).close( "PriceList" );
		xml.add( "EffectiveDiscountRate", volumePrice == 0 ? 0 : round( ( 1 - discountedPrice / volumePrice ) * 100 ) ).add( "DiscountedPrice", discountedPrice );
		xml.open( "History" );
		for( Element invoice : children( data, "invoice" ) )
			if( invoice.getAttribute( "customer" ).equals( customer.getAttribute( "code" ) ) && invoice.getAttribute( "part" ).equals( part.getAttribute( "number" ) ) )
				xml.open( "HistoryEntry" ).add( "OrderNumber", invoice.getAttribute( "order" ) ).add( "InvoiceNumber", invoice.getAttribute( "number" ) ).add( "ItemNumber", invoice.getAttribute( "item" ) )
						.add( "Date", as400( invoice.getAttribute( "date" ) ) ).add( "Price", number( invoice, "price" ) ).add( "QuantityOrdered", number( invoice, "quantity" ) )
						.add( "UnitOfMeasure", invoice.getAttribute( "uom" ) ).add( "DiscountCode", invoice.getAttribute( "discountCode" ) ).close( "HistoryEntry" );
		return xml.close( "History" ).close( "Data" ).close( response ).toString();
	}

	private Element priceList( String part, LocalDate date )
	{
		for( Element priceList : children( data, "priceList" ) )
			if( priceList.getAttribute( "part" ).equals( part ) && !date.isBefore( LocalDate.parse( priceList.getAttribute( "from" ) ) )
					&& ( priceList.getAttribute( "to" ).length() == 0 || !date.isAfter( LocalDate.parse( priceList.getAttribute( "to" ) ) ) ) )
				return priceList;
		return null;
	}

	// the rule of PriceList.getVolumeBreak: from <= quantity <= to, a to of -1 has no limit
	static Element volumeBreak( List<Element> breaks, double quantity )
	{
		for( Element volumeBreak : breaks )
			if( number( volumeBreak, "from" ) <= quantity && ( quantity <= number( volumeBreak, "to" ) || number( volumeBreak, "to" ) == -1 ) )
				return volumeBreak;
		return null;
	}

	// base (B) rates add up on the price, net (N) rates then apply one after another, amounts per unit come off last
	static double discountedPrice( double price, List<Element> discounts )
	{
		double baseRate = 0;
		for( Element discount : discounts )
			if( discount.getAttribute( "DiscountType" ).equals( "B" ) )
				baseRate += number( discount, "DiscountRate" );
		double result = price * ( 1 - baseRate / 100 );
		for( Element discount : discounts )
			if( discount.getAttribute( "DiscountType" ).equals( "N" ) )
				result *= 1 - number( discount, "DiscountRate" ) / 100;
		for( Element discount : discounts )
			result -= number( discount, "DiscountAmount" );
		return Math.max( result, 0 );
	}

	private void discount( XML xml, String tag, Element discount )
	{
		xml.open( tag );
		for( String name : new String[] { "DiscountCode", "DiscountName", "DiscountRate", "DiscountAmount", "DiscountType" } )
			xml.add( name, discount.getAttribute( name ) );
		xml.add( "EffectiveFromDate", as400( discount.getAttribute( "EffectiveFromDate" ) ) ).add( "EffectiveToDate", as400( discount.getAttribute( "EffectiveToDate" ) ) );
		xml.close( tag );
	}

	// ---- Inquiries_GetBOM

	/** A part in a BOM tree, with the BOM line that brings it in and what one of the top part needs of it. */
	private class Tree
	{
		Element part;
		Element line;
		double gross;
		List<Tree> below = new ArrayList<Tree>();

		Tree( Element part, Element line, double gross )
		{
			this.part = part;
			this.line = line;
			this.gross = gross;
		}
	}

	private String bom( String id, Map<String, String> o )
	{
		String response = "InquiriesResponse_GetBOM";
		String type = o.get( "InquiryType" );
		int levels = Integer.parseInt( o.get( "BOMLevels" ) );
		List<Element> parts = parts( o );
		Element order = order( o );
		String plant = o.containsKey( "PlantCode" ) ? o.get( "PlantCode" ) : order != null ? order.getAttribute( "plant" ) : parts.isEmpty() ? "" : item( parts.get( 0 ) ).getAttribute( "DefaultPlant" );
		XML xml = new XML( response ).add( "RequestID", id ).open( "Data" ).add( "InquiryType", type ).add( "Plant", plant ).add( "BOMLevels", levels ).open( "MaterialList" );
		for( Element part : parts )
		{
			if( type.startsWith( "Where Used" ) )
			{
				List<Tree> tops = new ArrayList<Tree>();
				up( new Tree( part, null, 0 ), type.equals( "Where Used (Component)" ) ? levels : Integer.MAX_VALUE, tops );
				for( Tree top : tops )
					material( xml, type, top, plant );
			}
			else
				material( xml, type, down( part, null, levels, 1 ), plant );
		}
		xml.close( "MaterialList" ).open( "RequestItemList" );
		for( Element part : parts )
		{
			Element item = item( part );
			xml.open( "RequestItem" ).add( "ImageURL", IMAGE_URL ).add( "PartNumber", part.getAttribute( "number" ) ).add( "PartDescription", item.getAttribute( "Description1" ) )
					.add( "UOM", item.getAttribute( "InventoryUOM" ) ).add( "CustomerPartNumber", item.getAttribute( "CustomerPartNumber" ) ).add( "PartType", part.getAttribute( "type" ) )
					.add( "QuantityOnHand", onHand( part.getAttribute( "number" ), plant ) ).add( "ECN", item.getAttribute( "EngineeringChangeNumber" ) )
					.add( "Revision", item.getAttribute( "RevisionNumber" ) ).add( "RevisionDate", as400( item.getAttribute( "RevisionDate" ) ) ).close( "RequestItem" );
		}
		return xml.close( "RequestItemList" ).close( "Data" ).close( response ).toString();
	}

	private List<Element> bomLines( String attribute, String part )
	{
		List<Element> lines = new ArrayList<Element>();
		for( Element line : children( data, "bom" ) )
			if( line.getAttribute( attribute ).equals( part ) )
				lines.add( line );
		return lines;
	}

	// the part and its components, levels deep
	private Tree down( Element part, Element line, int levels, double gross )
	{
		Tree tree = new Tree( part, line, gross );
		if( levels > 0 )
			for( Element component : bomLines( "parent", part.getAttribute( "number" ) ) )
				tree.below.add( down( part( component.getAttribute( "component" ) ), component, levels - 1, gross * number( component, "RequiredQuantity" ) ) );
		return tree;
	}

	// the parts levels above the chain's top (or the highest reached), each over the chain down to the part asked
	private void up( Tree chain, int levels, List<Tree> tops )
	{
		for( Element use : bomLines( "component", chain.part.getAttribute( "number" ) ) )
		{
			Tree parent = new Tree( part( use.getAttribute( "parent" ) ), null, 0 );
			Tree link = new Tree( chain.part, use, 0 );
			link.below = chain.below;
			parent.below.add( link );
			if( levels > 1 && !bomLines( "component", use.getAttribute( "parent" ) ).isEmpty() )
				up( parent, levels - 1, tops );
			else
				tops.add( parent );
		}
	}

	private void material( XML xml, String type, Tree tree, String plant )
	{
		String number = tree.part.getAttribute( "number" );
		xml.open( "Material" ).add( "PartNumber", number ).add( "PartDescription", item( tree.part ).getAttribute( "Description1" ) ).add( "PartType", tree.part.getAttribute( "type" ) );
		if( tree.line != null )
			xml.addAll( tree.line, "parent", "component" );
		else
			xml.add( "PartUOM", item( tree.part ).getAttribute( "InventoryUOM" ) );
		if( type.equals( "Material Availability" ) )
		{
			Element stock = stock( number, plant );
			double onHand = stock == null ? 0 : number( stock, "onHand" );
			double onHold = stock == null ? 0 : number( stock, "held" );
			double allocated = stock == null ? 0 : number( stock, "allocated" );
			double available = onHand - onHold - allocated;
			xml.add( "QuantityOnHand", onHand ).add( "QuantityOnHold", onHold ).add( "QuantityAllocated", allocated ).add( "GrossRequiredQuantity", round( tree.gross ) )
					.add( "GrossAvailableQuantity", round( onHand - tree.gross ) ).add( "NetRequiredQuantity", round( tree.gross - available ) )
					.add( "NetAvailableQuantity", round( available - tree.gross ) ).add( "LotQuantity", number( tree.part, "lot" ) );
		}
		else if( type.equals( "BOM Cost" ) )
		{
			costs( xml, "LevelCosts", levelCosts( number ) );
			costs( xml, "LowerLevelCosts", lowerLevelCosts( number ) );
		}
		xml.open( "MaterialList" );
		for( Tree below : tree.below )
			material( xml, type, below, plant );
		xml.close( "MaterialList" ).close( "Material" );
	}

	private static final String[] COSTS = { "Labour", "VariableBurden", "FixedBurden", "MaterialCost", "Other" };

	// a part's own costs: labour, variable burden, fixed burden, material, other
	private double[] levelCosts( String part )
	{
		Element cost = find( "cost", "part", part );
		return cost == null ? new double[COSTS.length] : new double[] { number( cost, "labour" ), number( cost, "variableBurden" ), number( cost, "fixedBurden" ), number( cost, "material" ), number( cost, "other" ) };
	}

	// the sum over the components of required quantity x (their level + lower-level costs), the whole structure down
	private double[] lowerLevelCosts( String part )
	{
		double[] sums = new double[COSTS.length];
		for( Element component : bomLines( "parent", part ) )
		{
			double[] level = levelCosts( component.getAttribute( "component" ) );
			double[] lower = lowerLevelCosts( component.getAttribute( "component" ) );
			for( int i = 0; i < sums.length; i++ )
				sums[i] += number( component, "RequiredQuantity" ) * ( level[i] + lower[i] );
		}
		return sums;
	}

	private void costs( XML xml, String tag, double[] costs )
	{
		xml.open( tag );
		for( int i = 0; i < COSTS.length; i++ )
			xml.add( COSTS[i], round( costs[i] ) );
		xml.close( tag );
	}

	// ---- Inquiries_GetGeneralItemInfo and Inquiries_GetTopSaleItem

	// the part (when stocked in PlantCode, if given) or the parts of the order or its item
	private String itemInfo( String id, Map<String, String> o )
	{
		String response = "InquiriesResponse_GetGeneralItemInfo";
		XML xml = new XML( response ).add( "RequestID", id ).open( "Data" );
		for( Element part : parts( o ) )
			if( !o.containsKey( "PlantCode" ) || stock( part.getAttribute( "number" ), o.get( "PlantCode" ) ) != null )
				xml.open( "InventoryItem" ).add( "ImageURL", IMAGE_URL ).add( "PartNumber", part.getAttribute( "number" ) ).addAll( item( part ) ).close( "InventoryItem" );
		return xml.close( "Data" ).close( response ).toString();
	}

	// invoice lines dated in the period, grouped by part, the ItemsToLoad parts of the most sale value first
	private String topSaleItems( String id, Map<String, String> o )
	{
		String response = "InquiriesResponse_GetTopSaleItem";
		LocalDate start = date( o.get( "PeriodStart" ) );
		LocalDate end = date( o.get( "PeriodEnd" ) );
		Map<String, List<Element>> byPart = new LinkedHashMap<String, List<Element>>();
		for( Element invoice : children( data, "invoice" ) )
		{
			LocalDate day = LocalDate.parse( invoice.getAttribute( "date" ) );
			if( ( start == null || !day.isBefore( start ) ) && ( end == null || !day.isAfter( end ) ) )
				byPart.computeIfAbsent( invoice.getAttribute( "part" ), key -> new ArrayList<Element>() ).add( invoice );
		}
		List<String> ranked = new ArrayList<String>( byPart.keySet() );
		ranked.sort( Comparator.comparingDouble( ( String part ) -> saleValue( byPart.get( part ) ) ).reversed() );
		XML xml = new XML( response ).add( "RequestID", id ).open( "Data" );
		for( String number : ranked.subList( 0, Math.min( ranked.size(), Integer.parseInt( o.get( "ItemsToLoad" ) ) ) ) )
		{
			Element item = item( part( number ) );
			xml.open( "ItemSaleInfo" ).add( "InvoiceURL", IMAGE_URL ).add( "PartNumber", number ).add( "PartDescription", item.getAttribute( "Description1" ) ).add( "UOM", item.getAttribute( "InventoryUOM" ) )
					.add( "CustomerPartNumber", item.getAttribute( "CustomerPartNumber" ) ).add( "QuantityOnHand", onHand( number, "" ) ).add( "ECN", item.getAttribute( "EngineeringChangeNumber" ) )
					.add( "Revision", item.getAttribute( "RevisionNumber" ) ).add( "RevisionDate", as400( item.getAttribute( "RevisionDate" ) ) ).open( "InvoiceList" );
			for( Element invoice : byPart.get( number ) )
				xml.open( "Invoice" ).add( "InvoiceNumber", invoice.getAttribute( "number" ) ).add( "CustomerCode", invoice.getAttribute( "customer" ) )
						.add( "CustomerName", find( "customer", "code", invoice.getAttribute( "customer" ) ).getAttribute( "name" ) ).add( "SaleQuantity", number( invoice, "quantity" ) )
						.add( "SaleUOM", invoice.getAttribute( "uom" ) ).add( "SaleValue", saleValue( List.of( invoice ) ) ).close( "Invoice" );
			xml.close( "InvoiceList" ).close( "ItemSaleInfo" );
		}
		return xml.close( "Data" ).close( response ).toString();
	}

	private double saleValue( List<Element> invoices )
	{
		double value = 0;
		for( Element invoice : invoices )
			value += number( invoice, "quantity" ) * number( invoice, "price" );
		return round( value );
	}

	// ---- orders and stock

	private Element order( Map<String, String> o )
	{
		return o.containsKey( "OrderNumber" ) ? find( "order", "number", o.get( "OrderNumber" ) ) : null;
	}

	// the order's lines, or only the item asked for
	private List<Element> orderLines( Map<String, String> o )
	{
		List<Element> lines = new ArrayList<Element>();
		Element order = order( o );
		if( order != null )
			for( Element line : children( order, "line" ) )
				if( line.getAttribute( "item" ).equals( o.getOrDefault( "OrderItem", line.getAttribute( "item" ) ) ) )
					lines.add( line );
		return lines;
	}

	// the part asked for, or the parts of the order's lines
	private List<Element> parts( Map<String, String> o )
	{
		List<Element> parts = new ArrayList<Element>();
		if( o.containsKey( "PartNumber" ) )
		{
			if( part( o.get( "PartNumber" ) ) != null )
				parts.add( part( o.get( "PartNumber" ) ) );
		}
		else
			for( Element line : orderLines( o ) )
				if( !parts.contains( part( line.getAttribute( "part" ) ) ) )
					parts.add( part( line.getAttribute( "part" ) ) );
		return parts;
	}

	// on hand in the plant, or in every plant when none is given
	private double onHand( String part, String plant )
	{
		double onHand = 0;
		for( Element stock : children( data, "stock" ) )
			if( stock.getAttribute( "part" ).equals( part ) && ( plant.length() == 0 || stock.getAttribute( "plant" ).equals( plant ) ) )
				onHand += number( stock, "onHand" );
		return onHand;
	}

	// ---- data look-ups

	static List<Element> children( Element parent, String tag )
	{
		List<Element> list = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for( int i = 0; i < nodes.getLength(); i++ )
			if( nodes.item( i ) instanceof Element && ( tag == null || ( (Element)nodes.item( i ) ).getTagName().equals( tag ) ) )
				list.add( (Element)nodes.item( i ) );
		return list;
	}

	private Element find( String tag, String attribute, String value )
	{
		for( Element element : children( data, tag ) )
			if( element.getAttribute( attribute ).equals( value ) )
				return element;
		return null;
	}

	Element part( String number )
	{
		return number == null ? null : find( "part", "number", number.trim().toUpperCase() );
	}

	Element item( Element part )
	{
		return children( part, "item" ).get( 0 );
	}

	Element stock( String part, String plant )
	{
		for( Element stock : children( data, "stock" ) )
			if( stock.getAttribute( "part" ).equals( part ) && stock.getAttribute( "plant" ).equals( plant ) )
				return stock;
		return null;
	}

	// inventory units in one unit of the part, 0 when the part has no such unit
	double factor( Element part, String unit )
	{
		for( String entry : part.getAttribute( "units" ).split( "," ) )
			if( entry.split( ":" )[0].equals( unit ) )
				return Double.parseDouble( entry.split( ":" )[1] );
		return 0;
	}

	static double number( Element element, String attribute )
	{
		String value = element.getAttribute( attribute );
		return value.length() == 0 ? 0 : Double.parseDouble( value );
	}

	// yyyy-MM-dd in the data file to the AS/400 form of the answers
	static String as400( String isoDate )
	{
		return isoDate.length() == 0 ? "" : new ComplexDate( LocalDate.parse( isoDate ) ).dateToStringAS400Format();
	}

	static LocalDate date( String as400Date )
	{
		return DateTimeConverter.getDate( as400Date ).toLocalDate();
	}

	static double round( double value )
	{
		return Math.round( value * 10000 ) / 10000.0;
	}

	/** A small writer of answer XML. */
	static class XML
	{
		private StringBuilder text = new StringBuilder();

		XML( String root )
		{
			open( root );
		}

		XML open( String tag )
		{
			text.append( '<' ).append( tag ).append( '>' );
			return this;
		}

		XML add( String tag, Object value )
		{
			text.append( '<' ).append( tag ).append( '>' ).append( escape( String.valueOf( value ) ) ).append( "</" ).append( tag ).append( '>' );
			return this;
		}

		// every attribute of an element as an element of its own
		XML addAll( Element element, String... skip )
		{
			NamedNodeMap attributes = element.getAttributes();
			next: for( int i = 0; i < attributes.getLength(); i++ )
			{
				Node attribute = attributes.item( i );
				for( String name : skip )
					if( name.equals( attribute.getNodeName() ) )
						continue next;
				String value = attribute.getNodeValue();
				add( attribute.getNodeName(), attribute.getNodeName().endsWith( "Date" ) ? as400( value ) : value );
			}
			return this;
		}

		XML close( String tag )
		{
			text.append( "</" ).append( tag ).append( '>' );
			return this;
		}

		public String toString()
		{
			return text.toString();
		}
	}
}

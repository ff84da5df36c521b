/*
 * Builds one BOMMaterial from a material element, with the concrete subclass and the extra fields
 * read chosen by the inquiry type set beforehand by the enclosing handler. Children are parsed by
 * tag: a nested MaterialList goes to a MaterialListHandler given this material as parent,
 * LevelCosts and LowerLevelCosts go to a LevelCostHandler, and the rest are read as text. After
 * the closing tag, common fields are set, with defaults for optional values. Then, depending on
 * the inquiry type, the availability quantities, the two level-cost records or the BOM detail
 * fields are set.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.AvailabilityInfoBOMMaterial;
import com.cms.inquiries.core.BOMInfoBOMMaterial;
import com.cms.inquiries.core.BOMMaterial;
import com.cms.inquiries.core.CostInfoBOMMaterial;
import com.cms.inquiries.core.LevelCost;
import com.cms.inquiries.ui.BOMCostInquiryParametersPanel;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.XMLHandlerHashMapHelper;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

/**
 * Called during parsing of XML
 */
public class BOMMaterialHandler implements XHandler
{
	private static ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	
	private MaterialListHandler materialListHandler;
	private LevelCostHandler costHandler;
	
	/**
	 * Must be set before evaluate runs; evaluate calls equals on it, so a null type throws
	 * NullPointerException. It stays set across calls, so every later material uses the same type
	 * until it is changed.
	 */
	private String inquiryType;
	
	public BOMMaterialHandler()
	{
		materialListHandler = new MaterialListHandler();
		costHandler = new LevelCostHandler();
	}
	
	/**
	 * Called by BOMInquiryHandler
	 */
	public void setInquiryType(String inquiryType)
	{
		this.inquiryType = inquiryType;
	}
	
	/**
	 * Called by BOMInquiryHandler
	 */
	public String getInquiryType()
	{
		return inquiryType;
	}
	
	public Object evaluate(Saxer saxer)
	{
		HashMap map = new HashMap();

		BOMMaterial material;
		
		// Availability and cost types map to their own subclasses; any other value, including an
		// unrecognised one, yields a BOMInfoBOMMaterial.
		if (inquiryType.equals(BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY))
			material = new AvailabilityInfoBOMMaterial();
		else if (inquiryType.equals(BOMCostInquiryParametersPanel.BOM_COST))
			material = new CostInfoBOMMaterial();
		else
			material = new BOMInfoBOMMaterial();
		
		// The list handler is shared, so parent and type are reset on every call before the
		// children are read; a MaterialList child is then read with this material passed as
		// parent.
		materialListHandler.setParent(material);
		materialListHandler.setInquiryType(inquiryType);
		
		saxer.pop();
		while (saxer.peek() instanceof StartElement)
		{
			String key = ((StartElement)saxer.peek()).getTag();

			Object o = getHandlerForTag(key).evaluate(saxer);
			if (o instanceof KeyValue)
				map.put(key, ((KeyValue)o).value);
			else
				map.put(key, o);
		}
		saxer.pop();
		
		
		String partNumber = (String)map.get("PartNumber");
		String partDescription = (String)map.get("PartDescription");
		String partType = (String)map.get("PartType");
		// Absent optional fields fall back to defaults: no RequiredQuantity gives 0.0 (the int 0
		// is widened to double before boxing), no PartUOM gives "", and no RequiredAtSequence
		// gives 0. PartNumber, PartDescription and PartType may stay null.
		Double requiredQuantity = map.get("RequiredQuantity") == null ? 0 : Double.parseDouble((String)map.get("RequiredQuantity"));
		String UOM = map.get("PartUOM") == null ? "" : (String)map.get("PartUOM");
		int sequence = map.get("RequiredAtSequence") == null ? 0 : Integer.parseInt((String)map.get("RequiredAtSequence"));

		material.setPartNumber(partNumber);
		material.setPartDescription(partDescription);
		material.setPartType(partType);
		material.setRequiredQuantity(requiredQuantity);
		material.setUOM(UOM);
		material.setSequenceUsedIn(sequence);
		
		if (inquiryType.equals(BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY))
		{
			XMLHandlerHashMapHelper helper = new XMLHandlerHashMapHelper(BOMMaterialHandler.class, map);
			double qoh = helper.parseDouble("QuantityOnHand");
			double qoo = helper.parseDouble("QuantityOnHold");
			double qa = helper.parseDouble("QuantityAllocated");
			double nrq = helper.parseDouble("NetRequiredQuantity");
			double naq = helper.parseDouble("NetAvailableQuantity");
			double grq = helper.parseDouble("GrossRequiredQuantity");
			double gaq = helper.parseDouble("GrossAvailableQuantity");
			double minLot = helper.parseDouble("LotQuantity");
			
			((AvailabilityInfoBOMMaterial)material).setQuantityOnHand(qoh);
			((AvailabilityInfoBOMMaterial)material).setQuantityOnHold(qoo);
			((AvailabilityInfoBOMMaterial)material).setQuantityAllocated(qa);
			((AvailabilityInfoBOMMaterial)material).setNetRequiredQuantity(nrq);
			((AvailabilityInfoBOMMaterial)material).setNetAvailableQuantity(naq);
			((AvailabilityInfoBOMMaterial)material).setGrossRequiredQuantity(grq);
			((AvailabilityInfoBOMMaterial)material).setGrossAvailableQuantity(gaq);
			((AvailabilityInfoBOMMaterial)material).setLotQuantity(minLot);
		}
		else if (inquiryType.equals(BOMCostInquiryParametersPanel.BOM_COST))
		{
			// Both records are the objects the LevelCostHandler returned for their tags; either is
			// null when its tag is absent.
			LevelCost levelCosts = ((LevelCost)map.get("LevelCosts"));
			LevelCost lowerLevelCosts = ((LevelCost)map.get("LowerLevelCosts"));
			
			((CostInfoBOMMaterial)material).setLevelCosts(levelCosts);
			((CostInfoBOMMaterial)material).setLowerLevelCosts(lowerLevelCosts);
		}
		else
		{
			// Every BOM detail field is optional: strings default to "" and the two numbers to 0,
			// so a ScrapPercentage of "2.5" becomes 2.5 and an absent one becomes 0.
			String partTypeIndicator = map.get("MaterialType") == null ? "" : (String)map.get("MaterialType");
			String majorComponent = map.get("MajorComponent") == null ? "" : (String)map.get("MajorComponent");
			String allocationMode = map.get("Allocate") == null ? "" : (String)map.get("Allocate");
			String blowThruMode = map.get("BlowThruMode") == null ? "" : (String)map.get("BlowThruMode");
			String backFlushMode = map.get("BackFlush") == null ? "" : (String)map.get("BackFlush");
			double scrap = map.get("ScrapPercentage") == null ? 0 : Double.parseDouble((String)map.get("ScrapPercentage"));
			String stockroom = map.get("StockRoom") == null ? "" : (String)map.get("StockRoom");
			String drawing = map.get("DrawingNumber") == null ? "" : (String)map.get("DrawingNumber");
			String drawingItem = map.get("DrawingItemNumber") == null ? "" : (String)map.get("DrawingItemNumber");
			String drawFrom = map.get("DrawFrom") == null ? "" : (String)map.get("DrawFrom");
			double spareQ = map.get("SpareQuantity") == null ? 0.0 : Double.parseDouble((String)map.get("SpareQuantity"));
			
			((BOMInfoBOMMaterial)material).setMaterialType(partTypeIndicator);
			((BOMInfoBOMMaterial)material).setMajorComponent(majorComponent);
			((BOMInfoBOMMaterial)material).setAllocate(allocationMode);
			((BOMInfoBOMMaterial)material).setBlowThruMode(blowThruMode);
			((BOMInfoBOMMaterial)material).setBackFlush(backFlushMode);
			((BOMInfoBOMMaterial)material).setScrapPercentage(scrap);
			((BOMInfoBOMMaterial)material).setStockRoom(stockroom);
			((BOMInfoBOMMaterial)material).setDrawingNumber(drawing);
			((BOMInfoBOMMaterial)material).setDrawingItemNumber(drawingItem);
			((BOMInfoBOMMaterial)material).setDrawFromStockLocationAsDefined(drawFrom);
			((BOMInfoBOMMaterial)material).setSpareQuantity(spareQ);
		}
		
		return material;
	}
	
	private XHandler getHandlerForTag(String tag)
	{ 
		// Matching is exact and case-sensitive, so any other tag, including a differently cased
		// one, is read as a plain text element.
		if (tag.equals("MaterialList"))
			return materialListHandler;	
		else if (tag.equals("LevelCosts") || tag.equals("LowerLevelCosts")) {
			return costHandler;
		}

		return ELEMENT_VALUE_HANDLER; 
	}
}

/*
 * Reads one flat inventory item element into a BasicInventoryItem. Every child is read as a key
 * and text pair into a map, and the fields are then copied out, with PartType stored as the stock
 * type, QuantityOnHand parsed as a double and RevisionDate converted by DateTimeConverter.
 */
package com.cms.inquiries.handlers;

import com.cms.common.dates.ComplexDate;
import com.cms.common.scheduler_refactored.util.DateTimeConverter;
import com.cms.inquiries.core.BasicInventoryItem;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

/**
 * Called during parsing of XML
 */
public class BasicInventoryItemHandler implements XHandler
{
	private static ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	
	public Object evaluate(Saxer saxer)
	{
		HashMap map = new HashMap();

		saxer.pop();
		while (saxer.peek() instanceof StartElement)
		{
			KeyValue kv = ELEMENT_VALUE_HANDLER.evaluate(saxer);
			// A repeated child overwrites the earlier value; absent string fields reach the item
			// as null.
			map.put(kv.key, kv.value);
		}
		saxer.pop();
		
		String imageURL = (String)map.get("ImageURL");
		String partNumber = (String)map.get("PartNumber");
		String description1 = (String)map.get("PartDescription");
		String UOM = (String)map.get("UOM");
		String customerPartNumber = (String)map.get("CustomerPartNumber");
		String partType = (String)map.get("PartType");
		String qoh = (String)map.get("QuantityOnHand");
		String ECN = (String)map.get("ECN");
		String revNo = (String)map.get("Revision");
		ComplexDate revDate = DateTimeConverter.getDate((String)map.get("RevisionDate"));
		
		BasicInventoryItem basicInv = new BasicInventoryItem();
		basicInv.setImageURL(imageURL);
		basicInv.setPartNumber(partNumber);
		basicInv.setDescription1(description1);
		basicInv.setInventoryUOM(UOM);
		basicInv.setCustomerPartNumber(customerPartNumber);
		basicInv.setStockType(partType);
		// QuantityOnHand is required: a missing tag passes null to Double.parseDouble, which
		// throws NullPointerException, and text such as "4" is stored as 4.0.
		basicInv.setQuantityOnHand(Double.parseDouble(qoh));
		basicInv.setECN(ECN);
		basicInv.setRevisionNumber(revNo);
		basicInv.setRevisionDate(revDate);
		
		return basicInv;
	}
}

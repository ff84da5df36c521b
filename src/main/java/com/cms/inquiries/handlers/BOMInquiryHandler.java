/*
 * Parses a bill-of-materials inquiry response into the BOMCostData model found for the current
 * request, then passes it with the request id to RequestResponseDispatcher on the Swing event
 * thread. Material children go through a shared BOMMaterialHandler, RequestItem children through a
 * BasicInventoryItemHandler, and other children are kept as text in a tag-keyed map. The
 * MaterialList and RequestItemList wrappers are opened and closed inline so their children are
 * handled by the same loop. InquiryType is forwarded to the material handler as soon as it is
 * read.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.BOMCostData;
import com.cms.inquiries.core.BOMMaterial;
import com.cms.inquiries.core.BasicInventoryItem;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.NewCmsClientHandler;
import com.cms.xml.saxstreamer.EndElement;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

import javax.swing.SwingUtilities;

public class BOMInquiryHandler extends NewCmsClientHandler
{
	private BOMMaterialHandler materialHandler;
	private BasicInventoryItemHandler requestItemHandler;

	public BOMInquiryHandler()
	{
		materialHandler = new BOMMaterialHandler();
		requestItemHandler = new BasicInventoryItemHandler();
	}

	public Object evaluate(Saxer saxer)
	{
		saxer.pop();

		final Long id = getID(saxer);
		final BOMCostData bomCostData = (BOMCostData)findModelForData();

		saxer.pop();

		HashMap map = new HashMap();

		// MaterialList and RequestItemList wrappers are skipped; their children are read directly
		while (saxer.peek() instanceof StartElement)
		{
			String key = ((StartElement)saxer.peek()).getTag();

			if (key.equals("MaterialList"))
			{
				saxer.pop();
				
				// An empty list has its end tag right after the start tag; popping it here keeps
				// the loop from seeing an end event and stopping early.
				if (saxer.peek() instanceof EndElement)
					saxer.pop();
				
				continue;
			}
			else if (key.equals("RequestItemList"))
			{
				saxer.pop();
				
				if (saxer.peek() instanceof EndElement)
					saxer.pop();
				
				continue;
			}

			Object o = getHandlerForTag(key).evaluate(saxer);
			if (o instanceof KeyValue)
				map.put(key, ((KeyValue)o).value);
			else
				map.put(key, o);

			// Closes a wrapper right after its last child, so the loop continues with the elements
			// that follow the list.
			if (saxer.peek() instanceof EndElement && ((EndElement)saxer.peek()).getTag().equals("MaterialList"))
				saxer.pop();
			else if (saxer.peek() instanceof EndElement && ((EndElement)saxer.peek()).getTag().equals("RequestItemList"))
				saxer.pop();

			BOMMaterial m = (BOMMaterial)map.get("Material");
			if (m != null)
			{
				bomCostData.addPart(m);
				map.remove("Material");
			}
			
			BasicInventoryItem requestPart = (BasicInventoryItem)map.get("RequestItem");
			if (requestPart != null)
			{
				bomCostData.addRequestItem(requestPart);
				map.remove("RequestItem");
			}

			String inquiryType = (String)map.get("InquiryType");
			if (inquiryType != null)
			{
				// Must arrive before the first Material, since the material handler chooses the
				// material type from this value.
				materialHandler.setInquiryType(inquiryType);
				map.remove("InquiryType");
			}
		}
		saxer.pop();

		String plant = (String)map.get("Plant");
		// BOMLevels is required: a missing tag gives Integer.parseInt a null, which throws
		// NumberFormatException.
		int loadedLevels = Integer.parseInt((String)map.get("BOMLevels"));
		// NetAvailableCalculationMode is optional and stays -1 when absent.
		int netAvailableCalculationMode = -1;
		if (map.get("NetAvailableCalculationMode") != null)
			netAvailableCalculationMode = Integer.parseInt((String)map.get("NetAvailableCalculationMode"));

		bomCostData.setInquiryType(materialHandler.getInquiryType());
		bomCostData.setPlant(plant);
		bomCostData.setLoadedLevels(loadedLevels);
		bomCostData.setNetAvailableCalculationMode(netAvailableCalculationMode);

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				RequestResponseDispatcher.requestFulfilled(id, bomCostData);
			}
		});

		return null;
	}

	private static ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	private XHandler getHandlerForTag(String tag)
	{
		if (tag.equals("Material"))
			return materialHandler;

		if (tag.equals("RequestItem"))
			return requestItemHandler;

		return ELEMENT_VALUE_HANDLER;
	}
}

/*
 * Turns one part element into an AvailabilityPartInfo: each child is parsed by a handler picked by
 * its tag, plant children by the shared AvailabilityPartPlantInfoHandler and the rest by an
 * ElementValueHandler. Plant records join the part as they are read. The part number, description
 * and image URL are copied from a tag-keyed map once the closing tag is consumed.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.AvailabilityPartInfo;
import com.cms.inquiries.core.AvailabilityPartPlantInfo;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class AvailabilityPartInfoHandler implements XHandler
{
	private AvailabilityPartPlantInfoHandler plantHandler;
	
	public AvailabilityPartInfoHandler()
	{
		plantHandler = new AvailabilityPartPlantInfoHandler();
	}
	
	public Object evaluate(Saxer saxer)
	{
		HashMap map = new HashMap();
		AvailabilityPartInfo part = new AvailabilityPartInfo();
		
		saxer.pop();
		while (saxer.peek() instanceof StartElement)
		{
			String key = ((StartElement)saxer.peek()).getTag();
			
			Object o = getHandlerForTag(key).evaluate(saxer);
			if (o instanceof KeyValue)
				map.put(key, ((KeyValue)o).value);
			else
				map.put(key, o);
			
			AvailabilityPartPlantInfo plantInfo = (AvailabilityPartPlantInfo)map.get("ItemAvailabilityPlantPartInfo");
			if (plantInfo != null)
			{
				part.addPlant(plantInfo);
				// Without this removal the same plant would be added again after every later
				// child, because the map keeps its last value per tag.
				map.remove("ItemAvailabilityPlantPartInfo");
			}
		}
		saxer.pop();
		
		String partNumber = (String)map.get("PartNumber");
		String partDescription = (String)map.get("PartDescription");
		String imageURL = (String)map.get("ImageURL");
		
		part.setPart(partNumber);
		part.setPartDescription(partDescription);
		part.setImageURL(imageURL);
		
		return part;
	}
	
	private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	private XHandler getHandlerForTag(String tag)
	{
		if (tag.equals("ItemAvailabilityPlantPartInfo"))
			return plantHandler;
		
		return ELEMENT_VALUE_HANDLER;
	}
	
}

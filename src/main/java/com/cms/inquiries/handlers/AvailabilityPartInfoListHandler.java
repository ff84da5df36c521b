/*
 * Fills the AvailabilityPartInfoList model found for the current request with every part element,
 * then hands the list and request id to RequestResponseDispatcher on the Swing event thread. Two
 * start events are consumed before the children, with the id read between them, and two end events
 * after. Each part child goes through an AvailabilityPartInfoHandler, other children through an
 * ElementValueHandler.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.AvailabilityPartInfo;
import com.cms.inquiries.core.AvailabilityPartInfoList;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.NewCmsClientHandler;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

import javax.swing.SwingUtilities;

public class AvailabilityPartInfoListHandler extends NewCmsClientHandler
{
	private AvailabilityPartInfoHandler partHandler;
	
	public AvailabilityPartInfoListHandler()
	{
		partHandler = new AvailabilityPartInfoHandler();
	}
	
	public Object evaluate(Saxer saxer)
	{
		HashMap map = new HashMap();
		
		saxer.pop();
		final AvailabilityPartInfoList partList = (AvailabilityPartInfoList)findModelForData();
		
		final Long id = getID(saxer);
		saxer.pop();
	
		while (saxer.peek() instanceof StartElement)
		{
			String key = ((StartElement)saxer.peek()).getTag();
			
			Object o = getHandlerForTag(key).evaluate(saxer);
			if (o instanceof KeyValue)
				map.put(key, ((KeyValue)o).value);
			else
				map.put(key, o);
			
			AvailabilityPartInfo part = (AvailabilityPartInfo)map.get("ItemAvailabilityPartInfo");
			if (part != null)
			{
				partList.addPart(part);
				// Cleared so the next loop pass does not append the same part again.
				map.remove("ItemAvailabilityPartInfo");
			}
		}
		saxer.pop();

		
		
		saxer.pop();
		
		// The dispatch is queued rather than run here, so requestFulfilled runs later on the Swing
		// event thread; evaluate itself returns null.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				RequestResponseDispatcher.requestFulfilled(id, partList);
			}
		});

		
		return null;
	}
	
	private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	private XHandler getHandlerForTag(String tag)
	{
		if (tag.equals("ItemAvailabilityPartInfo"))
			return partHandler;
		
		return ELEMENT_VALUE_HANDLER;
	}
}

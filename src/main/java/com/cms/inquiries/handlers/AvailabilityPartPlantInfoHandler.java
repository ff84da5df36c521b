/*
 * Reads one plant availability element into an AvailabilityPartPlantInfo. Every child is treated
 * as a simple element whose key and text are stored in a map. Afterwards the plant code and unit
 * of measure are copied as strings, and thirteen quantity fields are parsed as doubles and set on
 * the plant.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.AvailabilityPartPlantInfo;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class AvailabilityPartPlantInfoHandler implements XHandler
{
	public Object evaluate(Saxer saxer)
	{
		HashMap map = new HashMap();
		AvailabilityPartPlantInfo plant = new AvailabilityPartPlantInfo();
		
		saxer.pop();
		while (saxer.peek() instanceof StartElement)
		{
			KeyValue kv = ELEMENT_VALUE_HANDLER.evaluate(saxer);
			// Keyed by the element's own key, so a repeated child overwrites the earlier value.
			map.put(kv.key, kv.value);
		}
		saxer.pop();
		
		String plantCode = (String)map.get("PlantCode");
		String uom = (String)map.get("UnitOfMeasure");
		// Each numeric child must be present and hold a decimal string: text "12.5" becomes 12.5.
		// A missing tag passes null to Double.parseDouble, which throws NullPointerException, and
		// non-numeric text throws NumberFormatException, so no plant is returned.
		double qoh = Double.parseDouble((String)map.get("QuantityOnHand"));
		double hs = Double.parseDouble((String)map.get("HeldStock"));
		double nb = Double.parseDouble((String)map.get("NetBalance"));
		double qoo = Double.parseDouble((String)map.get("QuantityOnCustomerOrder"));
		double ca = Double.parseDouble((String)map.get("CurrentAllocations"));
		double ip = Double.parseDouble((String)map.get("InProduction"));
		double onPO = Double.parseDouble((String)map.get("OnPurchaseOrder"));
		double fpo = Double.parseDouble((String)map.get("FirmPlannedOrders"));
		double ai = Double.parseDouble((String)map.get("AvailableImmediate"));
		double fa = Double.parseDouble((String)map.get("FutureAllocations"));
		double aif = Double.parseDouble((String)map.get("AvailableFuture"));
		double minQ = Double.parseDouble((String)map.get("MinimumQuantity"));
		double maxQ = Double.parseDouble((String)map.get("MaximumQuantity"));
		
		plant.setPlant(plantCode);
		plant.setUnitsOfMeasure(uom);
		plant.setQuantityOnHand(qoh);
		plant.setHeldStock(hs);
		plant.setNetBalance(nb);
		plant.setQuantityOnCustOrders(qoo);
		plant.setCurrentAllocation(ca);
		plant.setInProduction(ip);
		plant.setOnPurchaseOrder(onPO);
		plant.setFirmPlannedOrders(fpo);
		plant.setImmediatelyAvailable(ai);
		plant.setFutureAllocations(fa);
		plant.setFutureAvailable(aif);
		plant.setMinimumQuantity(minQ);
		plant.setMaximumQuantity(maxQ);
		
		return plant;
	}
	
	private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
}

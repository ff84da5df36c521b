/*
 * Builds a PriceList from a price-list element, routing each child by its tag. The discount child
 * goes to a DiscountHandler, the volume-break list goes to a VolumeBreakListHandler that returns a
 * list of breaks, and every other child goes to the shared value handler. Each result is stored
 * under its child's tag name, and once the closing tag is consumed, the codes, dates, prices,
 * discount and breaks are copied onto the new price list. The two sub-handlers are instance
 * fields, so one PriceListHandler reuses them across calls.
 */
package com.cms.inquiries.handlers;

import com.cms.common.dates.ComplexDate;
import com.cms.common.scheduler_refactored.util.DateTimeConverter;
import com.cms.inquiries.core.PriceDiscount;
import com.cms.inquiries.core.PriceList;
import com.cms.inquiries.core.VolumeBreak;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class PriceListHandler implements XHandler {

    private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
    
    private VolumeBreakListHandler volumeBreakListHandler = new VolumeBreakListHandler();
    private DiscountHandler discountHandler = new DiscountHandler();
    
    @Override
    public Object evaluate(Saxer saxer) {
        
        HashMap<String, Object> values = new HashMap<>();
        PriceList priceList = new PriceList();
        
        //Pop off PriceList tag
        saxer.pop();
        
        while (saxer.peek() instanceof StartElement) {
            
            String nextElementTag = ((StartElement) saxer.peek()).getTag();
            
            XHandler handler = getHandlerForTag(nextElementTag);
            Object o = handler.evaluate(saxer);
            
            // Value-handler results are unwrapped to their value, while sub-handler objects are
            // stored as they are. Either way, each map entry is keyed by the child's tag name.
            if (o instanceof KeyValue) {
                
                KeyValue next = (KeyValue) o;
                values.put(nextElementTag, next.value);
            } else {
                
                values.put(nextElementTag, o);
            }            
        }
        
        //Pop off /PriceList tag
        saxer.pop();
        
        String priceListCode = (String) values.get("PriceListCode");
        String priceListName = (String) values.get("PriceListName");
        String priceType = (String) values.get("PriceType");
        ComplexDate effFromDate = DateTimeConverter.getDate((String) values.get("EffectiveFromDate"));
        ComplexDate effToDate = DateTimeConverter.getDate((String) values.get("EffectiveToDate"));

        // The three prices are required numeric texts. A missing tag passes null to
        // Double.parseDouble, which throws, so the whole price list fails.
        double baseUnitPrice = Double.parseDouble((String) values.get("BaseUnitPrice"));
        double bestPrice = Double.parseDouble((String) values.get("BestPrice"));
        double volumeUnitPrice = Double.parseDouble((String) values.get("VolumeUnitPrice"));

        // The discount and the volume breaks are optional. When their tags are absent, these
        // lookups give null and the price list receives null for them.
        PriceDiscount discount = (PriceDiscount) values.get("PriceListDiscount");
        
        ArrayList<VolumeBreak> volumeBreaks = (ArrayList<VolumeBreak>) values.get("VolumeBreakList");
        
        // The discount takes the price list's effective dates, so it can only be dated after the
        // whole element has been read.
        if (discount != null) {
            discount.setEffectiveFromDate(effFromDate);
            discount.setEffectiveToDate(effToDate);
        }
        
        priceList.setPriceListCode(priceListCode);
        priceList.setPriceListName(priceListName);
        priceList.setPriceType(priceType);
        priceList.setEffectiveFromDate(effFromDate);
        priceList.setEffectiveToDate(effToDate);
        priceList.setBaseUnitPrice(baseUnitPrice);
        priceList.setBestPrice(bestPrice);
        priceList.setVolumeUnitPrice(volumeUnitPrice);
        priceList.setPriceListDiscount(discount);
        priceList.setVolumeBreaks(volumeBreaks);

        return priceList;
    }

    private XHandler getHandlerForTag(String nextElementTag) {
        
        if (nextElementTag.equals("PriceListDiscount")) {
            return discountHandler;
        } else if (nextElementTag.equals("VolumeBreakList")) {
            return volumeBreakListHandler;
        } else {
            return ELEMENT_VALUE_HANDLER;
        }
    }
}

/*
 * Reads one volume-break element into a VolumeBreak. The quantity range and unit price come from
 * simple child elements, and an optional discount comes from a VolumeBreakDiscount child handled
 * by a DiscountHandler. It consumes the opening tag, every child and the closing tag. This leaves
 * the stream just past the element, which VolumeBreakListHandler needs when it calls this handler
 * once per break.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.PriceDiscount;
import com.cms.inquiries.core.VolumeBreak;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class VolumeBreakHandler implements XHandler {

    private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
    
    private DiscountHandler discountHandler = new DiscountHandler();
    
    @Override
    public Object evaluate(Saxer saxer) {
        
        HashMap<String, Object> values = new HashMap<>();
        VolumeBreak vb = new VolumeBreak();
        
        //Pop off VolumeBreak tag
        saxer.pop();
        
        while (saxer.peek() instanceof StartElement) {
            
            String nextElementTag = ((StartElement) saxer.peek()).getTag();
            
            XHandler handler = getHandlerForTag(nextElementTag);
            Object o = handler.evaluate(saxer);
            
            // Discount objects are stored as they are, while plain values are unwrapped from their
            // key/value pair, so every lookup below is by tag name.
            if (o instanceof KeyValue) {
                
                KeyValue next = (KeyValue) o;
                values.put(nextElementTag, next.value);
            } else {
                
                values.put(nextElementTag, o);
            }            
        }
        
        //Pop off /VolumeBreak tag
        saxer.pop();
        
        // FromQuantity, ToQuantity and UnitPrice must be present and numeric; otherwise
        // parseDouble throws. No check here relates the from quantity to the to quantity.
        double fromQty = Double.parseDouble((String) values.get("FromQuantity"));
        double toQty = Double.parseDouble((String) values.get("ToQuantity"));
        double unitPrice = Double.parseDouble((String) values.get("UnitPrice"));
        
        // Without a VolumeBreakDiscount tag the break's discount is null. Unlike in
        // PriceListHandler, no effective dates are set on this discount.
        PriceDiscount discount = (PriceDiscount) values.get("VolumeBreakDiscount");
        
        vb.setFrom(fromQty);
        vb.setTo(toQty);
        vb.setUnitPrice(unitPrice);
        vb.setVolumeBreakDiscount(discount);
        
        return vb;
    }

    private XHandler getHandlerForTag(String nextElementTag) {
        
        if (nextElementTag.equals("VolumeBreakDiscount")) {
            return discountHandler;
        } else {
            return ELEMENT_VALUE_HANDLER;
        }
    }
    
}

/*
 * Collects the children of a volume-break list into an ArrayList in document order, passing each
 * one to a single reused VolumeBreakHandler. An empty list element yields an empty list rather
 * than null.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.VolumeBreak;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.ArrayList;

public class VolumeBreakListHandler implements XHandler {
    
    private VolumeBreakHandler volumeBreakHandler = new VolumeBreakHandler();

    @Override
    public Object evaluate(Saxer saxer) {
        
        ArrayList<VolumeBreak> vb = new ArrayList<>();
        
        //Pop off VolumeBreakList tag
        saxer.pop();
        
        while (saxer.peek() instanceof StartElement) {
       
            // Each child is parsed as a volume break whatever its tag.
            vb.add((VolumeBreak) volumeBreakHandler.evaluate(saxer));
        }
                     
        //Pop off /VolumeBreakList tag
        saxer.pop();

        return vb;
    }
    
}

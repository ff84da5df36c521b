/*
 * Walks a material-list element and attaches each nested Material, built by a BOMMaterialHandler,
 * to the part given through setParent. Every other child is read by the shared value handler as a
 * key/value pair. setInquiryType and setParent must be called before evaluate, because each call
 * hands the current inquiry type to a fresh material handler and adds materials to the parent. The
 * method returns null, so results reach callers only through the parent part.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.BOMMaterial;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class MaterialListHandler implements XHandler
{
    private static ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
    private BOMMaterialHandler materialHandler;
    private BOMMaterial parentPart;
    private String inquiryType;

    public void setInquiryType(String inquiryType)
    {
        this.inquiryType = inquiryType;
    }
    
    public void setParent(BOMMaterial parentPart)
    {
        this.parentPart = parentPart;
    }

    @Override
    public Object evaluate(Saxer parser)
    {
        HashMap<String, Object> values = new HashMap<>();
        // A new material handler is created on each call, so it picks up whatever inquiry type is
        // set at that moment.
        materialHandler = new BOMMaterialHandler();
        materialHandler.setInquiryType(inquiryType);

        // pop off MaterialList tag
        parser.pop();
        while (parser.peek() instanceof StartElement)
        {
            String nextElementTag = ((StartElement) parser.peek()).getTag();

            XHandler handler = getHandlerForTag(nextElementTag);
            Object o = handler.evaluate(parser);

            if (o instanceof KeyValue)
            {
                KeyValue next = (KeyValue) o;
                values.put(nextElementTag, next.value);
            } 
            else
            {
                values.put(nextElementTag, o);

            }

            // Removing the entry after attaching it stops the same material being added again on a
            // later pass. Without the remove, children such as Material followed by Note would add
            // the material twice, once per pass.
            BOMMaterial material = (BOMMaterial) values.get("Material");

            if (material != null)
            {
                // parentPart must be non-null whenever a Material child appears.
                parentPart.addMaterial(material);
                values.remove("Material");
            }
        }

        // pop off /MaterialList tag
        parser.pop();
        return null;
    }

    private XHandler getHandlerForTag(String nextElementTag)
    {
        if (nextElementTag.equals("Material"))
        {
            return materialHandler;
        } else
        {
            return ELEMENT_VALUE_HANDLER;
        }
    }
}

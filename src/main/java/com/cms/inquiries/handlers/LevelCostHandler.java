/*
 * Reads one cost element from the SAX event stream into a LevelCost. It drops the opening tag and
 * collects each child element's text by tag name. It then drops the closing tag and parses the
 * five named cost fields as doubles.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.LevelCost;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class LevelCostHandler implements XHandler {

    private static ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();

    @Override
    public Object evaluate(Saxer parser) {

        HashMap<Object, Object> values = new HashMap<>();
        // pop off the opening tag
        parser.pop();
        // Each child is read as a simple element, and the shared value handler consumes one child
        // per pass. The loop therefore ends at the first event that is not a start tag, which is
        // this element's closing tag.
        while (parser.peek() instanceof StartElement) {
            KeyValue next = ELEMENT_VALUE_HANDLER.evaluate(parser);
            values.put(next.key, next.value);
        }
        // pop off the closing tag
        parser.pop();

        // All five tags must be present with numeric text. A missing tag gives null from the map,
        // and Double.parseDouble throws on null just as it does on non-numeric text.
        double labour = Double.parseDouble((String) values.get("Labour"));
        double varBurden = Double.parseDouble((String) values.get("VariableBurden"));
        double fixBurden = Double.parseDouble((String) values.get("FixedBurden"));
        double materialCost = Double.parseDouble((String) values.get("MaterialCost"));
        double otherCost = Double.parseDouble((String) values.get("Other"));

        LevelCost result = new LevelCost();
        result.setLabour(labour);
        result.setVariableBurden(varBurden);
        result.setFixedBurden(fixBurden);
        result.setMaterial(materialCost);
        result.setOther(otherCost);

        return result;
    }
}

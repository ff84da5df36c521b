/*
 * Builds one PriceDiscount from a discount element. It pops the element's start, reads each child
 * through the generic value handler into a string map keyed by tag, and pops the end. It then
 * converts the values, turning blank numbers into 0 and blank dates into a new ComplexDate.
 */
package com.cms.inquiries.handlers;

import com.cms.common.dates.ComplexDate;
import com.cms.common.scheduler_refactored.util.DateTimeConverter;
import com.cms.inquiries.core.PriceDiscount;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class DiscountHandler implements XHandler {

				private final static ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();

				@Override
				public Object evaluate(Saxer saxer) {
								HashMap<String, String> map = new HashMap<String, String>();
								PriceDiscount discount = new PriceDiscount();

								saxer.pop();
								// Child values are keyed by their own tag name, and a repeated tag
								// keeps the last value.
								while (saxer.peek() instanceof StartElement) {
												KeyValue nextTagValue = ELEMENT_VALUE_HANDLER.evaluate(saxer);
												map.put(nextTagValue.key, nextTagValue.value);
								}
								saxer.pop();

								final String discountCode = map.get("DiscountCode");
								final String discountName = map.get("DiscountName");
								// Whitespace-only or empty text yields 0 instead of being parsed.
								// These elements are expected to be present because their text is
								// trimmed before the check. For example, "0.15" gives 0.15 and "
								// " gives 0.
								final double discountRate = map.get("DiscountRate").trim().length() == 0 ? 0 : Double.parseDouble(map.get("DiscountRate"));
								final double discountAmount = map.get("DiscountAmount").trim().length() == 0 ? 0 : Double.parseDouble(map.get("DiscountAmount"));
								final String discountType = map.get("DiscountType");
								// A blank date becomes a default-constructed ComplexDate rather
								// than null.
								final ComplexDate effectiveFromDate = map.get("EffectiveFromDate").trim().length() == 0 ? new ComplexDate() : DateTimeConverter.getDate(map.get("EffectiveFromDate"));
								final ComplexDate effectiveToDate = map.get("EffectiveToDate").trim().length() == 0 ? new ComplexDate() : DateTimeConverter.getDate(map.get("EffectiveToDate"));

								discount.setDiscountCode(discountCode);
								discount.setDiscountName(discountName);
								discount.setDiscountRate(discountRate);
								discount.setDiscountAmount(discountAmount);
								discount.setDiscountType(discountType);
								discount.setEffectiveFromDate(effectiveFromDate);
								discount.setEffectiveToDate(effectiveToDate);
								return discount;
				}

}

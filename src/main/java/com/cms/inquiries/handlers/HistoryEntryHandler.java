/*
 * Turns one history entry element into a HistoryEntry. The child element values are collected by
 * tag into a string map, then parsed into integers, a date and doubles and set on the entry.
 * HistoryHandler calls this once for each entry in a history list.
 */
package com.cms.inquiries.handlers;

import com.cms.common.dates.ComplexDate;
import com.cms.common.scheduler_refactored.util.DateTimeConverter;
import com.cms.inquiries.core.HistoryEntry;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class HistoryEntryHandler implements XHandler {

				private ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();

				@Override
				public Object evaluate(Saxer saxer) {
								HashMap<String, String> map = new HashMap<String, String>();
								HistoryEntry historyEntry = new HistoryEntry();

								saxer.pop();
								while (saxer.peek() instanceof StartElement) {
												KeyValue nextTagValue = ELEMENT_VALUE_HANDLER.evaluate(saxer);
												map.put(nextTagValue.key, nextTagValue.value);
								}
								saxer.pop();

								// There is no blank check here. OrderNumber, InvoiceNumber and
								// ItemNumber must hold whole numbers within int range, and Price
								// and QuantityOrdered must be numeric; for example, "305" becomes
								// 305.
								final int orderNumber = Integer.parseInt(map.get("OrderNumber"));
								final int invoiceNumber = Integer.parseInt(map.get("InvoiceNumber"));
								final int itemNumber = Integer.parseInt(map.get("ItemNumber"));
								final ComplexDate date = DateTimeConverter.getDate(map.get("Date"));
								final double price = Double.parseDouble(map.get("Price"));
								final double qty = Double.parseDouble(map.get("QuantityOrdered"));
								final String uom = map.get("UnitOfMeasure");
								final String discountCode = map.get("DiscountCode");

								historyEntry.setOrderNumber(orderNumber);
								historyEntry.setInvoiceNumber(invoiceNumber);
								// The ItemNumber value is stored through setOrderItem.
								historyEntry.setOrderItem(itemNumber);
								historyEntry.setDate(date);
								historyEntry.setPrice(price);
								historyEntry.setOrderQuantity(qty);
								historyEntry.setUnitOfMeasure(uom);
								historyEntry.setDiscountCode(discountCode);
								return historyEntry;
				}

}

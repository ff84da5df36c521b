/*
 * Builds one InvoiceItemSaleInfo from an invoice element. Child values are gathered into a string
 * map by tag, then the invoice number, customer, sale quantity, unit and sale value are parsed and
 * set. ItemSaleInfoHandler uses it for each Invoice child.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.InvoiceItemSaleInfo;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class InvoiceHandler implements XHandler {

				private ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();

				@Override
				public Object evaluate(Saxer saxer) {
								HashMap<String, String> map = new HashMap<String, String>();
								InvoiceItemSaleInfo info = new InvoiceItemSaleInfo();

								saxer.pop();
								while (saxer.peek() instanceof StartElement) {
												KeyValue nextTagValue = ELEMENT_VALUE_HANDLER.evaluate(saxer);
												map.put(nextTagValue.key, nextTagValue.value);
								}
								saxer.pop();

								// There are no blank fallbacks here. InvoiceNumber must be a whole
								// number within long range, and SaleQuantity and SaleValue must be
								// numeric; for example, "1042" gives 1042L.
								final long invoiceNumber = Long.parseLong(map.get("InvoiceNumber"));
								final String customerCode = map.get("CustomerCode");
								final String customerName = map.get("CustomerName");
								final double qty = Double.parseDouble(map.get("SaleQuantity"));
								final String uom = map.get("SaleUOM");
								final double saleValue = Double.parseDouble(map.get("SaleValue"));

								info.setInvoice(invoiceNumber);
								info.setCustomerCode(customerCode);
								info.setCustomerName(customerName);
								info.setSaleQuantity(qty);
								info.setSaleUOM(uom);
								info.setSaleValue(saleValue);
								return info;
				}

}

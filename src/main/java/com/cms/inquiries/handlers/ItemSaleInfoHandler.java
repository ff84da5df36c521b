/*
 * Reads one item sale info element into an ItemSaleInfo, including the invoices that sold the
 * item. Invoices can sit inside an InvoiceList element, whose start and end events are skipped so
 * that its Invoice children are read in the same loop as the item's own value tags. Each Invoice
 * is parsed by InvoiceHandler and added to the item at once. The remaining tags fill a map that
 * becomes the item fields after the closing event is popped.
 */
package com.cms.inquiries.handlers;

import com.cms.common.dates.ComplexDate;
import com.cms.common.scheduler_refactored.util.DateTimeConverter;
import com.cms.inquiries.core.InvoiceItemSaleInfo;
import com.cms.inquiries.core.ItemSaleInfo;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.EndElement;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class ItemSaleInfoHandler implements XHandler {

				private static ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
				private InvoiceHandler invoiceHandler = new InvoiceHandler();

				@Override
				public Object evaluate(Saxer saxer) {
								HashMap<String, Object> map = new HashMap<String, Object>();
								ItemSaleInfo info = new ItemSaleInfo();
								saxer.pop();
								while (saxer.peek() instanceof StartElement) {
												final String tag = ((StartElement) saxer.peek()).getTag();
												// An InvoiceList start is dropped rather than
												// handled. If the list is empty, its end event
												// follows directly and is dropped too, and continue
												// rechecks the next event.
												if(tag.equals("InvoiceList")){
																saxer.pop();
																if((saxer.peek() instanceof EndElement)){
																					saxer.pop();
																}
																continue;
												}
												final Object data = getHandlerForTag(tag).evaluate(saxer);
												if (data instanceof KeyValue) {
																map.put(tag, ((KeyValue) data).value);
												} else {
																map.put(tag, data);
												}
												// After the last Invoice of a non-empty list, the
												// list's end event comes next. Popping it here lets
												// the loop go on over the item's remaining tags
												// instead of stopping at that end event.
												if (saxer.peek() instanceof EndElement) {
														if(((EndElement)saxer.peek()).getTag().equals("InvoiceList")){
																					saxer.pop();
														}
												}
												// Removing the invoice once added stops a later tag
												// from adding it twice.
												final InvoiceItemSaleInfo invoice = (InvoiceItemSaleInfo) map.get("Invoice");
												if (invoice != null) {
																info.addInvoice(invoice);
																map.remove("Invoice");
												}
								}
								saxer.pop();

								final String invoiceUrl = (String) map.get("InvoiceURL");
								final String partNumber= (String) map.get("PartNumber");
								final String description1 = (String) map.get("PartDescription");
								final String uom = (String) map.get("UOM");
								final String customerPartNumber=(String) map.get("CustomerPartNumber");
								// QuantityOnHand has no blank fallback, so it must be numeric.
								final double quantityOnHand = Double.parseDouble((String) map.get("QuantityOnHand"));
								final String ecn=(String) map.get("ECN");
								final String revision=(String) map.get("Revision");
								final ComplexDate revisionDate=DateTimeConverter.getDate((String) map.get("RevisionDate"));
							 
								// The InvoiceURL value is stored as the image URL.
								info.setImageURL(invoiceUrl);
								info.setPartNumber(partNumber);
								info.setDescription1(description1);
								info.setInventoryUOM(uom);
								info.setCustomerPartNumber(customerPartNumber);
								info.setQuantityOnHand(quantityOnHand);
								info.setECN(ecn);
								info.setRevisionNumber(revision);
								info.setRevisionDate(revisionDate);
								return info;
				}

				private XHandler getHandlerForTag(String tag) {
								if (tag.equals("Invoice")) {
												return invoiceHandler;
								} else {
												return ELEMENT_VALUE_HANDLER;
								}
				}

}

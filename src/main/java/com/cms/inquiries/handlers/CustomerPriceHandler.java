/*
 * Parses a customer price inquiry response from a SAX event stream into the CustomerPriceInfo
 * model and hands that model to the waiting request on the Swing event thread. evaluate reads the
 * request ID, clears the model, then walks the children of an optional wrapper element. It sends
 * CustomerDiscount, PriceList and History to their own handlers and every other tag to the generic
 * value handler. The collected values are copied onto the model only when at least one child was
 * read.
 */
package com.cms.inquiries.handlers;

import com.cms.common.dates.ComplexDate;
import com.cms.common.scheduler_refactored.util.DateTimeConverter;
import com.cms.inquiries.core.CustomerPriceInfo;
import com.cms.inquiries.core.HistoryEntry;
import com.cms.inquiries.core.PriceDiscount;
import com.cms.inquiries.core.PriceList;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.NewCmsClientHandler;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.SwingUtilities;

public class CustomerPriceHandler extends NewCmsClientHandler {

				private final static ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
				private HistoryHandler historyHandler = new HistoryHandler();
				private DiscountHandler discountHandler = new DiscountHandler();
				private PriceListHandler priceListHandler = new PriceListHandler();

				public Object evaluate(final Saxer saxer) {
								saxer.pop();
								final Long id = getID(saxer);
								final CustomerPriceInfo customerPriceInfo = (CustomerPriceInfo) findModelForData();
								// The model is cleared first, so a response with no wrapper
								// element, or an empty one, delivers only the cleared model.
								customerPriceInfo.clearData();
								// The wrapper element is optional; when the next event is not a
								// start tag, parsing goes straight to the final pop of the root's
								// end event.
								if (saxer.peek() instanceof StartElement) {
												saxer.pop();
												HashMap<String, Object> map = new HashMap<String, Object>();
												// The tag is peeked, not popped, because the chosen
												// handler consumes the whole element itself. Leaf
												// values arrive as KeyValue and are unwrapped to
												// their string, while composite handlers return
												// model objects that are stored as they are. A
												// repeated tag overwrites the earlier value, so the
												// last one wins.
												while (saxer.peek() instanceof StartElement) {
																final String tag = ((StartElement) saxer.peek()).getTag();
																final Object data = getHandlerForTag(tag).evaluate(saxer);
																if (data instanceof KeyValue) {
																				map.put(tag, ((KeyValue) data).value);
																} else {
																				map.put(tag, data);
																}
												}

												// Quantity, EffectiveDiscountRate and
												// DiscountedPrice are parsed with no blank fallback,
												// so they must hold numbers; for example, a Quantity
												// of "12.5" becomes 12.5.
												if (map.size() != 0) {

																final String plant = (String) map.get("PlantCode");
																final ComplexDate priceDate = DateTimeConverter.getDate((String) map.get("PriceDate"));
																final double quantity = Double.parseDouble((String) map.get("Quantity"));
																final String partNumber = (String) map.get("Part");
																final String partImageURL = (String) map.get("ImageURL");
																final String partDescription = (String) map.get("PartDescription");
																final String uom = (String) map.get("UnitOfMeasure");
																final String customerCode = (String) map.get("CustomerCode");
																final String customerName = (String) map.get("CustomerName");
																final PriceDiscount customerDiscount = (PriceDiscount) map.get("CustomerDiscount");
																final PriceList priceList = (PriceList) map.get("PriceList");
																final double totalDiscountRate = Double.parseDouble((String) map.get("EffectiveDiscountRate"));
																final double discountedPrice = Double.parseDouble((String) map.get("DiscountedPrice"));
																final ArrayList<HistoryEntry> history = (ArrayList<HistoryEntry>) map.get("History");

																customerPriceInfo.setPlant(plant);
																customerPriceInfo.setInquiryDate(priceDate);
																customerPriceInfo.setQuantity(quantity);
																customerPriceInfo.setPartNumber(partNumber);
																customerPriceInfo.setPartImageURL(partImageURL);
																customerPriceInfo.setPartDescription(partDescription);
																customerPriceInfo.setUnitOfMeasure(uom);
																customerPriceInfo.setCustomerCode(customerCode);
																customerPriceInfo.setCustomerName(customerName);
																customerPriceInfo.setCustomerDiscount(customerDiscount);
																customerPriceInfo.setPriceList(priceList);
																customerPriceInfo.setTotalDiscountRate(totalDiscountRate);
																customerPriceInfo.setDiscountedPrice(discountedPrice);
																customerPriceInfo.setHistory(history);
												}

												// Ends the wrapper element; the pop after the if
												// block ends the root element whose start was popped
												// first.
												saxer.pop();

								}
								saxer.pop();
								// Delivery is posted to the Swing event thread, so evaluate
								// returns null before the dispatcher receives the model.
								SwingUtilities.invokeLater(new Runnable() {

												@Override
												public void run() {
																RequestResponseDispatcher.requestFulfilled(id, customerPriceInfo);
												}
								});
								return null;
				}

				/**
				 * Matches the exact, case-sensitive tag; any other tag falls back to the shared
				 * generic value handler.
				 */
				private XHandler getHandlerForTag(String tag) {
								if (tag.equals("CustomerDiscount")) {
												return discountHandler;
								} else if (tag.equals("PriceList")) {
												return priceListHandler;
								} else if (tag.equals("History")) {
												return historyHandler;
								} else {
												return ELEMENT_VALUE_HANDLER;
								}
				}

}

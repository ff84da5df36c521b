/*
 * Parses an inventory item list response into the InventoryItemList model and hands it to the
 * waiting request on the Swing event thread. Each InventoryItem child is parsed by
 * InventoryItemHandler and appended to the list as soon as it is read. Any other child tag is
 * consumed through the generic value handler.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.InventoryItem;
import com.cms.inquiries.core.InventoryItemList;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.NewCmsClientHandler;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

import javax.swing.SwingUtilities;

public class InventoryItemListHandler extends NewCmsClientHandler {

				private final static ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
				private InventoryItemHandler itemHandler = new InventoryItemHandler();

				public Object evaluate(final Saxer saxer) {
								final HashMap<String, Object> map = new HashMap<String, Object>();
								final InventoryItemList itemList = (InventoryItemList) findModelForData();
								saxer.pop();

								// The root start is popped before the request ID is read, and the
								// wrapper start is popped after it.
								final Long id = getID(saxer);
								saxer.pop();
								while (saxer.peek() instanceof StartElement) {
												final String tag = ((StartElement) saxer.peek()).getTag();
												final Object data = getHandlerForTag(tag).evaluate(saxer);
												if (data instanceof KeyValue) {
																map.put(tag, ((KeyValue) data).value);
												} else {
																map.put(tag, data);
												}
												// Removing the item after adding it keeps a later
												// non-item tag from adding the same item again on
												// the next pass.
												final InventoryItem item = (InventoryItem) map.get("InventoryItem");
												if (item != null) {
																itemList.addItem(item);
																map.remove("InventoryItem");
												}
								}
								// These two pops close the wrapper element and then the root
								// element, mirroring the two pops at the start.
								saxer.pop();
								saxer.pop();
								// Delivery runs later on the Swing event thread, and evaluate
								// returns null first.
								SwingUtilities.invokeLater(new Runnable() {

												@Override
												public void run() {
																RequestResponseDispatcher.requestFulfilled(id, itemList);
												}
								});

								return null;
				}

				private XHandler getHandlerForTag(String tag) {
								if (tag.equals("InventoryItem")) {
												return itemHandler;
								} else {
												return ELEMENT_VALUE_HANDLER;
								}
				}

}

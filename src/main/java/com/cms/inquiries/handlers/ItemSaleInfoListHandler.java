/*
 * Parses an item sale info list response into the ItemSaleInfoList model and delivers it to the
 * waiting request on the Swing event thread. Each ItemSaleInfo child goes through
 * ItemSaleInfoHandler and is appended as soon as it is read. Other tags are consumed through the
 * generic value handler.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.ItemSaleInfo;
import com.cms.inquiries.core.ItemSaleInfoList;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.NewCmsClientHandler;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

import javax.swing.SwingUtilities;

public class ItemSaleInfoListHandler extends NewCmsClientHandler {

				private static ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
				private ItemSaleInfoHandler itemHandler = new ItemSaleInfoHandler();

				public Object evaluate(final Saxer saxer) {
								// The root start is popped before the request ID is read, and the
								// wrapper start is popped after it.
								saxer.pop();
								final Long requestID = getID(saxer);
								final ItemSaleInfoList itemList = (ItemSaleInfoList) findModelForData();
								HashMap<String, Object> map = new HashMap<String, Object>();
								saxer.pop();
								while(saxer.peek() instanceof StartElement){
												final String tag=(((StartElement)saxer.peek()).getTag());
												Object data=getHandlerForTag(tag).evaluate(saxer);
												if(data instanceof KeyValue){
																map.put(tag, ((KeyValue)data).value);
												}else{
																map.put(tag, data);
												}
												// Removing the info once added keeps a following
												// non-item tag from adding it again.
												final ItemSaleInfo info = (ItemSaleInfo)map.get("ItemSaleInfo");
												if(info!=null){
																itemList.addItem(info);
																map.remove("ItemSaleInfo");
												}
								}
								// Closes the wrapper element, then the root element.
								saxer.pop();
								saxer.pop();
								// evaluate returns null, and the list reaches the dispatcher later
								// on the Swing event thread.
								SwingUtilities.invokeLater(new Runnable() {
											
												@Override
												public void run() {
																RequestResponseDispatcher.requestFulfilled(requestID, itemList);
												}
								});

								return null;
				}

				private XHandler getHandlerForTag(String tag) {
								if (tag.equals("ItemSaleInfo")) {
												return itemHandler;
								} else {
												return ELEMENT_VALUE_HANDLER;
								}
				}

}

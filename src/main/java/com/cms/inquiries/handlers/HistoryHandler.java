/*
 * Reads a history list element into an ArrayList of HistoryEntry, giving each child element to
 * HistoryEntryHandler; an element with no children gives an empty list.
 */
package com.cms.inquiries.handlers;

import com.cms.inquiries.core.HistoryEntry;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.ArrayList;

public class HistoryHandler implements XHandler {

				private HistoryEntryHandler historyEntryHandler = new HistoryEntryHandler();

				@Override
				public Object evaluate(Saxer saxer) {
								ArrayList<HistoryEntry> list = new ArrayList<HistoryEntry>();
								saxer.pop();
								// Every child start tag is treated as a history entry, whatever
								// its name.
								while (saxer.peek() instanceof StartElement) {
												HistoryEntry historyEntry = (HistoryEntry) historyEntryHandler.evaluate(saxer);
												list.add(historyEntry);
								}
								saxer.pop();
								return list;
				}

}

package com.cms.inquiries.models;

import java.util.EventListener;

/**
 * The listener interface for receiving inquiry tab selection events. The
 * listener is registered with a component through that component's
 * addInquiryTabSelectionListener( <i>listener</i> ) method. When the tab
 * selection changes, the listener's inquiryTabSelectionChanged method is
 * called.
 * 
 */
public interface InquiryTabSelectionListener extends EventListener
{
    /**
     * Called when an inquiry tab selection changes.
     * 
     * @param tabName
     *            The name of the selected tab.
     */
    void inquiryTabSelectionChanged( String tabName );
}

/*
 * Shared FormLayout sizes for label and input columns and for small and large gaps.
 */
package com.cms.inquiries.ui;

public class InquiryConstants {
    public static final String LABEL_WIDTH = "100dlu";
    public static final String INPUT_FIELD_WIDTH = "150dlu";
    public static final String FIELD_GAP_SMALL = "3dlu";
    public static final String FIELD_GAP_LARGE = "10dlu";
    
    private InquiryConstants() {}

}

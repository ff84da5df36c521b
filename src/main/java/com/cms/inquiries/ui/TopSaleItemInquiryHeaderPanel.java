/*
 * Refills the composite header whenever an ItemSaleInfoList is propagated to it; other model types
 * are ignored. It clears the entries under one shared key and adds one header data panel per item,
 * keyed by part number. It then revalidates and repaints so the replaced components appear.
 */
package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModel;
import com.cms.inquiries.core.ItemSaleInfo;
import com.cms.inquiries.core.ItemSaleInfoList;

public class TopSaleItemInquiryHeaderPanel extends InquiryCompositeHeaderPanel {

    private static final String KEY = "";

    public TopSaleItemInquiryHeaderPanel() {
        super();
    }

    private void updatePanel(ItemSaleInfoList itemList) {

        clear(KEY);
        for (int i = 0; i < itemList.getDataCount(); ++i) {
            ItemSaleInfo item = itemList.getItem(i);
            addItemHeaderPanel(KEY, item.getPartNumber(), new TopSaleItemInquiryHeaderDataPanel(item));
        }

        this.revalidate();
        this.repaint();
    }

    public void propagateModel(CmsDataModel model, String fromTab) {
        if (model instanceof ItemSaleInfoList) {
            updatePanel((ItemSaleInfoList) model);
        }
    }
}

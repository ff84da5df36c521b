package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModel;
import com.cms.inquiries.core.ItemSaleInfoList;

public class TopSaleItemInquiryHeaderPanel extends InquiryCompositeHeaderPanel {

    public TopSaleItemInquiryHeaderPanel() {
        super();
    }

    private void updatePanel(ItemSaleInfoList itemList) {

        for (int i = 0; i < itemList.getDataCount(); ++i) {
        }

        this.revalidate();
        this.repaint();
    }

    public void propagateModel(CmsDataModel model, String self) {
        if (model instanceof ItemSaleInfoList) {
            updatePanel((ItemSaleInfoList) model);
        }
    }
}

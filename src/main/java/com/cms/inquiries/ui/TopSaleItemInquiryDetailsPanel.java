/*
 * Shows one TopSaleItemPanel per entry of an ItemSaleInfoList, stacked in a single column with
 * fixed-height spacer rows between them. setDataModel ignores any other model type. For a list it
 * stores the model, rebuilds the whole panel and revalidates, then passes the model on through
 * propagateModel under this class's name.
 */
package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModel;
import com.cms.inquiries.core.ItemSaleInfoList;
import com.cms.inquiries.models.InquiryDataModelWrapper;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

public class TopSaleItemInquiryDetailsPanel extends InquiryDetailsPanel implements InquiryDataModelWrapper {

    private ItemSaleInfoList itemList;

    public TopSaleItemInquiryDetailsPanel() {
    }

    public void setDataModel(CmsDataModel model) {
        if (model instanceof ItemSaleInfoList) {
            itemList = (ItemSaleInfoList) model;
            buildPanel();
            revalidate();
            notifyModelPropagators(model);
        }
    }

    private void buildPanel() {
        // Clearing first keeps repeated setDataModel calls from piling old item panels under the
        // new ones.
        removeAll();

        FormLayout layout = new FormLayout(
                "left:10dlu:none,fill:pref:none,left:10dlu:none");

        PanelBuilder builder = new PanelBuilder(this, layout);
        CellConstraints cc = new CellConstraints();

    RowSpec separatorRowSpec = new RowSpec(RowSpec.BOTTOM,
            Sizes.dluY(20), 0);

    RowSpec itemPanelRowSpec = new RowSpec(RowSpec.BOTTOM,
            Sizes.PREFERRED, 0);
        builder.appendRow(separatorRowSpec);

        // Row 1 is the leading spacer and item j goes in row 2 * (j + 1), so item 0 sits in row 2,
        // a spacer in row 3 and item 1 in row 4. An empty list leaves only the single spacer row.
        for (int j = 0; j < itemList.getDataCount(); ++j) {
            builder.appendRow(itemPanelRowSpec);
            builder.add(new TopSaleItemPanel(itemList.getItem(j)),
                    cc.xy(2, 2 * (j + 1)));
            builder.appendRow(separatorRowSpec);
    }
    }

    public void dataModelUpdated() {
    }

    public void notifyModelPropagators(CmsDataModel model) {
        this.propagateModel(model, TopSaleItemInquiryDetailsPanel.class.getName());

    }
}

/*
 * Tree table that installs CustomTreeCellRenderer, so that setSourcePart can reach the renderer
 * and highlight a part.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.component.treetable.CmsTreeTable;
import com.cms.common.ui.component.treetable.TreeTableModel;

class CustomTreeTable extends CmsTreeTable {

    CustomTreeTable(TreeTableModel model) {
        super(model);
        tree.setCellRenderer(new CustomTreeCellRenderer());
    }

    void setSourcePart(String partNumber) {
        ((CustomTreeCellRenderer) tree.getCellRenderer()).setSourcePart(partNumber);
    }
}

/*
 * Tree cell renderer without icons that draws the node whose text equals the source part number in
 * blue when it is not selected. Every other node uses the default unselected text color.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.CmsUIDefaults;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

class CustomTreeCellRenderer extends DefaultTreeCellRenderer {
    private String sourcePartNumber;

    /**
     * This field is static and shared: each new renderer overwrites it with its own default color.
     */
    private static Color nonSourceTextNonSelectionColor;
    private static Color sourceTextNonSelectionColor = CmsUIDefaults.getColorBlue();

    CustomTreeCellRenderer() {
        super();
        nonSourceTextNonSelectionColor = textNonSelectionColor;
        setLeafIcon(null);
        setIcon(null);

        setOpenIcon(null);
        setClosedIcon(null);
    }

    public void setSourcePart(String sourcePartNumber) {
        this.sourcePartNumber = sourcePartNumber;
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        if (value.toString().equals(sourcePartNumber)) {
            // The renderer is reused for every cell, so the color must be reset on each call; a
            // null source part never matches, so the default color is used.
            textNonSelectionColor = sourceTextNonSelectionColor;
        } else {
            textNonSelectionColor = nonSourceTextNonSelectionColor;
        }
        return super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    }
}

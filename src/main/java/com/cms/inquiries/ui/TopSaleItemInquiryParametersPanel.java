/*
 * Collects the inquiry inputs: a spinner for how many top items to load and a grouped pair of
 * start and end date controls. init creates the controls and must run before buildPanel, which
 * places them. The getters read each control's current value at the moment they are called. The
 * spinner sits inside a nested row that reads as one sentence between two labels.
 */
package com.cms.inquiries.ui;

import com.cms.common.dates.ComplexDate;
import com.cms.common.scheduler_refactored.util.ComplexDateControl;
import com.cms.common.scheduler_refactored.util.DateControlGroup;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsSpinner;
import com.cms.inquiries.InquiryRB;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;

public class TopSaleItemInquiryParametersPanel extends CmsPanel {

    private ComplexDateControl periodStart;
    private ComplexDateControl periodEnd;
    private CmsSpinner maximumItemsSpn;

    public TopSaleItemInquiryParametersPanel() {
        init();
        buildPanel();
    }

    public void init() {
        periodStart = new ComplexDateControl();
        periodStart.setShowNoneButton(false);
        periodEnd = new ComplexDateControl();
        periodEnd.setShowNoneButton(false);
        DateControlGroup.group(periodStart, periodEnd);

        // Starts at 10 and allows 10 to 100 in steps of 1. SpinnerNumberModel rejects values
        // outside that range, so getMaximumItemsToLoad stays within it.
        maximumItemsSpn = new CmsSpinner(new SpinnerNumberModel(10, 10, 100, 1));

    }

    private JPanel buildPanel() {

        // The separator spans columns 2 to 7 in row 2, and the spinner sentence spans columns 4 to
        // 7 in row 4. Date captions go in column 4 and date controls in column 6, in rows 6 and 8.
        FormLayout layout = new FormLayout(
            "left:5dlu:none,fill:pref:none,left:3dlu:none,fill:pref:none,left:3dlu:none,fill:pref:none,left:1dlu:grow,left:5dlu:grow",
            "bottom:5dlu:none,bottom:pref:none,bottom:5dlu:none,fill:pref:none,bottom:5dlu:none,fill:pref:none,bottom:5dlu:none,fill:pref:none,bottom:5dlu:none");
        PanelBuilder builder = new PanelBuilder(this, layout);
        CellConstraints cc = new CellConstraints();
        ResourceBundle rb = InquiryRB.getBundle();

        builder.addSeparator(rb.getString("requiredParameters"),
                cc.xyw(2, 2, 6));

        builder.add(this.buildHeaderPanel(), cc.xyw(4, 4, 4));

        builder.addLabel(rb.getString("periodStart") + ":", cc.xy(4, 6));
        builder.add(periodStart, cc.xy(6, 6));
        builder.addLabel(rb.getString("periodEnd") + ":", cc.xy(4, 8));
        builder.add(periodEnd, cc.xy(6, 8));

        // The builder was given this panel, so the returned panel is this panel itself; the
        // constructor ignores the return value.
        return builder.getPanel();
    }

    private JPanel buildHeaderPanel() {
        FormLayout layout = new FormLayout(
                "fill:pref:none,left:3dlu:none,fill:pref:none,left:3dlu:none,fill:pref:none,left:5dlu:none",
                "bottom:pref:none");

        // With no target panel the builder creates its own, which is returned and nested into row
        // 4 of the outer layout.
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.addLabel("Show ", cc.xy(1, 1));
        builder.add(maximumItemsSpn, cc.xy(3, 1));
        builder.addLabel(" top sale items for the period.", cc.xy(5, 1));

        return builder.getPanel();
    }

    public ComplexDate getPeriodStart() {
        return periodStart.getComplexDate();
    }

    public ComplexDate getPeriodEnd() {
        return periodEnd.getComplexDate();
    }

    public int getMaximumItemsToLoad() {
        // The model was built from int arguments, so its values are Integer and this cast holds.
        return ((Integer) maximumItemsSpn.getValue()).intValue();
    }
}

/*
 * Builds the input form for a customer price inquiry: part, customer, unit of measure, an optional
 * date and an optional ordered quantity, plus a Go button. The constructor runs init first because
 * buildPanel lays out the selectors and button that init creates. Each check box gates its
 * control, and unchecking puts the control back to its starting value. Callers attach behaviour
 * through getInquireButton and read the entered values through the getters.
 */
package com.cms.inquiries.ui;

import com.cms.common.dates.ComplexDate;
import com.cms.common.scheduler_refactored.util.ComplexDateControl;
import com.cms.common.ui.CmsUIDefaults;
import com.cms.common.ui.DoubleDocument;
import com.cms.common.ui.ImageManager;
import com.cms.common.ui.component.CmsButton;
import com.cms.common.ui.component.CmsCheckBox;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsTextField;
import com.cms.common.ui.generic_selector.SelectorFactory;
import com.cms.common.ui.generic_selector.client_filtering_selector.LocalComboBoxSelector;
import com.cms.common.ui.generic_selector.server_filtering_selector.ComboBoxSelector;
import com.cms.inquiries.InquiryRB;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.JPanel;

public class CustomerPriceInquiryParametersPanel extends CmsPanel {

    // ----------------------------------------------------------------------------------------------------------
    // Attributes.
    // ----------------------------------------------------------------------------------------------------------

    private static final int MAX_QUANTITY_INTEGRAL_DIGITS = 5;
    /**
     * Together with MAX_QUANTITY_INTEGRAL_DIGITS, sets the digit limits passed to the quantity
     * document and the upper bound that buildMaxValue derives from them.
     */
    private static final int MAX_QUANTITY_FRACTIONAL_DIGITS = 2;

    private ComboBoxSelector partSelector;
    private ComboBoxSelector customerSelector;
    private CmsCheckBox dateChk = new CmsCheckBox();
    private CmsCheckBox quantityChk = new CmsCheckBox();
    private ComplexDateControl dateControl = new ComplexDateControl();
    private CmsTextField quantityTxt = new CmsTextField();
    private LocalComboBoxSelector unitOfMeasureSelector;
    private CmsButton btnGo;
    /**
     * Localized label text for the check boxes and form labels.
     */
    private ResourceBundle uiText = InquiryRB.getBundle();

    // ----------------------------------------------------------------------------------------------------------
    // Public.
    // ----------------------------------------------------------------------------------------------------------

    public CustomerPriceInquiryParametersPanel() {

        // Initialize private attributes.
        init();
        initActions();

        // Build the panel.
        buildPanel();

    }

    // ----------------------------------------------------------------------------------------------------------
    // Private.
    // ----------------------------------------------------------------------------------------------------------

    private void init() {

        // Initialize selectors.
        partSelector = SelectorFactory.getPartSelector(SelectorFactory.INQUIRY);

        unitOfMeasureSelector = SelectorFactory.getUOMSelector(SelectorFactory.INQUIRY);
        // Registers the unit-of-measure selector as a selection listener on the part selector, so
        // each change of part is passed on to it; both selectors must exist before this call.
        partSelector.addSelectionChangeListener(unitOfMeasureSelector);

        customerSelector = SelectorFactory.getCustomerSelector(SelectorFactory.INQUIRY);

        // Initialize the components.
        dateControl.setComplexDate(new ComplexDate());
        // The document receives the limits 5 and 2, the value 1.0 and the bound 99999.99 from
        // buildMaxValue.
        quantityTxt.setDocument(new DoubleDocument(MAX_QUANTITY_INTEGRAL_DIGITS, MAX_QUANTITY_FRACTIONAL_DIGITS,
                1.0, buildMaxValue()));
        // Starts at 1.0, the same value the quantity check box listener restores when it is
        // unchecked.
        quantityTxt.setText(String.valueOf(1.0));
        dateChk.setText(uiText.getString("selectInquiryDate") + ":");
        quantityChk.setText(uiText.getString("selectOrderedQuantity") + ":");

        // Both controls start disabled because their check boxes start unchecked; only the item
        // listeners enable them.
        dateControl.setShowNoneButton(false);
        dateControl.setEnabled(false);
        quantityTxt.setEnabled(false);

        btnGo = new CmsButton(ImageManager.getImageByName("Go"));
        btnGo.setContentAreaFilled(false);
        btnGo.setMargin(new Insets(0, 0, 0, 0));
        btnGo.setFocusPainted(false);

        btnGo.setToolTipText("Run Inquiry");

    }

    private void initActions() {

        // If the date check box is selected, enable the complex date control.
        dateChk.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent evt) {

                // Checking only enables the control; unchecking also replaces the chosen date with
                // a new ComplexDate, so getDate no longer returns the last picked date once the
                // option is off.
                if (evt.getStateChange() == ItemEvent.SELECTED) {

                    dateControl.setEnabled(true);

                } else {

                    // Reset the date.
                    dateControl.setComplexDate(new ComplexDate());
                    dateControl.setEnabled(false);

                }
            }
        });

        // If the quantity check box is selected, enable the quantity value textfield.
        quantityChk.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent evt) {

                // Unchecking writes "1.0" back before disabling, so getQuantity returns 1.0
                // whenever the option is off, whatever was typed before.
                if (evt.getStateChange() == ItemEvent.SELECTED) {

                    quantityTxt.setEnabled(true);

                } else {

                    // Manually set the quantity value to default.
                    quantityTxt.setText(String.valueOf(1.0));
                    quantityTxt.setEnabled(false);

                }

            }
        });

    }

    /**
     * Builds the largest quantity the digit limits allow as text and parses it: with 5 integral
     * and 2 fractional digits the string becomes "99999" then "99999." then "99999.99", giving
     * 99999.99.
     */
    private double buildMaxValue() {

        String maxValue = "";

        for (int i = 0; i < MAX_QUANTITY_INTEGRAL_DIGITS; i++) {
            maxValue = maxValue + "9";
        }

        maxValue = maxValue + ".";

        for (int i = 0; i < MAX_QUANTITY_FRACTIONAL_DIGITS; i++) {
            maxValue = maxValue + "9";
        }

        return Double.parseDouble(maxValue);

    }

    /*
     * Creates and lays out the panel using the JGoodies Forms library.
     */
    private JPanel buildPanel() {

        // Create the panel.
        FormLayout layout = new FormLayout(
                "3dlu,"+InquiryConstants.LABEL_WIDTH+","+InquiryConstants.FIELD_GAP_SMALL+","+InquiryConstants.INPUT_FIELD_WIDTH+","+InquiryConstants.FIELD_GAP_SMALL+",p",
                "10dlu,p,3dlu,p,10dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        // The builder is created on this panel, so components go straight into it; columns 2, 4
        // and 6 hold labels, inputs and the Go button, and the even rows hold content while the
        // odd rows are gaps.
        PanelBuilder builder = new PanelBuilder(this, layout);
        CellConstraints cc = new CellConstraints();

        // Lay out the components.
        builder.addLabel(uiText.getString("selectAnItem") + ":", cc.xy(2, 2));
        builder.add(partSelector, cc.xy(4, 2));

        builder.addLabel(uiText.getString("selectACustomer") + ":", cc.xy(2, 4));
        builder.add(customerSelector, cc.xy(4, 4));
        builder.add(btnGo, cc.xy(6, 4));

        // The separator spans three columns, from the label column through the input column.
        builder.addSeparator("Additional Parameters", cc.xyw(2, 6, 3));

        builder.addLabel(uiText.getString("selectUnitOfMeasure") + ":", cc.xy(2, 8));
        builder.add(unitOfMeasureSelector, cc.xy(4, 8));

        builder.add(dateChk, cc.xy(2, 10));
        builder.add(dateControl, cc.xy(4, 10));

        builder.add(quantityChk, cc.xy(2, 12));
        builder.add(quantityTxt, cc.xy(4, 12));
        
        setName("CustomerPriceInquiryParametersPanel");
        setBorder(CmsUIDefaults.getViewBorder());

        // Returns the builder's panel, which is this panel.
        return builder.getPanel();

    }

    // ----------------------------------------------------------------------------------------------------------
    // Accessors.
    // ----------------------------------------------------------------------------------------------------------

    public CmsButton getInquireButton() {
        return btnGo;
    }

    public String getPart() {
        return partSelector.getSelection();
    }

    public String getCustomer() {
        return customerSelector.getSelection();
    }

    public ComplexDate getDate() {
        // Returns the control's current date, which is the initial new ComplexDate until the box
        // is checked and a date chosen.
        return dateControl.getComplexDate();
    }

    public double getQuantity() {
        // Parses the field text as it stands; while the option is off this is "1.0".
        return Double.parseDouble(quantityTxt.getText());
    }

    public String getUnitOfMeasure() {
        return unitOfMeasureSelector.getSelection();
    }

}

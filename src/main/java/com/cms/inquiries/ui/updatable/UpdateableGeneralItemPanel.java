/*
 * Shows one InventoryItem's details as a read-only-looking form of labelled text fields,
 * checkboxes and combo-box selectors split into a left and a right column. The constructor first
 * creates every control through the init group methods, then lays them out with JGoodies
 * FormLayout into two sub-panels placed side by side. updateItem is the only data entry point: it
 * passes the item to one setter per field group, and each setter copies item values into that
 * group's controls. Child selectors (minor group, minor sales, subassembly) are registered as
 * listeners on their parent selector, so the setters apply parent values before child values.
 * Nothing in this class reads control values back into an item.
 */
package com.cms.inquiries.ui.updatable;

import com.cms.common.dates.ComplexDate;
import com.cms.common.scheduler_refactored.util.ComplexDateControl;
import com.cms.common.ui.DoubleDocument;
import com.cms.common.ui.GenericDocument;
import com.cms.common.ui.IntegerDocument;
import com.cms.common.ui.component.CmsCheckBox;
import com.cms.common.ui.component.CmsComboBox;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsTextField;
import com.cms.common.ui.generic_selector.SelectorFactory;
import com.cms.common.ui.generic_selector.client_filtering_selector.LocalComboBoxSelector;
import com.cms.inquiries.core.InventoryItem;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class UpdateableGeneralItemPanel extends CmsPanel {

    /**
     * Every selector field is assigned in an init method from SelectorFactory with the INQUIRY
     * argument, not in a field initializer, so each stays null until init has run.
     */
    private LocalComboBoxSelector glSalesCodeSelector;
    private LocalComboBoxSelector glExpenseCodeSelector;
    private LocalComboBoxSelector inventoryUOMSelector;
    private LocalComboBoxSelector majorGroupCodeSelector;
    private LocalComboBoxSelector minorGroupCodeSelector;
    private LocalComboBoxSelector majorSalesCodeSelector;
    private LocalComboBoxSelector minorSalesCodeSelector;
    /**
     * Holds two fixed entries created in initGLFields; setGLFields picks the entry by subtracting
     * one from the item's default-unit value.
     */
    private JComboBox defaultUnitOptionCmb;

    private CmsTextField engineeringChangeNumberTxt;
    private CmsTextField revisionLevelTxt;
    private CmsTextField revisionNumberTxt;
    /**
     * Given an empty ComplexDate in initRevisionFields, so the control holds a date object before
     * any item is loaded.
     */
    private ComplexDateControl revisionDateCalendar;

    private CmsTextField customerPartNumberTxt;
    private CmsTextField customerNumberTxt;

    private LocalComboBoxSelector materialTemplateCodeSelector;
    private LocalComboBoxSelector userVerificationTemplateSelector;
    private CmsTextField shelfLifeTxt;
    private LocalComboBoxSelector defaultPlantSelector;

    private CmsCheckBox isHazardousChk;

    private CmsCheckBox applyGlobalDiscountChk;
    private CmsCheckBox applyWholeOrderVolumeDiscountChk;
    private CmsCheckBox applyWholeOrderPriceDiscountChk;

    private CmsCheckBox isLUMPChk;
    private CmsCheckBox isCoilChk;

    private LocalComboBoxSelector assemblyCodeSelector;
    private LocalComboBoxSelector subassemblyCodeSelector;

    private CmsTextField inventoryClassTxt;
    private LocalComboBoxSelector harmonizationCodeSelector;
    private LocalComboBoxSelector styleCodeSelector;
    private LocalComboBoxSelector packageCodeSelector;
    private LocalComboBoxSelector colorCodeSelector;

    private CmsTextField shippingVolumeTxt;
    private LocalComboBoxSelector shippingVolumeUOMSelector;
    private LocalComboBoxSelector freightCodeNMFCSelector;
    private CmsTextField netWeightTxt;
    private LocalComboBoxSelector netWeightUOMSelector;

    private CmsTextField upcTxt;
    private CmsTextField gtinTxt;
    private CmsTextField catalogIDTxt;

    /**
     * These four fields are disabled in initCreateUpdateFields, so they only display the audit
     * values written by setCreateUpdateFields.
     */
    private CmsTextField createdByTxt;
    private CmsTextField createDateTxt;
    private CmsTextField updatedByTxt;
    private CmsTextField lastUpdateDateTxt;

    /**
     * init must run before buildPanel, because the layout methods add the field objects to the
     * form and those fields are null until init creates them.
     */
    public UpdateableGeneralItemPanel() {
        init();
        buildPanel();
    }

    /**
     * Five columns: a 5dlu margin, the left sub-panel, a 30dlu gap, the right sub-panel and a 5dlu
     * margin; the three rows are a 5dlu top margin, the content row and a 5dlu bottom margin. The
     * builder is bound to this panel, so the sub-panels land directly in it.
     */
    private void buildPanel() {
        FormLayout layout = new FormLayout("left:5dlu:none,fill:pref:none,left:30dlu:none,fill:pref:none,left:5dlu:none",
                "bottom:5dlu:none,fill:pref:none,bottom:5dlu:none");
        PanelBuilder builder = new PanelBuilder(this, layout);

        CellConstraints constraints = new CellConstraints();

        // Column 2 and column 4 of row 2 are the two content cells between the margins and the
        // gap.
        builder.add(buildLeftPanel(), constraints.xy(2, 2));
        builder.add(buildRightPanel(), constraints.xy(4, 2));
    }

    /**
     * Each group method assigns only its own fields, and the layout places controls by explicit
     * row numbers, so the order of these calls does not change the form. The method is public; a
     * later call assigns new control objects to the fields, and the panels already built by the
     * constructor keep showing the earlier objects.
     */
    public void init() {
        initGLFields();
        initRevisionFields();
        initCustomerFields();
        initTemplateFields();
        initDiscountFields();
        initSpecialTypeFields();
        initAssemblyFields();
        initStyleFields();
        initShippingFields();
        initCatalogFields();
        initCreateUpdateFields();
    }

    /**
     * Creates the group, sales, G/L, inventory-unit selectors and the default-unit combo box shown
     * in the left panel's G/L section.
     */
    private void initGLFields() {
        majorGroupCodeSelector = SelectorFactory.getMajorGroupCodeSelector(SelectorFactory.INQUIRY);
        minorGroupCodeSelector = SelectorFactory.getMinorGroupCodeSelector(SelectorFactory.INQUIRY);
        // The minor selector is registered to receive the major selector's selection changes; the
        // same pairing is made for the sales codes below.
        majorGroupCodeSelector.addSelectionChangeListener(minorGroupCodeSelector);

        majorSalesCodeSelector = SelectorFactory.getMajorSalesCodeSelector(SelectorFactory.INQUIRY);
        minorSalesCodeSelector = SelectorFactory.getMinorSalesCodeSelector(SelectorFactory.INQUIRY);
        majorSalesCodeSelector.addSelectionChangeListener(minorSalesCodeSelector);

        glSalesCodeSelector = SelectorFactory.getGLDistributionSelector(SelectorFactory.INQUIRY);
        glExpenseCodeSelector = SelectorFactory.getGLExpenseSelector(SelectorFactory.INQUIRY);

        inventoryUOMSelector = SelectorFactory.getUOMSelector(SelectorFactory.INQUIRY);

        // The position of each entry matters: index 0 is chosen for an item default-unit value of
        // 1 and index 1 for a value of 2.
        DefaultComboBoxModel model = new DefaultComboBoxModel<>();
        model.addElement("Apply Issue Unit/Price Unit in Item Master");
        model.addElement("Manual Entry Mandatory");
        defaultUnitOptionCmb = new CmsComboBox(model);

    }

    /**
     * Copies the item's G/L related codes into the selectors; the combo box index is derived from
     * the stored default-unit number.
     */
    private void setGLFields(InventoryItem item) {
        // Each major code is set before its minor code, so whatever the minor selector does on
        // hearing the major's change happens before the minor's own value is applied.
        majorGroupCodeSelector.setSelection(item.getMajorGroupCode());
        minorGroupCodeSelector.setSelection(item.getMinorGroupCode());

        majorSalesCodeSelector.setSelection(item.getMajorSalesCode());
        minorSalesCodeSelector.setSelection(item.getMinorSalesCode());

        glSalesCodeSelector.setSelection(item.getGLSalesCode());
        glExpenseCodeSelector.setSelection(item.getGLExpenseCode());

        inventoryUOMSelector.setSelection(item.getInventoryUOM());
        inventoryUOMSelector.setSelection(item.getInventoryUOM());
        // Example: a default-unit value of 2 gives index 1, "Manual Entry Mandatory". A value of 0
        // gives index -1, which JComboBox treats as clearing the selection; any value that gives
        // an index below -1 or at least 2 makes setSelectedIndex throw IllegalArgumentException.
        defaultUnitOptionCmb.setSelectedIndex(item.getDefaultUnitTo() - 1);
    }

    private void initRevisionFields() {
        // The visible width of 11 columns matches the first document argument.
        engineeringChangeNumberTxt = new CmsTextField(new GenericDocument(11, true));
        engineeringChangeNumberTxt.setColumns(11);

        revisionLevelTxt = new CmsTextField(new IntegerDocument(3));
        revisionNumberTxt = new CmsTextField(new IntegerDocument(3));
        revisionDateCalendar = new ComplexDateControl();
        // Starts the date control with a new ComplexDate rather than leaving it without one before
        // the first item arrives.
        revisionDateCalendar.setComplexDate(new ComplexDate());
    }

    /**
     * The two revision values go through String.valueOf, so a numeric value such as 4 is shown as
     * the text "4".
     */
    private void setRevisionFields(InventoryItem item) {
        engineeringChangeNumberTxt.setText(item.getEngineeringChangeNumber());
        revisionNumberTxt.setText(String.valueOf(item.getRevisionNumber()));
        revisionLevelTxt.setText(String.valueOf(item.getRevisionLevel()));
        revisionDateCalendar.setComplexDate(item.getRevisionDate());
    }

    /**
     * Only the part number field gets an explicit column width; it is 20, the same as its
     * document's first argument, while the customer number field keeps the default width.
     */
    private void initCustomerFields() {
        customerNumberTxt = new CmsTextField(
                new GenericDocument(8, true));

        customerPartNumberTxt = new CmsTextField(
                new GenericDocument(20, true));
        customerPartNumberTxt.setColumns(20);
    }

    private void setCustomerFields(InventoryItem item) {
        customerNumberTxt.setText(item.getCustomerNumber());
        customerPartNumberTxt.setText(item.getCustomerPartNumber());
    }

    /**
     * Creates the template selectors, the shelf-life field, the default plant selector and the
     * hazardous checkbox, all of which appear in the left panel's second section.
     */
    private void initTemplateFields() {
        materialTemplateCodeSelector = SelectorFactory.getMaterialTemplateCodeSelector(SelectorFactory.INQUIRY);
        userVerificationTemplateSelector = SelectorFactory.getUserVerificationTemplateSelector(SelectorFactory.INQUIRY);
        shelfLifeTxt = new CmsTextField(new DoubleDocument(4, 0));
        defaultPlantSelector = SelectorFactory.getPlantSelector(true, SelectorFactory.INQUIRY);

        isHazardousChk = new CmsCheckBox();
    }

    private void setTemplateFields(InventoryItem item) {
        materialTemplateCodeSelector.setSelection(item.getMaterialTemplateCode());
        userVerificationTemplateSelector.setSelection(item.getUserVerifiedTemplate());

        // Shelf life is converted to text with String.valueOf before it is shown.
        shelfLifeTxt.setText(String.valueOf(item.getShelfLife()));
        defaultPlantSelector.setSelection(item
                .getDefaultPlant());
        isHazardousChk.setSelected(item.isHazardous());
    }

    private void initDiscountFields() {
        applyGlobalDiscountChk = new CmsCheckBox();
        applyWholeOrderVolumeDiscountChk = new CmsCheckBox();
        applyWholeOrderPriceDiscountChk = new CmsCheckBox();
    }

    /**
     * Each checkbox mirrors one of the item's discount flags; the item's boolean is copied
     * directly with no conversion.
     */
    private void setDiscountFields(InventoryItem item) {
        applyGlobalDiscountChk.setSelected(item.shouldApplyGlobalDiscount());
        applyWholeOrderVolumeDiscountChk.setSelected(item.shouldApplyWholeOrderVolumeDiscount());
        applyWholeOrderPriceDiscountChk.setSelected(item.shouldApplyWholeOrderPriceDiscount());
    }

    private void initSpecialTypeFields() {
        isLUMPChk = new CmsCheckBox();
        isCoilChk = new CmsCheckBox();
    }

    /**
     * Unlike the other setters this one is public, so a caller can refresh only the LUMP and coil
     * checkboxes without going through updateItem.
     */
    public void setSpecialTypeFields(InventoryItem item) {
        isLUMPChk.setSelected(item.isLUMP());
        isCoilChk.setSelected(item.isCoil());
    }

    /**
     * Sets up the inventory class field and the four style-related selectors shown in the right
     * panel's Style section; only the style selector is given an explicit width.
     */
    private void initStyleFields() {
        inventoryClassTxt = new CmsTextField(
                new GenericDocument(3, true));

        harmonizationCodeSelector = SelectorFactory.getHarmonizationCodeSelector(SelectorFactory.INQUIRY);
        styleCodeSelector = SelectorFactory.getStyleCodeSelector(SelectorFactory.INQUIRY);
        // Widens the style selector to 20 columns.
        styleCodeSelector.setColumns(20);

        packageCodeSelector = SelectorFactory.getPackageCodeSelector(SelectorFactory.INQUIRY);
        colorCodeSelector = SelectorFactory.getColorCodeSelector(SelectorFactory.INQUIRY);
    }

    private void setStyleFields(InventoryItem item) {
        inventoryClassTxt.setText(item.getInventoryClass());

        harmonizationCodeSelector.setSelection(item.getHarmonizationCode());
        styleCodeSelector.setSelection(item.getStyleCode());
        packageCodeSelector.setSelection(item.getPackageCode());
        colorCodeSelector.setSelection(item.getColorCode());

    }

    /**
     * Creates the assembly pair and links them so the subassembly selector receives the assembly
     * selector's selection changes.
     */
    private void initAssemblyFields() {
        assemblyCodeSelector = SelectorFactory.getAssemblyCodeSelector(SelectorFactory.INQUIRY);
        subassemblyCodeSelector = SelectorFactory.getSubassemblyCodeSelector(SelectorFactory.INQUIRY);

        assemblyCodeSelector.addSelectionChangeListener(subassemblyCodeSelector);
    }

    private void setAssemblyFields(InventoryItem item) {
        // Assembly is set before subassembly for the same reason as the major and minor codes in
        // setGLFields.
        assemblyCodeSelector.setSelection(item.getAssemblyCode());
        subassemblyCodeSelector.setSelection(item.getSubassemblyCode());
    }

    /**
     * UPC and GTIN both use an IntegerDocument with the same argument of 14; the catalog ID uses a
     * GenericDocument with 25.
     */
    private void initCatalogFields() {
        upcTxt = new CmsTextField(
                new IntegerDocument(14));

        gtinTxt = new CmsTextField(
                new IntegerDocument(14));

        catalogIDTxt = new CmsTextField(
                new GenericDocument(25, true));
    }

    /**
     * The item's UPC, GTIN and catalog ID are passed to setText as they are, so the getters must
     * supply text values.
     */
    private void setCatalogFields(InventoryItem item) {
        upcTxt.setText(item.getUPC());
        gtinTxt.setText(item.getGTIN());
        catalogIDTxt.setText(item.getCatalogID());
    }

    /**
     * Each unit selector is assigned from its own factory call, one paired with net weight and one
     * with shipping volume.
     */
    private void initShippingFields() {
        shippingVolumeTxt = new CmsTextField(new DoubleDocument(16, 0));
        netWeightTxt = new CmsTextField(new DoubleDocument(12, 0));

        shippingVolumeUOMSelector = SelectorFactory.getUOMSelector(SelectorFactory.INQUIRY);
        netWeightUOMSelector = SelectorFactory.getUOMSelector(SelectorFactory.INQUIRY);

        freightCodeNMFCSelector = SelectorFactory.getFreightCodeSelector(SelectorFactory.INQUIRY);

    }

    /**
     * Amounts are shown with String.valueOf. Before each unit is selected, the unit selector
     * receives a selection change carrying the item's part number and the tag "Part", the same
     * notification method used by the listener pairs; the unit is set only after that call
     * returns.
     */
    private void setShippingFields(InventoryItem item) {
        shippingVolumeTxt.setText(String.valueOf(item.getShippingVolume()));
        netWeightTxt.setText(String.valueOf(item.getNetWeight()));

        shippingVolumeUOMSelector.selectionChanged(item.getPartNumber(), "Part");
        shippingVolumeUOMSelector.setSelection(item.getShippingVolumeUnit());
        netWeightUOMSelector.selectionChanged(item.getPartNumber(), "Part");
        netWeightUOMSelector.setSelection(item.getNetWeightUnit());
        freightCodeNMFCSelector.setSelection(item.getFreightCodeNMFC());

    }

    /**
     * The four audit fields are disabled right after creation; only the last-update field gets a
     * width, 22 columns.
     */
    private void initCreateUpdateFields() {
        createdByTxt = new CmsTextField();
        createdByTxt.setEnabled(false);
        createDateTxt = new CmsTextField();
        createDateTxt.setEnabled(false);
        updatedByTxt = new CmsTextField();

        updatedByTxt.setEnabled(false);
        lastUpdateDateTxt = new CmsTextField();
        lastUpdateDateTxt.setColumns(22);
        lastUpdateDateTxt.setEnabled(false);
    }

    /**
     * Both date getters must return non-null objects because a method is called on each. The two
     * dates are formatted differently: the create date through dateToStringJavaFormat and the
     * last-update date through toString.
     */
    private void setCreateUpdateFields(InventoryItem item) {
        createdByTxt.setText(item.getCreatedBy());
        createDateTxt.setText(item.getCreateDate().dateToStringJavaFormat());
        updatedByTxt.setText(item.getUpdatedBy());
        lastUpdateDateTxt.setText(item.getLastUpdateDate().toString());
    }

    /**
     * Loads every field group from the item, one setter per group. Within each setter, parent
     * selectors are set before their child selectors. The item must be non-null, as every setter
     * reads from it.
     */
    public void updateItem(InventoryItem item) {
        setGLFields(item);
        setRevisionFields(item);
        setCustomerFields(item);
        setTemplateFields(item);
        setStyleFields(item);
        setDiscountFields(item);
        setSpecialTypeFields(item);
        setAssemblyFields(item);
        setShippingFields(item);
        setCatalogFields(item);
        setCreateUpdateFields(item);
    }

    /**
     * Builds the left column with three columns: labels, a 5dlu gap and the controls. No rows are
     * declared up front; each appendRow adds one, and the constraints must name the row just
     * appended.
     */
    private JPanel buildLeftPanel() {
        FormLayout layout = new FormLayout("fill:pref:none,left:5dlu:none,fill:pref:none");

        PanelBuilder builder = new PanelBuilder(layout);

        CellConstraints constraints = new CellConstraints();

        // A weight of 0 on both specs keeps the gap and content rows at their fixed and preferred
        // heights when the panel is resized.
        RowSpec separatorSpec = new RowSpec(RowSpec.BOTTOM, Sizes.dluY(5), 0);
        RowSpec labelAndCompSpec = new RowSpec(RowSpec.FILL, Sizes.PREFERRED, 0);

        builder.appendRow(labelAndCompSpec);
        // Separators span all three columns through xyw(1, row, 3).
        builder.addSeparator("Catalog Information", constraints.xyw(1, 1, 3));

        // Each entry appends a 5dlu gap row and then a content row, so content lands on odd rows.
        // For example, UPC uses row 3, GTIN row 5 and Catalog ID row 7. Adding a field in the
        // middle means moving every later row number up by 2.
        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("UPC:", constraints.xy(1, 3));
        builder.add(upcTxt, constraints.xy(3, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("GTIN:", constraints.xy(1, 5));
        builder.add(gtinTxt, constraints.xy(3, 5));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Catalog ID:", constraints.xy(1, 7));
        builder.add(catalogIDTxt, constraints.xy(3, 7));

        // A taller 15dlu row before each section separator sets sections apart; here row 8 is the
        // gap and the separator sits on row 9.
        builder.appendRow("bottom:15dlu:none");
        builder.appendRow(labelAndCompSpec);
        builder.addSeparator("DO NOT KNOW HOW TO NAME", constraints.xyw(1, 9, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Hazardous:", constraints.xy(1, 11));
        builder.add(isHazardousChk, constraints.xy(3, 11));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Material Template Code:", constraints.xy(1, 13));
        builder.add(materialTemplateCodeSelector, constraints.xy(3, 13));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("User Verification Template:", constraints.xy(1, 15));
        builder.add(userVerificationTemplateSelector, constraints.xy(3, 15));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Shelf Life (Days):", constraints.xy(1, 17));
        builder.add(shelfLifeTxt, constraints.xy(3, 17));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Default Plant:", constraints.xy(1, 19));
        builder.add(defaultPlantSelector, constraints.xy(3, 19));

        // The section gap is row 20 and the Assembly separator is row 21, following on from
        // Default Plant at row 19.
        builder.appendRow("bottom:15dlu:none");
        builder.appendRow(labelAndCompSpec);
        builder.addSeparator("Assembly Information", constraints.xyw(1, 21, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Assembly Code:", constraints.xy(1, 23));
        builder.add(assemblyCodeSelector, constraints.xy(3, 23));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Subassembly Code:", constraints.xy(1, 25));
        builder.add(subassemblyCodeSelector, constraints.xy(3, 25));

        builder.appendRow("bottom:15dlu:none");
        builder.appendRow(labelAndCompSpec);
        builder.addSeparator("G/L Information", constraints.xyw(1, 27, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("GL Sales Code:", constraints.xy(1, 29));
        builder.add(glSalesCodeSelector, constraints.xy(3, 29));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("GL Expense Code:", constraints.xy(1, 31));
        builder.add(glExpenseCodeSelector, constraints.xy(3, 31));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Major Group Code:", constraints.xy(1, 33));
        builder.add(majorGroupCodeSelector, constraints.xy(3, 33));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Minor Group Code:", constraints.xy(1, 35));
        builder.add(minorGroupCodeSelector, constraints.xy(3, 35));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Major Sales Code:", constraints.xy(1, 37));
        builder.add(majorSalesCodeSelector, constraints.xy(3, 37));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Minor Sales Code:", constraints.xy(1, 39));
        builder.add(minorSalesCodeSelector, constraints.xy(3, 39));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Inventory UOM:", constraints.xy(1, 41));
        builder.add(inventoryUOMSelector, constraints.xy(3, 41));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Default Unit Option:", constraints.xy(1, 43));
        builder.add(defaultUnitOptionCmb, constraints.xy(3, 43));

        // Row 44 is the section gap and the Customer Information separator sits on row 45; the
        // last field, Customer Part Number, ends the column on row 49.
        builder.appendRow("bottom:15dlu:none");
        builder.appendRow(labelAndCompSpec);
        builder.addSeparator("Customer Information", constraints.xyw(1, 45, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Customer Number:", constraints.xy(1, 47));
        builder.add(customerNumberTxt, constraints.xy(3, 47));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Customer Part Number:", constraints.xy(1, 49));
        builder.add(customerPartNumberTxt, constraints.xy(3, 49));

        // getPanel returns the panel the builder created, which buildPanel then places in column
        // 2.
        return builder.getPanel();
    }

    /**
     * Builds the right column with the same row pattern as the left one, plus a 3dlu gap and a
     * fifth column that holds the unit selectors beside the net weight and shipping volume fields.
     */
    private JPanel buildRightPanel() {
        FormLayout layout = new FormLayout("fill:pref:none, left:5dlu:none,fill:pref:none,left:3dlu:none,fill:pref:none");

        PanelBuilder builder = new PanelBuilder(layout);

        CellConstraints constraints = new CellConstraints();

        RowSpec separatorSpec = new RowSpec(RowSpec.BOTTOM, Sizes.dluY(5), 0);
        RowSpec labelAndCompSpec = new RowSpec(RowSpec.FILL, Sizes.PREFERRED, 0);

        builder.appendRow(labelAndCompSpec);
        // Separators here still span only columns 1 to 3, so they do not reach the unit column.
        builder.addSeparator("Shipping Information", constraints.xyw(1, 1, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Net Weight:", constraints.xy(1, 3));
        builder.add(netWeightTxt, constraints.xy(3, 3));
        // The unit selector sits in column 5 on the same row as its amount field.
        builder.add(netWeightUOMSelector, constraints.xy(5, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Shipping Volume:", constraints.xy(1, 5));
        builder.add(shippingVolumeTxt, constraints.xy(3, 5));
        builder.add(shippingVolumeUOMSelector, constraints.xy(5, 5));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Freight Code NMFC:", constraints.xy(1, 7));
        builder.add(freightCodeNMFCSelector, constraints.xy(3, 7));

        // As in the left column, the 15dlu row 8 separates Shipping from the Style separator on
        // row 9.
        builder.appendRow("bottom:15dlu:none");
        builder.appendRow(labelAndCompSpec);
        builder.addSeparator("Style Information", constraints.xyw(1, 9, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Inventory Class:", constraints.xy(1, 11));
        builder.add(inventoryClassTxt, constraints.xy(3, 11));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Harmonization Code:", constraints.xy(1, 13));
        builder.add(harmonizationCodeSelector, constraints.xy(3, 13));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Style Code:", constraints.xy(1, 15));
        builder.add(styleCodeSelector, constraints.xy(3, 15));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Size/Package Code:", constraints.xy(1, 17));
        builder.add(packageCodeSelector, constraints.xy(3, 17));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Color Code:", constraints.xy(1, 19));
        builder.add(colorCodeSelector, constraints.xy(3, 19));

        builder.appendRow("bottom:15dlu:none");
        builder.appendRow(labelAndCompSpec);
        builder.addSeparator("Special Type Information", constraints.xyw(1, 21, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("LUMP:", constraints.xy(1, 23));
        builder.add(isLUMPChk, constraints.xy(3, 23));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Coil:", constraints.xy(1, 25));
        builder.add(isCoilChk, constraints.xy(3, 25));

        builder.appendRow("bottom:15dlu:none");
        builder.appendRow(labelAndCompSpec);
        builder.addSeparator("Discount Information", constraints.xyw(1, 27, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Apply Global Discount:", constraints.xy(1, 29));
        builder.add(applyGlobalDiscountChk, constraints.xy(3, 29));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Apply Whole Order Volume Discount:", constraints.xy(1, 31));
        builder.add(applyWholeOrderVolumeDiscountChk, constraints.xy(3, 31));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Apply Whole Order Price Discount:", constraints.xy(1, 33));
        builder.add(applyWholeOrderPriceDiscountChk, constraints.xy(3, 33));

        // Row 34 is the section gap before the Create/Update separator on row 35.
        builder.appendRow("bottom:15dlu:none");
        builder.appendRow(labelAndCompSpec);
        builder.addSeparator("Create/Update Information", constraints.xyw(1, 35, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Created By:", constraints.xy(1, 37));
        builder.add(createdByTxt, constraints.xy(3, 37));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Created On:", constraints.xy(1, 39));
        builder.add(createDateTxt, constraints.xy(3, 39));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Last Updated By:", constraints.xy(1, 41));
        builder.add(updatedByTxt, constraints.xy(3, 41));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Last Updated On:", constraints.xy(1, 43));
        builder.add(lastUpdateDateTxt, constraints.xy(3, 43));

        // Row 44 is the section gap before the Revision separator on row 45.
        builder.appendRow("bottom:15dlu:none");
        builder.appendRow(labelAndCompSpec);
        builder.addSeparator("Revision Information", constraints.xyw(1, 45, 3));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Engineering Change Number:", constraints.xy(1, 47));
        builder.add(engineeringChangeNumberTxt, constraints.xy(3, 47));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Revision Number:", constraints.xy(1, 49));
        builder.add(revisionNumberTxt, constraints.xy(3, 49));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Revision Level:", constraints.xy(1, 51));
        builder.add(revisionLevelTxt, constraints.xy(3, 51));

        builder.appendRow(separatorSpec);
        builder.appendRow(labelAndCompSpec);
        builder.addLabel("Revision Date:", constraints.xy(1, 53));
        // The last entry ends this column on row 53, four rows below where the left column ends.
        builder.add(revisionDateCalendar, constraints.xy(3, 53));

        // Returns the builder's panel, which buildPanel places in column 4.
        return builder.getPanel();
    }

}

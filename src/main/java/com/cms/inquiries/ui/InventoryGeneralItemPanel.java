/*
 * A display-only Swing panel that shows the general attributes of one inventory item in two
 * side-by-side columns of disabled fields, grouped under titled separators. The constructor first
 * runs init, which loads the InquiryRB bundle into uiText and creates every field. It then runs
 * buildPanel, which lays those fields out; the layout code reads uiText and adds the fields that
 * init created. After that, callers pass an item to updateItem, which sets the customer/vendor row
 * labels from the stock type and copies each item value into its field. Sentinel numbers and empty
 * dates are shown as blank text, and nothing is written back to the item.
 */
package com.cms.inquiries.ui;

import com.cms.common.dates.ComplexDate;
import com.cms.common.ui.component.CmsCheckBox;
import com.cms.common.ui.component.CmsLabel;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsTextField;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.InventoryItem;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.util.ResourceBundle;

import javax.swing.JPanel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("serial")
public class InventoryGeneralItemPanel extends CmsPanel
{
    /**
     * Used only by updateItem, to report a stock type that matches neither of the two known
     * constants.
     */
    private static Logger logger = LogManager.getLogger(InventoryGeneralItemPanel.class);

    /**
     * The two texts the default-unit field can show. getDefaultUnitTo returns the first for a code
     * of 1 and the second for any other code.
     */
    private final static String DEF_UOM_1 = "Apply Issue Unit/Price Unit in Item Master";
    private final static String DEF_UOM_2 = "Manual Entry Mandatory";
    
    /**
     * These two labels are created here rather than in init, and their text is set only in
     * updateItem, which picks customer or vendor wording per item. Until the first updateItem call
     * they are empty.
     */
    private CmsLabel customerVendorLbl = new CmsLabel();
    private CmsLabel customerVendorPartLbl = new CmsLabel();

    /**
     * Every field below is null until its init* method runs, so buildPanel and all set* methods
     * depend on init having run first.
     */
    private CmsTextField majorGroupTxt;
    private CmsTextField minorGroupTxt;
    private CmsTextField majorSalesTxt;
    private CmsTextField minorSalesTxt;
    private CmsTextField glSalesCodeTxt;
    private CmsTextField glExpenseCodeTxt;
    private CmsTextField inventoryUOMTxt;
    private CmsTextField defaultUnitOptionTxt;    
    private CmsTextField engineeringChangeTxt;
    private CmsTextField revisionLevelTxt;
    private CmsTextField revisionNumberTxt;
    private CmsTextField revisionDateTxt;
    private CmsTextField customerNumberTxt;
    private CmsTextField customerPartNumberTxt;
    private CmsCheckBox  isHazardousChk;
    private CmsTextField materialTemplateTxt;
    private CmsTextField userVerificationTxt;
    private CmsTextField shelfLifeTxt;
    private CmsTextField defaultPlantTxt;
    private CmsCheckBox  globalDiscountChk;
    private CmsCheckBox  orderVolumeDiscountChk;
    private CmsCheckBox  orderPriceDiscountChk;
    private CmsCheckBox  isLUMPChk;
    private CmsCheckBox  isCoilChk;    
    private CmsTextField inventoryClassTxt;
    private CmsTextField harmonizationTxt;
    private CmsTextField styleCodeTxt;
    private CmsTextField packageSizeTxt;
    private CmsTextField colorCodeTxt;
    private CmsTextField assemblyCodeTxt;
    private CmsTextField subassemblyCodeTxt;
    private CmsTextField upcTxt;
    private CmsTextField gtinTxt;
    private CmsTextField catalogIDTxt;
    private CmsTextField netWeightTxt;
    private CmsLabel     netWeightUnitLbl;
    private CmsTextField shippingVolumeTxt;
    private CmsLabel     shippingVolumeUnitLbl;
    private CmsTextField freightCodeTxt;
    private CmsTextField createdByTxt;
    private CmsTextField createDateTxt;
    private CmsTextField lastUpdatedByTxt;
    private CmsTextField lastUpdateDateTxt;

    /** InquiryRB bundle. */
    private ResourceBundle uiText = null;
    
	/**
	 * Constructor.
	 */
	public InventoryGeneralItemPanel()
	{
	    // init must come before buildPanel. The build methods add the fields that init creates and
	    // call uiText.getString, which would throw a NullPointerException while uiText is still
	    // null.
	    super();
	    init();
	    buildPanel();
	}

    /**
     * Builds the controls for the panel
     */
    private void buildPanel()
    {
        // Outer grid of five columns: a 5dlu margin, the left panel, a 30dlu gap, the right panel
        // and a 5dlu margin. Its three rows are a 5dlu margin, the content row and another margin,
        // so both sub-panels sit in row 2.
        FormLayout layout = new FormLayout(
        		// columns
                "left:5dlu:none,fill:pref:none,left:30dlu:none,fill:pref:none,left:5dlu:none"
                ,
                // rows
                "bottom:5dlu:none,fill:pref:none,bottom:5dlu:none"
                );
        // This builder works directly on this panel and installs the layout on it, instead of
        // creating a separate panel.
        PanelBuilder builder = new PanelBuilder(this, layout);
        CellConstraints cc = new CellConstraints();
        builder.add(buildLeftPanel(), cc.xy(2, 2));
        builder.add(buildRightPanel(), cc.xy(4, 2));
    }
    
    /**
     * Loads the bundle and then creates the field groups. The group order does not matter because
     * each init* method touches only its own fields. Running init again after construction would
     * replace the fields with new components that buildPanel never added, so later updateItem
     * calls would fill components that are not on screen.
     */
    public void init()
    {
        setName("InventoryGeneralItemPanel");
        uiText = InquiryRB.getBundle();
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
     * Creates the group, sales, GL and unit fields, each disabled so the user can see the values
     * but not edit them.
     */
    private void initGLFields()
    {
        majorGroupTxt = new CmsTextField();
        majorGroupTxt.setEnabled(false);
        minorGroupTxt = new CmsTextField();
        minorGroupTxt.setEnabled(false);
        majorSalesTxt = new CmsTextField();
        majorSalesTxt.setEnabled(false);
        minorSalesTxt = new CmsTextField();
        minorSalesTxt.setEnabled(false);
        glSalesCodeTxt = new CmsTextField();
        glSalesCodeTxt.setEnabled(false);
        glExpenseCodeTxt = new CmsTextField();
        glExpenseCodeTxt.setEnabled(false);
        inventoryUOMTxt = new CmsTextField();
        inventoryUOMTxt.setEnabled(false);
        defaultUnitOptionTxt = new CmsTextField();
        // 42 columns matches the length of DEF_UOM_1, the longer of the two texts this field
        // shows. This gives the field its preferred width whatever text it currently holds.
        defaultUnitOptionTxt.setColumns(42);
        defaultUnitOptionTxt.setEnabled(false);
    }

    /**
     * Copies the group, sales, GL and inventory-unit codes straight into their fields. The default
     * unit arrives as an int code and is turned into text through getDefaultUnitTo.
     */
    private void setGroupSalesFields(InventoryItem inventoryItem)
    {
        majorGroupTxt.setText(inventoryItem.getMajorGroupCode());
        minorGroupTxt.setText(inventoryItem.getMinorGroupCode());
        majorSalesTxt.setText(inventoryItem.getMajorSalesCode());
        minorSalesTxt.setText(inventoryItem.getMinorSalesCode());
        glSalesCodeTxt.setText(inventoryItem.getGLSalesCode());
        glExpenseCodeTxt.setText(inventoryItem.getGLExpenseCode());
        inventoryUOMTxt.setText(inventoryItem.getInventoryUOM());
        // Example: a code of 1 shows DEF_UOM_1, while 0 or 2 both show DEF_UOM_2.
        defaultUnitOptionTxt.setText(getDefaultUnitTo(inventoryItem.getDefaultUnitTo()));
    }

    /**
     * Initializes revision fields.
     */
    private void initRevisionFields()
    {
        engineeringChangeTxt = new CmsTextField();
        engineeringChangeTxt.setEnabled(false);
        revisionLevelTxt = new CmsTextField();
        revisionLevelTxt.setEnabled(false);
        revisionNumberTxt = new CmsTextField();
        revisionNumberTxt.setEnabled(false);
        revisionDateTxt = new CmsTextField();
        revisionDateTxt.setEnabled(false);
    }

    /**
     * Fills the revision group. The three text values are copied as they are, and the date is
     * formatted only when it is not the empty date.
     */
    private void setRevisionFields(InventoryItem inventoryItem)
    {
        engineeringChangeTxt.setText(inventoryItem.getEngineeringChangeNumber());
        revisionLevelTxt.setText(inventoryItem.getRevisionLevel());
        revisionNumberTxt.setText(inventoryItem.getRevisionNumber());
        ComplexDate revisionDate = inventoryItem.getRevisionDate();
        // A revision date equal to ComplexDate.EMPTY_DATE is shown as an empty string. Any other
        // date is rendered with dateToStringJavaFormat.
        revisionDateTxt.setText(revisionDate.sameDate(ComplexDate.EMPTY_DATE) ? "" : revisionDate.dateToStringJavaFormat());
    }

    /**
     * Initializes customer fields.
     */
    private void initCustomerFields()
    {
        customerNumberTxt = new CmsTextField();
        customerNumberTxt.setEnabled(false);
        customerPartNumberTxt = new CmsTextField();
        customerPartNumberTxt.setEnabled(false);
    }

    /**
     * The values always come from the customer getters. Only the row labels set in updateItem
     * switch between customer and vendor wording.
     */
    private void setCustomerFields(InventoryItem inventoryItem)
    {
        customerNumberTxt.setText(inventoryItem.getCustomerNumber());
        customerPartNumberTxt.setText(inventoryItem.getCustomerPartNumber());
    }

    /**
     * Initializes template fields.
     */
    private void initTemplateFields()
    {
        // The hazardous flag is a disabled checkbox. Its state is shown through setSelected, but
        // the user cannot toggle it.
        isHazardousChk = new CmsCheckBox();
        isHazardousChk.setEnabled(false);
        materialTemplateTxt = new CmsTextField();
        materialTemplateTxt.setEnabled(false);
        userVerificationTxt = new CmsTextField();
        userVerificationTxt.setEnabled(false);
        shelfLifeTxt = new CmsTextField();
        shelfLifeTxt.setEnabled(false);
        defaultPlantTxt = new CmsTextField();
        defaultPlantTxt.setEnabled(false);
    }

    /**
     * Fills the template group. Shelf life is the only numeric value here, and it goes through a
     * sentinel check before display.
     */
    private void setTemplateFields(InventoryItem inventoryItem)
    {
        materialTemplateTxt.setText(inventoryItem.getMaterialTemplateCode());
        userVerificationTxt.setText(inventoryItem.getUserVerifiedTemplate());
        double shelfLife = inventoryItem.getShelfLife();
        // A shelf life of exactly -1.0 is shown blank. Any other value is shown through
        // String.valueOf, so 30 days appears as "30.0".
        shelfLifeTxt.setText(shelfLife == -1.0 ? "" : String.valueOf(shelfLife));
        defaultPlantTxt.setText(inventoryItem.getDefaultPlant());
        isHazardousChk.setSelected(inventoryItem.isHazardous());
    }

    /**
     * Initialize discount fields.
     */
    private void initDiscountFields()
    {
        globalDiscountChk = new CmsCheckBox();
        globalDiscountChk.setEnabled(false);
        orderVolumeDiscountChk = new CmsCheckBox();
        orderVolumeDiscountChk.setEnabled(false);
        orderPriceDiscountChk = new CmsCheckBox();
        orderPriceDiscountChk.setEnabled(false);
    }

    /**
     * Each discount checkbox mirrors one boolean from the item. The boxes are disabled, so the
     * user cannot change them.
     */
    private void setDiscountFields(InventoryItem inventoryItem)
    {
        globalDiscountChk.setSelected(inventoryItem.shouldApplyGlobalDiscount());
        orderVolumeDiscountChk.setSelected(inventoryItem.shouldApplyWholeOrderVolumeDiscount());
        orderPriceDiscountChk.setSelected(inventoryItem.shouldApplyWholeOrderPriceDiscount());
    }

    /**
     * Initialize special type fields.
     */
    private void initSpecialTypeFields()
    {
        isLUMPChk = new CmsCheckBox();
        isLUMPChk.setEnabled(false);
        isCoilChk = new CmsCheckBox();
        isCoilChk.setEnabled(false);
    }

    /**
     * Unlike the other setters this one is public, so it can refresh just the two special-type
     * checkboxes without a full updateItem call.
     */
    public void setSpecialTypeFields(InventoryItem inventoryItem)
    {
        isLUMPChk.setSelected(inventoryItem.isLUMP());
        isCoilChk.setSelected(inventoryItem.isCoil());
    }

    /**
     * Initializes style fields.
     */
    private void initStyleFields()
    {
        // Creates the style group fields, each disabled for display only.
        inventoryClassTxt = new CmsTextField();
        inventoryClassTxt.setEnabled(false);
        harmonizationTxt = new CmsTextField();
        harmonizationTxt.setEnabled(false);
        styleCodeTxt = new CmsTextField();
        styleCodeTxt.setEnabled(false);
        packageSizeTxt = new CmsTextField();
        packageSizeTxt.setEnabled(false);
        colorCodeTxt = new CmsTextField();
        colorCodeTxt.setEnabled(false);
    }

    private void setStyleFields(InventoryItem inventoryItem)
    {
        inventoryClassTxt.setText(inventoryItem.getInventoryClass());
        harmonizationTxt.setText(inventoryItem.getHarmonizationCode());
        styleCodeTxt.setText(inventoryItem.getStyleCode());
        // The package code fills the field placed under the sizePackageCode label in the right
        // panel.
        packageSizeTxt.setText(inventoryItem.getPackageCode());
        colorCodeTxt.setText(inventoryItem.getColorCode());
    }

    /**
     * Creates the two assembly code fields, each disabled for display only.
     */
    private void initAssemblyFields()
    {
        assemblyCodeTxt = new CmsTextField();
        assemblyCodeTxt.setEnabled(false);
        subassemblyCodeTxt = new CmsTextField();
        subassemblyCodeTxt.setEnabled(false);
    }

    /**
     * Copies the assembly and subassembly codes into their fields, as they are.
     */
    private void setAssemblyFields(InventoryItem inventoryItem)
    {
        assemblyCodeTxt.setText(inventoryItem.getAssemblyCode());
        subassemblyCodeTxt.setText(inventoryItem.getSubassemblyCode());
    }

    /**
     * Initializes catalog ID fields.
     */
    private void initCatalogFields()
    {
        upcTxt = new CmsTextField();
        upcTxt.setEnabled(false);
        gtinTxt = new CmsTextField();
        gtinTxt.setEnabled(false);
        catalogIDTxt = new CmsTextField();
        catalogIDTxt.setEnabled(false);
    }

    /**
     * Copies the UPC, GTIN and catalog ID strings into their fields, as they are.
     */
    private void setCatalogFields(InventoryItem inventoryItem)
    {
        upcTxt.setText(inventoryItem.getUPC());
        gtinTxt.setText(inventoryItem.getGTIN());
        catalogIDTxt.setText(inventoryItem.getCatalogID());
    }

    /**
     * Initializes shipping fields.
     */
    private void initShippingFields()
    {
        netWeightTxt = new CmsTextField();
        netWeightTxt.setEnabled(false);
        // The unit labels are plain labels that are never disabled. The right panel places each
        // one in column 5, beside its value.
        netWeightUnitLbl = new CmsLabel();
        shippingVolumeTxt = new CmsTextField();
        shippingVolumeTxt.setEnabled(false);
        shippingVolumeUnitLbl = new CmsLabel();
        freightCodeTxt = new CmsTextField();
        freightCodeTxt.setEnabled(false);
    }

    /**
     * Fills the shipping group. Weight and volume each use a -1.0 sentinel, while the unit labels
     * and freight code are copied directly.
     */
    private void setShippingFields(InventoryItem inventoryItem)
    {
        double netWeight = inventoryItem.getNetWeight();
        // A net weight of -1.0 shows blank, and 12.5 shows "12.5". The unit label below is set in
        // either case, so a blank weight can still show a unit.
        netWeightTxt.setText(netWeight == -1.0 ? "" : String.valueOf(netWeight));
        netWeightUnitLbl.setText(inventoryItem.getNetWeightUnit());
        double shippingVolume = inventoryItem.getShippingVolume();
        // Follows the same rule as net weight: exactly -1.0 becomes an empty string, and any other
        // volume is shown through String.valueOf.
        shippingVolumeTxt.setText(
        		shippingVolume == -1.0 ? "" : String.valueOf(shippingVolume));
        shippingVolumeUnitLbl.setText(inventoryItem.getShippingVolumeUnit());
        freightCodeTxt.setText(inventoryItem.getFreightCodeNMFC());
    }

    /**
     * Initializes create/update fields.
     */
    private void initCreateUpdateFields()
    {
        // Creates the audit fields, each disabled for display only.
        createdByTxt = new CmsTextField();
        createdByTxt.setEnabled(false);
        createDateTxt = new CmsTextField();
        createDateTxt.setEnabled(false);
        lastUpdatedByTxt = new CmsTextField();
        lastUpdatedByTxt.setEnabled(false);
        lastUpdateDateTxt = new CmsTextField();
        lastUpdateDateTxt.setEnabled(false);
        // Only this audit field is given a fixed preferred width of 20 columns.
        lastUpdateDateTxt.setColumns(20);
    }

    private void setCreateUpdateFields(InventoryItem inventoryItem)
    {
        createdByTxt.setText(inventoryItem.getCreatedBy());
        // The create date is always formatted, with no empty-date check. The last update date
        // below is blanked when it equals EMPTY_DATE and otherwise rendered through toString
        // rather than dateToStringJavaFormat, so the two dates may use different text formats.
        createDateTxt.setText(inventoryItem.getCreateDate().dateToStringJavaFormat());
        lastUpdatedByTxt.setText(inventoryItem.getUpdatedBy());
        ComplexDate lastUpdateDate = inventoryItem.getLastUpdateDate();
        lastUpdateDateTxt.setText(lastUpdateDate.sameDate(ComplexDate.EMPTY_DATE) ? "" : 
        	lastUpdateDate.toString());
    }

    /**
     * Updates the fields on the panel for the given item.
     * @param inventoryItem the item to display
     */
    public void updateItem(InventoryItem inventoryItem)
    {
        // The stock type must not be null, because equals is called on it.
        String stockType = inventoryItem.getStockType();
        // MANUFACTURED gives customer labels and PURCHSED gives vendor labels. The label text
        // comes from the bundle with a colon appended, for example "customerNumber" plus ":".
        if (stockType.equals(InventoryItem.MANUFACTURED))
        {
            customerVendorLbl.setText(uiText.getString("customerNumber") + ":");
            customerVendorPartLbl.setText(uiText.getString("customerPartNumber") + ":");
        }
        else if (stockType.equals(InventoryItem.PURCHSED))
        {
            customerVendorLbl.setText(uiText.getString("vendorNumber") + ":");
            customerVendorPartLbl.setText(uiText.getString("vendorPartNumber") + ":");
        }
        else
        {
            // For any other stock type the labels keep their previous text, or stay empty on the
            // first call. All fields below are still filled.
            logger.error("Unexpected inventory item stock type: " + stockType);
        }
        // Each setter writes only its own fields, so the order of these calls does not change the
        // result.
        setGroupSalesFields(inventoryItem);
        setRevisionFields(inventoryItem);
        setCustomerFields(inventoryItem);
        setTemplateFields(inventoryItem);
        setStyleFields(inventoryItem);
        setDiscountFields(inventoryItem);
        setSpecialTypeFields(inventoryItem);
        setAssemblyFields(inventoryItem);
        setShippingFields(inventoryItem);
        setCatalogFields(inventoryItem);
        setCreateUpdateFields(inventoryItem);
    }

    /**
     * Maps the item's default-unit code to display text. Only the value 1 selects DEF_UOM_1, and
     * every other int, including 0 and negatives, selects DEF_UOM_2.
     */
    private String getDefaultUnitTo(int defaultUnitTo)
    {
        return defaultUnitTo == 1 ? DEF_UOM_1 : DEF_UOM_2;
    }

    /**
     * Builds the left panel.
     * @return the left panel
     */
    private JPanel buildLeftPanel()
    {
        // Left column grid: a label column, a 5dlu gap and a field column. The form starts with no
        // rows, and each row is appended just before it is used.
        FormLayout layout = new FormLayout(
                // columns
                "fill:pref:none,left:5dlu:none,fill:pref:none"
                );

        // This builder creates its own panel, which getPanel returns at the end to be placed in
        // the outer grid.
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        // Accumulate the left panel rows.
        RowSpec separatorSpec = new RowSpec(RowSpec.BOTTOM, Sizes.dluY(5), 0.0);
        // Rows use a repeating pattern: a preferred-height separator row starts each section, and
        // each field adds a 5dlu gap row plus a content row. A 15dlu row sits between sections.
        // Adding a field means appending two rows and raising every later row number in the cc
        // calls by 2.
        RowSpec rowSpec = new RowSpec(RowSpec.FILL, Sizes.PREFERRED, 0.0);
        builder.appendRow(rowSpec); // row 1
        // The section separator spans all three columns, starting at column 1.
        builder.addSeparator(uiText.getString("catalogInformation"), cc.xyw(1, 1, 3));
        // Row 2-3
        builder.appendRow(separatorSpec);  // row 2
        builder.appendRow(rowSpec); // row 3
        // The UPC and GTIN labels are literal text, while the catalog ID label below comes from
        // the bundle.
        builder.addLabel("UPC:", cc.xy(1,3));
        builder.add(upcTxt, cc.xy(3,3));
        // Row 4-5
        builder.appendRow(separatorSpec);  // row 4
        builder.appendRow(rowSpec); // row 5
        builder.addLabel("GTIN:", cc.xy(1,5));
        builder.add(gtinTxt, cc.xy(3,5));
        // Row 6-7
        builder.appendRow(separatorSpec);  // row 6
        builder.appendRow(rowSpec); // row 7
        builder.addLabel(uiText.getString("catalogID") + ":", cc.xy(1,7));
        builder.add(catalogIDTxt, cc.xy(3,7));
        // Row 8
        builder.appendRow("bottom:15dlu:none"); // row 8

        // Row 9
        builder.appendRow(rowSpec); // row 9
        builder.addSeparator(uiText.getString("materialSpecifications"), cc.xyw(1, 9, 3));
        // Row 10 - 11
        builder.appendRow(separatorSpec);  // row 10
        builder.appendRow(rowSpec); // row 11
        builder.addLabel(uiText.getString("hazardous") + ":", cc.xy(1, 11));
        builder.add(isHazardousChk, cc.xy(3, 11));
        // Row 12 - 13
        builder.appendRow(separatorSpec);  // row 12
        builder.appendRow(rowSpec);  // row 13
        builder.addLabel(uiText.getString("materialTemplateCode") + ":", cc.xy(1, 13));
        builder.add(materialTemplateTxt, cc.xy(3, 13));
        // Row 14 - 15
        builder.appendRow(separatorSpec);  // row 14
        builder.appendRow(rowSpec);  // row 15
        builder.addLabel(uiText.getString("userVerificationTemplate") + ":", cc.xy(1, 15));
        builder.add(userVerificationTxt, cc.xy(3, 15));
        // Row 16 - 17
        builder.appendRow(separatorSpec);  // row 16
        builder.appendRow(rowSpec);  // row 17
        builder.addLabel(uiText.getString("shelfLifeDays") + ":", cc.xy(1, 17));
        builder.add(shelfLifeTxt, cc.xy(3, 17));
        // Row 18 - 19
        builder.appendRow(separatorSpec);  // row 18
        builder.appendRow(rowSpec);  // row 19
        builder.addLabel(uiText.getString("defaultPlant") + ":", cc.xy(1, 19));
        builder.add(defaultPlantTxt, cc.xy(3, 19));
        // Row 20
        builder.appendRow("bottom:15dlu:none"); // row 20

        // Row 21
        builder.appendRow(rowSpec); // row 21
        builder.addSeparator(uiText.getString("assemblyInformation"), cc.xyw(1, 21, 3));
        // Row 22 - 23
        builder.appendRow(separatorSpec);  // row 22
        builder.appendRow(rowSpec); // row 23
        builder.addLabel(uiText.getString("assemblyCode") + ":", cc.xy(1, 23));
        builder.add(assemblyCodeTxt, cc.xy(3, 23));
        // Row 24 - 25
        builder.appendRow(separatorSpec);  // row 24
        builder.appendRow(rowSpec);  // row 25
        builder.addLabel(uiText.getString("subassemblyCode") + ":", cc.xy(1, 25));
        builder.add(subassemblyCodeTxt, cc.xy(3, 25));
        // Row 26
        builder.appendRow("bottom:15dlu:none"); // row 26

        // Row 27
        builder.appendRow(rowSpec); // row 27
        builder.addSeparator(uiText.getString("GLInformation"), cc.xyw(1, 27, 3));
        // Row 28 - 29
        builder.appendRow(separatorSpec);  // row 28
        builder.appendRow(rowSpec); // row 29
        builder.addLabel(uiText.getString("GLSalesCode") + ":", cc.xy(1, 29));
        builder.add(glSalesCodeTxt, cc.xy(3, 29));
        // Row 30 - 31
        builder.appendRow(separatorSpec);  // row 30
        builder.appendRow(rowSpec);  // row 31
        builder.addLabel(uiText.getString("GLExpenseCode") + ":", cc.xy(1, 31));
        builder.add(glExpenseCodeTxt, cc.xy(3, 31));
        // Row 32 - 33
        builder.appendRow(separatorSpec);  // row 32
        builder.appendRow(rowSpec);  // row 33
        builder.addLabel(uiText.getString("majorGroupCode") + ":", cc.xy(1, 33));
        builder.add(majorGroupTxt, cc.xy(3, 33));
        // Row 34 - 35
        builder.appendRow(separatorSpec);  // row 34
        builder.appendRow(rowSpec);  // row 35
        builder.addLabel(uiText.getString("minorGroupCode") + ":", cc.xy(1, 35));
        builder.add(minorGroupTxt, cc.xy(3, 35));
        // Row 36 - 37
        builder.appendRow(separatorSpec);  // row 36
        builder.appendRow(rowSpec);  // row 37
        builder.addLabel(uiText.getString("majorSalesCode") + ":", cc.xy(1, 37));
        builder.add(majorSalesTxt, cc.xy(3, 37));
        // Row 38 - 39
        builder.appendRow(separatorSpec);  // row 38
        builder.appendRow(rowSpec);  // row 39
        builder.addLabel(uiText.getString("minorSalesCode") + ":", cc.xy(1, 39));
        builder.add(minorSalesTxt, cc.xy(3, 39));
        // Row 40 - 41
        builder.appendRow(separatorSpec);  // row 40
        builder.appendRow(rowSpec);  // row 41
        builder.addLabel(uiText.getString("inventoryUOM") + ":", cc.xy(1, 41));
        builder.add(inventoryUOMTxt, cc.xy(3, 41));
        // Row 42 - 43
        builder.appendRow(separatorSpec);  // row 42
        builder.appendRow(rowSpec);  // row 43
        builder.addLabel(uiText.getString("defaultUnitOption") + ":", cc.xy(1, 43));
        builder.add(defaultUnitOptionTxt, cc.xy(3, 43));
        // Row 44
        builder.appendRow("bottom:15dlu:none"); // row 44

        // Row 45
        builder.appendRow(rowSpec); // row 45
        builder.addSeparator(uiText.getString("customerVendorInformation"), cc.xyw(1, 45, 3));
        // Row 46 - 47
        builder.appendRow(separatorSpec);  // row 46
        builder.appendRow(rowSpec);  // row 47
        // The customer/vendor labels are added as existing components rather than through
        // addLabel, so updateItem can change their text after layout.
        builder.add(customerVendorLbl, cc.xy(1, 47));
        builder.add(customerNumberTxt, cc.xy(3, 47));
        // Row 48 - 49
        builder.appendRow(separatorSpec);  // row 48
        builder.appendRow(rowSpec);  // row 49
        builder.add(customerVendorPartLbl, cc.xy(1, 49));
        builder.add(customerPartNumberTxt, cc.xy(3, 49));

        // Returns the finished left panel, which buildPanel places in column 2 of the outer grid.
        return builder.getPanel();
    }

    /**
     * Builds the right panel.
     * @return the right panel
     */
    private JPanel buildRightPanel()
    {
        // The right grid adds a 3dlu gap and a fifth column for the weight and volume unit labels.
        // Its separators still span only columns 1 to 3.
        FormLayout layout = new FormLayout(
                // columns
                "fill:pref:none, left:5dlu:none,fill:pref:none,left:3dlu:none,fill:pref:none"
                );

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        // Accumulate the right panel rows.
        RowSpec separatorSpec = new RowSpec(RowSpec.BOTTOM, Sizes.dluY(5), 0.0);
        RowSpec rowSpec = new RowSpec(RowSpec.FILL, Sizes.PREFERRED, 0.0);
        builder.appendRow(rowSpec); // row 1
        // Uses the same row pattern as the left panel: a separator row, then gap and content pairs
        // for each field.
        builder.addSeparator(uiText.getString("shippingInformation"), cc.xyw(1, 1, 3));
        // Row 2 - 3
        builder.appendRow(separatorSpec);  // row 2
        builder.appendRow(rowSpec);  // row 3
        builder.addLabel(uiText.getString("netWeight") + ":", cc.xy(1, 3));
        builder.add(netWeightTxt, cc.xy(3, 3));
        // The unit label sits in column 5, beside the value field in column 3.
        builder.add(netWeightUnitLbl, cc.xy(5, 3));
        // Row 4 - 5
        builder.appendRow(separatorSpec);  // row 4
        builder.appendRow(rowSpec);  // row 5
        builder.addLabel(uiText.getString("shippingVolume") + ":", cc.xy(1, 5));
        builder.add(shippingVolumeTxt, cc.xy(3, 5));
        // The volume unit label likewise sits in column 5, beside the volume field.
        builder.add(shippingVolumeUnitLbl, cc.xy(5, 5));
        // Row 6 - 7
        builder.appendRow(separatorSpec);  // row 6
        builder.appendRow(rowSpec);  // row 7
        builder.addLabel(uiText.getString("freightCodeNMFC") + ":", cc.xy(1, 7));
        builder.add(freightCodeTxt, cc.xy(3, 7));
        // Row 8
        builder.appendRow("bottom:15dlu:none"); // row 8

        // Row 9
        builder.appendRow(rowSpec); // row 9
        builder.addSeparator(uiText.getString("styleInformation"), cc.xyw(1, 9, 3));
        // Row 10 - 11
        builder.appendRow(separatorSpec);  // row 10
        builder.appendRow(rowSpec);  // row 11
        builder.addLabel(uiText.getString("inventoryClass") + ":", cc.xy(1, 11));
        builder.add(inventoryClassTxt, cc.xy(3, 11));
        // Row 12 - 13
        builder.appendRow(separatorSpec);  // row 12
        builder.appendRow(rowSpec);  // row 13
        builder.addLabel(uiText.getString("harmonizationCode") + ":", cc.xy(1, 13));
        builder.add(harmonizationTxt, cc.xy(3, 13));
        // Row 14 - 15
        builder.appendRow(separatorSpec);  // row 14
        builder.appendRow(rowSpec);  // row 15
        builder.addLabel(uiText.getString("styleCode") + ":", cc.xy(1, 15));
        builder.add(styleCodeTxt, cc.xy(3, 15));
        // Row 16 - 17
        builder.appendRow(separatorSpec);  // row 16
        builder.appendRow(rowSpec);  // row 17
        builder.addLabel(uiText.getString("sizePackageCode") + ":", cc.xy(1, 17));
        builder.add(packageSizeTxt, cc.xy(3, 17));
        // Row 18 - 19
        builder.appendRow(separatorSpec);  // row 18
        builder.appendRow(rowSpec);  // row 19
        builder.addLabel(uiText.getString("colorCode") + ":", cc.xy(1, 19));
        builder.add(colorCodeTxt, cc.xy(3, 19));
        // Row 20
        builder.appendRow("bottom:15dlu:none"); // row 20

        // Row 21
        builder.appendRow(rowSpec); // row 21
        builder.addSeparator(uiText.getString("specialTypeInformation"), cc.xyw(1, 21, 3));
        // Row 22-23
        builder.appendRow(separatorSpec);  // row 22
        builder.appendRow(rowSpec); // row 23
        // The LUMP label is literal text, while the coil label below comes from the bundle.
        builder.addLabel("LUMP:", cc.xy(1,23));
        builder.add(isLUMPChk, cc.xy(3,23));
        // Row 24-25
        builder.appendRow(separatorSpec);  // row 24
        builder.appendRow(rowSpec); // row 25
        builder.addLabel(uiText.getString("coil") + ":", cc.xy(1,25));
        builder.add(isCoilChk, cc.xy(3,25));
        // Row 26
        builder.appendRow("bottom:15dlu:none"); // row 26

        // Row 27
        builder.appendRow(rowSpec); // row 27
        builder.addSeparator(uiText.getString("discountInformation"), cc.xyw(1, 27, 3));
        // Row 28-29
        builder.appendRow(separatorSpec);  // row 28
        builder.appendRow(rowSpec); // row 29
        builder.addLabel(uiText.getString("applyGlobalDiscount") + ":", cc.xy(1,29));
        builder.add(globalDiscountChk, cc.xy(3,29));
        // Row 30-31
        builder.appendRow(separatorSpec);  // row 30
        builder.appendRow(rowSpec); // row 31
        builder.addLabel(uiText.getString("applyWholeOrderVolumeDiscount") + ":", cc.xy(1,31));
        builder.add(orderVolumeDiscountChk, cc.xy(3,31));
        // Row 32-33
        builder.appendRow(separatorSpec);  // row 32
        builder.appendRow(rowSpec); // row 33
        builder.addLabel(uiText.getString("applyWholeOrderPriceDiscount") + ":", cc.xy(1,33));
        builder.add(orderPriceDiscountChk, cc.xy(3,33));
        // Row 34
        builder.appendRow("bottom:15dlu:none"); // row 34

        // Row 35
        builder.appendRow(rowSpec); // row 35
        // The audit section shows who created and last updated the item and when, filled by
        // setCreateUpdateFields.
        builder.addSeparator(uiText.getString("createUpdateInformation"), cc.xyw(1, 35, 3));
        // Row 36-37
        builder.appendRow(separatorSpec);  // row 36
        builder.appendRow(rowSpec); // row 37
        builder.addLabel(uiText.getString("createdBy") + ":", cc.xy(1,37));
        builder.add(createdByTxt, cc.xy(3,37));
        // Row 38-39
        builder.appendRow(separatorSpec);  // row 38
        builder.appendRow(rowSpec); // row 39
        builder.addLabel(uiText.getString("createdOn") + ":", cc.xy(1,39));
        builder.add(createDateTxt, cc.xy(3,39));
        // Row 40-41
        builder.appendRow(separatorSpec);  // row 40
        builder.appendRow(rowSpec); // row 41
        builder.addLabel(uiText.getString("lastUpdatedBy") + ":", cc.xy(1,41));
        builder.add(lastUpdatedByTxt, cc.xy(3,41));
        // Row 42-43
        builder.appendRow(separatorSpec);  // row 42
        builder.appendRow(rowSpec); // row 43
        builder.addLabel(uiText.getString("lastUpdatedOn") + ":", cc.xy(1,43));
        builder.add(lastUpdateDateTxt, cc.xy(3,43));
        // Row 44
        builder.appendRow("bottom:15dlu:none"); // row 44

        // Row 45
        builder.appendRow(rowSpec); // row 45
        // Last section of the right column. Revision number is placed above revision level here,
        // though setRevisionFields fills them in the other order.
        builder.addSeparator(uiText.getString("revisionInformation"), cc.xyw(1, 45, 3));
        // Row 46-47
        builder.appendRow(separatorSpec);  // row 46
        builder.appendRow(rowSpec); // row 47
        builder.addLabel(uiText.getString("engineeringChangeNumber") + ":", cc.xy(1,47));
        builder.add(engineeringChangeTxt, cc.xy(3,47));
        // Row 48-49
        builder.appendRow(separatorSpec);  // row 48
        builder.appendRow(rowSpec); // row 49
        builder.addLabel(uiText.getString("revisionNumber") + ":", cc.xy(1,49));
        builder.add(revisionNumberTxt, cc.xy(3,49));
        // Row 50-51
        builder.appendRow(separatorSpec);  // row 50
        builder.appendRow(rowSpec); // row 51
        builder.addLabel(uiText.getString("revisionLevel") + ":", cc.xy(1,51));
        builder.add(revisionLevelTxt, cc.xy(3,51));
        // Row 52-53
        builder.appendRow(separatorSpec);  // row 52
        builder.appendRow(rowSpec); // row 53
        builder.addLabel(uiText.getString("revisionDate") + ":", cc.xy(1,53));
        builder.add(revisionDateTxt, cc.xy(3,53));

        // Returns the finished right panel, which buildPanel places in column 4 of the outer grid.
        return builder.getPanel();
    }
}

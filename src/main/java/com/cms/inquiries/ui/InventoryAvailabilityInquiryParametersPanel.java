package com.cms.inquiries.ui;

import com.cms.common.ui.CmsUIDefaults;
import com.cms.common.ui.ImageManager;
import com.cms.common.ui.component.CmsButton;
import com.cms.common.ui.component.CmsComboBox;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.generic_selector.SelectorFactory;
import com.cms.common.ui.generic_selector.client_filtering_selector.LocalComboBoxSelector;
import com.cms.common.ui.generic_selector.core.SelectionChangeListener;
import com.cms.common.ui.generic_selector.server_filtering_selector.ComboBoxSelector;
import com.cms.inquiries.InquiryRB;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * The parameters panel for the Item Availability inquiry. It provides the part, plant and 
 * unit of measure selectors, the item status and type filters, and the inquiry button. 
 */
public class InventoryAvailabilityInquiryParametersPanel extends CmsPanel {

    // Localized text for the "all" entry of the status and type comboBoxes
    private static String ALL = null; 
    
    /**
     * The selector for getting the part information.
     */
    private ComboBoxSelector partSelector;
       
    /**
     * The combo box selector for the item's status (inactive/active).
     * 
     */
    private JComboBox statusCmb = new CmsComboBox();
    
    /**
     * The combo box selector for the item's production type (manufactured/purchased).
     * 
     */
    private JComboBox typeCmb = new CmsComboBox();

    /**
     * The plant selector for the inquiry.
     */
    private LocalComboBoxSelector plantSelector;

    /**
     * The unit of measure selector for the inquiry. Is determined from the selected part.
     */
    private LocalComboBoxSelector unitOfMeasureSelector;
    
    /**
     * The resource bundle with text for the user interface. 
     */
    private ResourceBundle uiText = null;
    
    /**
     * The button that starts the inquiry.
     */
    private CmsButton btnGo;
    
    
    /**
     * buildPanel places the components that init creates, so init must run first.
     */
    public InventoryAvailabilityInquiryParametersPanel() {
        init();
        buildPanel();
    }
    
    private void init() {
        uiText = InquiryRB.getBundle();
        // ALL is static but is reassigned by every constructor, so all instances share the most
        // recently loaded text.
        ALL = "-" + uiText.getString("all") + "-"; 
        
        // Initialize the part selector.
        partSelector = SelectorFactory.getPartSelector(SelectorFactory.INQUIRY);
        partSelector.setColumns(15);
        
        // Set an action in which if the user presses the enter key in the part field, is the same
        // as pressing the go button. 
        partSelector.addKeyListener(new KeyAdapter() {
        	// Enter in the part field clicks Go, which the owning inquiry forwards to its inquire
        	// action.
        	public void keyPressed(KeyEvent ke) {
        		if (ke.getKeyCode() == KeyEvent.VK_ENTER)	{
        			btnGo.doClick();
        		}
        	}
        });
        
        // Initialize the plant and unit of measure selectors and set up the listeners
        // so that part listen for changes in plant and that a unit of measure listens for changes to the part
        // to be able to select the default unit of measure. 
        plantSelector = SelectorFactory.getPlantSelector(true, SelectorFactory.INQUIRY);
        plantSelector.setColumns(15);
        unitOfMeasureSelector = SelectorFactory.getUOMSelector(SelectorFactory.INQUIRY);
        unitOfMeasureSelector.setColumns(15);
        
        // Hook up the plant selector changes with the part selector.
        plantSelector.addSelectionChangeListener(new SelectionChangeListener() {
		    	// Only selections from a selector of type "Plant" reach the part selector. Any
		    	// other type is ignored.
		    	public void selectionChanged(String selectionValue, 
		    								                String selectorPluginType) {
		        // Only care if the selected plant changes
		        if (!selectorPluginType.equals("Plant")) { //$NON-NLS-1$
			         return;
	        	  }
		        
		          // Lets the part selector narrow its choices to the chosen plant.
		          partSelector.plantChanged(selectionValue);
	          }
        });
        
        // The unit of measure selector follows changes to the selected part. 
        partSelector.addSelectionChangeListener(unitOfMeasureSelector);
        
        // The item's status can be one of 3 values - active, inactive, and all (both).
        // By default the item status is all. 
        // Pre-compute the state labels for the custom handling of the selections.
        DefaultComboBoxModel statusModel = new DefaultComboBoxModel();;
        
        // ALL must be the first entry, because index 0 is selected as the default.
        statusModel.addElement(ALL);
        final String activeText = uiText.getString("active");
        final String inactiveText = uiText.getString("inactive");
        statusModel.addElement(activeText);
        statusModel.addElement(inactiveText);
        
        statusCmb.setModel(statusModel);
        
        // Set the listener to update the filter on the part selector.
        statusCmb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                // A selection change also fires DESELECTED for the old item. Acting only on
                // SELECTED updates the filter once per change.
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    String state = (String) evt.getItem();
                    int intStatus;
                    // Status and production type share one filter int, so it is re-read here and
                    // only the status bits are changed. Example: from 0x303, "active" gives (0x303
                    // & ~0x200) | 0x100 = 0x103.
                    int statusFilter = partSelector.getFilter();
                    // 0x100 is the active bit, 0x200 the inactive bit
                    if (state.equals(activeText)) {
                        intStatus = (statusFilter & ~0x200) |
                                    (0x100);
                    } else if (state.equals(inactiveText)) {
                        // Example: from 0x103, "inactive" gives (0x103 & ~0x100) | 0x200 = 0x203.
                        // The type bits 1 and 2 are left untouched.
                        intStatus = (statusFilter & ~0x100) |
                                    (0x200);
                    } else { 
                        // All: include both active and inactive items.
                        intStatus =  statusFilter | 
                                     0x100 | 
                                     0x200;
                    }
                    partSelector.setFilter(intStatus);
                }
            }
        });

        // Set the default of the status filter to be all.
        statusCmb.setSelectedIndex(0);
        
        // The item's production type can be one of 3 values - manufactured, 
        // purchased, and all (both types).
        // By default the item production type is both manufactured and purchased. 
        // Pre-compute the type labels for the custom handling of the selections.
        DefaultComboBoxModel typeModel = new DefaultComboBoxModel();
        
        typeModel.addElement(ALL);
        final String manufacturedText = uiText.getString("manufactured");
        final String purchasedText = uiText.getString("purchased");
        typeModel.addElement(manufacturedText);
        typeModel.addElement(purchasedText);
        
        typeCmb.setModel(typeModel);
        
        // Set the listener to update the filter on the part selector.
        typeCmb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    String type = (String) evt.getItem();
                    int intType;
                    int typeFilter = partSelector.getFilter();
                    // 1 is the manufactured bit, 2 the purchased bit
                    if (type.equals(manufacturedText)) {
                        // Only bits 1 and 2 change, so the status bits survive. Example: from
                        // 0x303, "manufactured" gives (0x303 & ~2) | 1 = 0x301.
                        intType = (typeFilter & ~2) |
                                  (1);
                    } else if (type.equals(purchasedText)) {
                        // Example: from 0x301, "purchased" gives (0x301 & ~1) | 2 = 0x302.
                        intType = (typeFilter & ~1) |
                                  (2);
                    } else { 
                        // All: include both manufactured and purchased items.
                        intType =  typeFilter | 
                                   1 | 
                                   2;
                    }
                    partSelector.setFilter(intType);
                }
            }
        });
        
        // Set the default of the type filter to be all.
        typeCmb.setSelectedIndex(0);
        
        // Align the widths of the status and type combo box selectors.
        statusCmb.setPreferredSize(typeCmb.getPreferredSize());
        
        // Go is drawn as an image only, with no fill, margin or focus outline.
        btnGo = new CmsButton(ImageManager.getImageByName("Go"));
        btnGo.setContentAreaFilled(false);
        btnGo.setMargin(new Insets(0,0,0,0));
        btnGo.setFocusPainted(false);
        btnGo.setToolTipText("Run Inquiry");
    }
    
    /**
     * Get the inquire button.
     * 
     * @return The inquire button.
     */
    public CmsButton getInquireButton() {
        return btnGo;
    }

    /**
     * Build the panel. This process is not is intertwined with the process of setting up and configuring
     * the various swing components, but it is done in a separate step to hopefully make it easier to understand
     * the lay out from all of the other setup that is happening.
     */
    private void buildPanel() {
        // Columns 2 and 4 hold the labels and fields and column 6 holds the Go button. Even rows
        // hold content, odd rows are gaps. The widths 3 and the row numbers used below depend on
        // this spec.
        FormLayout layout = new FormLayout("3dlu,100dlu,3dlu,150dlu,3dlu,p", //$NON-NLS-1$
                                           "10dlu,p,10dlu,p,3dlu,p,3dlu,p,10dlu,p,3dlu,p,3dlu,p"); //$NON-NLS-1$
        PanelBuilder builder = new PanelBuilder(this, layout);
        CellConstraints constraints = new CellConstraints();
        
        // Place the item information/selector.
        builder.addLabel(uiText.getString("selectAnItem") + ":", constraints.xy(2, 2)); //$NON-NLS-1$ //$NON-NLS-2$
        builder.add(partSelector, constraints.xy(4, 2));
        builder.add(btnGo, constraints.xy(6, 2));
        
        // Place the item filter panel
        builder.addSeparator(uiText.getString("itemFilters"), constraints.xyw(2, 4, 3)); //$NON-NLS-1$
        builder.addLabel(uiText.getString("itemStatus") + ":", constraints.xy(2, 6)); //$NON-NLS-1$
        builder.add(statusCmb, constraints.xy(4, 6)); 
        builder.addLabel(uiText.getString("itemType") + ":", constraints.xy(2, 8)); //$NON-NLS-1$
        builder.add(typeCmb, constraints.xy(4, 8));
        
        // Place the various additional parameters components.
        builder.addSeparator("Additional Parameters", constraints.xyw(2, 10, 3)); //$NON-NLS-1$ //TODO localized text
        builder.addLabel(uiText.getString("selectAPlant") + ":", constraints.xy(2, 12)); //$NON-NLS-1$
        builder.add(plantSelector, constraints.xy(4, 12));
        builder.addLabel(uiText.getString("selectUnitOfMeasure") + ":", constraints.xy(2, 14)); //$NON-NLS-1$
        builder.add(unitOfMeasureSelector, constraints.xy(4, 14));
       
        setName("InventoryAvailabilityInquiryParametersPanel"); //$NON-NLS-1$
        
        this.setBorder(CmsUIDefaults.getViewBorder());
    }
    
    /**
     * Get the plant value selected for this inquiry. 
     * 
     * @return The plant number.
     */
    public String getPlant() {
        // May return null when nothing is selected. The inquiries treat a null part as no
        // selection.
        return plantSelector.getSelection();
    }
    
    /**
     * Get the unit of measure selected for this inquiry.
     * 
     * @return The unit of measure.
     */
    public String getUnitOfMeasure() {
        return unitOfMeasureSelector.getSelection();
    }
    
    /**
     * Get the part number currently in the part selector.
     * 
     * @return The part number.
     */
    public String getPart() {        
        return partSelector.getSelection();
    }
}

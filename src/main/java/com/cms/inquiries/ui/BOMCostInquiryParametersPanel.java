/*
 * Collects the BOM inquiry parameters (inquiry type, part, plant and number of levels to load) and
 * exposes a Go button for the caller to attach the run action to. The five inquiry names are
 * public statics loaded from the inquiry resource bundle when the class initializes, and the other
 * inquiry panels compare tab titles and popup names against them. Choosing an inquiry type adjusts
 * the part selector's filter bits, and choosing a plant passes the new plant to the part selector.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.CmsUIDefaults;
import com.cms.common.ui.ImageManager;
import com.cms.common.ui.component.CmsButton;
import com.cms.common.ui.component.CmsComboBox;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsSpinner;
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
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SpinnerNumberModel;

@SuppressWarnings("serial")
public class BOMCostInquiryParametersPanel extends CmsPanel {
    /**
     * Null until the static block below runs; after that each holds the text of its bundle key, so
     * equality checks elsewhere depend on using the same bundle keys.
     */
    public static String MASTER_BOM = null;
    public static String WHERE_USED_COMP = null;
    public static String WHERE_USED_END = null;
    public static String MATERIAL_AVAILABILITY = null;
    public static String BOM_COST = null;

    static {
        ResourceBundle rb = InquiryRB.getBundle();
        MASTER_BOM = rb.getString("masterBOM");
        WHERE_USED_COMP = rb.getString("whereUsedComponent");
        WHERE_USED_END = rb.getString("whereUsedEndItem");
        MATERIAL_AVAILABILITY = rb.getString("materialAvailability");
        BOM_COST = rb.getString("BOMCost");
    }

    private JComboBox inqTypeCmb = new CmsComboBox();
    private ComboBoxSelector partSelector;
    private LocalComboBoxSelector plantSelector;
    /**
     * Levels to load start at 1 and range from 1 to 999 in steps of 1.
     */
    private CmsSpinner levelsToLoad = new CmsSpinner(new SpinnerNumberModel(1, 1, 999, 1));
    private ResourceBundle uiText = null;
    private CmsButton btnGo;

    public BOMCostInquiryParametersPanel () {
        init();
        buildPanel();
    }

    private void init () {
        uiText = InquiryRB.getBundle();

        DefaultComboBoxModel model = new DefaultComboBoxModel();
        model.addElement(MASTER_BOM);
        model.addElement(WHERE_USED_COMP);
        model.addElement(WHERE_USED_END);
        model.addElement(MATERIAL_AVAILABILITY);
        model.addElement(BOM_COST);
        inqTypeCmb.setModel(model);
        // The selection is set before the item listener is added, so no event reaches the listener
        // while partSelector is still unassigned.
        inqTypeCmb.setSelectedIndex(0);
        inqTypeCmb.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged (ItemEvent e) {
                // Only the newly selected item is handled; the deselect event for the previous
                // item is ignored.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    int filter = partSelector.getFilter();
                    // Adjust the part selector filter bits for the chosen inquiry type
                    if (e.getItem().equals(MASTER_BOM) || e.getItem().equals(MATERIAL_AVAILABILITY)) {
                    	// Master BOM and material availability clear bit 2 and set bit 1, so a
                    	// filter of 3 becomes 1; the other three inquiries set both bits, so 0
                    	// becomes 3. All other bits are kept.
                    	filter &= ~2;
                    	filter |= 1;
                    }
                    else {
                    	filter |= 2;
                    	filter |= 1;
                    }
                    
                	partSelector.setFilter(filter);
                }
            }
        });

        partSelector = SelectorFactory.getPartSelector(SelectorFactory.INQUIRY);
        partSelector.setColumns(15);

        plantSelector = SelectorFactory.getPlantSelector(false, SelectorFactory.INQUIRY);
        plantSelector.setColumns(15);
        plantSelector.addSelectionChangeListener(new SelectionChangeListener() {
            @Override
            public void selectionChanged (String id, String type) {
                // Only selection changes of type "Plant" are forwarded to the part selector.
                if (!type.equals("Plant"))
                    return;

                partSelector.plantChanged(id);
            }
        });

        btnGo = new CmsButton(ImageManager.getImageByName("Go"));
        btnGo.setContentAreaFilled(false);
        btnGo.setMargin(new Insets(0, 0, 0, 0));
        btnGo.setFocusPainted(false);
        btnGo.setToolTipText("Run Inquiry");
    }

    private void buildPanel () {
        // Odd columns and rows are spacers; labels go in column 2, inputs in column 4, and the Go
        // button sits beside the levels spinner in column 6.
        FormLayout layout = new FormLayout("3dlu,100dlu,3dlu,150dlu,3dlu,p", "10dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu");
        PanelBuilder pb = new PanelBuilder(this, layout);
        CellConstraints cc = new CellConstraints();

        pb.addLabel(uiText.getString("selectInquiryType") + ":", cc.xy(2, 2));
        pb.add(inqTypeCmb, cc.xy(4, 2));

        pb.addLabel(uiText.getString("selectAnItem") + ":", cc.xy(2, 4));
        pb.add(partSelector, cc.xy(4, 4));

        pb.addLabel(uiText.getString("selectAPlant") + ":", cc.xy(2, 6));
        pb.add(plantSelector, cc.xy(4, 6));

        pb.addLabel(uiText.getString("selectNumberOfBOMLevelToLoad") + ":", cc.xy(2, 8));
        pb.add(levelsToLoad, cc.xy(4, 8));
        pb.add(btnGo, cc.xy(6, 8));

        setName("BOMCostInquiryParametersPanel");
        setBorder(CmsUIDefaults.getViewBorder());
    }

    public CmsButton getInquireButton () {
        return btnGo;
    }

    public String getPlant () {
        return plantSelector.getSelection();
    }

    public int getBOMLevelsToLoad () {
        // The spinner's number model holds Integer values, so the cast unboxes the current level
        // count.
        return (Integer) levelsToLoad.getValue();
    }

    public String getPart () {
        return partSelector.getSelection();
    }

    public String getInquiryType () {
        // Returns one of the five inquiry name constants, which are the combo box's only entries.
        return (String) inqTypeCmb.getSelectedItem();
    }
}

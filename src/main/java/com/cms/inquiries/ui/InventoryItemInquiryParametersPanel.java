/*
 * Lays out the inputs for an inventory item inquiry: a part selector with a Go button, and below
 * an "Additional Parameters" separator, a plant selector. Changing the plant hands the new value
 * to the part selector through plantChanged. Callers read the inputs with getPart and getPlant.
 * They attach their own handler to the button from getInquireButton, since this panel adds no
 * action to it.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.CmsUIDefaults;
import com.cms.common.ui.ImageManager;
import com.cms.common.ui.component.CmsButton;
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
import java.util.ResourceBundle;

import javax.swing.JPanel;

public class InventoryItemInquiryParametersPanel extends CmsPanel{
	private ComboBoxSelector partSelector;
	private LocalComboBoxSelector plantSelector;
	private CmsButton btnGo;

	/** Creates a new instance of InventoryItemInquiryParametersPanel */
	public InventoryItemInquiryParametersPanel() {
		// init must run first, because buildPanel places the selectors and button that init
		// creates.
		init();
		buildPanel();		
	}
	
	private void init(){
		partSelector = SelectorFactory.getPartSelector(SelectorFactory.INQUIRY);
		partSelector.setColumns(20);
		
		plantSelector = SelectorFactory.getPlantSelector(true, SelectorFactory.INQUIRY);
		plantSelector.setColumns(20);
		plantSelector.addSelectionChangeListener(new SelectionChangeListener(){
			public void selectionChanged(String value, String field){
				// Only changes reported for the "Plant" field are passed on to the part selector.
				if(!field.equals("Plant")){
					return;
				}
				partSelector.plantChanged(value);
			}
		});
		
		btnGo = new CmsButton(ImageManager.getImageByName("Go"));
		// With no fill, no margin and no focus ring, the button is drawn as just its image.
		btnGo.setContentAreaFilled(false);
		btnGo.setMargin(new Insets(0,0,0,0));
		btnGo.setFocusPainted(false);
		btnGo.setToolTipText("Run Inquiry");
	}
	
	public CmsButton getInquireButton(){
		return btnGo;
	}
	
	private JPanel buildPanel(){
		// Columns are 3dlu gaps around a 100dlu label column, a 150dlu selector column and a
		// preferred-width button column. Rows are a 10dlu gap, the part row, a 10dlu gap, the
		// separator row, then the plant row between 3dlu gaps. Cell coordinates are 1-based.
		FormLayout layout = new FormLayout("3dlu,100dlu,3dlu,150dlu,3dlu,p", "10dlu,p,10dlu,p,3dlu,p,3dlu");
		// The builder fills this panel directly, so the panel it returns is this one. The
		// constructor ignores that return value.
		PanelBuilder builder = new PanelBuilder(this, layout);
		CellConstraints cc = new CellConstraints();
		
		ResourceBundle uiText = InquiryRB.getBundle();
		
		builder.addLabel(uiText.getString("selectAnItem")+":", cc.xy(2,2));
		builder.add(partSelector, cc.xy(4,2));
		builder.add(btnGo, cc.xy(6,2));

		
		// Spans 5 columns starting at column 2, so the separator reaches from the label column to
		// the button column.
		builder.addSeparator("Additional Parameters", cc.xyw(2,4,5));
		
		builder.addLabel(uiText.getString("selectAPlant")+":",cc.xy(2,6));
		builder.add(plantSelector,cc.xy(4,6));
		
		setName("InventoryItemInquiryParametersPanel");
		setBorder(CmsUIDefaults.getViewBorder());
		return builder.getPanel();
	}
	
	public String getPart(){
		return partSelector.getSelection();
	}
	
	public String getPlant(){
		return plantSelector.getSelection();
	}
	
}

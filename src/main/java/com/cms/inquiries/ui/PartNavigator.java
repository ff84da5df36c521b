/*
 * Lets the user browse a bill of materials in a dialog table. Starting from one part, it requests
 * that part's materials or the parts that use it, and setDataModel replaces the table contents
 * with each non-empty BOMCostData result. Parent, material, caller-supplied and close actions
 * appear both on a button bar and in a right-click menu. The panel disables itself while sending a
 * request, and setDataModel re-enables it for a result or an empty-result message. The selection,
 * tracked by listSelectionChanged, decides which actions are enabled and which part the next
 * request uses.
 */
package com.cms.inquiries.ui;

import com.cms.common.ClientResourceManager;
import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.ButtonBar;
import com.cms.common.ui.ComponentFactory;
import com.cms.common.ui.DialogPanel;
import com.cms.common.ui.component.CmsButton;
import com.cms.common.ui.component.CmsDialog;
import com.cms.common.ui.component.CmsTable;
import com.cms.common.ui.component.CmsTableSelectionListener;
import com.cms.common.ui.component.TitledTablePanel;
import com.cms.common.ui.util.EDTRunner;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.RequestFactory;
import com.cms.inquiries.core.BOMCostData;
import com.cms.inquiries.core.BOMMaterial;
import com.cms.inquiries.core.InventoryItem;
import com.cms.inquiries.models.PartNavigatorTableModel;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.plugin.data.newreq.ServiceResponseMessage;
import com.cms.plugin.data.newreq.ServiceResponseMessageList;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class PartNavigator extends DialogPanel implements CmsTableSelectionListener, CmsDataModelWrapper {
	
	/** Reference to parent dialog */
	private PartNavigatorDialog		dialogPanel;
	
	/**
	 * Starts as an empty BOMCostData shared with tableModel. Each accepted result replaces it.
	 */
	private BOMCostData				dataModel;
	private PartNavigatorTableModel	tableModel;
	private CmsTable				table;
	private TitledTablePanel		titledTablePanel;
	private PartNavigatorAbstractAction			actnParent;
	private PartNavigatorAbstractAction actnMaterial;
	private AbstractAction			actnClose;
	private JPopupMenu				popupMenu;
	private ButtonBar				buttonBar;
	
	/** Current selection, used to determine which actions are allowed */
	private BOMMaterial				selectedItem;
	/**
	 * Remembered so that after an empty result the row selected before the request can be selected
	 * again.
	 */
	private int						selectedRow;
	
	/**
	 * Kept in a field so that the OK action created with it can hide and dispose it.
	 */
	private CmsDialog messageDialog;

	private final ResourceBundle uiText = InquiryRB.getBundle();
	
	/**
	 * May be null. Every use checks for that before looping.
	 */
	private ArrayList<PartNavigatorAbstractAction> customNavigatorActions;
	
	/** Creates a new instance of PartNavigator */
	public PartNavigator(PartNavigatorDialog dialogPanel, ArrayList<PartNavigatorAbstractAction> customNavigatorActions) {
		this.dialogPanel = dialogPanel;
		
		this.customNavigatorActions = customNavigatorActions;
		init();
	}
	
	private void init(){
		// Allocate components
		titledTablePanel = new TitledTablePanel("");
		dataModel = new BOMCostData();
		tableModel = new PartNavigatorTableModel(dataModel);
		titledTablePanel.setTableModel(tableModel);
		table = titledTablePanel.getTable();
		titledTablePanel.addCmsTableSelectionListener(this);

		// Initialize all UI elements
		setColumnWidths();
		// initActions must run before buildPanel, because buildPanel installs the buttonBar that
		// initActions creates.
		initActions();
		
		this.buildPanel();
		setPreferredSize(new Dimension(810,455));
	}
	
	/**
	 * Formats the panel
	 */
	private void buildPanel(){
		setContentArea(titledTablePanel);
		setButtonBar(buttonBar);
	}
	
	private void setColumnWidths(){
		TableColumnModel colModel = table.getColumnModel();
		
		TableColumn column = null;
		for(int i=0;i<colModel.getColumnCount();i++){
			column = colModel.getColumn(i);
			column.setPreferredWidth(tableModel.getDefaultColumnWidth(i));
			// Both the preferred and the current width come from the table model's default for
			// that column.
			column.setWidth(tableModel.getDefaultColumnWidth(i));
		}
	}
	
	private void initActions(){
		actnParent = new PartNavigatorAbstractAction(uiText.getString("viewParents")){
			public void actionPerformed(ActionEvent e){
				getParents();
			}

			public boolean isValidForSelectedPart() {
				// Parents can be looked up for any selected part, whatever its type.
				return selectedItem != null;
			}
		}; 
		actnMaterial = new PartNavigatorAbstractAction(uiText.getString("viewMaterials")) {
			public void actionPerformed(ActionEvent e){
				getMaterials();
			}
			public boolean isValidForSelectedPart() {
				// Can only view materials on a materiel part
				return selectedItem != null && selectedItem.getPartType().equals(InventoryItem.MANUFACTURED);
			}
		}; 
		
		// Buttons appear in the order parents, materials, custom actions, close. build is called
		// only after all of them are added.
		buttonBar = new ButtonBar(0);
		
		buttonBar.addButton(new CmsButton(actnParent));
		buttonBar.addButton(new CmsButton(actnMaterial));
		popupMenu = new JPopupMenu();
		popupMenu.add(new JMenuItem(actnParent));
		popupMenu.add(new JMenuItem(actnMaterial));
		
		// Add all of the custom actions to the button bar and popup menu
		if (customNavigatorActions!=null)
			for (PartNavigatorAbstractAction action : customNavigatorActions) {
				buttonBar.addButton(new CmsButton(action));
				popupMenu.add(new JMenuItem(action));
			}
			
		// Create the Close Action
		actnClose = new AbstractAction(uiText.getString("close")){
			public void actionPerformed(ActionEvent e){
				new EDTRunner(){
					public void action(){
						// Close only hides the dialog and does not dispose it, so setInitialPart
						// can show it again later.
						dialogPanel.setVisible(false);
					}
				}.doAction();				
			}
		};
		
		buttonBar.addButton(new CmsButton(actnClose));
		popupMenu.add(new JMenuItem(actnClose));
		buttonBar.build();
	}
	
	private String getLoginPlant(){
		return (String)ClientResourceManager.getResource("KEY_PLANT");
	}
	
	private void getParents(){
		// Disabling first keeps a second request from being started from this panel while this one
		// is pending.
		setEnabled(false);
		
		RequestResponseDispatcher.dispatchRequest(RequestFactory.getBOMCostRequest(this, BOMCostData.INQUIRY_TYPE_WHERE_USED_COMPONENT, selectedItem.getPartNumber(), getLoginPlant(), -1, -1, 1));
	}
	
	private void getMaterials(){
		// Can only view materials on a materiel part
		if(selectedItem.getPartType().equals(InventoryItem.MANUFACTURED)){
			setEnabled(false);
			RequestResponseDispatcher.dispatchRequest(RequestFactory.getBOMCostRequest(this, BOMCostData.INQUIRY_TYPE_MASTER_BOM, selectedItem.getPartNumber(), getLoginPlant(), -1, -1, 1));			
		}
	}
	
	public BOMMaterial getSelectedItem(){
		return selectedItem;
	}
	
	public void setInitialPart(BOMMaterial initialPart){
		titledTablePanel.setTitle(uiText.getString("navigatingPart")+":  "+initialPart.getPartNumber());
		
		BOMCostData newData = new BOMCostData();
		newData.addPart(initialPart);
		// Showing the one-part model fills the table and title before the material request is
		// sent.
		setDataModel(newData);
		
		// Set directly so getMaterials has a part. If that part is not MANUFACTURED, no request is
		// sent and the table shows only this part.
		selectedItem = initialPart;
		
		getMaterials();
	}
	
	public void rightClick(Point p){
		// With no selection there is nothing to act on, so no menu is shown.
		if(selectedItem == null){
			return;
		}
		
		if(popupMenu != null){
			popupMenu.show(table, p.x, p.y);
		}
	}
	
	public void doubleClick(Point p){
		
	}
	
	public void listSelectionChanged(){
		selectedRow = table.getSelectedRow();
		// -1 means no row is selected. The actions that need a part then become disabled.
		if(selectedRow == -1){
			selectedItem = null;
		}else{
			selectedItem = tableModel.getEntry(selectedRow);
		}
		
		// Re-enabling here also re-evaluates which actions apply to the new selection.
		setEnabled(true);
	}
	
	private void displayMessageDialog(final String message){
		new EDTRunner(){
			public void action(){
				ServiceResponseMessageList messageList = new ServiceResponseMessageList();
				ServiceResponseMessage info = new ServiceResponseMessage();
				info.setMessage(message);
				info.setType("E");
				messageList.addMessage(info);
		
				AbstractAction ok_action = new AbstractAction(uiText.getString("OK")){
					public void actionPerformed(ActionEvent e){
						messageDialog.setVisible(false);
						messageDialog.dispose();
					}
				}; 
				
				messageDialog = ComponentFactory.getMessagesDialog(uiText.getString("messages"), messageList, ok_action);
				messageDialog.setLocationRelativeTo((JFrame)ClientResourceManager.getResource("KEY_CLIENT_SHELL"));
				messageDialog.setVisible(true); 
			}
		}.doAction();
	}
	
	/**
	 * For a master BOM result, it is valid only if its first part has at least one material; for
	 * example, part P with 0 materials gives false. For any other type, it is valid if there is at
	 * least one part.
	 */
	private boolean doesDataModelContainValidEntries(BOMCostData dataModel){
		BOMMaterial validEntry = null;

		if(dataModel.getInquiryType().equals(BOMCostData.INQUIRY_TYPE_MASTER_BOM)){
			BOMMaterial partOfInterest = dataModel.getPart(0);
			
			if(partOfInterest != null && partOfInterest.getMaterialCount() > 0){
				validEntry = partOfInterest.getMaterial(0);
			}
		}else{
			if(dataModel.getDataCount() > 0){
				validEntry = dataModel.getPart(0);
			}
		}
		
		return (validEntry != null);
	}
	
	public void setDataModel(CmsDataModel model){
		if(model instanceof BOMCostData){
			BOMCostData bomCostData = (BOMCostData)model;
			
			if(!doesDataModelContainValidEntries(bomCostData)){
				// Message to the user and re enable the window
				if(bomCostData.getInquiryType().equals(BOMCostData.INQUIRY_TYPE_MASTER_BOM)){
					// The part named in the message comes from the request item of the empty
					// result, not from the table.
					displayMessageDialog(bomCostData.getRequestItem(0).getPartNumber()+":  "+uiText.getString("isNotMadeUpOfAnyMaterialParts"));
				}else if(bomCostData.getInquiryType().equals(BOMCostData.INQUIRY_TYPE_WHERE_USED_COMPONENT)){
					displayMessageDialog(bomCostData.getRequestItem(0).getPartNumber()+":  "+uiText.getString("isNotUsedInTheProductionOfAnyOtherPartsInTheSystem"));
				}else{
					displayMessageDialog(uiText.getString("error"));
				}

				// An empty result leaves the table and dataModel untouched. The panel is
				// re-enabled and the row selected before the request is selected again.
				setEnabled(true);
				new EDTRunner(){
					public void action() {
						table.setRowSelectionInterval(selectedRow, selectedRow);
						
					}
				}.doAction();
				return;
			}
			
			// The old model is detached before the switch, so its later updates no longer call
			// dataModelUpdated here.
			if(dataModel != null){
				dataModel.removeDataModelListener(this);
			}
			dataModel = (BOMCostData)model;
			dataModel.addDataModelListener(this);
			tableModel.setDataModel(dataModel);
			
			dataModelUpdated();
		}
	}
	
	public void dataModelUpdated(){
		new EDTRunner(){
			public void action(){
				// The title is chosen by inquiry type. For any other type it keeps its previous
				// text.
				if(dataModel.getInquiryType().equals(BOMCostData.INQUIRY_TYPE_MASTER_BOM)){
					titledTablePanel.setTitle(uiText.getString("materialPartsFor")+":  "+dataModel.getRequestItem(0).getPartNumber());
				}else if(dataModel.getInquiryType().equals(BOMCostData.INQUIRY_TYPE_WHERE_USED_COMPONENT)){
					titledTablePanel.setTitle(uiText.getString("parentPartsFor")+":  "+dataModel.getRequestItem(0).getPartNumber());
				}
				
				setEnabled(true);
				
				if(tableModel.getRowCount() > 0){
					// Selecting row 0 makes the first entry the current item, so the actions and
					// the next request follow the new data.
					table.setRowSelectionInterval(0, 0);
				}
			}
		}.doAction();
	}
	
	/**
	 * Sets the state of the panel
	 */
	public void setEnabled(boolean enable){
		new EDTRunner(){
			public void action(){
				// Computed inside the runner, so it reflects the selection at the time the runner
				// executes.
				boolean materialItemSelected = selectedItem != null && selectedItem.getPartType().equals(InventoryItem.MANUFACTURED);

				actnParent.setEnabled(enable && (selectedItem != null));
				actnMaterial.setEnabled(enable && materialItemSelected);

				if (customNavigatorActions != null)
					for (PartNavigatorAbstractAction action : customNavigatorActions)
						action.setEnabled(enable && action.isValidForSelectedPart());
				
				actnClose.setEnabled(enable);
				// The whole dialog shows a wait cursor while the panel is disabled.
				dialogPanel.setCursor(Cursor.getPredefinedCursor((enable?Cursor.DEFAULT_CURSOR:Cursor.WAIT_CURSOR)));
				titledTablePanel.enableRowSelection(enable);
				
				// PartNavigator.super is needed inside the anonymous class to reach the inherited
				// setEnabled; calling setEnabled would recurse into this override.
				PartNavigator.super.setEnabled(enable);
			}
		}.doAction();
	}
	
	public void setTableCellRenderer(Class<?> cellClass, TableCellRenderer renderer){
		// A null renderer is ignored, so the existing default for that class stays.
		if(renderer != null)
			table.setDefaultRenderer(cellClass, renderer);
	}
	
	public PartNavigatorTableModel getTableModel(){
		return tableModel;
	}
	
	public void setColumnRenderer(int columnID, TableCellRenderer renderer){
		// Column ids outside 0 to columnCount-1 are ignored, leaving all renderers unchanged.
		if(columnID < table.getColumnModel().getColumnCount() && columnID > -1){
			table.getColumnModel().getColumn(columnID).setCellRenderer(renderer);
		}
	}
	
}

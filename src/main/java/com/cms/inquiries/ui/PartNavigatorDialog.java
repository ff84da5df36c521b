/*
 * A dialog whose whole content is a PartNavigator, with every public method here forwarding to it.
 * The navigator receives this dialog so its close action can hide it and so it can show a wait
 * cursor on it while busy.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.component.CmsDialog;
import com.cms.inquiries.core.BOMMaterial;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.table.TableCellRenderer;

public class PartNavigatorDialog extends CmsDialog {
	
	/** Panel containing controls */
	private PartNavigator partNavigator;
	
	/** Creates a new instance of PartNavigatorDialog */
	public PartNavigatorDialog(JFrame owner, ArrayList<PartNavigatorAbstractAction> actions) {
		super(owner);
		
		partNavigator = new PartNavigator(this, actions);
		setContentPane(partNavigator);
	}
	
	public BOMMaterial getSelectedItem(){
		return partNavigator.getSelectedItem();
	}
	
	public BOMMaterial getEntry(int selectedRow){
		// The row index is looked up directly in the navigator's table model.
		return partNavigator.getTableModel().getEntry(selectedRow);
	}
	
	public void setInitialPart(BOMMaterial initialPart){
		partNavigator.setInitialPart(initialPart);
	}
	
	public void setTableCellRenderer(Class<?> cellClass, TableCellRenderer renderer){
		partNavigator.setTableCellRenderer(cellClass, renderer);
	}
	public void setColumnRenderer(int columnID, TableCellRenderer renderer){
		partNavigator.setColumnRenderer(columnID, renderer);
	}
}

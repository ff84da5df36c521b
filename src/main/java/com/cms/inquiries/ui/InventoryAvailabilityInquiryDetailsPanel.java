package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.component.CmsScrollPane;
import com.cms.common.ui.component.treetable.CmsTreeTable;
import com.cms.common.ui.preferences.TablePreferences;
import com.cms.common.ui.preferences.UIPreferencesManager;
import com.cms.inquiries.models.AvailabilityTreeTableModel;

import java.awt.BorderLayout;

import javax.swing.table.TableColumnModel;

/**
 * Details panel for the availability inquiry: a tree table over AvailabilityTreeTableModel, which
 * is also the data model wrapper that requests fill.
 */
public class InventoryAvailabilityInquiryDetailsPanel extends InquiryDetailsPanel {

    /**
     * The data model for the tree table.
     */
    private AvailabilityTreeTableModel treeTableModel = new AvailabilityTreeTableModel();
    
    /**
     * The tree table.
     */
    private CmsTreeTable treeTable = new CmsTreeTable(treeTableModel);
    
    
    public InventoryAvailabilityInquiryDetailsPanel() {
        // Create the layout manager for the panel.
        setLayout(new BorderLayout());
        
        CmsScrollPane scrollPane = new CmsScrollPane(treeTable);
        // Called after the table exists, which the field initializers guarantee. It needs the
        // model to expose at least 16 columns, because getColumn fails for any index past the end.
        setColumnSizes();
        
        // Add the scroll pane to this panel and register the tree table data model
        // with the wrapper.
        add(scrollPane, BorderLayout.CENTER);
        
        registerInquiryDataModelWrapper(treeTableModel);
    }

    private void setColumnSizes() {
       TablePreferences prefs = treeTable.getUIPreferences();

       // Set default preference - the widths, the order, and what to persist
       prefs.setWidthPreferenceKey("item_availability_width");
       prefs.setOrderPreferenceKey("item_availability_order");
       prefs.setFilterPreferenceKey("item_availability_filter");
       prefs.setClassForPreferences(this.getClass());
       // The preference keys and owning class must be set before load, because load reads the
       // stored widths, order and filter under those keys.
       prefs.load();
       
       //Get the column model
       TableColumnModel colModel = treeTable.getColumnModel();

       // Set the widths and preferred widths
       
       colModel.getColumn(0).setWidth(100);
       // Width applies immediately and preferred width guides later layout, so each column sets
       // both. Indexes 0 to 15 are view positions in the column model.
       colModel.getColumn(0).setPreferredWidth(100);

       colModel.getColumn(1).setWidth(60);
       colModel.getColumn(1).setPreferredWidth(60);

       colModel.getColumn(2).setWidth(50);
       colModel.getColumn(2).setPreferredWidth(50);
       
       colModel.getColumn(3).setWidth(60);
       colModel.getColumn(3).setPreferredWidth(60);

       colModel.getColumn(4).setWidth(70);
       colModel.getColumn(4).setPreferredWidth(70);
       
       colModel.getColumn(5).setWidth(80);
       colModel.getColumn(5).setPreferredWidth(80);

       colModel.getColumn(6).setWidth(110);
       colModel.getColumn(6).setPreferredWidth(110);
       
       colModel.getColumn(7).setWidth(110);
       colModel.getColumn(7).setPreferredWidth(110);

       colModel.getColumn(8).setWidth(80);
       colModel.getColumn(8).setPreferredWidth(80);

       colModel.getColumn(9).setWidth(110);
       colModel.getColumn(9).setPreferredWidth(110);

       colModel.getColumn(10).setWidth(120);
       colModel.getColumn(10).setPreferredWidth(120);
       
       colModel.getColumn(11).setWidth(120);
       colModel.getColumn(11).setPreferredWidth(120);

       colModel.getColumn(12).setWidth(110);
       colModel.getColumn(12).setPreferredWidth(110);

       colModel.getColumn(13).setWidth(110);
       colModel.getColumn(13).setPreferredWidth(110);
       
       colModel.getColumn(14).setWidth(110);
       colModel.getColumn(14).setPreferredWidth(110);

       colModel.getColumn(15).setWidth(110);
       colModel.getColumn(15).setPreferredWidth(110);

       // Registered under the "INQUIRIES" group after its preferences are configured.
       UIPreferencesManager.addComponent("INQUIRIES", treeTable);
    }
    
    /**
     * Get the data model wrapper for the Inventory Availability Table Model.
     * 
     * @return Data model wrapper for the Inventory Availibility Table Model.
     */
    public CmsDataModelWrapper getWrapper() {
        // The tree table model is the wrapper itself, so a response written through it updates the
        // table directly.
        return treeTableModel;
    }
}

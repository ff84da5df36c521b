/*
 * Shows a bill-of-materials tree table for a single inquiry type and forwards its data to other
 * listeners. The constructor picks the tree model from the inquiry type and wraps it in a
 * CustomTreeTable. It also stores the type as the popup menu's name, and later methods read the
 * type back from there. A right-click on the selected row records the material's part number and
 * sets which menu items are enabled. setDataModel feeds BOMCostData into the model, then notifies
 * DataModelListeners, then ModelPropagatorListeners; clear empties the model and sends null to the
 * propagators.
 */
package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModel;
import com.cms.common.data.DataModelListener;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsScrollPane;
import com.cms.common.ui.preferences.TablePreferences;
import com.cms.common.ui.preferences.UIPreferencesManager;
import com.cms.inquiries.core.BOMCostData;
import com.cms.inquiries.core.BOMMaterial;
import com.cms.inquiries.core.InventoryItem;
import com.cms.inquiries.models.AbstractBOMTreeTableModel;
import com.cms.inquiries.models.BOMCostNode;
import com.cms.inquiries.models.BOMCostTreeModel;
import com.cms.inquiries.models.BOMTreeModel;
import com.cms.inquiries.models.InquiryDataModelWrapper;
import com.cms.inquiries.models.MaterialAvailabilityTreeModel;
import com.cms.inquiries.models.ModelPropagatorListener;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BOMCostTreePanel extends CmsPanel implements InquiryDataModelWrapper {
    private static Logger logger = LogManager.getLogger(BOMCostTreePanel.class);
    /**
     * Concrete class is fixed at construction; calculate and getQuantityMultiplier cast it to
     * MaterialAvailabilityTreeModel only after checking that the inquiry type matches.
     */
    private AbstractBOMTreeTableModel treeTableModel;
    private CustomTreeTable treeTable;

    private JPopupMenu menu = new JPopupMenu();
    /**
     * Part number of the last material row right-clicked; it stays unchanged when a non-material
     * row is right-clicked, is null after clear, and is returned by getPart.
     */
    private String selectedPart;

    private String inquiryType;
    /**
     * Both items are assigned only by addMenuItem, when the action name matches; the right-click
     * handler enables or disables them.
     */
    private JMenuItem bomMenu;
    private JMenuItem materialAvailMenu;

    public BOMCostTreePanel(String inquiryType) {
        this.inquiryType = inquiryType;

        // equals is called on inquiryType, so it must not be null; any type other than these two
        // falls through to BOMTreeModel.
        if (inquiryType.equals(BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY)) {
            // Load tree with the material avaialbility model
            this.treeTableModel = new MaterialAvailabilityTreeModel();
        } else if (inquiryType.equals(BOMCostInquiryParametersPanel.BOM_COST)) {
            this.treeTableModel = new BOMCostTreeModel();
        } else {
            // Load tree with the original bom model
            this.treeTableModel = new BOMTreeModel();
        }

        // The table must exist before init, which attaches the mouse listener and sizes the
        // table's columns.
        treeTable = new CustomTreeTable(this.treeTableModel);
        // The menu name carries the inquiry type; calculate, getQuantityMultiplier, setSourcePart
        // and notifyModelPropagators all read it from here.
        menu.setName(inquiryType);
        init();

        this.setLayout(new BorderLayout());
        this.add(new CmsScrollPane(treeTable), BorderLayout.CENTER);
    }

    /**
     * Listeners registered here are called by setDataModel after each BOMCostData update, and not
     * by clear.
     */
    public void addDataModelListener(DataModelListener listener) {
        listenerList.add(DataModelListener.class, listener);
    }

    public void removeDataModelListener(DataModelListener listener) {
        listenerList.remove(DataModelListener.class, listener);
    }

    /**
     * Update the tree model with calculated values. Used by the material
     * availability inquiry
     *
     * @param quantityMultiplier the quantity of units to use for calculations
     */
    public void calculate(int quantityMultiplier) {
        String inquiryType = menu.getName();
        // Only the material availability model has calculate, so every other inquiry type returns
        // without doing anything.
        if (!inquiryType.equals(BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY)) {
            return;
        }

        ((MaterialAvailabilityTreeModel) this.treeTableModel).calculate(quantityMultiplier);
    }

    private void init() {
        treeTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                int row = treeTable.rowAtPoint(event.getPoint());
                // rowAtPoint gives -1 for a click below the last row, and such clicks are ignored.
                if (row == -1) {
                    return;
                }
                // Acts only on a right-click (BUTTON3) on the row that is already selected; a
                // right-click on any other row does nothing.
                if (event.getButton() == MouseEvent.BUTTON3 && treeTable.getSelectedRow() == row) {
                    TreePath path = treeTable.getPathForRow(treeTable.getSelectedRow());
                    Object o = path.getLastPathComponent();
                    // For a row that is not a material node, the menu still opens, with the
                    // previous selectedPart and the previous enabled states.
                    if (o instanceof BOMCostNode) {
                        BOMCostNode thisNode = (BOMCostNode) o;
                        Object obj = thisNode.getNodeObject();
                        if (obj instanceof BOMMaterial) {
                            BOMMaterial material = (BOMMaterial) obj;
                            selectedPart = material.getPartNumber();
                            // The items are disabled when the part type equals
                            // InventoryItem.PURCHSED; addMenuItem must already have created both
                            // items before a material row is right-clicked.
                            boolean purchased = material.getPartType().equals(InventoryItem.PURCHSED);
                            bomMenu.setEnabled(!purchased);
                            materialAvailMenu.setEnabled(!purchased);
                        }
                    }

                    menu.show(treeTable, event.getX(), event.getY());
                }
            }
        });

        initColumnSizes();
    }

    private void initColumnSizes() {
        // "unknown" is kept for an unmatched type, which gives keys such as
        // "bom_inquiry_unknown_width".
        String columnPropName = "unknown";
        if (inquiryType.equals(BOMCostInquiryParametersPanel.MASTER_BOM)) {
            columnPropName = "master_bom";
        } else if (inquiryType.equals(BOMCostInquiryParametersPanel.WHERE_USED_COMP)) {
            columnPropName = "where_used_comp";
        } else if (inquiryType.equals(BOMCostInquiryParametersPanel.WHERE_USED_END)) {
            columnPropName = "where_used_end";
        } else if (inquiryType.equals(BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY)) {
            columnPropName = "material_avail";
        } else if (inquiryType.equals(BOMCostInquiryParametersPanel.BOM_COST)) {
        	columnPropName = "bom_cost";
        }

        TableColumnModel columns = treeTable.getColumnModel();
        // Default widths are set only for BOMTreeModel, and 17 columns (0 to 16) are assumed; both
        // width and preferred width are set before the preferences load.
        if (treeTableModel instanceof BOMTreeModel) {
            columns.getColumn(0).setWidth(100);
            columns.getColumn(0).setPreferredWidth(100);
            columns.getColumn(1).setWidth(100);
            columns.getColumn(1).setPreferredWidth(100);
            columns.getColumn(2).setWidth(70);
            columns.getColumn(2).setPreferredWidth(70);
            columns.getColumn(3).setWidth(70);
            columns.getColumn(3).setPreferredWidth(70);
            columns.getColumn(4).setWidth(110);
            columns.getColumn(4).setPreferredWidth(110);
            columns.getColumn(5).setWidth(90);
            columns.getColumn(5).setPreferredWidth(90);
            columns.getColumn(6).setWidth(90);
            columns.getColumn(6).setPreferredWidth(90);
            columns.getColumn(7).setWidth(110);
            columns.getColumn(7).setPreferredWidth(110);
            columns.getColumn(8).setWidth(70);
            columns.getColumn(8).setPreferredWidth(70);
            columns.getColumn(9).setWidth(110);
            columns.getColumn(9).setPreferredWidth(110);
            columns.getColumn(10).setWidth(80);
            columns.getColumn(10).setPreferredWidth(80);
            columns.getColumn(11).setWidth(80);
            columns.getColumn(11).setPreferredWidth(80);
            columns.getColumn(12).setWidth(110);
            columns.getColumn(12).setPreferredWidth(110);
            columns.getColumn(13).setWidth(80);
            columns.getColumn(13).setPreferredWidth(80);
            columns.getColumn(14).setWidth(160);
            columns.getColumn(14).setPreferredWidth(160);
            columns.getColumn(15).setWidth(80);
            columns.getColumn(15).setPreferredWidth(80);
            columns.getColumn(16).setWidth(100);
            columns.getColumn(16).setPreferredWidth(100);
        }

        TablePreferences p = treeTable.getUIPreferences();
        // Example: MASTER_BOM gives the keys "bom_inquiry_master_bom_width", "..._order" and
        // "..._filter".
        p.setWidthPreferenceKey("bom_inquiry_" + columnPropName + "_width");
        p.setOrderPreferenceKey("bom_inquiry_" + columnPropName + "_order");
        p.setFilterPreferenceKey("bom_inquiry_" + columnPropName + "_filter");
        p.setClassForPreferences(this.getClass());

        p.load();
        // Registers the table with the preferences manager under the "INQUIRIES" group.
        UIPreferencesManager.addComponent("INQUIRIES", treeTable);
    }

    /**
     * The order of calls sets the order of the menu items. Actions named MASTER_BOM or
     * MATERIAL_AVAILABILITY keep their JMenuItem so that right-clicks can toggle it; actions with
     * any other name, or no name, are added directly.
     */
    public void addMenuItem(Action a) {
        String name = (String) a.getValue(Action.NAME);

        if (name != null) {
            if (name.equals(BOMCostInquiryParametersPanel.MASTER_BOM)) {
                bomMenu = new JMenuItem(a);
                menu.add(bomMenu);
            } else if (name.equals(BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY)) {
                materialAvailMenu = new JMenuItem(a);
                menu.add(materialAvailMenu);
            } else {
                menu.add(a);
            }
        } else {
            menu.add(a);
        }
    }

    public void clear() {
        selectedPart = null;
        treeTableModel.clear();

        // Propagators receive null, so that panels fed from this one can clear too.
        notifyModelPropagators(null);
    }

    public String getPart() {
        return selectedPart;
    }

    /**
     * Returns the neutral multiplier 1 for every inquiry type except material availability.
     */
    public int getQuantityMultiplier() {
        String inquiryType = menu.getName();
        if (!inquiryType.equals(BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY)) {
            return 1;
        }

        return ((MaterialAvailabilityTreeModel) this.treeTableModel).getQuantityMultiplier();
    }

    public void setDataModel(CmsDataModel model) {
        // The order is: update the model, then notify the DataModelListeners, then the
        // propagators. Any other model type is only logged, and nothing changes.
        if (model instanceof BOMCostData) {
            treeTableModel.updateModel((BOMCostData) model);

            DataModelListener[] listeners = listenerList.getListeners(DataModelListener.class);
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].dataModelUpdated();
            }

            notifyModelPropagators(model);
        } else {
            logger.error("Unexpected data model: " + model.getClass().getName());
        }
    }

    /**
     * Rebuilds the tree from the model's current data without supplying new data.
     */
    public void dataModelUpdated() {
        // reload the tree model
        treeTableModel.reload();
    }

    public void setSourcePart(String sourcePart) {
        String type = menu.getName();
        // Highlighting applies only to the two where-used types; the part number goes to the cell
        // renderer, which colors the matching node.
        if (type.equals(BOMCostInquiryParametersPanel.WHERE_USED_COMP) || type.equals(BOMCostInquiryParametersPanel.WHERE_USED_END)) {
            treeTable.setSourcePart(sourcePart);
        }
    }

    public String getPlant() {
        return treeTableModel.getPlant();
    }

    public int getLoadedLevels() {
        return treeTableModel.getLoadedLevels();
    }

    public void addModelPropagatorListener(ModelPropagatorListener listener) {
        listenerList.add(ModelPropagatorListener.class, listener);
    }

    public void removeModelPropagatorListener(ModelPropagatorListener listener) {
        listenerList.remove(ModelPropagatorListener.class, listener);
    }

    /**
     * Each propagator receives the model, or null after clear, together with the inquiry type read
     * from the menu name.
     */
    public void notifyModelPropagators(CmsDataModel dataModel) {
        ModelPropagatorListener[] listeners = listenerList.getListeners(ModelPropagatorListener.class);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].propagateModel(dataModel, menu.getName());
        }
    }
}

package com.cms.inquiries.models;

import com.cms.common.data.CmsDataModel;
import com.cms.common.ui.component.treetable.AbstractTreeTableModel;
import com.cms.common.ui.component.treetable.TreeTableModel;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.AvailabilityPartInfo;
import com.cms.inquiries.core.AvailabilityPartInfoList;
import com.cms.inquiries.core.AvailabilityPartPlantInfo;

import java.util.ResourceBundle;

/**
 * A tree table model for the part info search result.
 */
public class AvailabilityTreeTableModel extends AbstractTreeTableModel implements InquiryDataModelWrapper
{

    /**
     * This is static and rebuilt by each constructor, so all instances share the array built last.
     */
    private static String[] columnNames = null;


    /**
     * The model starts with an empty part list as root, until setDataModel replaces it.
     */
    public AvailabilityTreeTableModel()
    {
        super(new AvailabilityNode(new AvailabilityPartInfoList()));

        ResourceBundle bundle = InquiryRB.getBundle();

        /* Create header names */
        columnNames = new String[]
        {
            bundle.getString("partNumber"), // 0
            bundle.getString("plantCode"), // 1
            "UOM",  // 2
            bundle.getString("onHand"), // 3
            bundle.getString("heldStock"), // 4
            bundle.getString("netBalance"), // 5
            bundle.getString("onCustomerOrder"), // 6
            bundle.getString("currentAllocations"), // 7
            bundle.getString("inProduction"), // 8

            bundle.getString("onPurchaseOrder"), // 9
            bundle.getString("firmPlannedOrders"), // 10

            bundle.getString("availableImmediate"), // 11
            bundle.getString("futureAllocations"), // 12
            bundle.getString("availableFuture"), // 13

            bundle.getString("minimumQuantity"), // 14
            bundle.getString("maximumQuantity") // 15
        };
    }


    protected Object getNodeObject(Object nodeObject)
    {
        AvailabilityNode node = (AvailabilityNode) nodeObject;
        return node.getNodeObject();
    }


    protected Object[] getChildren(Object obj)
    {
        AvailabilityNode node = (AvailabilityNode) obj;
        return node.getChildren();
    }


    /**
     * The number of children of node.
     */
    public int getChildCount(Object obj)
    {

        Object[] children = getChildren(obj);

        return (children == null) ? 0 : children.length;
    }


    /**
     * The child of node at index i.
     */
    public Object getChild(Object parent, int i)
    {
        return getChildren(parent)[i];
    }


    /**
     * Indicates whether the node is a leaf node or not.
     */
    public boolean isLeaf(Object obj)
    {
        // Only a null children array counts as a leaf, meaning a plant row or a part with at most
        // one plant. A root with no parts has a zero-length array and is not a leaf.
        return (getChildren(obj) == null);
    }


    /**
     * Returns the number of columns in the model. A
     * <code>JTreeTable</code> uses this method to determine how
     * many columns it should create and display by default.
     *
     * @return the number of columns in the model
     */
    public int getColumnCount()
    {
        return columnNames.length;
    }


    /**
     * Returns the name for column number <code>column</code>.
     *
     * @param column the column being queried
     * @return a string containing the default name of
     *         <code>column</code>
     */
    public String getColumnName(int column)
    {
        return columnNames[column];
    }


    /**
     * Returns the type for column number <code>column</code>.
     */
    public Class getColumnClass(int column)
    {
        // Column 0 returns TreeTableModel.class to mark the column that draws the tree. Columns 1
        // and 2 fall through to String. The case numbers must match the positions in columnNames.
        switch (column)
        {
        case 0:
            return TreeTableModel.class;
        case 3:
            return Double.class;
        case 4:
            return Double.class;
        case 5:
            return Double.class;
        case 6:
            return Double.class;
        case 7:
            return Double.class;
        case 8:
            return Double.class;
        case 9:
            return Double.class;
        case 10:
            return Double.class;
        case 11:
            return Double.class;
        case 12:
            return Double.class;
        case 13:
            return Double.class;
        case 14:
            return Double.class;
        case 15:
            return Double.class;
        }

        return String.class;
    }


    /**
     * Returns the value for the node <code>node</code>,
     * at column number <code>column</code>.
     *
     * @param column the column whose value is to be looked up
     * @return the value Object at the specified cell
     */
    public Object getValueAt(Object nodeObject, int column)
    {
        // The row type decides which plant's figures a row shows: a part shows its bottom line, a
        // plant row shows itself, and the root shows the first part's bottom line.
        AvailabilityPartPlantInfo plantInfo = null; // bottom line plant data
        Object obj = getNodeObject(nodeObject);
        if (obj instanceof AvailabilityPartInfo)
        {
            plantInfo = ((AvailabilityPartInfo) obj).getPlant(""); // "" is bottom line plant
            if (plantInfo == null)
            {
                // no bottom line plant data, treat the first plant as
                // a substitute
                AvailabilityPartInfo data = (AvailabilityPartInfo) obj;
                // The fallback assumes the part has at least one plant in its list.
                plantInfo = data.getPlant(data.getPlantList().get(0));
            }
        } 
        else if (obj instanceof AvailabilityPartPlantInfo)
        {
            // leaf node. a plant data
            plantInfo = (AvailabilityPartPlantInfo) obj;
        } 
        else
        {
            // list root, use the first part
            AvailabilityPartInfoList data = (AvailabilityPartInfoList) obj;
            // The root row assumes the list holds at least one part.
            plantInfo = data.getPart(0).getPlant("");
            if (plantInfo == null)
            {
                // no bottom line plant data, treat the first plant as
                // a substitute
                plantInfo = data.getPart(0).getPlant(data.getPart(0).getPlantList().get(0));
            }
        }

        switch (column)
        {
        case 0:
            // The part number for part rows, and empty for plant rows and the root.
            return nodeObject.toString();
        case 1:
            return plantInfo.getPlant();
        case 2:
            return plantInfo.getUnitsOfMeasure();
        case 3:
            return plantInfo.getQuantOnHand();
        case 4:
            return plantInfo.getHeldStock();
        case 5:
            return plantInfo.getNetBalance();
        case 6:
            return plantInfo.getQuantityOnCustOrder();
        case 7:
            return plantInfo.getCurrentAlloc();
        case 8:
            return plantInfo.getInProduction();
        case 9:
            return plantInfo.getOnPurchaseOrder();
        case 10:
            return plantInfo.getFirmPlannedOrders();
        case 11:
            return plantInfo.getImmediatelyAvailable();
        case 12:
            return plantInfo.getFutureAllocations();
        case 13:
            return plantInfo.getFutureAvailable();
        case 14:
            return plantInfo.getMinimumQuantity();
        case 15:
            return plantInfo.getMaximumQuantity();
        }
        // Columns outside 0 to 15 show an empty string.
        return "";
    }


    /**
     * Data models of any other type are ignored and the current tree stays in place.
     */
    public void setDataModel(CmsDataModel dataModel)
    {
        if (dataModel instanceof AvailabilityPartInfoList)
        {
            root = new AvailabilityNode((AvailabilityPartInfoList) dataModel);
            reload();
            notifyModelPropagators(dataModel);
        }
    }


    public void dataModelUpdated()
    {
        // Wrapping the same list in a new root throws away the cached children, so changes in the
        // list show after reload.
        root = new AvailabilityNode((AvailabilityPartInfoList) ((AvailabilityNode) root).getNodeObject());
        reload();
        if (root == null)
            return;

        notifyModelPropagators((AvailabilityPartInfoList) ((AvailabilityNode) root).getNodeObject());
    }


    @Override
    public void addModelPropagatorListener(ModelPropagatorListener listener)
    {
        listenerList.add(ModelPropagatorListener.class, listener);
    }


    @Override
    public void removeModelPropagatorListener(ModelPropagatorListener listener)
    {
        listenerList.remove(ModelPropagatorListener.class, listener);
    }


    @Override
    public void notifyModelPropagators(CmsDataModel dataModel)
    {

        ModelPropagatorListener[] targets = listenerList.getListeners(ModelPropagatorListener.class);
        for (int i = 0; i < targets.length; i++)
        {
            // Listeners receive this class's name as the source of the model.
            targets[i].propagateModel(dataModel, AvailabilityTreeTableModel.class.getName());
        }
    }
}

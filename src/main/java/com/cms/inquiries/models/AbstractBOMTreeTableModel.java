package com.cms.inquiries.models;

import com.cms.common.ui.component.treetable.AbstractTreeTableModel;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.BOMCostData;

import java.util.ResourceBundle;

/**
 * Base tree-table model over a BOMCostNode tree. Subclasses supply the columns and the cell
 * values.
 */
public abstract class AbstractBOMTreeTableModel extends AbstractTreeTableModel
{

    /**
     * These are static and set again by every constructor call. They are null until the first
     * model is built, and subclasses read them only after super() returns.
     */
    public static String PART_NUMBER_COLUMN_NAME = null;
    public static String PART_TYPE_COLUMN_NAME = null;

    /**
     * All instances share one empty root, and clear() swaps it back in instead of building a new
     * tree.
     */
    private static final BOMCostNode emptyRoot = new BOMCostNode(new BOMCostData());

    public AbstractBOMTreeTableModel()
    {
        super(emptyRoot);
        ResourceBundle bundle = InquiryRB.getBundle();
        PART_NUMBER_COLUMN_NAME = bundle.getString("partNumber");
        PART_TYPE_COLUMN_NAME = bundle.getString("partType");
    }

    protected Object getNodeObject(Object nodeObject)
    {
        BOMCostNode node = (BOMCostNode) nodeObject;
        return node.getNodeObject();
    }

    protected Object[] getChildren(Object obj)
    {
        BOMCostNode node = (BOMCostNode) obj;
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
        // BOMCostNode always allocates a children array, possibly empty, so a zero length marks a
        // leaf.
        return getChildren(obj).length == 0;
    }

    /**
     * Returns the number of columns in the model. A <code>JTreeTable</code>
     * uses this method to determine how many columns it should create and
     * display by default.
     *
     * @return the number of columns in the model
     */
    public abstract int getColumnCount();


    /**
     * Returns the name for column number <code>column</code>.
     *
     * @param column the column being queried
     * @return a string containing the default name of <code>column</code>
     */
    public abstract String getColumnName(int column);

    /**
     * Returns the type for column number <code>column</code>.
     */
    public abstract Class getColumnClass(int column);

    /**
     * Returns the value for the node <code>node</code>, at column number <code>column</code>.
     *
     * @param obj the node whose value is to be looked up
     * @param column the column whose value is to be looked up
     * @return the value Object at the specified cell
     */
    public abstract Object getValueAt(Object obj, int column);

    public void updateModel(BOMCostData data)
    {
        // Each update builds a whole new node tree from the data and drops the previous one.
        root = new BOMCostNode(data);
        reload();
    }

    @Override
    public void reload()
    {
        super.reload();
    }

    public void clear()
    {
        root = emptyRoot;
        reload();
    }

    /**
     * The root is expected to wrap BOMCostData, as the constructor, updateModel and clear all set
     * it.
     */
    public String getPlant()
    {
        if (root != null)
        {
            return ((BOMCostData) ((BOMCostNode) root).getNodeObject()).getPlant();
        }

        return null;
    }

    public int getLoadedLevels()
    {
        if (root != null)
        {
            return ((BOMCostData) ((BOMCostNode) root).getNodeObject()).getLoadedLevels();
        } else
        {
            // -1 means there is no root.
            return -1;
        }
    }

}

package com.cms.inquiries.models;

import com.cms.common.ui.component.treetable.TreeTableModel;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.CostInfoBOMMaterial;
import com.cms.inquiries.core.LevelCost;

import java.util.ResourceBundle;

/**
 * Columns 6 to 10 are the costs at this level, and 11 to 15 are the costs rolled up from lower
 * levels.
 */
public class BOMCostTreeModel extends AbstractBOMTreeTableModel
{

    /**
     * This array belongs to each instance, unlike the static names in the parent. Its order must
     * match getColumnClass and getValueAt.
     */
    private String[] columnNames = null;


    public BOMCostTreeModel()
    {
        // super() fills PART_NUMBER_COLUMN_NAME and PART_TYPE_COLUMN_NAME, which the array below
        // reads, so it has to run first.
        super();

        ResourceBundle bundle = InquiryRB.getBundle();

        /* Create header names */
        columnNames = new String[]
        {
            PART_NUMBER_COLUMN_NAME, // 0
            bundle.getString("partDescription"), // 1
            bundle.getString("sequence"), // 2
            PART_TYPE_COLUMN_NAME, // 3
            bundle.getString("requiredQuantity"), // 4
            bundle.getString("requiredUOM"), // 5
            bundle.getString("labourCostLvl"),  // 6
            bundle.getString("fixedBurdenCostLvl"), // 7
            bundle.getString("variableBurdenCostLvl"), // 8
            bundle.getString("materialCostLvl"), // 9
            bundle.getString("otherCostLvl"), // 10
            bundle.getString("labourCostLowerLvls"), // 11
            bundle.getString("fixedBurdenCostLowerLvls"), // 12
            bundle.getString("variableBurdenCostLowerLvls"), // 13
            bundle.getString("materialCostLowerLvls"), // 14
            bundle.getString("otherCostLowerLvls") // 15
        };
    }



    /**
     * Returns the number of columns in the model. A
     * <code>JTreeTable</code> uses this method to determine how
     * many columns it should create and display by default.
     *
     * @return the number of columns in the model
     */
    @Override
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
    @Override
    public String getColumnName(int column)
    {
        return columnNames[column];
    }


    /**
     * Returns the type for column number <code>column</code>.
     */
    @Override
    public Class getColumnClass(int column)
    {
        // Column 2, the sequence, is Integer. Columns 1, 3 and 5 fall through to String.
        switch (column)
        {
        case 0:
            return TreeTableModel.class;
        case 2:
            return Integer.class;
        case 4:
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
     * Returns the value for the node <code>node</code>, at column number <code>column</code>.
     *
     * @param column the column whose value is to be looked up
     * @return the value Object at the specified cell
     */
    @Override
    public Object getValueAt(Object node, int column)
    {

        Object nodeObject = getNodeObject(node);


        // Only CostInfoBOMMaterial rows show values. The root and any other material type are
        // empty in every column.
        if (nodeObject instanceof CostInfoBOMMaterial)
        {
            CostInfoBOMMaterial material = (CostInfoBOMMaterial)nodeObject;
            // Both LevelCost objects are read for every column, but only the cost columns use
            // them. A material without them must not be asked for columns 6 to 15.
            LevelCost directCosts = material.getLevelCosts();
            LevelCost lowerLevelCosts = material.getLowerLevelCosts();
            switch (column)
            {
            case 0:
                return material.getPartNumber();
            case 1:
                return material.getPartDescription();
            case 2:
                return material.getSequenceUsedIn();
            case 3:
                return material.getPartType();
            case 4:
                return material.getRequiredQuantity();
            case 5:
                return material.getUOM();
            case 6:
                // The headers put fixed burden before variable burden, so these cases keep that
                // same order.
                return directCosts.getLabour();
            case 7:
                return directCosts.getFixedBurden();
            case 8:
                return directCosts.getVariableBurden();
            case 9:
                return directCosts.getMaterials();
            case 10:
                return directCosts.getOther();
            case 11:
                return lowerLevelCosts.getLabour();
            case 12:
                return lowerLevelCosts.getFixedBurden();
            case 13:
                return lowerLevelCosts.getVariableBurden();
            case 14:
                return lowerLevelCosts.getMaterials();
            case 15:
                return lowerLevelCosts.getOther();
            }
        } 
        // Rows that are not cost materials, and unknown columns, show an empty string.
        return "";
    }
}

/*
 * Mirrors BOM cost data as a tree of nodes. The root wraps BOMCostData and has one child per part,
 * and each material node gets one child per sub-material, recursively. The whole tree is built up
 * front in the constructors, so getChildren only returns the stored array. Changes made to the
 * data later are not reflected until a new root is built.
 */
package com.cms.inquiries.models;

import com.cms.inquiries.core.BOMCostData;
import com.cms.inquiries.core.BOMMaterial;

public class BOMCostNode
{

    private BOMCostNode[] children;
    private Object nodeObject;


    public BOMCostNode(BOMMaterial root)
    {
        nodeObject = root;
        // Recursion stops at a material with no sub-materials, which gets an empty array rather
        // than null.
        children = new BOMCostNode[root.getMaterialCount()];
        for (int i = 0; i < children.length; i++) 
        {
            children[i] = new BOMCostNode(root.getMaterial(i));
        }
    }

    public BOMCostNode(BOMCostData nodeObject)
    {
        this.nodeObject = nodeObject;
        children = new BOMCostNode[nodeObject.getDataCount()];
        for (int i = 0; i < children.length; i++)
        {
            children[i] = new BOMCostNode(nodeObject.getPart(i));
        }
    }

    public Object getNodeObject()
    {
        return nodeObject;
    }


    protected BOMCostNode[] getChildren()
    {
        return children;
    }

    @Override
    public String toString()
    {
        // The root wraps BOMCostData rather than a material, so its label is empty.
        if (nodeObject instanceof BOMMaterial)
        {
            return ((BOMMaterial) nodeObject).getPartNumber();
        } else
        {
            return "";
        }
    }
}

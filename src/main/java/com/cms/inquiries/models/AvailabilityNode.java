/*
 * Wraps one level of an availability tree. The root holds an AvailabilityPartInfoList, its
 * children hold each AvailabilityPartInfo, and a part's children hold its per-plant
 * AvailabilityPartPlantInfo entries. Children are built on the first getChildren call and cached,
 * and plant nodes never get children. toString gives the tree label, which is the part number for
 * part nodes and empty for the others.
 */
package com.cms.inquiries.models;

import com.cms.inquiries.core.AvailabilityPartInfo;
import com.cms.inquiries.core.AvailabilityPartInfoList;
import com.cms.inquiries.core.AvailabilityPartPlantInfo;

import java.util.ArrayList;

public class AvailabilityNode
{

    private Object nodeObject;
    /**
     * Stays null for plant nodes and for parts listing at most one plant; the tree model treats
     * null as a leaf.
     */
    private Object[] children;


    public AvailabilityNode(AvailabilityPartInfoList nodeObject)
    {
        this.nodeObject = nodeObject;
    }
    
    public AvailabilityNode(AvailabilityPartInfo nodeObject)
    {
        this.nodeObject = nodeObject;
    }
    
    public AvailabilityNode(AvailabilityPartPlantInfo nodeObject)
    {
        this.nodeObject = nodeObject;
    }

    public Object getNodeObject()
    {
        return nodeObject;
    }


    @Override
    public String toString()
    {
        if (nodeObject instanceof AvailabilityPartInfo)
        {
            return ((AvailabilityPartInfo) nodeObject).getPartNumber();
        } 
        else if (nodeObject instanceof AvailabilityPartPlantInfo)
        {
            // Plant info is not a node on the tree.
            return "";
        }else
        {
            return "";
        }
    }


    protected Object[] getChildren()
    {
        if (children == null && !(nodeObject instanceof AvailabilityPartPlantInfo))
        {
            if (nodeObject instanceof AvailabilityPartInfo)
            {
                AvailabilityPartInfo data = (AvailabilityPartInfo) nodeObject;
                ArrayList plants = data.getPlantList();
                // A part listing one plant, or none, gets no child rows.
                if (plants.size() > 1)
                {
                    // The array is sized to the non-empty plant ids, which the loop below fills in
                    // order. For plants "", "A", "B" the size is 3 - 1 = 2, holding nodes for A
                    // and B. For "A", "B" it is 2 - 0 = 2.
                    children = new AvailabilityNode[plants.size() - (plants.contains("") ? 1 : 0)];
                    int count = 0;
                    for (int i = 0; i < plants.size(); i++)
                    {
                        // skip the empty plant id because it is the 'bottom line' for
                        // all plants
                        String plantId = (String) plants.get(i);
                        if (plantId.length() == 0)
                            continue;

                        children[count++] = new AvailabilityNode(data.getPlant(plantId));
                    }
                }
            } else
            {
                AvailabilityPartInfoList data = (AvailabilityPartInfoList) nodeObject;
                // The list root gets one child per part, in list order.
                children = new AvailabilityNode[data.getDataCount()];
                for (int i = 0; i < data.getDataCount(); i++)
                {
                    children[i] = new AvailabilityNode(data.getPart(i));
                }
            }
            return children;
        } else
        {
            return children;
        }
    }

}

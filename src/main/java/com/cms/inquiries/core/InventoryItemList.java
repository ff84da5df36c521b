package com.cms.inquiries.core;

import com.cms.common.data.CmsDataModel;

import java.util.ArrayList;

/**
 * This class represents the list of inventory items an inventory item inquiry brings back.
 */
public class InventoryItemList extends CmsDataModel
{
    private ArrayList<InventoryItem> items = new ArrayList<InventoryItem>();

    public InventoryItemList()
    {
    }

    public void addItem(InventoryItem item)
    {
        items.add(item);
    }

    /**
     * Items keep the order they were added in; an index outside 0 to getDataCount() - 1 throws.
     */
    public InventoryItem getItem(int index)
    {
        return items.get(index);
    }

    public int getDataCount()
    {
        return items.size();
    }

    public void clearData()
    {
        items.clear();
    }
}

package com.cms.inquiries.core;

import com.cms.common.data.CmsDataModel;

import java.util.ArrayList;

/**
 * This class represents a list of items with amount of sale information
 * for each item.
 */
public class ItemSaleInfoList extends CmsDataModel
{
    /**
     * Items keep insertion order. The list is created once and clearData empties it in place, so
     * it is never null.
     */
    private ArrayList<ItemSaleInfo> items = new ArrayList<ItemSaleInfo>();
    
    public ItemSaleInfoList()
    {
    }
    
    /**
     * @param itemSaleInfo The item sale information to add.
     */
    public void addItem(ItemSaleInfo itemSaleInfo)
    {
        items.add(itemSaleInfo);
    }
    
    /**
     * @param index The zero-based index of the item information to get.
     * @return The item information as <code>ItemSaleInfo</code> object.
     */
    public ItemSaleInfo getItem(int index)
    {
        // The index must lie within 0 to getDataCount() - 1, or the list throws
        // IndexOutOfBoundsException.
        return items.get(index);
    }
    
    /**
     * @see CmsDataModel#getDataCount()
     */
    public int getDataCount() 
    {
        return items.size();
    }
    
    /**
     * @see CmsDataModel#clearData()
     */    
    public void clearData()
    {
        items.clear();
    }
}

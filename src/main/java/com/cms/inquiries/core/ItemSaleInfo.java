package com.cms.inquiries.core;

import com.cms.common.ui.component.CmsLabel;

import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JFrame;

/**
 * This class represents sale information about a specific item.
 */
public class ItemSaleInfo extends BasicInventoryItem
{
    /**
     * Created once and never replaced, so it is never null. Invoices keep insertion order, and
     * duplicates or null entries are kept as added.
     */
    private ArrayList<InvoiceItemSaleInfo> invoiceList = new ArrayList<InvoiceItemSaleInfo>();
    
    public ItemSaleInfo()
    {
    }
    
    /**
     * @param saleInfo The invoice item sale information to add.
     */
    public void addInvoice(InvoiceItemSaleInfo saleInfo)
    {
        invoiceList.add(saleInfo);
    }
    
    /**
     * @param index The zero-based index of the invoice the get
     * @return The invoices item sale information as <code>InvoiceItemSaleInfo</code>
     */
    public InvoiceItemSaleInfo getInvoce(int index)
    {
        // Valid indexes run from 0 to getInvoiceCount() - 1. Any other index throws
        // IndexOutOfBoundsException from the list.
        return invoiceList.get(index);
    }
    
    /**
     * @return The number of invoices included in this item sale information.
     */
    public int getInvoiceCount()
    {
        return invoiceList.size();
    }
    
    /**
     * Shows a sample character in a label using a Turkish locale.
     */
    public static void main(String[] args)
    {   
        // The default locale is printed before the label gets its own locale, so the output shows
        // the JVM default, not the one set below.
        System.out.println("Locale: country="+java.util.Locale.getDefault().getCountry()+" language="+java.util.Locale.getDefault().getLanguage());
        CmsLabel label = new CmsLabel();
        label.setLocale(new java.util.Locale("tr", "tr", ""));
        label.setText(String.valueOf('\u03f8'));
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        frame.setContentPane(label);
        frame.pack();
        frame.setVisible(true);
    }
}

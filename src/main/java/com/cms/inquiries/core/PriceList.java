package com.cms.inquiries.core;

import com.cms.common.dates.ComplexDate;

import java.util.ArrayList;

/**
 * This class represents a price list that specifies unit price 
 * information for one or more items.
 */
public class PriceList
{
    /**
     * Starts as an empty list, so getVolumeBreak returns null rather than failing when no breaks
     * were set.
     */
    private ArrayList<VolumeBreak> volumeBreaks = new ArrayList<VolumeBreak>();
    /**
     * Text fields start as empty strings and the dates as ComplexDate.EMPTY_DATE. The getters
     * return non-null values until a setter is given null.
     */
    private String priceListCode = "";
    private String priceListName = "";
    private String priceType = "";
    private ComplexDate effectiveFromDate = ComplexDate.EMPTY_DATE;
    private ComplexDate effectiveToDate = ComplexDate.EMPTY_DATE;
    /**
     * The prices default to 0 and are stored as given. Nothing here derives them from the volume
     * breaks or the discount.
     */
    private double baseUnitPrice;
    private double bestPrice;
    private double volumeUnitPrice;
    /**
     * Null until setPriceListDiscount is called.
     */
    private PriceDiscount priceListDiscount;

    public PriceList()
    {
    }
    
    /**
     * Sets the price list code.
     * <p><code>String</code> value.
     * @param priceListCode The price list code.
     */
    public void setPriceListCode(String priceListCode)
    {
      this.priceListCode = priceListCode;
    }

    /**
    * Sets the name of the price list. <p><code>String</code> value.
    * @param priceListName The name of the price list.
    * <p><code>String</code> value
    */
    public void setPriceListName(String priceListName)
    {
      this.priceListName = priceListName;
    }
    
    /**
     * Sets the type of the price list.
     * <p><code>String</code> value.
     * @param priceType The type of price list.
     * <p><code>String</code> value
     */
    public void setPriceType(String priceType)
    {
      this.priceType = priceType;
    }

    /**
     * Sets the effective from date.
     * <p><code>ComplexDate</code> value.
     * @param fromDate The effective from date.
     * <p><code>ComplexDate</code> value
     */
    public void setEffectiveFromDate(ComplexDate fromDate)
    {
      this.effectiveFromDate = fromDate;
    }

    /**
     * Sets the effective to date.
     * <p><code>ComplexDate</code> value.
     * @param toDate The effective to date.
     * <p><code>ComplexDate</code> value
     */
    public void setEffectiveToDate(ComplexDate toDate)
    {
      this.effectiveToDate = toDate;
    }
    /**
     * Sets the base unit price.
     * <p>The base unit price in the price list is the price 
     * that a customer would be invoiced for the item in a single-unit
     * order, less any applicable discount specified for the price list.
     * <p><code>double</code> value.
     * @param baseUnitPrice The base unit price
     */
    public void setBaseUnitPrice(double baseUnitPrice)
    {
      this.baseUnitPrice = baseUnitPrice;
    }
    
    /**
     * Sets the best price.
     * <p>The best price is the lowest price possible by quantity in the price list.
     * <p><code>double</code> value.
     * @param bestPrice The lowest price possible by quantity
     */
    public void setBestPrice(double bestPrice)
    {
      this.bestPrice = bestPrice;
    }
  
    /**
     * Sets the volume unit price.
     * <p>The volume unit price is the calculated price that 
     * would be invoiced for this volume order, after the applicable 
     * discount has been applied.
     * <p><code>double</code> value.
     * @param volUnitPrice The calculated price that would be invoiced.
     */
    public void setVolumeUnitPrice(double volUnitPrice)
    {
      this.volumeUnitPrice = volUnitPrice;
    }
  
    /**
     * Sets the price list discount. 
     * <p> If volume breaks are not available, a discount
     * rate can be specified.
     * <p> See {@link #setVolumeBreaks(ArrayList)} for discount information used with specified
     * volume breaks.
     * @param priceDiscount The price list discount.
     */
    public void setPriceListDiscount(PriceDiscount priceDiscount)
    {
      this.priceListDiscount = priceDiscount;
    }

    /**
     * Sets the volume Breaks.
     * See {@link #getVolumeBreak(double)} to find a proper volume break and its discount
     * information for specified quantity. 
     * 
     * @param volumeBreaks The volume breaks.
     */
    public void setVolumeBreaks(ArrayList<VolumeBreak> volumeBreaks)
    {
      // The caller's list is kept itself, not copied. Later changes made through either reference
      // change this price list's breaks. The list must not be null, or getVolumeBreak throws
      // NullPointerException.
      this.volumeBreaks = volumeBreaks;
    }

    /**
     * Gets the price list code.
     * <p><code>String</code> value.
     * @return The price list code.
     */
    public String getPriceListCode()
    {
        return priceListCode;
    }
    
    /**
     * Gets the name of the price list. 
     * <p><code>String</code> value.
     * @return The name of the price list.
     */
    public String getPriceListName()
    {
        return priceListName;
    }

    /**
     * Gets the type of the price list.
     * <p><code>String</code> value.
     * @return The type of price list.
     */
    public String getPriceType()
    {
        return priceType;
    }
     
    /**
     * Gets the effective from date.
     * <p><code>ComplexDate</code> value.
     * @return The effective from date.
     */
    public ComplexDate getEffectiveFromDate()
    {
        return effectiveFromDate;
    }

    /**
     * Gets the effective to date.
     * <p><code>ComplexDate</code> value.
     * @return The effective to date.
     */
    public ComplexDate getEffectiveToDate()
    {
        return effectiveToDate;
    }
  
    /**
     * Gets the base unit price.
     * <p>The base unit price in the price list is the price 
     * that a customer would be invoiced for the item in a single-unit
     * order, less any applicable discount specified for the price list.
     * <p><code>double</code> value.
     * @return The base unit price
     */
    public double getBaseUnitPrice()
    {
      return this.baseUnitPrice;
    }

    /**
     * Gets the best price.
     * <p>The best price is the lowest price possible by quantity in the price list.
     * <p><code>double</code> value.
     * @return The lowest price possible by quantity
     */
    public double getBestPrice()
    {
      return this.bestPrice;
    }

    /**
     * Gets the volume unit price.
     * <p>The volume unit price is the calculated price that 
     * would be invoiced for this volume order, after the applicable 
     * discount has been applied.
     * <p><code>double</code> value.
     * @return The calculated price that would be invoiced.
     */
    public double getVolumeUnitPrice()
    {
      return this.volumeUnitPrice;
    }

    /**
     * Gets the price list discount. 
     * If volume breaks are not available, a discount
     * rate can be specified.
     * See {@link #getVolumeBreaks()} for discount information used with specified
     * volume breaks.
     * @return The price list discount.
     */
    public PriceDiscount getPriceListDiscount()
    {
      return this.priceListDiscount;
    }
  
    /**
     * Gets volume breaks.
     * <p> Volume breaks are used to specify a progressive discount scheme applied to unit 
     * prices based on the value of the quantity of items in an order.
     * @return The volume breaks.
     */
    public ArrayList<VolumeBreak> getVolumeBreaks()
    {
      // Returns the internal list itself. Adding or removing entries through it changes the
      // results of getVolumeBreak.
      return volumeBreaks;
    }
    
    /**
     * Gets the volume break applicable for the given unit quantity.
     * A break whose ending quantity is -1 has no upper limit.
     * 
     * @param unitQuantity The unit quantity to find a proper volume break.
     * @return The volume break applicable for the given unit quantity, or null if none applies.
     */
    public VolumeBreak getVolumeBreak(double unitQuantity)
    {
        // Scans in list order and returns the first match. When ranges overlap, the earlier break
        // wins, so the order of the list matters.
        for(int i=0; i<volumeBreaks.size(); i++)
        {
            VolumeBreak vb = volumeBreaks.get(i);
            // Both bounds are inclusive, and a to of exactly -1 means no upper limit. Take breaks
            // 1 to 9 and 10 to -1. A quantity of 10 gets the second break. A quantity of 9.5 falls
            // between the two and gets null, and 0.5 is below both and also gets null.
            if(vb.getFrom() <= unitQuantity &&
               (unitQuantity <= vb.getTo() || vb.getTo() == -1))
               return vb;
        }
        // Also reached at once when the list is empty.
        return null;
    }
}

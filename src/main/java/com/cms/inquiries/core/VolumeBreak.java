package com.cms.inquiries.core;

/**
 * This class represents a volume break, which itself represents volume discount (volume break price)
 * for an item based on the number of items in an order. 
 */
public class VolumeBreak
{
  /**
   * from and to are inclusive bounds as PriceList.getVolumeBreak uses them, and a to of -1 means
   * no upper limit. Both default to 0, so a break whose bounds are never set matches only a
   * quantity of exactly 0.
   */
  private double from;
  private double to;
  /**
   * The unit price and the discount are stored independently. Nothing here derives one from the
   * other.
   */
  private double unitPrice;
  /**
   * Null until setVolumeBreakDiscount is called.
   */
  private PriceDiscount volumeBreakDiscount;
  
  
  public VolumeBreak()
  {
  }

  /**
   * Sets the volume break discount. <br>
   * A volume break discount is specified by either a discount rate or a discount 
   * amount/unit. 
   * @param volumeBreakDiscount The volume break discount
   */
  public void setVolumeBreakDiscount(PriceDiscount volumeBreakDiscount)
  {
    this.volumeBreakDiscount = volumeBreakDiscount;
  }

  /**
   * Sets the starting quantity for this volume break.
   * <p> <code>double</code> value.
   * @param from The starting quantity for this volume break
   */
  public void setFrom(double from)
  {
    this.from = from;
  }

  /**
   * Sets the ending quantity for this volume break.
   * <p> <code>double</code> value.
   * @param to The ending quantity for this volume break
   */
  public void setTo(double to)
  {
    this.to = to;
  }

  /**
   * Sets the unit Price for this volume break.
   * <p> <code>double</code> value.
   * @param unitPrice The unit Price for this volume break.
   */
  public void setUnitPrice(double unitPrice)
  {
    this.unitPrice = unitPrice;
  }

  /**
   * Gets the volume break discount.<br>
   * A volume break discount is specified by either a discount rate or a discount amount/unit. 
   * @return The volume break discount.
   */
  public PriceDiscount getVolumeBreakDiscount()
  {
    return this.volumeBreakDiscount;
  }

  /**
   * Gets the starting quantity for this volume break.
   * <p> <code>double</code> value.
   * @return The starting quantity for this volume break
   */
  public double getFrom()
  {
    return this.from;
  }

  /**
   * Gets the ending quantity for this volume break.
   * <p> <code>double</code> value.
   * @return The ending quantity for this volume break
   */
  public double getTo()
  {
    return this.to;
  }

  /**
   * Gets the unit Price for this volume break.
   * <p> <code>double</code> value.
   * @return The unit Price for this volume break.
   */
  public double getUnitPrice()
  {
    return this.unitPrice;
  }

}

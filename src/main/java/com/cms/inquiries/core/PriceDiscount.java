package com.cms.inquiries.core;

import com.cms.common.dates.ComplexDate;

/**
 * This class represents a price discount.
 */
public class PriceDiscount
{
  /**
   * These are the raw one-letter codes that can be stored in discountType. getDiscountType turns
   * them into display words.
   */
  public static final String BASE = "B";
  public static final String NET = "N";
  
  private String discountCode;
  private String discountName;
  /**
   * Rate and amount are stored independently. Setting one never clears the other, so a discount
   * can hold both.
   */
  private double discountRate;
  private double discountAmount;
  /**
   * Holds the raw type exactly as set, for example "B", not the display text.
   */
  private String discountType;
  /**
   * Both dates start as ComplexDate.EMPTY_DATE rather than null. The setters still accept null,
   * and the getters then return it.
   */
  private ComplexDate effectiveFromDate = ComplexDate.EMPTY_DATE;
  private ComplexDate effectiveToDate = ComplexDate.EMPTY_DATE;

  
  public PriceDiscount()
  {
  }
  
  /**
   * Sets the discount code. 
   * <p> Discount code sets the specific code for which corresponding 
   * discount rate or amount/unit is set.
   * @param discountCode. <p><code>String</code> value.
   */
  public void setDiscountCode(String discountCode)
  {
    this.discountCode = discountCode;
  }

  /**
   * Sets the discount name. <p><code>String</code> value.
   * @param discountName The discount name.<p><code>String</code> value.
   */
  public void setDiscountName(String discountName)
  {
    this.discountName = discountName;
  }

  /**
   * Sets the discount rate as percentage (%). <p><code>double</code> value.
   * @param discountRate The percentage discount rate.
   * <p><code>double</code> value
   */
  public void setDiscountRate(double discountRate)
  {
    this.discountRate = discountRate;
  }

  /**
   * Sets the discount amount as the monetary amount per unit.
   * <p><code>double</code> value.
   * @param discountAmt The discount amount
   */
  public void setDiscountAmount(double discountAmt)
  {
    this.discountAmount = discountAmt;
  }

  /**
   * Sets the discount type.
   * <p><code>String</code> value.
   * @see #setDiscountRate(double)
   * @see #setDiscountAmount(double)
   * @param discType The discount type
   * <p><code>String</code> value
   */
  public void setDiscountType(String discType)
  {
    this.discountType = discType;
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
   * Gets the discount code.
   * <p><code>String</code> value.
   * @return The discount code
   */
  public String getDiscountCode()
  {
    return this.discountCode;
  }

  /**
   * Gets the discount name.
   * <p><code>String</code> value.
   * @return The discount name.
   */
  public String getDiscountName()
  {
    return this.discountName;
  }
  
  /**
   * Gets the discount rate as percentage
   * <p> <code>double</code> value.
   * @return The percentage discount rate.
   */
  public double getDiscountRate()
  {
    return this.discountRate;
  }
  
  /**
   * Gets the discount amount as the monetary amount per unit.
   * <p><code>double</code> value.
   * @return The discount amount.
   */
  public double getDiscountAmount()
  {
    return this.discountAmount;
  }

  /**
   * Gets the discount type.
   * <p><code>String</code> value.
   * @see #getDiscountRate()
   * @see #getDiscountAmount()
   * @return The discount type.
   */
  public String getDiscountType()
  {  
    // Only the exact, case-sensitive codes "B" and "N" are translated. Any other value, including
    // null, is returned unchanged. As a result, the returned value never equals BASE or NET for
    // those codes. Passing it back to setDiscountType stores "Base" or "Net" instead of the code.
    if(BASE.equals(this.discountType))
      return "Base";
    else if(NET.equals(this.discountType))
      return "Net";
    else
      return discountType;  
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
  
}

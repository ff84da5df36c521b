package com.cms.inquiries.core;

/**
 * This class represents information about a single amount of item sold
 * on a specific invoice. 
 */
public class InvoiceItemSaleInfo
{
  /**
   * Defaults to 0 when never set, so a record with no invoice assigned reports invoice 0.
   */
  private long invoice;
  /**
   * The quantity is expressed in saleUOM. Quantities from different records can only be added or
   * compared when their units match.
   */
  private double saleQuantity;
  private String saleUOM;
  /**
   * No currency is held with the value, and it is stored as given.
   */
  private double saleValue;
  private String customerCode;
  private String customerName;
  
  public InvoiceItemSaleInfo()
  {
  }
  
  /**
   * @param invoice The invoices number as long
   */
  public void setInvoice(long invoice)
  {
      this.invoice = invoice;
  }
  
  /**
   * @return The invoice number as long
   */
  public long getInvoice()
  {
      return invoice;
  }
  
  /**
   * @param saleQuantity The item sale quantity as double
   */
  public void setSaleQuantity(double saleQuantity)
  {
      this.saleQuantity = saleQuantity;
  }
  
  /**
   * @return The item sale quantity as double
   */
  public double getSaleQuantity()
  {
      return saleQuantity;
  }
  
  /**
   * @param saleUOM The sale unit of measure for the sale quantity as String
   */
  public void setSaleUOM(String saleUOM)
  {
      this.saleUOM = saleUOM;
  }
  
  /**
   * @return The sale unit of measure for the sale quantity as String
   */
  public String getSaleUOM()
  {
      return saleUOM;
  }
  
  /**
   * @param value The sale value as double
   */
  public void setSaleValue(double value)
  {
      this.saleValue = value;
  }
  
  /**
   * @return The sale value as double
   */
  public double getSaleValue()
  {
      return saleValue;
  }
  
  /**
   * @param customerCode The customer number as String
   */
  public void setCustomerCode(String customerCode)
  {
      this.customerCode = customerCode;
  }
  
  /**
   * @return The customer number as String
   */
  public String getCustomerCode()
  {
      return customerCode;
  }
  
  /** 
   * @param customerName The customer name as String
   */
  public void setCustomerName(String customerName)
  {
      this.customerName = customerName;
  }
  
  /**
   * @return The customer name as String
   */
  public String getCustomerName()
  {
      return customerName;
  }
}

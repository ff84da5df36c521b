/*
 * Holds one line of sales history: order and item numbers, date, price, unit of measure, discount
 * code, invoice number and order quantity. Each value is stored and returned as given. Numeric
 * fields default to 0, and the strings and date stay null until set.
 */
package com.cms.inquiries.core;

import com.cms.common.dates.ComplexDate;

/**
* A data model representing one line of sales history for a part and customer.
* 
*/

public class HistoryEntry {
	private int orderNumber;
	/**
	 * Written and read through setOrderItem and getOrderItem.
	 */
	private int itemNumber;
	private ComplexDate date;
	/**
	 * Price and quantity are stored without checks, so negative or zero values pass through
	 * unchanged.
	 */
	private double price;
	private String unitOfMeasure;
	private String discountCode;
	private int invoiceNumber;
	private double orderQuantity;
	
	public void setOrderNumber(int theOrderNumber) {
		this.orderNumber = theOrderNumber;
	}
	
	public void setOrderItem(int theOrderItem) {
		this.itemNumber = theOrderItem;
	}
	
	public void setDate(ComplexDate theDate) {
		this.date = theDate;
	}
	
	public void setPrice(double thePrice) {
		this.price = thePrice;
	}
	
	public void setUnitOfMeasure(String theUnitOfMeasure) {
		this.unitOfMeasure = theUnitOfMeasure;
	}
	
	public void setDiscountCode(String theDiscountCode) {
		this.discountCode = theDiscountCode;
	}
	
	public void setInvoiceNumber(int theInvoiceNumber) {
		this.invoiceNumber = theInvoiceNumber;
	}
	
	public void setOrderQuantity(double theQuantity) {
		this.orderQuantity = theQuantity;
	}
	
	public int getOrderNumber() {
		return orderNumber;
	}
	
	public int getOrderItem() {
		return itemNumber;
	}
	
	public ComplexDate getDate() {
		return date;
	}
	public double getPrice() {
		return price;
	}
	
	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}
	
	public String getDiscountCode() {
		return discountCode;
	}
	
	public int getInvoiceNumber() {
		return invoiceNumber;
	}
	
	public double getOrderQuantity() {
		return orderQuantity;
	}

}

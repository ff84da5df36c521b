/*
 * Data model for one customer price inquiry, holding part, customer, plant, quantity, date, unit,
 * discounted price, total discount rate, price list, customer discount and sales history.
 * getDataCount always reports 1, so the model counts as a single record whatever it holds. Fields
 * are set one by one; clearData resets them for reuse. A newly built object differs from a cleared
 * one, because most strings and the date start null and only become empty strings or a new
 * ComplexDate after clearData.
 */
package com.cms.inquiries.core;

import com.cms.common.data.CmsDataModel;
import com.cms.common.dates.ComplexDate;

import java.util.ArrayList;

/**
 * A data model representing a customer as it appears on price inquiries.
 * 
 */

public class CustomerPriceInfo extends CmsDataModel {
	private String partImageURL = "";
	/**
	 * Until set or cleared, quantity and the two price figures are 0 and the other strings and
	 * inquiryDate are null.
	 */
	private double quantity;
	private String partNumber;
	private String partDescription;
	private String plant;
	private ComplexDate inquiryDate;
	private String unitOfMeasure;
	private String customerCode;			
	private String customerName;
	private double discountedPrice;
	private double totalDiscountRate;
	/**
	 * Starts as an empty PriceList, but setPriceList can replace it with any value, including
	 * null.
	 */
	private PriceList priceList = new PriceList();
	/**
	 * Null until setCustomerDiscount is called and null again after clearData, so readers must
	 * check for null.
	 */
	private PriceDiscount customerDiscount;
	/**
	 * setHistory stores the caller's list reference itself, so later changes through either
	 * reference are seen by both.
	 */
	private ArrayList<HistoryEntry> history = new ArrayList<HistoryEntry>();
	
	public void setPartImageURL(String iURL) {
		this.partImageURL = iURL;
	}
	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}
	
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}
	
	public void setPartDescription(String partDescription) {
		this.partDescription = partDescription;
	}
	
	public void setPlant(String plant) {
		this.plant = plant;
	}
	
	public void setInquiryDate(ComplexDate inquiryDate) {
		this.inquiryDate = inquiryDate;
	}
	
	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}
	
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}
	
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	
	public void setDiscountedPrice(double price) {
		this.discountedPrice = price;
	}
	
	public void setTotalDiscountRate(double discount) {
		this.totalDiscountRate = discount;
	}
	
	public void setPriceList(PriceList priceList) {
		this.priceList = priceList;
	}
	
	public void setCustomerDiscount(PriceDiscount cd) {
		this.customerDiscount = cd;
	}
	
	public void setHistory(ArrayList<HistoryEntry> history) {
		this.history = history;
	}
	
	public String getPartImageURL() {
		return partImageURL;
	}
	public double getQuantity() {
		return quantity;
	}
	
	public String getPartNumber() {
		return partNumber;
	}
	
	public String getPartDescription() {
		return partDescription;
	}
	
	public String getPlant() {
		return plant;
	}
	
	public ComplexDate getInquiryDate() {
		return inquiryDate;
	}
	
	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}
	public String getCustomerCode() {
		return customerCode;
	}
	public String getCustomerName() {
		return customerName;
	}
	public double getDiscountedPrice() {
		return discountedPrice;
	}
	public double getTotalDiscountRate() {
		return totalDiscountRate;
	}
	
	public PriceList getPriceList() {
		return priceList;
	}
	
	public PriceDiscount getCustomerDiscount() {
		return customerDiscount;
	}
	/**
	 * Returns the live list, not a copy, so changes made by the caller change this model.
	 */
	public ArrayList<HistoryEntry> getHistory() {
		return history;
	}

	/**
	 * Always 1, regardless of whether any field has been filled.
	 */
	public int getDataCount() {
		return 1;
	}
	
	public void clearData() {
		quantity = 0;
		plant = "";
		partNumber = "";
		partDescription = "";
		partImageURL = "";
		unitOfMeasure = "";
		customerCode = "";
		customerName = "";
		// A fresh ComplexDate rather than null, so getInquiryDate is non-null after clearing.
		inquiryDate = new ComplexDate();
		discountedPrice = 0;
		totalDiscountRate = 0;
		// Replaced with a new object rather than cleared, so a PriceList fetched earlier keeps its
		// old contents.
		priceList = new PriceList();
		customerDiscount = null;
		// The null check covers a null passed to setHistory. The list is emptied in place, so a
		// list handed in through setHistory is emptied for its owner too.
		if (history != null) history.clear();
	}
		
}

/*
 * Holds the descriptive and stock data of one inventory part as plain fields read and written
 * through getters and setters, with no other behaviour. Every string field starts empty, quantity
 * on hand starts at zero and the revision date starts as ComplexDate.EMPTY_DATE, so a fresh item
 * returns no null until a setter is given one. All fields except imageURL are protected, so
 * subclasses may read and write them directly.
 */
package com.cms.inquiries.core;

import com.cms.common.dates.ComplexDate;

/**
* A class representing a basic inventory item. This class is part of the core package, so
* it should contain little or no GUI-related types. 
*/

public class BasicInventoryItem {
	/**
	 * These three codes are public, static and shared by every item; nothing in this class
	 * compares stockType against them.
	 */
	public static String PURCHSED = "R";
	public static String PHANTOM = "P";
	public static String MANUFACTURED = "M";
	protected String partNumber =	"";
	protected String description1 = "";
	protected String stockType	=	"";
	protected String customerPartNumber =	"";
	protected String inventoryUOM = "";
	protected double quantityOnHand = 0;
	protected String ECN = "";
	protected String revisionNumber = "";
	/**
	 * Every item that has not had setRevisionDate called refers to the same shared EMPTY_DATE
	 * object.
	 */
	protected ComplexDate revisionDate = ComplexDate.EMPTY_DATE;
	/**
	 * Private, unlike the other fields, so subclasses must use the accessors below to reach it.
	 */
	private String imageURL = "";
	
	/**
	 * Setters store the value as given with no check, so passing null makes the matching getter
	 * return null.
	 */
	public void setImageURL(String iURL) {
		this.imageURL = iURL;
	}

	public void setPartNumber(String pn) {
		this.partNumber = pn;
	}
	public String getImageURL() {
		return this.imageURL;
	}

	public String getPartNumber() {
		return partNumber;
	}
	
	public void setDescription1(String d) {
		this.description1 =	d;
	}
	
	public String getDescription1() {
		return description1;
	}
	
	public void setStockType(String sType) {
		stockType =	sType;
	}
	public String getStockType() {
		return stockType;
	}
	
	public void setCustomerPartNumber(String cpn) {
		customerPartNumber = cpn;
	}
	
	public String getCustomerPartNumber() {
		return customerPartNumber;
	}
	
	public void setInventoryUOM(String iUOM) {
		inventoryUOM = iUOM;
	}
	
	public String getInventoryUOM() {
		return inventoryUOM;
	}
	
	/**
	 * Any double is accepted, including negative or fractional quantities.
	 */
	public void setQuantityOnHand(double qoh) {
		quantityOnHand = qoh;
	}
	
	public double getQuantityOnHand() {
		return quantityOnHand;
	}
	
	public void setECN(String ecn) {
		ECN = ecn;
	}
	
	public String getECN() {
		return ECN;
	}
	
	public void setRevisionNumber(String r) {
		revisionNumber = r;
	}
	
	public String getRevisionNumber() {
		return revisionNumber;
	}
	
	public void setRevisionDate(ComplexDate rd) {
		revisionDate = rd;
	}
	
	public ComplexDate getRevisionDate() {
		return revisionDate;
	}
	
}

/*
 * Maps one inventory item element onto a new InventoryItem. evaluate pops the start event, gathers
 * each child's text by tag through the generic value handler, and pops the end event. It then
 * copies each value across, converting blank optional numbers to -1, a blank revision date to
 * null, and the flags "Y" or "1" to true. Several tag names differ from the setter they feed, as
 * noted below.
 */
package com.cms.inquiries.handlers;

import com.cms.common.scheduler_refactored.util.DateTimeConverter;
import com.cms.inquiries.core.InventoryItem;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class InventoryItemHandler implements XHandler {

				private final static ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();

				@Override
				public Object evaluate(Saxer saxer) {
								HashMap<String, String> map = new HashMap<String, String>();
								saxer.pop();

								// Children are collected in document order, and a repeated tag
								// keeps its last value.
								while (saxer.peek() instanceof StartElement) {
												KeyValue nextTagValue = ELEMENT_VALUE_HANDLER.evaluate(saxer);
												map.put(nextTagValue.key, nextTagValue.value);
								}
								saxer.pop();

								InventoryItem inventoryItem = new InventoryItem();
								// Plain string fields are copied as they are; a tag absent from
								// the response passes null to its setter.
								inventoryItem.setImageURL(map.get("ImageURL"));
								inventoryItem.setPartNumber(map.get("PartNumber"));
								inventoryItem.setDescription1(map.get("Description1"));
								inventoryItem.setDescription2(map.get("Description2"));
								inventoryItem.setDescription3(map.get("Description3"));
								inventoryItem.setStockType(map.get("StockType"));
								inventoryItem.setGLSalesCode(map.get("GLSalesCode"));
								inventoryItem.setGLExpenseCode(map.get("GLExpenseCode"));
								inventoryItem.setInventoryUOM(map.get("InventoryUOM"));
								inventoryItem.setMajorGroupCode(map.get("MajorGroupCode"));
								inventoryItem.setMinorGroupCode(map.get("MinorGroupCode"));
								inventoryItem.setMajorSalesCode(map.get("MajorSalesCode"));
								inventoryItem.setMinorSalesCode(map.get("MinorSalesCode"));
								inventoryItem.setCustomerNumber(map.get("CustomerNumber"));
								inventoryItem.setCustomerPartNumber(map.get("CustomerPartNumber"));
								inventoryItem.setEngineeringChangeNumber(map.get("EngineeringChangeNumber"));
								inventoryItem.setRevisionNumber(map.get("RevisionNumber"));
								inventoryItem.setRevisionLevel(map.get("RevisionLevel"));
								final String revisionDate = map.get("RevisionDate");
								// Empty or whitespace-only text means no revision date and is
								// stored as null. The RevisionDate element is expected to be
								// present, since its text is trimmed.
								inventoryItem.setRevisionDate(revisionDate.trim().length() == 0 ? null : DateTimeConverter.getDate(revisionDate));
								inventoryItem.setUPC(map.get("UPC"));
								inventoryItem.setGTIN(map.get("GTIN"));
								inventoryItem.setCatalogID(map.get("CatalogID"));
								final String netWeight = map.get("NetWeight");
								// -1 marks a blank weight, and ShippingVolume and ShelfLife below
								// use the same rule; for example, "2.5" gives 2.5 and " " gives
								// -1.
								inventoryItem.setNetWeight(netWeight.trim().length() == 0 ? -1 : Double.parseDouble(netWeight));
								inventoryItem.setNetWeightUnit(map.get("NetWeightUOM"));
								final String shippingVolume = map.get("ShippingVolume");
								inventoryItem.setShippingVolume(shippingVolume.trim().length() == 0 ? -1 : Double.parseDouble(shippingVolume));
								inventoryItem.setShippingVolumUnit(map.get("ShippingVolumeUOM"));
								inventoryItem.setFreightCodeNMFC(map.get("FreightCodeNMFC"));
								String value = map.get("IsLUMP");
								// Only the exact strings "Y" and "1" count as true, so "y", "N",
								// "0" and an empty value all give false; the same test is used for
								// each flag below.
								inventoryItem.setIsLUMP(value.equals("Y") || value.equals("1") ? true : false);
								value = map.get("IsCoil");
								inventoryItem.setIsCoil(value.equals("Y") || value.equals("1") ? true : false);
								value = map.get("IsHazardous");
								inventoryItem.setIsHazardous(value.equals("Y") || value.equals("1") ? true : false);
								inventoryItem.setMaterialTemplateCode(map.get("MaterialTemplateCode"));
								inventoryItem.setUserVerifiedTemplate(map.get("UserVerificationTemplate"));
								final String shelfLife = map.get("ShelfLife");
								inventoryItem.setShelfLife(shelfLife.trim().length() == 0 ? -1 : Double.parseDouble(shelfLife));
								inventoryItem.setDefaultPlant(map.get("DefaultPlant"));
								inventoryItem.setInventoryClass(map.get("InventoryClass"));
								// HarmonizationClass feeds the harmonization code, PackageSizeCode
								// feeds the package code, and UserVerificationTemplate above feeds
								// the verified template. Renaming a tag therefore means changing
								// the string here, not the setter.
								inventoryItem.setHarmonizationCode(map.get("HarmonizationClass"));
								inventoryItem.setStyleCode(map.get("StyleCode"));
								inventoryItem.setPackageCode(map.get("PackageSizeCode"));
								inventoryItem.setColorCode(map.get("ColorCode"));
								inventoryItem.setAssemblyCode(map.get("AssemblyCode"));
								inventoryItem.setSubassemblyCode(map.get("SubassemblyCode"));
								// DefaultUnitOption has no blank fallback and must hold an
								// integer.
								inventoryItem.setDefaultUnitTo(Integer.parseInt(map.get("DefaultUnitOption")));
								value = map.get("ApplyGlobalDiscounts");
								inventoryItem.setApplyGlobalDiscount(value.equals("Y") || value.equals("1") ? true : false);
								value = map.get("ApplyOrderVolumeDiscount");
								inventoryItem.setApplyWholeOrderVolumeDiscount(value.equals("Y") || value.equals("1") ? true : false);
								value = map.get("ApplyOrderPriceDiscount");
								inventoryItem.setApplyWholeOrderPriceDiscount(value.equals("Y") || value.equals("1") ? true : false);
								// The creator is read from the CratedBy tag. The create and update
								// dates have no blank check and go straight to the converter.
								inventoryItem.setCreatedBy(map.get("CratedBy"));
								inventoryItem.setCreateDate(DateTimeConverter.getDate(map.get("CreateDate")));
								inventoryItem.setUpdatedBy(map.get("UpdatedBy"));
								inventoryItem.setLastUpdateDate(DateTimeConverter.getDate(map.get("UpdateDate")));
								return inventoryItem;
				}

}

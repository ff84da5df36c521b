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

								while (saxer.peek() instanceof StartElement) {
												KeyValue nextTagValue = ELEMENT_VALUE_HANDLER.evaluate(saxer);
												map.put(nextTagValue.key, nextTagValue.value);
								}
								saxer.pop();

								InventoryItem inventoryItem = new InventoryItem();
								inventoryItem.setImageURL((String) map.get("ImageURL"));
								inventoryItem.setPartNumber((String) map.get("PartNumber"));
								inventoryItem.setDescription1((String) map.get("Description1"));
								inventoryItem.setDescription2((String) map.get("Description2"));
								inventoryItem.setDescription3((String) map.get("Description3"));
								inventoryItem.setStockType((String) map.get("StockType"));
								inventoryItem.setGLSalesCode((String) map.get("GLSalesCode"));
								inventoryItem.setGLExpenseCode((String) map.get("GLExpenseCode"));
								inventoryItem.setInventoryUOM((String) map.get("InventoryUOM"));
								inventoryItem.setMajorGroupCode((String) map.get("MajorGroupCode"));
								inventoryItem.setMinorGroupCode((String) map.get("MinorGroupCode"));
								inventoryItem.setMajorSalesCode((String) map.get("MajorSalesCode"));
								inventoryItem.setMinorSalesCode((String) map.get("MinorSalesCode"));
								inventoryItem.setCustomerNumber((String) map.get("CustomerNumber"));
								inventoryItem.setCustomerPartNumber((String) map.get("CustomerPartNumber"));
								inventoryItem.setEngineeringChangeNumber((String) map.get("EngineeringChangeNumber"));
								inventoryItem.setRevisionNumber((String) map.get("RevisionNumber"));
								inventoryItem.setRevisionLevel((String) map.get("RevisionLevel"));
								final String revisionDate = (String) map.get("RevisionDate");
								inventoryItem.setRevisionDate(revisionDate.trim().length() == 0 ? null : DateTimeConverter.getDate(revisionDate));
								inventoryItem.setUPC((String) map.get("UPC"));
								inventoryItem.setGTIN((String) map.get("GTIN"));
								inventoryItem.setCatalogID((String) map.get("CatalogID"));
								final String netWeight = (String) map.get("NetWeight");
								inventoryItem.setNetWeight(netWeight.trim().length() == 0 ? -1 : Double.parseDouble(netWeight));
								inventoryItem.setNetWeightUnit((String) map.get("NetWeightUOM"));
								final String shippingVolume = (String) map.get("ShippingVolume");
								inventoryItem.setShippingVolume(shippingVolume.trim().length() == 0 ? -1 : Double.parseDouble(shippingVolume));
								inventoryItem.setShippingVolumUnit((String) map.get("ShippingVolumeUOM"));
								inventoryItem.setFreightCodeNMFC((String) map.get("FreightCodeNMFC"));
								String value = (String) map.get("IsLUMP");
								inventoryItem.setIsLUMP(value.equals("Y") || value.equals("1") ? true : false);
								value = (String) map.get("IsCoil");
								inventoryItem.setIsCoil(value.equals("Y") || value.equals("1") ? true : false);
								value = (String) map.get("IsHazardous");
								inventoryItem.setIsHazardous(value.equals("Y") || value.equals("1") ? true : false);
								inventoryItem.setMaterialTemplateCode((String) map.get("MaterialTemplateCode"));
								inventoryItem.setUserVerifiedTemplate((String) map.get("UserVerificationTemplate"));
								final String shelfLife = (String) map.get("ShelfLife");
								inventoryItem.setShelfLife(shelfLife.trim().length() == 0 ? -1 : Double.parseDouble(shelfLife));
								inventoryItem.setDefaultPlant((String) map.get("DefaultPlant"));
								inventoryItem.setInventoryClass((String) map.get("InventoryClass"));
								inventoryItem.setHarmonizationCode((String) map.get("HarmonizationClass"));
								inventoryItem.setStyleCode((String) map.get("StyleCode"));
								inventoryItem.setPackageCode((String) map.get("PackageSizeCode"));
								inventoryItem.setColorCode((String) map.get("ColorCode"));
								inventoryItem.setAssemblyCode((String) map.get("AssemblyCode"));
								inventoryItem.setSubassemblyCode((String) map.get("SubassemblyCode"));
								inventoryItem.setDefaultUnitTo(Integer.parseInt((String) map.get("DefaultUnitOption")));
								value = (String) map.get("ApplyGlobalDiscounts");
								inventoryItem.setApplyGlobalDiscount(value.equals("Y") || value.equals("1") ? true : false);
								value = (String) map.get("ApplyOrderVolumeDiscount");
								inventoryItem.setApplyWholeOrderVolumeDiscount(value.equals("Y") || value.equals("1") ? true : false);
								value = (String) map.get("ApplyOrderPriceDiscount");
								inventoryItem.setApplyWholeOrderPriceDiscount(value.equals("Y") || value.equals("1") ? true : false);
								inventoryItem.setCreatedBy((String) map.get("CratedBy"));
								inventoryItem.setCreateDate(DateTimeConverter.getDate((String) map.get("CreateDate")));
								inventoryItem.setUpdatedBy((String) map.get("UpdatedBy"));
								inventoryItem.setLastUpdateDate(DateTimeConverter.getDate((String) map.get("UpdateDate")));
								return inventoryItem;
				}

}

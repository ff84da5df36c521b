/*
 * Holds the extended master record of an inventory item on top of BasicInventoryItem: extra
 * descriptions, ledger and group codes, identifiers, physical measures, handling flags,
 * classification codes, discount switches and audit fields. Each field has one setter that stores
 * the argument as given and one getter that returns it, with no validation, conversion or
 * cross-field logic. Until set, numbers read as 0, booleans as false, and strings and dates as
 * null. Calls may come in any order.
 */
package com.cms.inquiries.core;

import com.cms.common.dates.ComplexDate;

/**
 * Most boolean getters here use an is prefix, but the three discount switches use a shouldApply
 * prefix. Callers must match those names, not the field names.
 */
public class InventoryItem
  extends BasicInventoryItem
{
  private String description2;
  private String description3;
  private String glSalesCode;
  private String glExpenseCode;
  private String majorGroupCode;
  private String minorGroupCode;
  private String majorSalesCode;
  private String minorSalesCode;
  private String customerNumber;
  private String engineeringChangeNumber;
  private String revisionLevel;
  private String UPC;
  private String GTIN;
  private String catalogID;
  /**
   * This is stored apart from netWeightUnit and is never converted, so the number only has meaning
   * together with that unit string.
   */
  private double netWeight;
  private String netWeightUnit;
  /**
   * This is paired with shippingVolumeUnit in the same way. A volume of 0 can mean a real zero or
   * a value that was never set.
   */
  private double shippingVolume;
  private String shippingVolumeUnit;
  private String freightCodeNMFC;
  private boolean isLUMP;
  private boolean isCoil;
  private boolean isHazardous;
  private String materialTemplateCode;
  private String userVerifiedTemplate;
  private double shelfLife;
  private String defaultPlant;
  private String inventoryClass;
  private String harmonizationCode;
  private String styleCode;
  private String packageCode;
  private String colorCode;
  private String assemblyCode;
  private String subassemblyCode;
  /**
   * This is a plain int that defaults to 0 when never set, so 0 cannot be told apart from an unset
   * value.
   */
  private int defaultUnitTo;
  private boolean applyGlobalDiscount;
  private boolean applyWholeOrderVolumeDiscount;
  private boolean applyWholeOrderPriceDiscount;
  private String createdBy;
  /**
   * Both audit dates start as null, not ComplexDate.EMPTY_DATE as PriceList and PriceDiscount use,
   * so readers must allow for null here.
   */
  private ComplexDate createDate;
  private String updatedBy;
  private ComplexDate lastUpdateDate;

  public void setDescription2(String description2)
  {
    this.description2 = description2;
  }

  public String getDescription2()
  {
    return this.description2;
  }

  public void setDescription3(String description3)
  {
    this.description3 = description3;
  }

  public String getDescription3()
  {
    return this.description3;
  }

  public void setGLSalesCode(String glSalesCode)
  {
    this.glSalesCode = glSalesCode;
  }

  public String getGLSalesCode()
  {
    return this.glSalesCode;
  }

  public void setGLExpenseCode(String glExpenseCode)
  {
    this.glExpenseCode = glExpenseCode;
  }

  public String getGLExpenseCode()
  {
    return this.glExpenseCode;
  }

  public void setMajorGroupCode(String majorGroupCode)
  {
    this.majorGroupCode = majorGroupCode;
  }

  public String getMajorGroupCode()
  {
    return this.majorGroupCode;
  }

  public void setMinorGroupCode(String minorGroupCode)
  {
    this.minorGroupCode = minorGroupCode;
  }

  public String getMinorGroupCode()
  {
    return this.minorGroupCode;
  }

  public void setMajorSalesCode(String majorSalesCode)
  {
    this.majorSalesCode = majorSalesCode;
  }

  public String getMajorSalesCode()
  {
    return this.majorSalesCode;
  }

  public void setMinorSalesCode(String minorSalesCode)
  {
    this.minorSalesCode = minorSalesCode;
  }

  public String getMinorSalesCode()
  {
    return this.minorSalesCode;
  }

  public void setCustomerNumber(String customerNumber)
  {
    this.customerNumber = customerNumber;
  }

  public String getCustomerNumber()
  {
    return this.customerNumber;
  }

  public void setEngineeringChangeNumber(String engineeringChangeNumber)
  {
    this.engineeringChangeNumber = engineeringChangeNumber;
  }

  public String getEngineeringChangeNumber()
  {
    return this.engineeringChangeNumber;
  }

  public void setRevisionLevel(String revisionLevel)
  {
    this.revisionLevel = revisionLevel;
  }

  public String getRevisionLevel()
  {
    return this.revisionLevel;
  }

  public void setUPC(String UPC)
  {
    this.UPC = UPC;
  }

  public String getUPC()
  {
    return this.UPC;
  }

  public void setGTIN(String GTIN)
  {
    this.GTIN = GTIN;
  }

  public String getGTIN()
  {
    return this.GTIN;
  }

  public void setCatalogID(String catalogID)
  {
    this.catalogID = catalogID;
  }

  public String getCatalogID()
  {
    return this.catalogID;
  }

  public void setNetWeight(double netWeight)
  {
    this.netWeight = netWeight;
  }

  public double getNetWeight()
  {
    return this.netWeight;
  }

  public void setNetWeightUnit(String netWeightUnit)
  {
    this.netWeightUnit = netWeightUnit;
  }

  public String getNetWeightUnit()
  {
    return this.netWeightUnit;
  }

  public void setShippingVolume(double shippingVolume)
  {
    this.shippingVolume = shippingVolume;
  }

  public double getShippingVolume()
  {
    return this.shippingVolume;
  }

  /**
   * The setter is spelled setShippingVolumUnit while its getter is getShippingVolumeUnit. Callers
   * and any code that pairs accessors by name must use these exact spellings.
   */
  public void setShippingVolumUnit(String shippingVolumeUnit)
  {
    this.shippingVolumeUnit = shippingVolumeUnit;
  }

  public String getShippingVolumeUnit()
  {
    return this.shippingVolumeUnit;
  }

  public void setFreightCodeNMFC(String freightCodeNMFC)
  {
    this.freightCodeNMFC = freightCodeNMFC;
  }

  public String getFreightCodeNMFC()
  {
    return this.freightCodeNMFC;
  }

  /**
   * The setter is named setIsLUMP, but the getter is isLUMP(). The same setIs/is pattern holds for
   * isCoil and isHazardous.
   */
  public void setIsLUMP(boolean isLUMP)
  {
    this.isLUMP = isLUMP;
  }

  public boolean isLUMP()
  {
    return this.isLUMP;
  }

  public void setIsCoil(boolean isCoil)
  {
    this.isCoil = isCoil;
  }

  public boolean isCoil()
  {
    return this.isCoil;
  }

  public void setIsHazardous(boolean isHazardous)
  {
    this.isHazardous = isHazardous;
  }

  public boolean isHazardous()
  {
    return this.isHazardous;
  }

  public void setMaterialTemplateCode(String materialTemplateCode)
  {
    this.materialTemplateCode = materialTemplateCode;
  }

  public String getMaterialTemplateCode()
  {
    return this.materialTemplateCode;
  }

  public void setUserVerifiedTemplate(String userVerifiedTemplate)
  {
    this.userVerifiedTemplate = userVerifiedTemplate;
  }

  public String getUserVerifiedTemplate()
  {
    return this.userVerifiedTemplate;
  }

  public void setShelfLife(double shelfLife)
  {
    this.shelfLife = shelfLife;
  }

  public double getShelfLife()
  {
    return this.shelfLife;
  }

  public void setDefaultPlant(String defaultPlant)
  {
    this.defaultPlant = defaultPlant;
  }

  public String getDefaultPlant()
  {
    return this.defaultPlant;
  }

  public void setInventoryClass(String inventoryClass)
  {
    this.inventoryClass = inventoryClass;
  }

  public String getInventoryClass()
  {
    return this.inventoryClass;
  }

  public void setHarmonizationCode(String harmonizationCode)
  {
    this.harmonizationCode = harmonizationCode;
  }

  public String getHarmonizationCode()
  {
    return this.harmonizationCode;
  }

  public void setStyleCode(String styleCode)
  {
    this.styleCode = styleCode;
  }

  public String getStyleCode()
  {
    return this.styleCode;
  }

  public void setPackageCode(String packageCode)
  {
    this.packageCode = packageCode;
  }

  public String getPackageCode()
  {
    return this.packageCode;
  }

  public void setColorCode(String colorCode)
  {
    this.colorCode = colorCode;
  }

  public String getColorCode()
  {
    return this.colorCode;
  }

  public void setAssemblyCode(String assemblyCode)
  {
    this.assemblyCode = assemblyCode;
  }

  public String getAssemblyCode()
  {
    return this.assemblyCode;
  }

  public void setSubassemblyCode(String subassemblyCode)
  {
    this.subassemblyCode = subassemblyCode;
  }

  public String getSubassemblyCode()
  {
    return this.subassemblyCode;
  }

  public void setDefaultUnitTo(int defaultUnitTo)
  {
    this.defaultUnitTo = defaultUnitTo;
  }

  public int getDefaultUnitTo()
  {
    return this.defaultUnitTo;
  }

  /**
   * This pairs with shouldApplyGlobalDiscount(). The flag is only stored here, and no discount is
   * computed in this class.
   */
  public void setApplyGlobalDiscount(boolean applyGlobalDiscount)
  {
    this.applyGlobalDiscount = applyGlobalDiscount;
  }

  public boolean shouldApplyGlobalDiscount()
  {
    return this.applyGlobalDiscount;
  }

  public void setApplyWholeOrderVolumeDiscount(boolean applyWholeOrderVolumeDiscount)
  {
    this.applyWholeOrderVolumeDiscount = applyWholeOrderVolumeDiscount;
  }

  public boolean shouldApplyWholeOrderVolumeDiscount()
  {
    return this.applyWholeOrderVolumeDiscount;
  }

  public void setApplyWholeOrderPriceDiscount(boolean applyWholeOrderPriceDiscount)
  {
    this.applyWholeOrderPriceDiscount = applyWholeOrderPriceDiscount;
  }

  public boolean shouldApplyWholeOrderPriceDiscount()
  {
    return this.applyWholeOrderPriceDiscount;
  }

  public void setCreatedBy(String createdBy)
  {
    this.createdBy = createdBy;
  }

  public String getCreatedBy()
  {
    return this.createdBy;
  }

  /**
   * The reference is stored as passed. A later change made through the caller's ComplexDate
   * object, if that type allows one, will show up through getCreateDate.
   */
  public void setCreateDate(ComplexDate createDate)
  {
    this.createDate = createDate;
  }

  public ComplexDate getCreateDate()
  {
    return this.createDate;
  }

  public void setUpdatedBy(String updatedBy)
  {
    this.updatedBy = updatedBy;
  }

  public String getUpdatedBy()
  {
    return this.updatedBy;
  }

  /**
   * This takes and stores a caller-supplied value. No audit field here updates itself, so setting
   * createdBy, updatedBy and the two dates is left to the caller.
   */
  public void setLastUpdateDate(ComplexDate lastUpdateDate)
  {
    this.lastUpdateDate = lastUpdateDate;
  }

  public ComplexDate getLastUpdateDate()
  {
    return this.lastUpdateDate;
  }
}

package com.cms.inquiries.core;

/**
 * This class represents different levels of costs.
 */
public class LevelCost
{
  /**
   * Each cost component defaults to 0.0 and is stored as given, and negative values are not
   * rejected. No total is computed here, so a caller that wants the full cost adds the components
   * itself. For example, labour 10, variable burden 2, fixed burden 3, material 20 and other 1
   * give 36.
   */
  private double labour;
  private double variableBurden;
  private double fixedBurden;
  private double material;
  private double other;

  public LevelCost()
  {
  }
  
  /**
   * Sets the cost as Labour. 
   * @param labour The labour cost.
   * <p> <code>double</code> value.
   */
  public void setLabour(double labour)
  {
    this.labour = labour;
  }

  /**
   * Gets the cost as Labour. 
   * @return Cost as Labour. <p> <code>double</code> value.
   */
  public double getLabour()
  {
    return this.labour;
  }

  /** 
   * Sets the cost as VariableBurden. 
   * @param variableBurden The cost as Variable Burden. 
   * <p> <code>double</code> value.
   */
  public void setVariableBurden(double variableBurden)
  {
    this.variableBurden = variableBurden;
  }

  /** 
   * Gets the cost as VariableBurden. 
   * @return The cost as Variable Burden. <p> <code>double</code> value.
   */
  public double getVariableBurden()
  {
    return this.variableBurden;
  }

  /**
   * Sets the cost as FixedBurden. 
   * @param fixedBurden The cost as fixed Burden. <p> <code>double</code> value.
   */
  public void setFixedBurden(double fixedBurden)
  {
    this.fixedBurden = fixedBurden;
  }

  /**
   * Gets the cost as FixedBurden. 
   * @return The cost as Fixed Burden. <p> <code>double</code> value.
   */
  public double getFixedBurden()
  {
    return this.fixedBurden;
  }

  /**
   * Sets the cost as Materials.
   * @param materials The cost as materials. <p> <code>double</code> value.
   */
  public void setMaterial(double materials)
  {
    this.material = materials;
  }

  /**
   * Gets the cost as Materials. 
   * @return The cost as materials.<p> <code>double</code> value.
   */
  public double getMaterials()
  {
    return this.material;
  }

  /** 
   * Sets the cost as Other. 
   * @param other The cost as Other.<p> <code>double</code> valie.
   */
  public void setOther(double other)
  {
    this.other = other;
  }

  /**
   * Gets the cost as Other.
   * @return The cost as Other.<p> <code>double</code> value
   */
  public double getOther()
  {
    return this.other;
  }
}

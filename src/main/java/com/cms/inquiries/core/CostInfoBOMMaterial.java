/*
 * Extends BOMMaterial with two LevelCost references, one for the level cost and one for the
 * lower-level cost, both null until set.
 */
package com.cms.inquiries.core;

public class CostInfoBOMMaterial extends BOMMaterial {
	private LevelCost levelCost;
	private LevelCost lowerLevelCost;

	public void setLevelCosts(LevelCost levelCosts) {
		levelCost = levelCosts;

	}

	public void setLowerLevelCosts(LevelCost lowerLevelCosts) {
		lowerLevelCost = lowerLevelCosts;

	}

	public LevelCost getLevelCosts() {
		return levelCost;
	}

	public LevelCost getLowerLevelCosts() {
		return lowerLevelCost;
	}

}

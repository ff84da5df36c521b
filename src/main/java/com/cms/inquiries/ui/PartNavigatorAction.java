package com.cms.inquiries.ui;

/**
 *  The interface definition for the functions necessary to validate a custom action on the part navigator
 */
public interface PartNavigatorAction {

	/**
	 * Checked by PartNavigator.setEnabled. False disables the action even while the navigator is
	 * enabled.
	 */
	boolean isValidForSelectedPart();
	
}

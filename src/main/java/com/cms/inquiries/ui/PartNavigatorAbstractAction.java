package com.cms.inquiries.ui;

import javax.swing.AbstractAction;

/**
 *  An abstract action object whose subclasses can be used to add custom actions to the Part Navigator dialog.
 */
public abstract class PartNavigatorAbstractAction extends AbstractAction implements PartNavigatorAction {

		/**
		 *  Creates a new AbstractAction, which will display the given name in the button.
		 *  Subclasses with no arg constructors pass in the name you wish to display on the button.
		 */
		protected PartNavigatorAbstractAction(String buttonName) {
			// buttonName becomes the action's name, shown on both its button and its popup menu
			// item.
			super(buttonName);
		}
}

/*
 * Relays data models: registering with a wrapper makes this panel a listener, and each model it
 * receives is passed on to every listener in its own list.
 */
package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModel;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.preferences.UIPreferencesManager;
import com.cms.inquiries.models.InquiryDataModelWrapper;
import com.cms.inquiries.models.ModelPropagatorListener;

public abstract class InquiryDetailsPanel extends CmsPanel implements ModelPropagatorListener{

    public void addModelPropagatorListener(ModelPropagatorListener listener) {
        // Stored in the component's own listener list under the ModelPropagatorListener type,
        // which propagateModel reads back.
        listenerList.add(ModelPropagatorListener.class, listener);
    }
    
    public void removeModelPropagatorListener(ModelPropagatorListener listener) {
        listenerList.remove(ModelPropagatorListener.class, listener);
    }
    
    public void registerInquiryDataModelWrapper(InquiryDataModelWrapper wrapper) {
      wrapper.addModelPropagatorListener(this);	
    }

	@Override
	public void propagateModel(CmsDataModel model, String fromTab) {
	    ModelPropagatorListener [] listeners = listenerList.getListeners(ModelPropagatorListener.class);
	    
	    for (int i = 0; i < listeners.length; i++) {
	    	listeners[i].propagateModel(model, fromTab);	    	
	    }
	}

	public void exit() {
	  // Saves the UI preferences under the "INQUIRIES" key.
	  UIPreferencesManager.savePreferences("INQUIRIES");	
	}
}

package com.cms.inquiries.models;

import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;

/**
 * Data model wrapper for inquiries that propagates models to listeners.
 */
public interface InquiryDataModelWrapper extends CmsDataModelWrapper
{
    /**
     * Adds a Model Propagator Listener.
     * 
     * @param listener
     *            Listener to be added to this object.
     */
    void addModelPropagatorListener( ModelPropagatorListener listener );
    /**
     * Removes a Model Propagator Listener.
     * 
     * @param listener
     *            Listener to be removed from this object.
     */
    void removeModelPropagatorListener( ModelPropagatorListener listener );
    /**
     * Propagates a model to Model Propagator Listeners.
     * 
     * @param model
     *            The model.
     */
    void notifyModelPropagators( CmsDataModel model );
}

package com.cms.inquiries.models;

import com.cms.common.data.CmsDataModel;

import java.util.EventListener;

/**
 * The Interface ModelPropagatorListener.
 */
public interface ModelPropagatorListener extends EventListener
{
    /**
     * Propagate model.
     *
     * @param model the model
     * @param fromTab the from tab
     */
    void propagateModel( CmsDataModel model, String fromTab );
}

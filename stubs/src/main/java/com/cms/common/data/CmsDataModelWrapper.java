package com.cms.common.data;

/**
 * Stand-in for the CMS client framework's receiver of a request's data model.
 */
public interface CmsDataModelWrapper extends DataModelListener
{
	void setDataModel( CmsDataModel dataModel );
}

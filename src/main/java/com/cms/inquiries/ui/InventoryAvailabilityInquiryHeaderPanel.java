package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModel;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.AvailabilityPartInfo;
import com.cms.inquiries.core.AvailabilityPartInfoList;

import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Header showing one sub-panel per part in an availability response. Other data models passed to
 * propagateModel are ignored.
 */
public class InventoryAvailabilityInquiryHeaderPanel extends InquiryCompositeHeaderPanel {

    /**
     * Key value for the item information.
     */
    private static final String KEY = ""; //$NON-NLS-1$
    
    
    /**
     * Earlier headers under KEY are cleared first, so repeated responses replace rather than
     * append. An empty part list leaves the header blank.
     */
    private void updatePanel(AvailabilityPartInfoList availPartList) {
        // Clear the item header panel.
        clear(KEY);
        
        // Loop over the available part information, and create a header panel
        // for each of those parts.
        for (int i = 0; i < availPartList.getDataCount(); ++i) {
            AvailabilityPartInfo partInfo = availPartList.getPart(i);
            ResourceBundle uiText = InquiryRB.getBundle();
            
            BaseHeaderPanel partHeader = new BaseHeaderPanel();            
            // The image for the part is located at the URL returned from the availability
            // part information object and this URL is concatenated with the part number
            // and ".jpg".
            String imageURL = partInfo.getImageURL();
            // No separator is inserted: a URL "images/" and part "P100" give "images/P100.jpg", so
            // the URL must already end with one.
            partHeader.buildImagePanel(imageURL + partInfo.getPartNumber() + ".jpg");
            partHeader.addHeaderInformation(partInfo.getPartNumber(), partInfo.getPartDescription());
            
            // The unit of measure is taken from the first plant in the list.
            ArrayList plants = partInfo.getPlantList();
            String unitOfMeasures = "";
            // With no plants the unit of measure shows as blank instead of failing on get(0).
            if (plants.size() > 0) {
                unitOfMeasures = partInfo.getPlant((String)plants.get(0)).getUnitsOfMeasure();
            }
            partHeader.addInformation(uiText.getString("unitOfMeasure") + ":", unitOfMeasures);
            
            // Add the new header panel as another header to the composite panel.
            addItemHeaderPanel(KEY, partInfo.getPartNumber(), partHeader);
        }      
        // Sub-panels are added at runtime, so layout and painting must be refreshed explicitly.
        revalidate();
        repaint();
    }
    
    /**
     * Propigate the data received from the response from the Inventory Item Availability service 
     * request to the header panel.
     * 
     * @see com.cms.inquiries.ui.InquiryHeaderPanel#propagateModel(com.cms.common.data.CmsDataModel, java.lang.String)
     */
    @Override
    public void propagateModel(CmsDataModel dataModel, String fromTab) {
        if (dataModel instanceof AvailabilityPartInfoList) {
            updatePanel((AvailabilityPartInfoList)dataModel);
        }
    }

}

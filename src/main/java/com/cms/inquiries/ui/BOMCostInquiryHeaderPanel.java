/*
 * Shows a header of item details for the BOM inquiry whose tab is currently selected, and caches
 * the latest BOMCostData for each inquiry name. propagateModel stores incoming data under its key
 * and redraws only if that key is the current inquiry. inquiryTabSelectionChanged switches the
 * current inquiry and redraws from the cache. When there is no data, a blank header is shown under
 * a fixed placeholder key.
 */
package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModel;
import com.cms.common.dates.ComplexDate;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.BOMCostData;
import com.cms.inquiries.core.BasicInventoryItem;
import com.cms.inquiries.core.InventoryItem;
import com.cms.inquiries.models.InquiryTabSelectionListener;

import java.util.HashMap;
import java.util.ResourceBundle;

@SuppressWarnings("serial")
public class BOMCostInquiryHeaderPanel extends InquiryCompositeHeaderPanel implements InquiryTabSelectionListener {
    private static final String EMPTY_INQ = "EmptyHeader";

    /**
     * Latest model per inquiry name; a null model is stored too, so switching to that tab later
     * shows the blank header.
     */
    private HashMap<String, BOMCostData> inquiryToDataMap = new HashMap<String, BOMCostData>();
    private String currentInq;

    public BOMCostInquiryHeaderPanel () {
        // Starts on the master BOM inquiry, matching the first tab of the details panel.
        currentInq = BOMCostInquiryParametersPanel.MASTER_BOM;
        init();
    }

    private void init () {
        clear(EMPTY_INQ);
        addItemHeaderPanel(EMPTY_INQ, "", buildNewEmptyPanel());
    }

    private BaseHeaderPanel buildNewEmptyPanel () {
        return new BaseHeaderPanel();
    }

    private void updatePanel (boolean clearPreviousValues, BOMCostData bomCostData, String targetInq) {
        // Data for a tab that is not showing is only cached, not drawn.
        if (!currentInq.equals(targetInq))
            return;

        if (clearPreviousValues)
            clear(targetInq);

        if (bomCostData != null) {
            String key;
            // Builds one header section per request item, keyed by its part number, so two request
            // items give two sections.
            for (int i = 0; i < bomCostData.getRequestItemCount(); i++) {
            	BasicInventoryItem item = bomCostData.getRequestItem(i);
                BaseHeaderPanel bhp = new BaseHeaderPanel();
                bhp.buildImagePanel(item.getImageURL() + item.getPartNumber() + ".jpg");
                ResourceBundle rb = InquiryRB.getBundle();
                bhp.addHeaderInformation(item.getPartNumber(), item.getDescription1());
                bhp.addInformation(rb.getString("levelsLoaded") + ":", String.valueOf(bomCostData.getLoadedLevels()));
                bhp.addInformation(rb.getString("plantCode") + ":", bomCostData.getPlant());
                bhp.addInformation(rb.getString("stockType") + ":", item.getStockType());

                // Purchased items label the field as the vendor part number, otherwise the
                // customer part number; the value comes from getCustomerPartNumber either way.
                if (item.getStockType().equals(InventoryItem.PURCHSED))
                    key = rb.getString("vendorPartNumber") + ":";
                else
                    key = rb.getString("customerPartNumber") + ":";

                bhp.addInformation(key, item.getCustomerPartNumber());
                bhp.addInformation(rb.getString("quantityOnHand") + ":", String.valueOf(item.getQuantityOnHand()));
                bhp.addInformation(rb.getString("defaultUOM") + ":", item.getInventoryUOM());
                bhp.addInformation("ECN:", item.getECN());
                bhp.addInformation(rb.getString("revision") + ":", item.getRevisionNumber());
                // A revision date equal to the empty date shows as blank text instead of a
                // formatted date.
                bhp.addInformation(rb.getString("revisionDate") + ":", item.getRevisionDate().sameDate(ComplexDate.EMPTY_DATE) ? "" : item.getRevisionDate().dateToStringJavaFormat());
                addItemHeaderPanel(targetInq, item.getPartNumber(), bhp);
            }
        }
        else
            init();

        this.revalidate();
        this.repaint();
    }

    @Override
    public void propagateModel (CmsDataModel model, String key) {
        // Models of any other type are ignored and leave the cache unchanged.
        if (model == null || (model instanceof BOMCostData)) {
            inquiryToDataMap.put(key, (BOMCostData) model);
            updatePanel(true, (BOMCostData) model, key);
        }
    }

    @Override
    public void inquiryTabSelectionChanged (String inquiryName) {
        if (currentInq.equals(inquiryName))
            return;

        currentInq = inquiryName;
        // Redraws from the cache without clearing first, and passes null when nothing has been
        // cached for that name.
        updatePanel(false, inquiryToDataMap.get(currentInq), currentInq);
    }
}

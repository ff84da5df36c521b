/*
 * Builds the BOM cost inquiry screen and sends BOM cost requests built either from its parameter
 * fields or from a given order. The constructor installs the details, parameter and header panels
 * and then calls init, which needs those panels in place. init creates the shared response
 * listener, links tab selection on the details panel to the header panel, and installs the inquire
 * action. Each request path sets a wait cursor on the parameters panel and attaches the listener,
 * whose success and failure callbacks restore the default cursor.
 */
package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModelWrapper;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.RequestFactory;
import com.cms.plugin.data.newreq.NewResponseListener;
import com.cms.plugin.data.newreq.Request;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.plugin.data.newreq.ServiceResponseMessageList;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * BOM cost inquiry panel.
 * 
 */
public class BOMCostInquiry extends InquiryPanel
{
    /**
     * Created in init and attached to every request sent; it only resets the cursor.
     */
    private NewResponseListener responseListener;
    
    private BOMCostInquiryParametersPanel parametersPanel = new BOMCostInquiryParametersPanel();
    
    /**
     * Constructs a BOM cost inquiry panel.
     */
    public BOMCostInquiry()
    {
        setInquiryDataPanel( new BOMCostInquiryDetailsPanel(), false );
        setInquiryParameterPanel( parametersPanel );
        setInquiryHeaderPanel( new BOMCostInquiryHeaderPanel() );
        
        // The parameters panel's own button just clicks the inherited inquire button, so both
        // buttons run the action set in init.
        parametersPanel.getInquireButton().addActionListener(
                new ActionListener()
                {
                    public void actionPerformed( ActionEvent event )
                    {
                        inquireBtn.doClick();
                    }
                } );

        setTitle( "BOM" );
        // Must follow the panel setters, because init casts the panels they install.
        init();
    }

    /**
     * @see com.cms.inquiries.ui.InquiryPanel#updateOrder(int)
     */
    @Override
    public void updateOrder(final int number)
    {
        // The order number is stored before the request is built, and the current orderItem field
        // is sent with it.
        setOrder( number );
        BOMCostInquiryDetailsPanel panel = ( BOMCostInquiryDetailsPanel )getInquiryDataPanel();
        // Earlier results are cleared before the new request is dispatched.
        panel.clearAll();
        parametersPanel.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        // Order requests always use the master BOM wrapper and type, with no part or plant, and 5
        // levels to load.
        Request request = RequestFactory.getBOMCostRequest(
                panel.getBOMWrapper( BOMCostInquiryParametersPanel.MASTER_BOM ),
                BOMCostInquiryParametersPanel.MASTER_BOM, null, null, number,
                orderItem, 5 );
        request.addNewResponseListener( responseListener );
        RequestResponseDispatcher.dispatchRequest( request );
    }

    /**
     * @see com.cms.inquiries.ui.InquiryPanel#updateOrderItem(int, int)
     */
    @Override
    public void updateOrderItem(final int number, final int item)
    {
        // Same as updateOrder, except that the given item is stored and sent instead of the
        // current one.
        setOrder( number );
        setOrderItem( item );
        BOMCostInquiryDetailsPanel panel = ( BOMCostInquiryDetailsPanel )getInquiryDataPanel();
        panel.clearAll();
        parametersPanel.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        Request request = RequestFactory.getBOMCostRequest(
                panel.getBOMWrapper( BOMCostInquiryParametersPanel.MASTER_BOM ),
                BOMCostInquiryParametersPanel.MASTER_BOM, null, null, number,
                item, 5 );
        request.addNewResponseListener( responseListener );
        RequestResponseDispatcher.dispatchRequest( request );
    }

    private void init()
    {
        responseListener = new NewResponseListener()
        {
            public void requestSucceeded()
            {
                // The shorter callback variants delegate to the fuller ones, so every path ends by
                // restoring the default cursor.
                requestSucceeded( null );                
            }  
            public void requestSucceeded(ServiceResponseMessageList responseMessages)
            {
                parametersPanel.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
            }
            public void requestFailed(ServiceResponseMessageList responseMessages)
            {
                requestFailed( responseMessages, null );
            }
            public void requestFailed(ServiceResponseMessageList responseMessages, 
                    Object userData)
            {
                parametersPanel.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
            }
        };

        BOMCostInquiryDetailsPanel detailsPanel = ( BOMCostInquiryDetailsPanel )getInquiryDataPanel();
        // The header panel receives the details panel's tab selection changes.
        detailsPanel
                .addInquiryTabSelectionListener( ( BOMCostInquiryHeaderPanel )getInquiryHeaderPanel() );

        // set up inquire action
        setInquireAction( new AbstractAction()
        {
            // Loaded once, when the action is created, for the dialog titles and messages.
            ResourceBundle uiText = InquiryRB.getBundle();

            @Override
            public void actionPerformed( ActionEvent e )
            {
                clearStartupParameters();
                // build a request for the parts that have been entered
                String plant = parametersPanel
                        .getPlant();
                int levelsToLoad = parametersPanel
                        .getBOMLevelsToLoad();
                String part = parametersPanel
                        .getPart();
                String inquiryType = parametersPanel
                        .getInquiryType();

                BOMCostInquiryDetailsPanel detailsPanel = ( BOMCostInquiryDetailsPanel )getInquiryDataPanel();
                // The data wrapper and tree panel are chosen by the inquiry type selected in the
                // parameters panel.
                CmsDataModelWrapper dataModelWrapper = detailsPanel
                        .getBOMWrapper( inquiryType );
                BOMCostTreePanel treePanel = detailsPanel
                        .getSourcePanel( inquiryType );

                // the WHERE_USED source panel is set directly from the
                // parameters panel
                if ( inquiryType
                        .equals( BOMCostInquiryParametersPanel.WHERE_USED_COMP )
                        || inquiryType
                                .equals( BOMCostInquiryParametersPanel.WHERE_USED_END ) )
                {
                    treePanel.setSourcePart( part );
                }

                // Plant and part are required only when no order is set, that is, when orderNumber
                // is -1. A missing value shows an information dialog and returns before the wait
                // cursor is set, so the cursor is not left waiting. Plant is checked first, so a
                // screen missing both reports only the plant.
                if ( orderNumber == -1 )
                {
                    String title = uiText.getString( "inquiryManagement" );

                    if ( plant == null )
                    {
                        String msg = uiText
                                .getString( "plantForInquiryToProceedMessage" );
                        JOptionPane.showMessageDialog( parametersPanel, msg,
                                title, JOptionPane.INFORMATION_MESSAGE );
                        return;
                    }
                    else if ( part == null )
                    {
                        String msg = uiText
                                .getString( "partForInquiryToProceedMessage" );
                        JOptionPane.showMessageDialog( parametersPanel, msg,
                                title, JOptionPane.INFORMATION_MESSAGE );
                        return;
                    }
                }
                
                parametersPanel.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
                
                // The order number and item are sent as well; with no order set, the number is -1.
                Request request = RequestFactory.getBOMCostRequest(
                        dataModelWrapper,
                        inquiryType,
                        part,
                        plant,
                        orderNumber,
                        orderItem,
                        levelsToLoad );

                request.addNewResponseListener( responseListener );
                RequestResponseDispatcher.dispatchRequest( request );
            }
        } );
    }
}

/*
 * Flattens a BOMCostData result into a six-column table of parts. In a master BOM inquiry the rows
 * are the materials of the first part; in other inquiries each part is a row. getEntry,
 * getRowCount, and through them getValueAt and getColumnClass, all follow that rule. setDataModel
 * swaps the underlying data and subscribes to its changes, after which dataModelUpdated refreshes
 * the table.
 */
package com.cms.inquiries.models;

import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.component.table.CmsTableModel;
import com.cms.common.ui.util.EDTRunner;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.BOMCostData;
import com.cms.inquiries.core.BOMMaterial;

import java.util.ResourceBundle;

/**
 * Table model for part navigator.
 */
public class PartNavigatorTableModel extends CmsTableModel implements
        CmsDataModelWrapper
{
    private BOMCostData dataModel = new BOMCostData();

    /**
     * Static, so shared by all instances; each constructor call rebuilds this and the two arrays
     * below.
     */
    private static ResourceBundle uiText;

    private static String[] columnNames;

    private static int[] defaultColumnWidths;

    /**
     * Constructor for PartNavigatorTableModel.
     * 
     * @param dataModel
     *            the data model
     */
    public PartNavigatorTableModel( BOMCostData dataModel )
    {
        this.dataModel = dataModel;
        uiText = InquiryRB.getBundle();
        // Header text in the same order in which getValueAt returns the fields.
        columnNames = new String[] { uiText.getString( "partNumber" ),
                uiText.getString( "partDescription" ),
                uiText.getString( "sequence" ),
                uiText.getString( "partType" ),
                uiText.getString( "requiredQuantity" ),
                uiText.getString( "requiredUOM" ) };
        // Default widths, matched by index to columnNames.
        defaultColumnWidths = new int[] { 150,
                225, 75,
                100, 120,
                100 };
    }

    /**
     * Gets the entry.
     * 
     * @param row
     *            the row
     * 
     * @return the entry
     */
    public BOMMaterial getEntry( int row )
    {
        BOMMaterial part = null;

        // For a master BOM, row n is material n of part 0, or null when part 0 is missing or has
        // no materials. Otherwise row n is part n, and an empty model gives null.
        if ( dataModel.getInquiryType().equals( BOMCostData.INQUIRY_TYPE_MASTER_BOM ) )
        {
            part = dataModel.getPart( 0 );
            if ( part != null && part.getMaterialCount() > 0 )
                part = part.getMaterial( row );
            else
                part = null;
        }
        else if ( dataModel.getDataCount() > 0 )
        {
            part = dataModel.getPart( row );
        }

        return part;
    }

    /**
     * @see com.cms.common.ui.component.table.CmsTableModel#getRowCount()
     */
    @Override
    public int getRowCount()
    {
        // Must count the same rows that getEntry indexes: the materials of part 0 for a master
        // BOM, otherwise the parts.
        if ( dataModel.getInquiryType().equals( BOMCostData.INQUIRY_TYPE_MASTER_BOM ) )
        {
            BOMMaterial part = dataModel.getPart( 0 );
            if ( part != null )
                return part.getMaterialCount();
            else
                return 0;
        }
        else
        {
            return dataModel.getDataCount();
        }
    }

    /**
     * @see com.cms.common.ui.component.table.CmsTableModel#getColumnCount()
     */
    @Override
    public int getColumnCount()
    {
        return columnNames.length;
    }

    /**
     * @see com.cms.common.ui.component.table.CmsTableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt( int rowIndex, int columnIndex )
    {
        BOMMaterial data = getEntry( rowIndex );
        // A row with no entry, or a column past 5, gives null, which getColumnClass maps to
        // Object.
        if ( data != null )
            switch ( columnIndex )
            {
                case 0:
                    return data.getPartNumber();
                case 1:
                    return data.getPartDescription();
                case 2:
                    return data.getSequenceUsedIn();
                case 3:
                    return data.getPartType();
                case 4:
                    return data.getRequiredQuantity();
                case 5:
                    return data.getUOM();
                default:
                    return null;
            }
        else
            return null;
    }

    /**
     * Returns the class of the value in the first row, or Object when there
     * is no value.
     */
    @Override
    public Class getColumnClass( int column )
    {
        // The column type follows whatever row 0 holds. An empty table therefore reports Object
        // for every column, and the type can change after the data is replaced.
        Object value = getValueAt( 0, column );
        return value == null ? Object.class : value.getClass();
    }

    /**
     * @see com.cms.common.ui.component.table.CmsTableModel#getColumnName(int)
     */
    @Override
    public String getColumnName( int column )
    {
        return columnNames[column];
    }

    /**
     * Gets the default column width.
     * 
     * @param column
     *            the column
     * 
     * @return the default column width
     */
    public int getDefaultColumnWidth( int column )
    {
        return defaultColumnWidths[column];
    }

    /**
     * @see com.cms.common.data.CmsDataModelWrapper#setDataModel(com.cms.common.data.CmsDataModel)
     */
    public void setDataModel( CmsDataModel dataModel )
    {
        // Other model types are ignored. The listener moves from the old model to the new one so
        // that only the current model triggers refreshes. The constructor registers no listener,
        // so only a model set here notifies this table.
        if ( dataModel instanceof BOMCostData )
        {
            if ( this.dataModel != null )
            {
                this.dataModel.removeDataModelListener( this );
            }
            this.dataModel = ( BOMCostData )dataModel;
            this.dataModel.addDataModelListener( this );
            dataModelUpdated();
        }
    }

    /**
     * Refreshes the table on the event dispatch thread when the data model
     * changes.
     */
    @Override
    public void dataModelUpdated()
    {
        new EDTRunner()
        {
            public void action()
            {
                // Tells attached tables to re-read the row count and every cell.
                PartNavigatorTableModel.this.fireTableDataChanged();
            }
        }.doAction();

    }
}

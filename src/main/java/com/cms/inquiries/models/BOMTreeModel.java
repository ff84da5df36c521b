/*
 * Supplies the column headers, column types and cell values for a tree table of bill-of-material
 * lines. The column names are built once in the constructor, mostly from the inquiry resource
 * bundle. getColumnCount, getColumnName, getColumnClass and getValueAt all index the same 17
 * positions, so a column added in one place must go at the same index in the others.
 */
package com.cms.inquiries.models;

import com.cms.common.ui.component.treetable.TreeTableModel;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.BOMInfoBOMMaterial;

import java.util.ResourceBundle;

/**
 * TreeTableModel for the BOM tree panel
 *
 */
public class BOMTreeModel extends AbstractBOMTreeTableModel
{
	/**
	 * Header text indexed by column; its length is the column count.
	 */
	private String [] columnNames = null;
	
	/**
	 * Constructor
	 */
	public BOMTreeModel()
	{
		ResourceBundle resource = InquiryRB.getBundle();
		columnNames = new String [] 
       				                {
       									PART_NUMBER_COLUMN_NAME,
       									resource.getString( "partDescription" ),
       									resource.getString( "sequence" ),
       									PART_TYPE_COLUMN_NAME,
       									resource.getString( "requiredQuantity" ),
       									resource.getString( "requiredUOM" ),
       									resource.getString( "materialType" ),
       									resource.getString( "majorComponent" ),
       									resource.getString( "allocate" ),
       									resource.getString( "blowThruMode" ),
       									resource.getString( "backFlush" ),
       									resource.getString( "stockRoom" ),
       									resource.getString( "drawingItemNum" ),
       									resource.getString( "drawingNum" ),
       									resource.getString( "drawFromStkLocAsDefined" ),
       									resource.getString( "scrapPercent" ),
       									resource.getString( "spareQuantity" )
       				                };
	}
	
	@Override
	public int getColumnCount() 
	{
		return columnNames.length;
	}

	@Override
	public Class getColumnClass( int column ) 
	{
		// Column 0 reports TreeTableModel.class so that it renders as the tree column. Column 2 is
		// the sequence, and columns 4, 15 and 16 are the required, scrap and spare quantities.
		switch ( column )
		{
		case 0:
			return TreeTableModel.class;
		case 2:
			return Integer.class;
		case 4:
		case 16:
		case 15:
			return Double.class;
		default:
			return String.class;
		}
	}

	@Override
	public String getColumnName( int column ) 
	{
		return columnNames[column];
	}

	@Override
	public Object getValueAt( Object node, int column ) 
	{
		// getNodeObject comes from the parent class. A node whose object is not a
		// BOMInfoBOMMaterial shows an empty string in every column, as does any column past 16.
		Object object = this.getNodeObject( node );
		if ( object instanceof BOMInfoBOMMaterial )
		{
			BOMInfoBOMMaterial data = ( BOMInfoBOMMaterial )object;
			switch ( column )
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
			case 6:
				return data.getMaterialType();
			case 7:
				return data.getMajorComponent();
			case 8:
				return data.getAllocate();
			case 9:
				return data.getBlowThruMode();
			case 10:
				return data.getBackFlush();
			case 11:
				return data.getStockRoom();
			case 12:
				return data.getDrawingItemNumber();
			case 13:
				return data.getDrawingNumber();
			case 14:
				return data.getDrawFromStockLocationAsDefined();
			case 15:
				return data.getScrapPercentage();
			case 16:
				return data.getSpareQuantity();
			default:
				return "";
			}
		}
		return "";
	}
}

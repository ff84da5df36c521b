/*
 * Presents a bill-of-material tree as a table of stock availability per part. It also rescales the
 * required and available quantities when the number of parent assemblies changes. That multiplier
 * lives on the BOMCostData held by the root node, so getQuantityMultiplier and
 * setQuantityMultiplier read and write that object. calculate(int) reads the old value, stores the
 * new one, walks the tree adjusting each AvailabilityInfoBOMMaterial, and then reloads the view.
 */
package com.cms.inquiries.models;

import com.cms.common.ui.component.treetable.TreeTableModel;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.core.AvailabilityInfoBOMMaterial;
import com.cms.inquiries.core.BOMCostData;
import com.cms.inquiries.core.BOMMaterial;

import java.util.ResourceBundle;

/**
 * TreeTableModel for the Material Availability Inquiry tree panel
 *
 */
public class MaterialAvailabilityTreeModel extends AbstractBOMTreeTableModel
{
	/**
	 * Header text by column: 12 entries, the last a literal rather than a bundle lookup.
	 */
	private String [] columnNames = null;
	
	/**
	 * Constructor for MaterialAvailabilityTreeModel
	 */
	public MaterialAvailabilityTreeModel()
	{
		ResourceBundle resource = InquiryRB.getBundle();
		columnNames = new String [] 
       				                {
		    							PART_NUMBER_COLUMN_NAME,
		    							resource.getString( "partDescription" ),
		    							PART_TYPE_COLUMN_NAME,
		    							resource.getString( "quantityOnHand" ),
		    							resource.getString( "quantityOnHold" ),
		    							resource.getString( "quantityAllocated" ),
		    							resource.getString( "netRequiredQuantity" ),
		    							resource.getString( "netAvailableQuantity" ),
		    							resource.getString( "grossRequiredQuantity" ),
		    							resource.getString( "grossAvailableQuantity" ),
		    							resource.getString( "lotQuantity" ),
		    							"UOM"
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
		// Columns 3 through 10 hold the quantities and are typed Double. Column 0 is the tree
		// column, and 1, 2 and 11 are text.
		switch ( column )
		{
		case 0:
			return TreeTableModel.class;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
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
		// Nodes without an AvailabilityInfoBOMMaterial object show an empty string in every cell.
		Object object = this.getNodeObject( node );
		if ( object instanceof AvailabilityInfoBOMMaterial )
		{
			AvailabilityInfoBOMMaterial data = ( AvailabilityInfoBOMMaterial )object;
			switch ( column )
			{
			case 0:
				return data.getPartNumber();
			case 1:
				return data.getPartDescription();
			case 2:
				return data.getPartType();
			case 3:
				return data.getQuantityOnHand();
			case 4:
				return data.getQuantityOnHold();
			case 5:
				return data.getQuantityAllocated();
			case 6:
				return data.getNetRequiredQuantity();
			case 7:
				return data.getNetAvailableQuantity();
			case 8:
				return data.getGrossRequiredQuantity();
			case 9:
				return data.getGrossAvailableQuantity();
			case 10:
				return data.getLotQuantity();
			case 11:
				return data.getUOM();
			default:
				return "";
			}
		}
		return "";
	}
	
	/**
	 * Gets the quantity multiplier
	 * @return int	quantity multiplier
	 */
	public int getQuantityMultiplier()
	{
		// With no root loaded, the multiplier is taken as 1.
		if ( root != null )
		{
			return ( ( BOMCostData )( ( BOMCostNode )root ).getNodeObject() ).getQuantityMultiplier();
		}
		else
		{
			return 1;
		}
	}
	
	/**
	 * Updates quantity used based on current quantity multiplier
	 * @param node		BOMCostNode representing current node
	 * @param oldNumParents number of previous parents
	 * @param newNumParents	number of parents based on the current quantity multiplier
	 */
	private void calculate( BOMCostNode node, int oldNumParents, int newNumParents )
	{
		// Equal counts mean nothing changes. The recursive calls pass the same pair of counts, so
		// this check can only stop work on the top-level call.
		if ( oldNumParents == newNumParents )
			return;
		
		BOMCostNode [] childNodes = node.getChildren();
		int length = childNodes.length;
		BOMCostNode childNode;
		for ( int index = 0; index < length; index++ )
	    {
			childNode = childNodes[index];
			if ( this.isLeaf( childNode ) )
			{
				Object object = childNode.getNodeObject();
				if ( object instanceof AvailabilityInfoBOMMaterial )
				{
					AvailabilityInfoBOMMaterial material = ( AvailabilityInfoBOMMaterial )object;
					// Per-parent share of the gross requirement; the change in parent count times
					// this share is moved between the four figures. Example: gross required 10 for
					// 2 parents gives 5 each. Going to 3 parents sets gross required to 15 and
					// shifts 5, lowering gross available and net available by 5 and raising net
					// required by 5.
					double grossEach = material.getGrossRequiredQuantity() / oldNumParents;
					material.setGrossRequiredQuantity( newNumParents * grossEach );
					material.setGrossAvailableQuantity( material.getGrossAvailableQuantity() - grossEach * ( newNumParents - oldNumParents ) );
					material.setNetRequiredQuantity( material.getNetRequiredQuantity() + grossEach * ( newNumParents - oldNumParents ) );
					material.setNetAvailableQuantity( material.getNetAvailableQuantity() - grossEach * ( newNumParents - oldNumParents ) );
				}
			}
			else
			{
				// A child that is not a leaf is handled recursively: its own children are adjusted
				// first, then the child itself.
				calculate( childNode, oldNumParents, newNumParents );
			}
		}
	    // After its children, the node's own material figures are scaled by the same per-parent
	    // rule.
	    Object object = node.getNodeObject();
	    if ( object instanceof BOMMaterial )
	    {
	    	AvailabilityInfoBOMMaterial material = ( AvailabilityInfoBOMMaterial )object;
	    	double grossEach = material.getGrossRequiredQuantity() / oldNumParents;
	    	material.setGrossRequiredQuantity( newNumParents * material.getGrossRequiredQuantity() / oldNumParents );
	    	material.setGrossAvailableQuantity( material.getGrossAvailableQuantity() - grossEach * ( newNumParents - oldNumParents ) );
	    	material.setNetRequiredQuantity( material.getNetRequiredQuantity() + grossEach * ( newNumParents - oldNumParents ) );
	    	material.setNetAvailableQuantity( material.getNetAvailableQuantity() - grossEach * ( newNumParents - oldNumParents ) );
	    }
	}

	/**
	 * Updates quantity used based on quantity multiplier
	 * @param newNumParents	the new quantity multiplier
	 */
	public void calculate( int newNumParents )
	{
		// The old multiplier must be read before it is overwritten; otherwise both counts would
		// match and nothing would be recalculated.
		int oldNumParents = this.getQuantityMultiplier();
		this.setQuantityMultiplier( newNumParents );
		this.calculate( ( BOMCostNode )root, oldNumParents, newNumParents );
		// reload, from the parent class, makes the tree table show the changed values.
		this.reload();
	}

	/**
	 * Sets quantity multiplier
	 * @param quantityMultiplier	the new quantity multiplier
	 */
	private void setQuantityMultiplier( int quantityMultiplier )
	{
		// With no root there is nowhere to store the multiplier, so the call does nothing.
		if ( root != null )
		{
			( ( BOMCostData )( ( BOMCostNode )root ).getNodeObject() ).setQuantityMultiplier( quantityMultiplier );
		}
	}
}

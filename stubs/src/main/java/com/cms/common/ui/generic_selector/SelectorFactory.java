package com.cms.common.ui.generic_selector;

import com.cms.common.ui.generic_selector.client_filtering_selector.LocalComboBoxSelector;
import com.cms.common.ui.generic_selector.server_filtering_selector.ComboBoxSelector;

/**
 * Stand-in for the CMS client framework's selector factory. A part selector starts with
 * every filter bit set: 1 manufactured, 2 purchased, 0x100 active, 0x200 inactive.
 */
public class SelectorFactory
{
	public static final int INQUIRY = 1;

	public static ComboBoxSelector getPartSelector( int context )
	{
		return new ComboBoxSelector( "Part", 1 | 2 | 0x100 | 0x200 );
	}

	public static ComboBoxSelector getCustomerSelector( int context )
	{
		return new ComboBoxSelector( "Customer", 0 );
	}

	// optional: the list starts with an empty entry
	public static LocalComboBoxSelector getPlantSelector( boolean optional, int context )
	{
		return new LocalComboBoxSelector( "Plant", null, optional );
	}

	public static LocalComboBoxSelector getUOMSelector( int context )
	{
		return new LocalComboBoxSelector( "UOM", "Part", true );
	}

	public static LocalComboBoxSelector getMajorGroupCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "MajorGroupCode", null, true );
	}

	public static LocalComboBoxSelector getMinorGroupCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "MinorGroupCode", "MajorGroupCode", true );
	}

	public static LocalComboBoxSelector getMajorSalesCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "MajorSalesCode", null, true );
	}

	public static LocalComboBoxSelector getMinorSalesCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "MinorSalesCode", "MajorSalesCode", true );
	}

	public static LocalComboBoxSelector getGLDistributionSelector( int context )
	{
		return new LocalComboBoxSelector( "GLDistribution", null, true );
	}

	public static LocalComboBoxSelector getGLExpenseSelector( int context )
	{
		return new LocalComboBoxSelector( "GLExpense", null, true );
	}

	public static LocalComboBoxSelector getMaterialTemplateCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "MaterialTemplateCode", null, true );
	}

	public static LocalComboBoxSelector getUserVerificationTemplateSelector( int context )
	{
		return new LocalComboBoxSelector( "UserVerificationTemplate", null, true );
	}

	public static LocalComboBoxSelector getHarmonizationCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "HarmonizationCode", null, true );
	}

	public static LocalComboBoxSelector getStyleCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "StyleCode", null, true );
	}

	public static LocalComboBoxSelector getPackageCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "PackageCode", null, true );
	}

	public static LocalComboBoxSelector getColorCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "ColorCode", null, true );
	}

	public static LocalComboBoxSelector getAssemblyCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "AssemblyCode", null, true );
	}

	public static LocalComboBoxSelector getSubassemblyCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "SubassemblyCode", "AssemblyCode", true );
	}

	public static LocalComboBoxSelector getFreightCodeSelector( int context )
	{
		return new LocalComboBoxSelector( "FreightCode", null, true );
	}
}

package com.cms.common.scheduler_refactored.util;

import java.time.LocalDate;

/**
 * Stand-in for the CMS client framework's date range: it keeps the start date not after
 * the end date, moving the other date when one passes it.
 */
public class DateControlGroup
{
	public static void group( final ComplexDateControl start, final ComplexDateControl end )
	{
		start.addPropertyChangeListener( "complexDate", event ->
		{
			if( after( start, end ) )
				end.setComplexDate( start.getComplexDate() );
		} );
		end.addPropertyChangeListener( "complexDate", event ->
		{
			if( after( start, end ) )
				start.setComplexDate( end.getComplexDate() );
		} );
	}

	private static boolean after( ComplexDateControl start, ComplexDateControl end )
	{
		LocalDate first = start.getComplexDate().toLocalDate();
		LocalDate last = end.getComplexDate().toLocalDate();
		return first != null && last != null && first.isAfter( last );
	}
}

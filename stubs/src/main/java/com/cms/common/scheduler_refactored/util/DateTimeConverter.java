package com.cms.common.scheduler_refactored.util;

import com.cms.common.dates.ComplexDate;
import java.time.LocalDate;

/**
 * Stand-in for the CMS client framework's date converter: reads the AS/400 form
 * CYYMMDD; an empty or missing text is ComplexDate.EMPTY_DATE.
 */
public class DateTimeConverter
{
	public static ComplexDate getDate( String as400Date )
	{
		if( as400Date == null || as400Date.trim().length() == 0 )
			return ComplexDate.EMPTY_DATE;
		int value = Integer.parseInt( as400Date.trim() );
		return new ComplexDate( LocalDate.of( 1900 + value / 10000, value / 100 % 100, value % 100 ) );
	}
}

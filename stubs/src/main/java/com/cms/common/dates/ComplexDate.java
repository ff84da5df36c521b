package com.cms.common.dates;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in for the CMS client framework's date. new ComplexDate() is today;
 * EMPTY_DATE is no date at all. The AS/400 text form is CYYMMDD (C = 0 for 19xx, 1 for 20xx).
 */
public class ComplexDate
{
	public static final ComplexDate EMPTY_DATE = new ComplexDate( null );

	private static final DateTimeFormatter JAVA_FORMAT = DateTimeFormatter.ofPattern( "MM/dd/yyyy" );

	private LocalDate date;

	public ComplexDate()
	{
		this( LocalDate.now() );
	}

	public ComplexDate( LocalDate date )
	{
		this.date = date;
	}

	public LocalDate toLocalDate()
	{
		return date;
	}

	public boolean sameDate( ComplexDate other )
	{
		return other != null && ( date == null ? other.date == null : date.equals( other.date ) );
	}

	public String dateToStringAS400Format()
	{
		if( date == null )
			return "";
		return String.format( "%d%02d%02d%02d", ( date.getYear() - 1900 ) / 100, date.getYear() % 100, date.getMonthValue(), date.getDayOfMonth() );
	}

	public String dateToStringJavaFormat()
	{
		return date == null ? "" : date.format( JAVA_FORMAT );
	}

	public String toString()
	{
		return dateToStringJavaFormat();
	}
}

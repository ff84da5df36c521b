/*
 * A MM/dd/yyyy field and a None button; Enter, focus loss or None set the date, firing
 * "complexDate" only when the day changes, never during construction.
 */
package com.cms.common.scheduler_refactored.util;

import com.cms.common.dates.ComplexDate;
import com.cms.common.ui.component.CmsButton;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsTextField;
import java.awt.FlowLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Stand-in for the CMS client framework's date control: a date field (MM/dd/yyyy, today
 * at first) and a None button that empties it. A new date is told as the property
 * "complexDate".
 */
public class ComplexDateControl extends CmsPanel
{
	private CmsTextField field = new CmsTextField();
	private CmsButton noneButton = new CmsButton( "None" );
	private ComplexDate date;

	public ComplexDateControl()
	{
		super( new FlowLayout( FlowLayout.LEFT, 2, 0 ) );
		field.setColumns( 8 );
		add( field );
		add( noneButton );
		noneButton.addActionListener( event -> setComplexDate( ComplexDate.EMPTY_DATE ) );
		field.addActionListener( event -> setComplexDate( parse() ) );
		field.addFocusListener( new FocusAdapter()
		{
			public void focusLost( FocusEvent event )
			{
				setComplexDate( parse() );
			}
		} );
		setComplexDate( new ComplexDate() );
	}

	private ComplexDate parse()
	{
		try
		{
			return new ComplexDate( LocalDate.parse( field.getText().trim(), DateTimeFormatter.ofPattern( "MM/dd/yyyy" ) ) );
		}
		catch( DateTimeParseException e )
		{
			return ComplexDate.EMPTY_DATE;
		}
	}

	public void setComplexDate( ComplexDate newDate )
	{
		ComplexDate old = date;
		date = newDate == null ? ComplexDate.EMPTY_DATE : newDate;
		field.setText( date.dateToStringJavaFormat() );
		if( old != null && !old.sameDate( date ) )
			firePropertyChange( "complexDate", old, date );
	}

	public ComplexDate getComplexDate()
	{
		return date;
	}

	public void setShowNoneButton( boolean show )
	{
		noneButton.setVisible( show );
	}

	public void setEnabled( boolean enabled )
	{
		super.setEnabled( enabled );
		field.setEnabled( enabled );
		noneButton.setEnabled( enabled );
	}
}

package com.cms.common.ui.util;

import javax.swing.SwingUtilities;

/**
 * Stand-in for the CMS client framework's event-thread runner: action() runs on the
 * Swing event thread, at once when already there.
 */
public abstract class EDTRunner
{
	public abstract void action();

	public void doAction()
	{
		if( SwingUtilities.isEventDispatchThread() )
			action();
		else
			SwingUtilities.invokeLater( this::action );
	}
}

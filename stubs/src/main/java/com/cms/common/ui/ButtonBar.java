package com.cms.common.ui;

import com.cms.common.ui.component.CmsPanel;
import java.awt.FlowLayout;
import java.util.ArrayList;
import javax.swing.JButton;

/**
 * Stand-in for the CMS client framework's button bar: a row of buttons, right aligned.
 */
public class ButtonBar extends CmsPanel
{
	private ArrayList<JButton> buttons = new ArrayList<JButton>();

	public ButtonBar( int gap )
	{
		super( new FlowLayout( FlowLayout.RIGHT, Math.max( gap, 5 ), 5 ) );
	}

	public void addButton( JButton button )
	{
		buttons.add( button );
	}

	public void build()
	{
		removeAll();
		for( JButton button : buttons )
			add( button );
	}
}

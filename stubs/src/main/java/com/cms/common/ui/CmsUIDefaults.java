/*
 * Fixed values: etched border, bold 14-point font, blue.
 */
package com.cms.common.ui;

import java.awt.Color;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Stand-in for the CMS client framework's look defaults.
 */
public class CmsUIDefaults
{
	public static Border getViewBorder()
	{
		return BorderFactory.createEtchedBorder();
	}

	public static Font getHeaderFont()
	{
		return UIManager.getFont( "Label.font" ).deriveFont( Font.BOLD, 14f );
	}

	public static Color getColorBlue()
	{
		return Color.BLUE;
	}
}

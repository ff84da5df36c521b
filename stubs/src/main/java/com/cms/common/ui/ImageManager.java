package com.cms.common.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Stand-in for the CMS client framework's image store: every name gives the same blank
 * placeholder icon, a framed square.
 */
public class ImageManager
{
	public static Icon getImageByName( String name )
	{
		BufferedImage image = new BufferedImage( 16, 16, BufferedImage.TYPE_INT_ARGB );
		Graphics g = image.getGraphics();
		g.setColor( Color.GRAY );
		g.drawRect( 0, 0, 15, 15 );
		g.dispose();
		return new ImageIcon( image );
	}
}

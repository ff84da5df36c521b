package com.cms.inquiries.ui;

import com.cms.common.ui.component.CmsButton;
import com.cms.plugin.help.HelpSystem;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static utility class which loads images from a help URL and shows them
 * on buttons that open the image URL when clicked. Load errors are logged
 * instead of being thrown.
 */

public class ImageLoader {

    // Logger.
    private static Logger logger = LogManager.getLogger(ImageLoader.class);    
    // Default image dimensions.
    private static final int IMAGE_HEIGHT = 200;
    private static final int IMAGE_WIDTH = 200;
    
    // Private default constructor, as this is a static utility.
    private ImageLoader() {

    }
    
    /**
     * Load image at the name as passed in 
     */
    public static CmsButton loadImage( final String imageName ) {
        // Uses the default size of 200 by 200 pixels.
        return loadImage( imageName, IMAGE_WIDTH, IMAGE_HEIGHT );
    }
    
    /**
     * Load image at the name passed in but set the size as passed in.
     */
    public static CmsButton loadImage( final String imageName, 
    		int width, 
    		int height ) {
        
    	final CmsButton button = new CmsButton(); 
		
		button.setVerticalAlignment( SwingConstants.CENTER );
		button.setHorizontalAlignment( SwingConstants.CENTER );
        button.setMargin( new Insets( 0, 0, 0, 0 ) );
        button.setBorderPainted( false );
		button.setFocusPainted( false );
		button.setFocusable( false );
        button.setContentAreaFilled( false );
        final MediaTracker tracker = new MediaTracker( button );
        
        try {        
            /* Note: there must be a valid help base url set, 
             * otherwise the relative url will cause a MalformedURLException. */
            final String fullURLString = HelpSystem.getBaseHelpURL() + imageName;
            button.setName( fullURLString );
            final URL imageURL = new URL( fullURLString );
            BufferedImage image;
            try ( InputStream is = imageURL.openStream() ) {
                // ImageIO.read returns null when no reader fits. The next line then throws, and
                // the catch below handles it.
                image = ImageIO.read( is ) ;
            }
            // Scales to exactly width by height, so the aspect ratio is not kept.
            Image imageScaledInstance = image.getScaledInstance( width, 
            	                                                 height, 
                									      Image.SCALE_SMOOTH );
            tracker.addImage( image, MediaTracker.LOADING );
            button.setIcon( new ImageIcon( imageScaledInstance ) );
            tracker.waitForID( MediaTracker.LOADING );
            
            // The cursor belongs to this button, so it needs no reset on exit.
            button.addMouseListener( new MouseAdapter() {
                
                @Override
                public void mouseEntered( final MouseEvent event ) {
                    button.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
                }
                
            } );
            
            button.addActionListener( new ActionListener() {
                
                @Override
                public void actionPerformed( final ActionEvent event ) {
                    // A click opens the same URL the image was loaded from.
                    BrowserLauncher.openURL( fullURLString );
                }                            
            } );
        } catch ( Exception e ) {
            logger.error( e );
            button.setIcon( new ImageIcon() ); // clear icon, so we don't see a broken icon.                      
        }       
        
        // The size is pinned through minimum, preferred and maximum, so layouts neither stretch
        // nor shrink the button, even after a failed load.
        final Dimension sz = new Dimension( width, height ); 
        button.setMinimumSize( sz );
        button.setPreferredSize( sz );
        button.setMaximumSize( sz );
        return button;
        
    }

}

/*
 * Opens a URL in the system's browser with a different method for each platform, chosen from the
 * os.name property. On Mac OS it calls a platform file-manager class through reflection. On
 * Windows it hands the URL to the shell URL handler. Otherwise it uses the first browser command
 * found on the path. main is a small demo frame whose button opens a fixed document link.
 */
package com.cms.inquiries.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class BrowserLauncher {
    private static final String errMsg = "Error attempting to launch web browser";

    public static void openURL(String url) {
        String osName = System.getProperty("os.name");
        try {
            if (osName.startsWith("Mac OS")) {
                // Reflection lets this compile and run on systems where the Mac-only class does
                // not exist.
                Class fileMgr = Class.forName("com.apple.eio.FileManager");
                Method openURL = fileMgr.getDeclaredMethod("openURL", new Class[] {String.class});
                openURL.invoke(null, new Object[] {url});
            } else if (osName.startsWith("Windows"))
                Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url);
            else { //assume Unix or Linux
                String[] browsers = {
                        "firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
                String browser = null;
                // The loop stops at the first candidate for which `which` exits with 0, so the
                // list order sets the preference.
                for (int count = 0; count < browsers.length && browser == null; count++)
                    if (Runtime.getRuntime().exec(new String[] {"which", browsers[count]}).waitFor() == 0)
                        browser = browsers[count];
                if (browser == null)
                    throw new Exception("Could not locate default web browser");
                else
                    Runtime.getRuntime().exec(new String[] {browser, url});
            }
        } catch (Exception e) {
            // Every failure, including no browser being found, ends in a message dialog with no
            // parent window instead of an exception.
            JOptionPane.showMessageDialog(null, errMsg + ":\n" + e.getLocalizedMessage());
        }
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JButton button = new JButton("Start Web Browser");
        button.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                BrowserLauncher.openURL("http://files.example/cms/Data/Temp/SAMPLE/SAMPLE-DOC-000000-1.pdf");
            }
        });
        frame.setContentPane(button);
        frame.pack();
        frame.setVisible(true);
    }
}

package com.cms.plugin.help;

/**
 * Stand-in for the CMS client's help system: the base URL of the help pages and part
 * images, set by the host.
 */
public class HelpSystem
{
	private static String baseHelpURL = "";

	public static String getBaseHelpURL()
	{
		return baseHelpURL;
	}

	public static void setBaseHelpURL( String url )
	{
		baseHelpURL = url;
	}
}

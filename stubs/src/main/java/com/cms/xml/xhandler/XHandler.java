package com.cms.xml.xhandler;

import com.cms.xml.saxstreamer.Saxer;

/**
 * Stand-in for the CMS client framework's XML handler: reads one part of a
 * Saxer event stream and returns what it built.
 */
public interface XHandler
{
	Object evaluate( Saxer saxer );
}

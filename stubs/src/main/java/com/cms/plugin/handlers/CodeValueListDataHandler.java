package com.cms.plugin.handlers;

import com.cms.common.data.CodeValueDataModel;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the CMS client framework's handler of a code/value list answer:
 * Data holds CodeValue elements, each with a Code and a Value.
 */
public class CodeValueListDataHandler extends NewCmsClientHandler
{
	private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();

	public Object evaluate( Saxer saxer )
	{
		saxer.pop();
		final Long id = getID( saxer );
		final CodeValueDataModel model = (CodeValueDataModel)findModelForData();
		saxer.pop();
		while( saxer.peek() instanceof StartElement )
		{
			saxer.pop();
			String code = "";
			String value = "";
			while( saxer.peek() instanceof StartElement )
			{
				KeyValue kv = ELEMENT_VALUE_HANDLER.evaluate( saxer );
				if( kv.key.equals( "Code" ) )
					code = kv.value;
				else if( kv.key.equals( "Value" ) )
					value = kv.value;
			}
			saxer.pop();
			model.addCodeValue( code, value );
		}
		saxer.pop();
		saxer.pop();
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				RequestResponseDispatcher.requestFulfilled( id, model );
			}
		} );
		return null;
	}
}

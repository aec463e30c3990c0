package de.galtato.lib.jfc.doc.java;

public class JavaCodeDefinitionException extends Exception
{
	@SuppressWarnings("unused")
	private JavaCodeDefinitionException ()
	{
	}

	public JavaCodeDefinitionException (String msg) throws IllegalArgumentException
	{
		super (msg);
	}

}

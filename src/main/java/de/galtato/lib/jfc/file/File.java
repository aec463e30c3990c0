package de.galtato.lib.jfc.file;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.text.General;

public class File {

	public static boolean DeleteFile(java.io.File parFile)
	{
	try
	{
		int i = 0;

		if (parFile == null)
			return true;

		String s = parFile.toString();

		java.io.File f = new java.io.File(s);
		for (i = 0; i < 10; i++)
		{
			f.delete();
			if (f.exists() == false)
				return true;
				
			// 100 ms warneden falls Datei noch gesperrt ist
			Thread.sleep(100);
		}

		// Nach 1 Sekunde immer noch nicht geloescht
		if (f.exists())
			return false;
		else
			return true;
	}
	catch (Exception e)
	{
		de.galtato.lib.jfc.common.Error.Add(e);
		return false;
	}
	}
	public static String GetFileName(java.io.File parFile)
	{
	try
	{
		if (parFile == null)
			return null;

		if (parFile.isDirectory())
			// parFile ist ein Verzeichnis
			return null;

		String t = java.io.File.separator;
		String fs = parFile.toString();

		if (Check.isEmpty (fs))
			return null;

		if (fs.endsWith(t))
			// parFile ist ("nur") ein Verzeichnis
			return null;
		
		String d = parFile.getParent();
		d = Directory.ChkPathEnd(d);
		String s = General.Cut(fs, d);
		return s;
		
	}
	catch (Exception e)
	{
		de.galtato.lib.jfc.common.Error.Add(e);
		return null;
	}
	}
	public static String GetFileName(String parFile)
	{
		try
		{
			
			if (parFile == null)
				return null;
			
			java.io.File f = new java.io.File(parFile);
			return GetFileName(f);

		}
		catch (Exception e)
		{
			de.galtato.lib.jfc.common.Error.Add(e);
			return null;
		}
	}

}

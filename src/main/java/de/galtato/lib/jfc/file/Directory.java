package de.galtato.lib.jfc.file;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.text.General;

public final class Directory
{
	///////////////////////////////////////////////////////////////////////
	// Checkt, ob ein Pfadname mit der Pfad-Trennung aufhoert
	public static String ChkPathEnd(String parPath)
	{
	try
	{
		String s = GetFileSeparator();
		if (s == null)
			s = "/";

		parPath = ConvertPathSlash(parPath);

		StringBuffer sb = new StringBuffer(parPath);
		if (parPath.endsWith(s)) {}
		else	sb.append(s);
		
		return sb.toString();
	}
	catch (Exception e)
	{
		de.galtato.lib.jfc.common.Error.Add(e);
		return null;
	}
	}
	///////////////////////////////////////////////////////////////////////
	// Ersetzt / und \ je nch System
	public static String ConvertPathSlash(String parPath)
	{
	try
	{
		if (parPath == null)
			return null;
		
		String s = Directory.GetFileSeparator();
		if (s.equals("\\"))
		{
			parPath = General.Replace(parPath, "/", "\\");
		}
		else
		{
			parPath = General.Replace(parPath, "\\", "/");
		}
		
		return parPath;
	}
	catch (Exception e)
	{
		de.galtato.lib.jfc.common.Error.Add(e);
		return null;
	}
	}
	///////////////////////////////////////////////////////////////////////
	// Holt ein Verzeichnis
	//  - wenn parFile eine Datei ist, wird das Verzeichnis geholt
	//  - wenn parFile ein Verzeichnis ist, wird parFile geholt
	/**
	 * Get the Verzeichnis
	 * if parFile is a file a Verzeichnis is returned. If parFile is a Verzeichnis then parFile is returned.
	 * @param parFile
	 * @return
	 */
	public static java.io.File GetDirectory(java.io.File parFile)
	{
	try
	{
		if (parFile == null)
			return null;
		
		if (parFile.isDirectory())
		{
			// parFile ist bereits korrekt
			return parFile;
		}

		String t = java.io.File.separator;
		String fs = parFile.toString();
	
		if (Check.isEmpty(fs))
			return null;

		if (fs.endsWith(t))
			// parFile ist ein Pfad
			return parFile;
		
		// parFile ist eine Datei
		String s = (parFile.getParent() == null ? "." : parFile.getParent()) + t; // Parent = Pfad ohne Dateiname, sonst aktuelles Verzeichnis
		java.io.File fr = new java.io.File(s);
		return fr;
	}
	catch (Exception e)
	{
		de.galtato.lib.jfc.common.Error.Add(e);
		return null;
	}
	}
	/**
	 * reac parFile and trim to the Verzeichnis the parFile is in.
	 * @param parFile
	 * @return
	 */
	public static java.io.File GetDirectory(String parFile)
	{
		try
		{
			if (parFile == null) return null;
			java.io.File f = new java.io.File(parFile);
			return Directory.GetDirectory(f);
		}
		catch (Exception e)
		{
			de.galtato.lib.jfc.common.Error.Add(e);
			return null;
		}
	}
	///////////////////////////////////////////////////////////////////////
	// Holt die Dateigroesse eines Verzeichnis
	public static long GetDirSize(String parDir)
	{
	try
	{
		int idx = 0;
		long size = 0;
		String s = null;
		String strFile = null;

		if (parDir == null)
			return 0;
		
		s = System.getProperty("file.separator");
		if (s == null)
			s = "/";
		if (parDir.endsWith(s) == false) 
			parDir += s;

		java.io.File dir = new java.io.File(parDir);
		java.io.File file = null;

		size = dir.length();		
		String[] files = dir.list();
		for (idx = 0; idx < files.length; idx++)
			{
			strFile = files[idx];
			if (strFile != null)
			{
				s = parDir + strFile;
				file = new java.io.File(s);
				size += file.length();
			}
		}
		
		return size;
	}
	catch (Exception e)
	{
		de.galtato.lib.jfc.common.Error.Add(e);
		return -1;
	}
	}
	///////////////////////////////////////////////////////////////////////
	// Holt den Trenner zwischen den Pfad- und Dateinamen Teilen
	public static String GetFileSeparator()
	{
		String s = java.io.File.separator;
		if (s == null)
			return "/";
		else
			return s;
	}
	///////////////////////////////////////////////////////////////////////
	// Holt aus dem aktuellen Pfad das Laufwerkkennzeichen
	public static String GetRootLetter()
	{
	try
	{
		int i = 0;
		String s = System.getProperty("user.dir");
		if (s == null)
			return null;

		i = s.indexOf(java.io.File.separatorChar);
		if (i < 0)
			return null;
		
		s = s.substring(0, i);
		if (!Check.isEmpty(s))
			return s;
		else
			return null;
	}
	catch (Exception e)
	{
		de.galtato.lib.jfc.common.Error.Add(e);
		return null;
	}
	}
	///////////////////////////////////////////////////////////////////////
	// Metwas wie C: fuer Windows
	public static boolean IsRootWithLetters()
	{
	try
	{
		String s = null;
		
		java.io.File[] f = java.io.File.listRoots();
		if (f == null || f.length <= 0)
			return false;
			
		s = f[0].toString();
		if (s == null)
			return false;
		
		if (s.indexOf(':') <= 0)
			return false;
		
		// aha, C:\ genutzt
		return true;
	}
	catch (Exception e)
	{
		de.galtato.lib.jfc.common.Error.Add(e);
		return false;
	}
	}
}

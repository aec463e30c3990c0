package de.galtato.lib.jfc.file;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.common.StringHelper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class DirectoryHelper
{
	private static final Logger LOG = LogManager.getLogger (DirectoryHelper.class);

	public static String CorrectDirectoryEnd(String parPath)
	{
		return (CorrectDirectoryEnd (parPath, true));
	}
	public static String CorrectDirectoryEnd(String parPath, boolean withShlash)
	{
	try
	{
		if (parPath == null)
		{
			return null;
		}

		String s = GetFileSeparator();

		parPath = ConvertPathSlash(parPath);

		StringBuffer sb = new StringBuffer(parPath);
		if (withShlash && !parPath.endsWith(s)) {
			sb.append(s);
		}
		else if (!withShlash && parPath.endsWith(s)) {
			sb.setLength(sb.length() - s.length());
		}

		return sb.toString();
	}
	catch (Exception e)
	{
		LOG.error (e.toString (), e);
		return null;
	}
	}

	public static String ConvertPathSlash(String parPath)
	{
	try
	{
		if (parPath == null)
		{
			return null;
		}

		String s = DirectoryHelper.GetFileSeparator();
		if (s.equals("\\"))
		{
			parPath = StringHelper.Replace(parPath, "/", "\\");
		}
		else
		{
			parPath = StringHelper.Replace(parPath, "\\", "/");
		}

		return parPath;
	}
	catch (Exception e)
	{
		LOG.error (e.toString (), e);
		return null;
	}
	}
	/**
	 * <pre>
	 * Holt ein Verzeichnis
	 * - wenn parFile eine Datei ist, wird das Verzeichnis geholt
	 * - wenn parFile ein Verzeichnis ist, wird parFile geholt
	 * </pre>
	 * Get the Verzeichnis
	 * if parFile is a file a Verzeichnis is returned. If parFile is a Verzeichnis then parFile is returned.
	 *
	 * @param parFile
	 * @return
	 */
	public static java.io.File GetDirectoryFromFilepath(java.io.File parFile)
	{
	try
	{
		if (parFile == null)
		{
			return null;
		}

		if (parFile.isDirectory())
		{
			// parFile ist bereits korrekt
			return parFile;
		}

		String t = java.io.File.separator;
		String fs = parFile.toString();

		if (Check.isEmpty(fs))
		{
			return null;
		}
		if (fs.endsWith(t))
		{
			// parFile ist ein Pfad
			return parFile;
		}
		// parFile ist eine Datei
		String s = (parFile.getParent() == null ? "." : parFile.getParent()) + t; // Parent = Pfad ohne Dateiname, sonst aktuelles Verzeichnis
		java.io.File fr = new java.io.File(s);
		return fr;
	}
	catch (Exception e)
	{
		LOG.error (e.toString (), e);
		return null;
	}
	}
	/**
	 * reac parFile and trim to the Verzeichnis the parFile is in.
	 *
	 * @param parFile
	 * @return
	 */
	public static java.io.File GetDirectoryFromFilepath(String parFile)
	{
		try
		{
			if (parFile == null) return null;
			java.io.File f = new java.io.File(parFile);
			return GetDirectoryFromFilepath(f);
		}
		catch (Exception e)
		{
			LOG.error (e.toString (), e);
			return null;
		}
	}
	///////////////////////////////////////////////////////////////////////
	// Holt die Dateigroesse eines Verzeichnis
	public static long GetDirectorySize(String parDir)
	{
	try
	{
		int idx = 0;
		long size = 0;
		String s = null;
		String strFile = null;

		if (parDir == null)
			return 0;

		s = GetFileSeparator();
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
		LOG.error (e.toString (), e);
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
	// Holt den Trenner bei einer Aufzählung von Pfaden
	public static String GetPathSeparator()
	{
		String s = java.io.File.pathSeparator;
		if (s == null)
			return ";";
		else
			return s;
	}
	/**
	 * Holt von einem uebergebenen file den Root-buchstaben
	 * @param file
	 */
	public static String GetRootLetter(java.io.File file)
	{
	try
	{
		if (file == null)
		{
			return null;
		}
		return GetRootLetter (file.toString ());
	}
	catch (Exception e)
	{
		LOG.error (e);
		return null;
	}
	}
	/**
	 * Holt von einem uebergebenen Pfad den Root-buchstaben
	 * @param file
	 * @return
	 */
	public static String GetRootLetter(String file)
	{
	try
	{
		int i = 0;
		String s = file;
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
		LOG.error (e.toString (), e);
		return null;
	}
	}
	/**
	 * Geht ueber das File-System und nimmt den Buchstaben des ersten gefundenen Elementes
	 * @return
	 */
	public static String GetFirstRootLetter ()
	{
		try
		{
			java.io.File[] root = java.io.File.listRoots ();
			if (root == null || root.length <= 0)
			{
				return null;
			}
			return GetRootLetter (root[0].toString ());
		}
		catch (Exception e)
		{
			LOG.error (e);
			return null;
		}
	}
	///////////////////////////////////////////////////////////////////////
	// etwas wie C: für Windows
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
		LOG.error (e.toString (), e);
		return false;
	}
	}
}

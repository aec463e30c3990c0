package de.galtato.lib.jfc.system.java;

import de.galtato.lib.jfc.common.StringHelper;
import de.galtato.lib.jfc.file.DirectoryHelper;
import de.galtato.lib.jfc.net.UrlFileConverter;

import java.io.File;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Bereitstellung verschiedener Informationen über die Datei-Orte.
 * <br>Vorbereitung: <code>System.getProperties();</code>.
 *
 */
public class PathInfo
{
	private static final Logger LOG =
				LogManager.getLogger(PathInfo.class);
		
	/**
	 * Konstruktor.
	 *
	 */
	private PathInfo() {}

	/**
	 * User-Arbeitsverzeichnis ermitteln.
	 *
	 * @return String Pfad des Arbeitsverzeichnis.
	 */
	public final static String GetUserPath()
	{
		// Any exception is logged, and null is returned instead of being thrown.
		try
		{
			String path;

			path = System.getProperties().getProperty("user.dir");

			// Richtiges Verzeichnis Ende
			path = DirectoryHelper.CorrectDirectoryEnd(path);

			return(path);
		}
		catch (Exception exc)
		{
			LOG.error(exc);
		}

		return(null);
	}

    /**
     * Verzeichnis-Root-Letter aus "user.dir" herausfinden
     *
     * @return null oder erster Buchstabe wenn es ein Root ist 
     */
    public static String GetUserRootLetter()
    {
        // The working directory goes straight to DirectoryHelper.GetRootLetter; an exception is
        // logged and gives null.
        try
        {
            String userDir = System.getProperty("user.dir");
            return(DirectoryHelper.GetRootLetter(userDir));
        }
        catch (Exception exc)
        {
            LOG.error(exc);
        }

        return(null);
    }

	/**
	 * Pfad des Verzeichnis der User-Daten ermitteln,
	 * ohne Ableitungen Home direkt.
	 *
	 * @return String Pfad des Home-Verzeichnis.
	 */
	public final static String GetUserHomePath()
	{
		try
		{
			String path;

			path = System.getProperties().getProperty("user.home");

			// Richtiges Verzeichnis Ende.
			path = DirectoryHelper.CorrectDirectoryEnd(path);

			return(path);
		}
		catch (Exception exc)
		{
			LOG.error(exc);
		}

		return(null);
	}

	/**
	 * Temporäres Verzeichnis ermitteln.
	 *
	 * @return String Verzeichnis.
	 */
	public final static String GetTemporaryPath()
	{
		try
		{
			String path;

			// property auslesen und "absichern"
			path = System.getProperties().getProperty("java.io.tmpdir");
			// The lookup order is the java.io.tmpdir property first, then the TEMP or TMP
			// environment variable.
			path = StringHelper.trim2Null(path);

			// Richtiges Verzeichnis Ende
			path = DirectoryHelper.CorrectDirectoryEnd(path);
			// Only a non-null result ends the search here; otherwise the environment is scanned.
			if (path != null) return(path);

			// property war ohne Ergebnis, ermitteln aus umgebungsvariabelen
			String szKey; 

			szKey = null;
			Map<String, String> map = System.getenv();
			Set<String> set = map.keySet();
			// Keys match ignoring case, so Temp and TEMP both count. When both TEMP and TMP hold a
			// value, the map's iteration order decides which one wins.
			for (Iterator<String> it = set.iterator(); it.hasNext();)
			{
				szKey = it.next();
				
				if ( szKey.equalsIgnoreCase("temp") )
				{
					path = map.get(szKey);
					path = StringHelper.trim2Null(path);
					if (path != null) return(DirectoryHelper.CorrectDirectoryEnd(path));
				} 
				else if (szKey.equalsIgnoreCase("tmp"))
				{
					path = map.get(szKey);
					path = StringHelper.trim2Null(path);
					if (path != null) return(DirectoryHelper.CorrectDirectoryEnd(path));
				}
			}

			// Nicht gefunden
			return(null);
		}
		catch (Exception exc)
		{
			LOG.error(exc);
		}

		return(null);
	}

	/**
	 * Pfad der Applikation ermitteln.
	 *
	 * @param p_Class java.lang.Class? Eine Java-Klasse der Applikation, die
	 * im Hauptverzeichnis liegen sollte (wo das RUN-Script liegt).
	 *
	 * @return String Pfad des Applikation.
	 */
	public final static String GetApplicationPath(java.lang.Class p_Class)
	{
		// Any failure is logged and gives null. A class whose .class resource is not found also
		// ends here, because getFile is then called on a null URL.
		try
		{
			if (p_Class == null) return(null);

			// Example with "file:/opt/app/app.jar!/com/example/Main.class" and the 23-character
			// name "/com/example/Main.class": ie = 45 - 23 = 22, and the kept prefix is
			// "file:/opt/app/app.jar!/".
			int ie = 0;
			int iu = 0;
			int pu = 0;
			StringBuffer sb = null;
			String szApplicationName = null;
			String szClassName = null;
			String szApplicationPath = null;
			URL myURL = null;

			// Name der Applikation
			szClassName = p_Class.getName();
			// For example, com.example.Main becomes "/com/example/Main.class", an absolute name
			// resolved from the classpath root.
			szClassName = szClassName.replace('.', '/');

			// Voller Klassenname erstellen
			sb = new StringBuffer("");
			sb.append("/");
			sb.append(szClassName);
			sb.append(".class");
			szClassName = sb.toString();

			// Resource holen mit der URLClassLoader
			myURL = p_Class.getResource(szClassName);

			// Name der Applikation sauber stellen
			szApplicationPath = myURL.getFile();

			// Position vor dem vollen Klassennamen
			ie = szApplicationPath.length() - szClassName.length();

			// Dateiname der Applikation
			szApplicationName = szApplicationPath.substring(0, ie+1);

			// Ist eine "JAR-Datei" enthalten
			pu = szApplicationName.lastIndexOf('!');
			// Inside a jar, the path is cut after the last '/' before '!', giving "file:/opt/app/"
			// in the example. For a class directory, the root up to ie is kept, such as
			// "/opt/app/classes/".
			if (pu != -1)
			{
				// Letztes "/" vor dem "!" suchen
				iu = szApplicationName.lastIndexOf('/', pu);

				// Falls nicht Ende Pfad
				if (iu == -1) iu = ie;
			}
			else iu = ie;

			// Pfad
			szApplicationPath = szApplicationName.substring(0, iu+1);

			// URL in File wandeln
			szApplicationPath = UrlFileConverter.FileUrlToFile(szApplicationPath);

			// Richtiges Verzeichnis Ende
			szApplicationPath =
			   DirectoryHelper.CorrectDirectoryEnd(szApplicationPath);

			return(szApplicationPath);
		}
		catch (Exception exc)
		{
			LOG.error(exc);
		}

		return(null);
	}

	/**
	 * Dateinamen des Archivs der Applikation ermitteln.
	 *
	 * @param applicationMainClass Eine Java-Klasse der Applikation, die
	 * im Hauptverzeichnis liegen sollte (wo das RUN-Script liegt).
	 *
	 * @return String Dateiname der Applikation oder null, wenn kein Archiv.
	 */
	public final static String GetArchiveFileName(Class applicationMainClass)
	{
		try
		{
			if (applicationMainClass == null) return(null);

			// This uses the same split as GetApplicationPath. In its example, pu = 21 and iu = 13,
			// so the name is "app.jar".
			int ie = 0;
			int iu = 0;
			int pu = 0;
			StringBuffer sb = null;
			String szApplicationName = null;
			String szClassName = null;
			String szApplicationPath = null;
			URL myURL = null;

			// Name der Applikation
			szClassName = applicationMainClass.getName();
			szClassName = szClassName.replace('.', '/');

			// Voller Klassenname erstellen
			sb = new StringBuffer("");
			sb.append("/");
			sb.append(szClassName);
			sb.append(".class");
			szClassName = sb.toString();

			// Resource holen mit der URLClassLoader
			myURL = applicationMainClass.getResource(szClassName);

			// Name der Applikation sauber stellen
			szApplicationPath = myURL.getFile();

			// Position vor dem vollen Klassennamen
			ie = szApplicationPath.length() - szClassName.length();

			// Dateiname der Applikation
			szApplicationName = szApplicationPath.substring(0, ie+1);

			// Ist eine "JAR-Datei" enthalten
			pu = szApplicationName.lastIndexOf('!');
			// A class loaded from a directory has no '!' in its URL, so there is no archive name.
			if (pu == -1)
			{
				// Dies ist kein Archiv
				return(null);
			}

			// Letztes "/" vor dem "!" suchen
			iu = szApplicationName.lastIndexOf('/', pu);

			// Falls nicht Ende Pfad
			if (iu == -1) iu = ie;

			// Kein Archivname zwischen "/" und "!"
			if (iu >= pu) return(null);

			// Applikationname
			szApplicationPath = szApplicationName.substring(iu+1, pu);

			// This is reached only when a '/' comes before the '!'. If none does, iu becomes ie,
			// which lies past pu, and null is returned.
			return(szApplicationPath);
		}
		catch(Exception exc)
		{
			LOG.error(exc);
		}

		return(null);
	}

	/**
	 * Pfad ArchivDatei der Applikation ermitteln.
	 *
	 * @param applicationMainClass Eine Java-Klasse der Applikation, die
	 * im Hauptverzeichnis liegen sollte (wo das RUN-Script liegt).
	 *
	 * @return File Datei-Object
	 */
	public final static File GetArchiveFile(Class applicationMainClass)
	{
		try
		{
			if (applicationMainClass == null) return(null);

			// The directory and archive name are joined by plain concatenation, so the result
			// depends on the directory ending that GetApplicationPath returns.
			String szApplicationPath = GetApplicationPath(applicationMainClass);
			if (szApplicationPath == null) return(null);

			String szArchiveName = GetArchiveFileName(applicationMainClass);
			// Not running from an archive gives a null name, and then no File is built.
			if (szArchiveName == null) return(null);

			szApplicationPath = szApplicationPath + szArchiveName;

			return(new File(szApplicationPath));
		}
		catch(Exception exc)
		{
			LOG.error(exc);
		}

		return(null);
	}

	/**
	 * Die AUSFÜHRENDE Applikation in einem Archiv ermitteln.
	 *
	 * @param p_Class java.lang.Class Eine Java-Klasse der Applikation, die
	 * im Hauptverzeichnis liegen sollte (wo das RUN-Script liegt).
	 *
	 * @return boolean "true" befindet sich in einem Archiv.
	 */
	public final static boolean IsApplicationInArchive(Class p_Class)
	{
		// A null class throws inside the try, is logged, and gives false.
		try
		{
			// Resource holen mit der URLClassLoader
			URL myURL = p_Class.getResource("/");

			// A root resource that cannot be found is treated as running from an archive.
			if (myURL == null) return(true);

			String szApplicationPath =
						UrlFileConverter.FileUrlToFile(myURL.toString());
			if (szApplicationPath == null) return(false);

			// Ist eine "JAR-Datei" enthalten
			int iu = szApplicationPath.lastIndexOf('!');
			// A '!' in the converted root location marks a jar-style URL.
			if (iu >= 0) return(true);
		}
		catch(Exception Exc)
		{
			LOG.error(Exc);
		}

		return(false);
	}

    /**
	 * Java-HomePath ermitteln.
	 * 
	 * @return String Verzeichnis.
	 */
	public final static String GetJavaHomePath()
	{
		try
		{
			String path;

			// property auslesen und "absichern"
			path = System.getProperties().getProperty("java.home");
			// This falls back to the JAVA_HOME environment variable, matched ignoring case, only
			// when the java.home property gives null.
			path = StringHelper.trim2Null(path);

			// Richtiges Verzeichnis Ende
			path = DirectoryHelper.CorrectDirectoryEnd(path);
			if (path != null) return(path);

			// property war ohne Ergebnis, ermitteln aus umgebungsvariabelen
			String szKey; 

			szKey = null;
			Map<String, String> map = System.getenv();
			Set<String> set = map.keySet();
			for (Iterator<String> it = set.iterator(); it.hasNext();)
			{
				szKey = it.next();
				
				if ( szKey.equalsIgnoreCase("java_home") )
				{
					path = map.get(szKey);
					path = StringHelper.trim2Null(path);
					if (path != null) return(DirectoryHelper.CorrectDirectoryEnd(path));
				}
			}

			// Nicht gefunden
			return(null);

		}
		catch (Exception exc)
		{
			LOG.error(exc);
		}

		return(null);
	}
}
// Ende PathInfo

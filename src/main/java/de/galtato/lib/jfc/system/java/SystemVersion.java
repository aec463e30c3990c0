package de.galtato.lib.jfc.system.java;

import de.galtato.lib.jfc.common.Version;

/**
 * Hilfsklasse zur Bereitstellung der lokalen System-Versionen.
 * Als Singleton gestaltet.
 *
 */
public final class SystemVersion extends Version
{

	private static SystemVersion myVersion = null;

	/**
	 * Versions-Objekt anfordern.
	 *
	 * @return  Instanz für referenziertes Exemplar dieser Klasse bei Kontext
	 */
	public static SystemVersion getVersion()
	{
		if (myVersion == null) {
			myVersion = new SystemVersion();
		}
		return (myVersion);
	}

	/**
	 * Konstruktor.
	 */
	private SystemVersion()
	{
        initJreVersion();
        initVersions();
		initNumeric();
	}

	/**
	 * Versionsnummer setzen, fest auf "0.0.0.0".
	 */
	private void initJreVersion()
	{
		myVerOriginal = "0.0.0.0";
		if (myVerOriginal == null) return;
		myVerOriginal = myVerOriginal.trim(); // Space weg
	}



} // Ende SystemVersion

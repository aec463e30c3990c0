package de.galtato.lib.jfc.system.java;

import de.galtato.lib.jfc.common.Version;

/**
 * Hilfsklasse zur Bereitstellung der lokal vorhandenen Java-Version.
 * Als Singleton gestaltet.
 *
 */
public final class JavaVersion extends Version
{

	private static JavaVersion myVersion = null;

	/**
	 * Versionsobjekt anfordern.
	 *
	 * @return javaVersion Instanz für Versionsobjekt
	 *
	 */

	public static JavaVersion getVersion()
	{
		// Created on the first request; every later call returns this same instance.
		if (myVersion == null) {
			myVersion = new JavaVersion();
		}
		return (myVersion);
	}

	/**
	 * Konstruktor.
	 *
	 */
	private JavaVersion()
	{
        // initJavaVersion fills myVerOriginal before the two inherited init steps run.
        initJavaVersion();
        initVersions();
		initNumeric();
	}
		
	/**
	 * Versionsnummer der laufenden JVM ermitteln.
	 * System Property "java.version" (Siehe JavaDoc für System und Properties)
	 */
	private void initJavaVersion()
	{
		myVerOriginal = System.getProperty("java.version");
		// If the property is absent, myVerOriginal stays null and the trim is skipped.
		if (myVerOriginal == null) return;
		myVerOriginal = myVerOriginal.trim(); // Space weg
	}

} // Ende JavaVersion

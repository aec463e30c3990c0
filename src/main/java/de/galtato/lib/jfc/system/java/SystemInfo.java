package de.galtato.lib.jfc.system.java;

/**
 * Hilfsklasse zur Bestimmung der lokalen <i>Java</i>-Plattform.
 */
public final class SystemInfo
{

	private SystemInfo()
	{
	}

	/**
	 * Plattform dieses Rechners gemäß System Property "os.name".
	 *
	 * @return {@link SystemName} der laufenden JVM, {@link SystemName#OTHER} wenn unbekannt
	 */
	public static SystemName getSystemName()
	{
		// The empty default keeps a missing property from failing; lowercasing makes every check
		// below case-insensitive.
		String s = System.getProperty(SystemPropertyKeys.osName, "").toLowerCase();
		// The first match wins, so order matters: a name containing both "windows" and "linux"
		// gives WINDOWS.
		if (s.contains("windows")) return SystemName.WINDOWS;
		if (s.contains("linux")) return SystemName.LINUX;
		if (s.contains("mac")) return SystemName.MAC;
		if (s.contains("os/2")) return SystemName.OS2;
		if (s.contains("solaris") || s.contains("sunos")) return SystemName.SOLARIS;
		if (s.contains("beos")) return SystemName.BEOS;
		return SystemName.OTHER;
	}

} // Ende SystemInfo

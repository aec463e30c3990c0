package de.galtato.lib.jfc.system.java;

/**
 * Schlüssel der System-Properties.
 */
public class SystemPropertyKeys
{

	public final static String userLanguage = "user.language";

	public final static String userCountry = "user.country";

	public final static String userRegion = "user.region";

	public final static String userTimezone = "user.timezone";

	// Arbeitsverzeichnis
	public final static String userDir = "user.dir";

	public final static String userHome = "user.home";

	public final static String userName = "user.name";

	/**
	 * user.appdir is not a standard Java property, so reading it gives null unless something sets
	 * it.
	 */
	public final static String userAppDir = "user.appdir";

	public final static String osArch = "os.arch";

	public final static String osName = "os.name";

	public final static String osVersion = "os.version";

	// Für Textdateien: "\n" oder "\r\n"
	public final static String lineSeparator = "line.separator";

	// Zeichen im Dateisystem zum Trennen von Dateinamen: ";" oder ":"
	public final static String pathSeparator = "path.separator";

	// Ein Zeichen im Dateisystem zum Teilen des Dateinamen: "/" oder "\"
	public final static String fileSeparator = "file.separator";


	// Proxy Settings.
	// Mehrere Einträge zwischen die Zeichen "|" zu setzen
	// zBsp. localhost|www.host-one.example|www.host-two.example
	public final static String httpNonProxyHosts = "http.nonProxyHosts";

	// Mehrere Einträge zwischen die Zeichen "|" zu setzen
	// zBsp. localhost|www.host-one.example|www.host-two.example
	public final static String ftpNonProxyHosts = "ftp.nonProxyHosts";

	/**
	 * These two keys have no dotted prefix. Property lookup is case-sensitive, so the spelling
	 * must match exactly.
	 */
	public final static String gopherProxySet = "gopherProxySet";

	public final static String socksNonProxyHosts = "socksNonProxyHosts";

	/**
	 * This is the same key that JavaVersion reads.
	 */
	public final static String javaVersion = "java.version";

	/**
	 * This is the same key that PathInfo.GetTemporaryPath reads directly.
	 */
	public final static String javaTempDir = "java.io.tmpdir";


} // Ende SystemPropertyKeys

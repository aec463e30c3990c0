package de.galtato.lib.jfc.system.linux;

import de.galtato.lib.jfc.dialog.config.BrowserInfo;

/**
 * Allgemeine Hilfsfunktionen für Linux-Plattformen.
 *
 */
public class Common
{

	/**
	 * Ist der Befehl "whereis" vorhanden.
	 *
	 * @return boolean <b>true</b> - "whereis" ist vorhanden.
	 */
	public static boolean chkCmdWhereIs()
	{
		// The Linux helpers only forward to the unix implementation and add no logic of their own.
		return(de.galtato.lib.jfc.system.unix.Common.chkCmdWhereIs());
	}

	/**
	 * Befehl "whereis" ausführen.
	 *
	 * @param p_Cmd Gesuchter Befehl.
	 *
	 * @return String Ergebnis des Befehl.
	 */
	public static String cmdWhereIs(String p_Cmd)
	{
		return(de.galtato.lib.jfc.system.unix.Common.cmdWhereIs(p_Cmd));
	}
	
	// ////////////////////////////////////////////////////////
	// Eigene Ermittlungen
	// ////////////////////////////////////////////////////////

	/**
	 * WebBrowser ermitteln
	 *
	 * @return BrowserInfo Browser-Info-Objekt
	 */
	public static BrowserInfo[] findWebBrowser()
	{
		try
		{
			// Suchtext bauen
			String[] szSearchs = new String[5];
			// Names are passed to findWebBrowser in this array order.
			szSearchs[0] = "mozilla";
			szSearchs[1] = "netscape";
			szSearchs[2] = "opera";
			szSearchs[3] = "konqueror";
			szSearchs[4] = "nautilus";

			return(findWebBrowser(szSearchs));
		}
		catch (Exception Exc)
		{
			// Errors are recorded through Error.Add rather than a logger, and the caller then
			// receives null.
			de.galtato.lib.jfc.common.Error.Add(Exc);
		}
		return(null);
	}

	/**
	 * WebBrowser ermitteln
	 *
	 * @param p_BrowserSearch Suchen browser:Variante[] z.B. (Mozilla)
	 *
	 * @return BrowserInfo Browser-Info-Objekt
	 */
	public static BrowserInfo[] findWebBrowser(String[] p_BrowserSearch)
	{
		// Any platform-specific behaviour for an empty or null search array comes from the unix
		// implementation.
		return(de.galtato.lib.jfc.system.unix.Common.findWebBrowser(p_BrowserSearch));
	}

	/**
	 * Anweisung für Befehl "whereis" bereitstellen.
	 *
	 * @param p_BrowserSearch Suchen Browser-Variante mit Programmname
	 * 				(z.B. mozilla-firefox)
	 *
	 * @return String "whereis" - Anweisung
	 */
	public static String getWhereIsCommand(String p_BrowserSearch)
	{
		return(de.galtato.lib.jfc.system.unix.Common.getWhereIsCommand(p_BrowserSearch));
	}

} // Ende Common

package de.galtato.lib.jfc.system.mac;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mac OSX spezifische Einstellungen.
 *
 */
public class MacOsHelper
{
	private static final Logger LOG = LogManager.getLogger(MacOsHelper.class);
			
	/**
	 * Mac-Standardeinstellungen setzen.
	 *
	 * @param aboutName Applikationsname in Linkzeile
	 */
	public static final void setMacDefaultSettings(String aboutName)
	{
		// Beim Mac das Metal-Look ausschalten
		System.setProperty(PropertyKeys.OSX_1_2_BRUSH_METAL_LOOK, "false");

		// Programmname
		System.setProperty(PropertyKeys.MRJ_ABOUT_NAME, aboutName);

		// Beim Mac das Menu im OS einbinden, außen auf der Standardposition
		setMacMenuTop(true);
	}

	/**
	 * Fenster-Menu in der Menüleiste des Systems anordnen.
	 *
	 * @param menuAtTop wird nicht ausgewertet, das Menu wird immer
	 * 				oben in der Menüleiste angeordnet.
	 */
	public static final void setMacMenuTop(boolean menuAtTop)
	{
		// Das Menu im OS einbinden, außen auf der Standardposition
		System.setProperty(PropertyKeys.OSX_1_2_USE_SCREEN_MENU_BAR, "true");
		// Both key spellings are set to true whatever menuAtTop says. They only take effect if set
		// before Swing or AWT starts.
		System.setProperty(PropertyKeys.OSX_1_3_USE_SCREEN_MENU_BAR, "true");
	}
}

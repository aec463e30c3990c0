package de.galtato.lib.jfc.system.mac;

/**
 * Liste im OSX gefundener Keys.
 *
 */
public class PropertyKeys
{

	// true führt dazu, dass die Titelleiste der Fenster dem
	// Brushed Metal-Look von Mac OSX entspricht
	public final static String OSX_1_2_BRUSH_METAL_LOOK =
	                                               "apple.awt.brushMetalLook";

	/**
	 * This key and OSX_1_3_USE_SCREEN_MENU_BAR control the same setting, and
	 * MacOsHelper.setMacMenuTop sets both.
	 */
	public final static String OSX_1_2_USE_SCREEN_MENU_BAR =
	                                               "apple.laf.useScreenMenuBar";

	public final static String OSX_1_3_USE_SCREEN_MENU_BAR =
	                                           "com.apple.macos.useScreenMenuBar";

	/**
	 * setMacDefaultSettings sets this to the name it receives.
	 */
	public final static String MRJ_ABOUT_NAME =
	                                           "com.apple.mrj.application.apple.menu.about.name";


}

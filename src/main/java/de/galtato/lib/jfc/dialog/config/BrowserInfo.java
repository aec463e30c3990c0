package de.galtato.lib.jfc.dialog.config;

/**
 * Hold informations about an external web browser.
 *
 * <p>In the constant TYPE_SELECT_NONE the broswer has no action.
 * In the constant TYPE_SELECT_SYSTEM the system browser is invoked.
 * In the constant TYPE_SELECT_MANUAL a manual daefined browser is invoked.
 * In the constant TYPE_SELECT_INTERNAL the internal browser type is selected.
 *
 * @see JConfigBrowser
 */
public class BrowserInfo {

	/**
	 * The browser has no action.
	 */
	public static final int TYPE_SELECT_NONE = 0;

	/**
	 * The system browser is invoked.
	 */
	public static final int TYPE_SELECT_SYSTEM = 1;

	/**
	 * A manual defined browser is invoked.
	 */
	public static final int TYPE_SELECT_MANUAL = 2;

	/**
	 * The internal browser type is selected.
	 */
	public static final int TYPE_SELECT_INTERNAL = 3;

	/**
	 * Browser internal used string for the start command. *
	 */
	private String myCommand = null;

	/**
	 * Browser internal used string for title. *
	 */
	private String myTitle = null;

	/**
	 * Selected Type of browser action. *
	 */
	private int myTypeSelect = 0;

	/**
	 * Initializes an empty browserinfo structure. *
	 */
	public BrowserInfo() {
	}

	/**
	 * Initializes the browserinfo structure with given parameters. *
	 */
	public BrowserInfo(final String parTitle, final String parCommand, final int parTypeSelect) {
		super();
		// Values are stored as given: the type is not checked against the TYPE_SELECT constants,
		// and title or command may be null.
		myTitle = parTitle;
		myCommand = parCommand;
		myTypeSelect = parTypeSelect;
	}

	/**
	 * Returns the command to start the browser.
	 */
	public String getCommand() {
		// May be null; for the system-browser type on Linux, SunOS and Unix, ConfigBrowser then
		// detects a browser instead of running this command.
		return myCommand;
	}

	/**
	 * Returns the title of the command.
	 */
	public String getTitle() {
		return myTitle;
	}

	/**
	 * Returns the type of selection.
	 *
	 */
	public int getTypeSelect() {
		// ConfigBrowser stores this as a string property and compares it with "1", "2" and "3", so
		// the constants' numeric values must stay as they are.
		return myTypeSelect;
	}

	/**
	 * Sets the command to open a browser as string. *
	 */
	public void setCommand(final String parCommand) {
		myCommand = parCommand;
	}

	/**
	 * Set a title for the browser-settings. *
	 */
	public void setTitle(final String parTitle) {
		myTitle = parTitle;
	}

	/**
	 * Sets the type of selection. *
	 */
	public void setTypeSelect(final int parTypeSelect) {
		myTypeSelect = parTypeSelect;
	}

}

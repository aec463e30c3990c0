package de.galtato.lib.jfc.dialog.config;

import com.apple.mrj.MRJFileUtils;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.common.Error;
import de.galtato.lib.jfc.system.linux.Common;

import java.awt.Frame;
import java.util.Properties;

/**
 * Configurates a external browser.
 *
 * @see	JConfigBrowser
 */

public class ConfigBrowser {

	 /**
	 * The frame from the main application.
	 */
	private Frame			myMain = null;


	/**
	 * Properties with client settings for the browser.
	 */
	private Properties		myProperties = null;

	/**
	 * Ends with a dot because keys are built by appending names directly, e.g.
	 * "inter-net.setup.browser.browserCommand".
	 */
	static final String		PROP_PREFIX_DEFAULT = "inter-net.setup.browser.";
	static final String		DEFAULT_URL = "https://www.vendor.example";

	/**
	 * Prefix for the client settings properties
	 * for the browser.
	 *
	 * <p> Example: abc.def.browser.
	 */
	private String			myPropPrefix = PROP_PREFIX_DEFAULT;


	/**
	 * Information about the available (supported) browsers
	 * on the current selected platform.
	 */
	private static BrowserInfo[]	MyBrowserInfos = null;


	/**
	 * Information about the current browser. Is used only internally.
	 */
	private static Process			MyBrowserProcess = null;


	 /**
	 * Kill the previous browser instance.
	 */
	private static boolean			MyKillPreviousBrowser = true;


	 /**
	 * The options dialog is canceled by the user.
	 */
	private static boolean			MyBrowserDialogCancel = false;


 /**
	* Initializes an instance of ConfigBrowser.
	*
	* @param	parFrmMain	current frame from the mainwindow
	*/
	private ConfigBrowser(final Frame parFrmMain) throws IllegalArgumentException {
		super();
		if (parFrmMain == null) {
			throw new IllegalArgumentException("parFrame is null!");
		}

		myMain = parFrmMain;
		myProperties = new Properties();
	}  // ConfigBrowser


	/**
	* Initializes an instance of ConfigBrowser.
	*
	* @param		parFrmMain	current frame from the mainwindow
	* @param		parProp		properties for the browser to start
	*/
	private ConfigBrowser(final Frame parFrmMain, final Properties parProp) throws IllegalArgumentException {
		super();
		if (parFrmMain == null) {
			throw new IllegalArgumentException("parFrame is null!");
		}
		myMain = parFrmMain;
		if (parProp == null) {
			myProperties = new Properties();
		}
		else {
			myProperties = parProp;
		}
	}  // ConfigBrowser


	/**
	 * Initializes an instance of ConfigBrowser.
	 *
	 * @param	parFrmMain		current frame from the mainwindow
	 * @param	parProp			properties for the browser to start
	 * @param	parPropPrefix	prefix for the properties in <code>parProp</code>.
	 * @throws IllegalArgumentException		parameter <code>parFrmMain</code> is null
	 */
	private ConfigBrowser(final Frame parFrmMain, final Properties parProp, final String parPropPrefix) throws IllegalArgumentException {
		super();
		String s = null;

		if (parFrmMain == null) {
			throw new IllegalArgumentException("parFrame is null!");
		}

		myMain = parFrmMain;
		if (parProp == null) {
			myProperties = new Properties();
		}
		else {
			myProperties = parProp;
		}

		if (parPropPrefix != null) {
			s = parPropPrefix;
			final int i = s.length();
			// A missing trailing dot is added, so "abc.def" becomes "abc.def." and gives keys like
			// "abc.def.browserTitle". An empty prefix stays empty and keys are the bare names; a
			// null prefix keeps the default.
			if (i > 0 && s.charAt(i - 1) != '.') {
				s += ".";
			}
			myPropPrefix = s;
		}
	}


	// instance methods

	/**
	* The configured browsers.
	*/
	BrowserInfo[] getBrowserInfos() {
		// Static and shared by all instances; it is filled only when a system browser is needed on
		// Linux, SunOS or Unix, and may be null until then.
		return MyBrowserInfos;
	} // getBrowserInfos


	/**
	* The frame from the main application.
	*
	* @return			frame of the main application
	*/
	Frame getFrmMain() {
		return myMain;
	} // getFrmMain


	/**
	* Container with current properties for the dialog.
	*/
	Properties getProperties() {
		return myProperties;
	} // getProperties


	/**
	* Prefix for the properties to save.
	*/
	String getPropPrefix() {
		return myPropPrefix;
	} // getPropPrefix


	/**
	* True, when the <code>JConfigBrowser</code>-Dialog
	* was canceled by the user.
	*/
	boolean isBrowserDialogCancel() {
		// The flag is static, so it holds the last value set through setBrowserDialogCancel by any
		// dialog.
		return MyBrowserDialogCancel;
	}


	/**
	* True, when the previous browser instance
	* should killed otherwise false.
	*/
	static boolean IsKillPreviousBrowser() {
		return MyKillPreviousBrowser;
	} // IsKillPreviousBrowser


	/**
	* Kill the previous browser.
	*/
	private static void KillPreviousBrowser() {
		try {
			if (MyBrowserProcess != null) {
				// Only a process started through exec is tracked here; the Mac path leaves no
				// process to destroy.
				MyBrowserProcess.destroy();
			}
		}
		catch (Exception exc) {
			Error.Add(exc);
		}
	} // KillPreviousBrowser


	/**
	* Opens the web browser with a given URL.
	* Tests the setting and start the browser.
	*
	* @param	parUrl	URL with the address for the web browser.
	*/
	public static boolean OpenBrowser(final String parUrl) {
		try {
			// Without a frame there is no dialog fallback; a failed start simply returns false.
			if (! OpenBrowserExec(parUrl, null, null, PROP_PREFIX_DEFAULT)) {
				return false;
			}
			return true;
		}
		catch (Exception exc) {
			Error.Add(exc);
		}

		return false;
	}  // OpenBrowser


	/**
	* Opens the web browser with a given URL.
	* Tests the setting and start the browser.
	*
	* @param	parUrl	URL with the address for the web browser.
	* @param	parFrmMain	parent frame
	*/
	public static boolean OpenBrowser(final String parUrl, final Frame parFrmMain) {
		try {
			Properties p = new Properties(); // the dialog writes the chosen browser into it

			// The stored settings are tried first. The dialog opens only when that fails, and then
			// exactly one more attempt uses the properties as the dialog left them.
			if (OpenBrowserExec(parUrl, parFrmMain, p, PROP_PREFIX_DEFAULT)) {
				return true;
			}

			OpenBrowserDialog(parFrmMain, p, PROP_PREFIX_DEFAULT);
			// After a cancel there is no second attempt.
			if (MyBrowserDialogCancel) {
				return false;
			}
			if (! OpenBrowserExec(parUrl, parFrmMain, p, PROP_PREFIX_DEFAULT)) {
				return false;
			}
			return true;
		}
		catch (Exception exc) {
			Error.Add(exc);
		}

		return false;
	}  // OpenBrowser


	/**
	* Opens the web browser with a given URL.
	* Tests the setting and start the browser.
	*
	* @param	parUrl		URL with the address for the web browser.
	* @param	parFrmMain	parent frame
	* @param	parProp		Properties for the configuration of the browser.
	*/
	public static boolean OpenBrowser(final String parUrl, final Frame parFrmMain, final Properties parProp) {
		try {
			if (OpenBrowserExec(parUrl, parFrmMain, parProp, PROP_PREFIX_DEFAULT)) {
				return true;
			}
			OpenBrowserDialog(parFrmMain, parProp, PROP_PREFIX_DEFAULT);
			if (MyBrowserDialogCancel) {
				return false;
			}
			if (! OpenBrowserExec(parUrl, parFrmMain, parProp, PROP_PREFIX_DEFAULT)) {
				return false;
			}
			return true;
		}
		catch (Exception exc) {
			Error.Add(exc);
		}

		return false;
	}  // OpenBrowser


	/**
	* Opens the web browser with a given URL.
	* Tests the setting and start the browser.
	*
	* @param	parUrl		URL with the address for the web browser.
	* @param	parFrmMain	parent frame
	* @param	parProp		Properties for the configuration of the browser.
	* @param	parPropPrefix	Prefix for the properties.
	*/
	public static boolean OpenBrowser(final String parUrl, final Frame parFrmMain, final Properties parProp, final String parPropPrefix) {
		try {
			if (OpenBrowserExec(parUrl, parFrmMain, parProp, parPropPrefix)) {
				return true;
			}
			OpenBrowserDialog(parFrmMain, parProp, parPropPrefix);
			if (MyBrowserDialogCancel) {
				return false;
			}
			 if (! OpenBrowserExec(parUrl, parFrmMain, parProp, parPropPrefix)) {
				return false;
			}
			return true;
		}
		catch (Exception exc) {
			Error.Add(exc);
		}

		return false;
	}  // OpenBrowser


	/**
	* Opens the web browser with a given URL.
	* Tests the setting and start the browser.
	*
	* @param	parUrl	URL with the address for the web browser.
	* @param	parProp	Properties for the configuration of the browser.
	*/
	public static boolean OpenBrowser(final String parUrl, final Properties parProp) {
		try {
			if (! OpenBrowserExec(parUrl, null, parProp, PROP_PREFIX_DEFAULT)) {
				return false;
			}
			return true;
		}
		catch (Exception exc) {
			Error.Add(exc);
		}
		return false;
	}  // OpenBrowser


	/**
	* Opens the web browser with a given URL.
	* Tests the setting and start the browser.
	*
	* @param	parUrl		URL with the address for the web browser.
	* @param	parProp		Properties for the configuration of the browser.
	* @param	parPropPrefix	Prefix for the properties.
	*/
	public static boolean OpenBrowser(final String parUrl, final Properties parProp, final String parPropPrefix) {
		try {
			if (! OpenBrowserExec(parUrl, null, parProp, parPropPrefix)) {
				return false;
			}
			return true;
		}
		catch (Exception exc) {
			Error.Add(exc);
		}
		return false;
	}  // OpenBrowser


	/**
	* Opens the dialog for the web browser configuration.
	*
	* @param	parFrmMain	Frame of the parent.
	* @param	parProp		Properties for the configuration of the browser.
	*/
	public static boolean OpenBrowserDialog(final Frame parFrmMain, final Properties parProp) {
		return OpenBrowserDialog(parFrmMain, parProp, PROP_PREFIX_DEFAULT);
	}  // OpenBrowserDialog


	/**
	* Opens the dialog for the web browser configuration.
	*
	* @param	parFrmMain	Frame of the parent.
	* @param	parProp		Properties for the configuration of the browser.
	* @param	parPropPrefix	Prefix for the properties.
	*/
	public static boolean OpenBrowserDialog(final Frame parFrmMain, final Properties parProp, final String parPropPrefix) {
		try {
			// The constructor throws IllegalArgumentException for a null frame; that is recorded
			// and reported as false. True only means the dialog was shown.
			final ConfigBrowser cb = new ConfigBrowser(parFrmMain, parProp, parPropPrefix);
			final JConfigBrowser dlg = new JConfigBrowser(cb);
			dlg.show();
			return true;
		}
		catch (Exception exc) {
			Error.Add(exc);
		}
		return false;
	}  // OpenBrowserDialog


	/**
	* Opens the web browser with a given URL.
	* Tests the setting and start the browser.
	*
	* @param	parUrl		URL with the address for the web browser.
	* @param	parFrmMain	parent frame
	* @param	parProp		Properties for the configuration of the browser.
	* @param	parPropPrefix	Prefix for the properties.
	*/
	private static boolean OpenBrowserExec(String parUrl, final Frame parFrmMain, final Properties parProp, final String parPropPrefix) {
		// b is never set to true, so every failure path returns false.
		boolean b = false;
		String s = null;
		BrowserInfo bi = null;
		StringBuffer sb = null;
		Properties p = parProp;
		String pp = parPropPrefix;

		try {
			b = false;
			// Without properties a new set is used, so nothing chosen here reaches the caller.
			if (p == null) {
				p = new Properties();
			}
			if (parUrl == null) {
				parUrl = DEFAULT_URL;
			}
			if (pp == null) {
				pp = PROP_PREFIX_DEFAULT;
			}

			// First, check the kill-browser-setting.
			if (MyKillPreviousBrowser) {
				KillPreviousBrowser();
			}

			// Second, check the method to select the browser.
			s = p.getProperty(pp + "browserTypeSelect");
			// A missing or non-numeric type becomes "1", the system browser, and is written back
			// so later reads see the same choice.
			if (! Check.isNumeric(s)) {
				p.put(pp + "browserTypeSelect", "1");
				s = "1";
			} // if

			// s is reused for the lower-case OS name. Branches match by substring in this order,
			// so a name containing "windows" never reaches the later tests.
			if (s.equals("1")) {
				// System browser
				s = System.getProperties().getProperty("os.name");
				s = s.toLowerCase();
				if (s.indexOf("windows") > -1) {
					sb = new StringBuffer("");
					// The URL is appended to one command string, and exec splits that string on
					// whitespace, so a URL containing spaces becomes several arguments.
					sb.append("rundll32 url.dll,FileProtocolHandler ");
					sb.append(parUrl);
					MyBrowserProcess = Runtime.getRuntime().exec(sb.toString());
					Thread.currentThread().sleep(100);
					Thread.currentThread().yield();
					// Records the system browser as chosen, with no command; WriteConfig stores
					// the null command as an empty string.
					bi = new BrowserInfo("[default]", null, BrowserInfo.TYPE_SELECT_SYSTEM);
					WriteConfig(bi, p, pp);
					return true;
				}
				else if (s.indexOf("mac") > -1) {
					// The URL is opened without a process handle, so MyBrowserProcess is cleared.
					MRJFileUtils.openURL(parUrl);
					MyBrowserProcess = null;
					Thread.currentThread().sleep(100);
					Thread.currentThread().yield();
					bi = new BrowserInfo("[default]", null, BrowserInfo.TYPE_SELECT_SYSTEM);
					WriteConfig(bi, p, pp);
					return true;
				}
				else if (s.indexOf("linux") > -1) {
					// A stored command takes precedence over browser detection.
					bi = ReadConfig(p, pp);
					if (bi != null && bi.getCommand() != null) {
						sb = new StringBuffer("");
						sb.append(bi.getCommand());
						sb.append(" ");
						sb.append(parUrl);
						MyBrowserProcess = Runtime.getRuntime().exec(sb.toString());
						Thread.currentThread().sleep(100);
						Thread.currentThread().yield();
						return true;
					}
					// Detection runs only while the shared static list is empty. Once filled,
					// later calls reuse it.
					if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
						MyBrowserInfos = Common.findWebBrowser();
					}
					if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
						return b;
					}
					// Only the first detected browser is used. It is written back so the next call
					// takes the stored-command path.
					bi = MyBrowserInfos[0];
					if (bi == null) {
						return b;
					}
					WriteConfig(bi, p, pp);
					sb = new StringBuffer("");
					sb.append(bi.getCommand());
					sb.append(" ");
					sb.append(parUrl);
					MyBrowserProcess = Runtime.getRuntime().exec(sb.toString());
					Thread.currentThread().sleep(100);
					Thread.currentThread().yield();
					return true;
				}
				else if (s.indexOf("sunos") > -1) {
					bi = ReadConfig(p, pp);
					if (bi != null && bi.getCommand() != null) {
						sb = new StringBuffer("");
						sb.append(bi.getCommand());
						sb.append(" ");
						sb.append(parUrl);
						MyBrowserProcess = Runtime.getRuntime().exec(sb.toString());
						Thread.currentThread().sleep(100);
						Thread.currentThread().yield();
						return true;
					}
					if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
						MyBrowserInfos = Common.findWebBrowser();
					}
					if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
						return b;
					}
					bi = MyBrowserInfos[0];
					if (bi == null) {
						return b;
					}
					WriteConfig(bi, p, pp);
					sb = new StringBuffer("");
					sb.append(bi.getCommand());
					sb.append(" ");
					sb.append(parUrl);
					MyBrowserProcess = Runtime.getRuntime().exec(sb.toString());
					Thread.currentThread().sleep(100);
					Thread.currentThread().yield();
					return true;
				}
				else if (s.indexOf("unix") > -1) {
					bi = ReadConfig(p, pp);
					if (bi != null && bi.getCommand() != null) {
						sb = new StringBuffer("");
						sb.append(bi.getCommand());
						sb.append(" ");
						sb.append(parUrl);
						MyBrowserProcess = Runtime.getRuntime().exec(sb.toString());
						Thread.currentThread().sleep(100);
						Thread.currentThread().yield();
						return true;
					}
					if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
						MyBrowserInfos = Common.findWebBrowser();
					}
					if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
						return b;
					}
					bi = MyBrowserInfos[0];
					if (bi == null) {
						return b;
					}
					WriteConfig(bi, p, pp);
					sb = new StringBuffer("");
					sb.append(bi.getCommand());
					sb.append(" ");
					sb.append(parUrl);
					MyBrowserProcess = Runtime.getRuntime().exec(sb.toString());
					Thread.currentThread().sleep(100);
					Thread.currentThread().yield();
					return true;
				}
				else {
					// unbekanntes Betriebssystem, keine Warnung, ignorieren.
					return true;
				}
			}  // system browser

			// Manual mode runs the browserCommand property. A missing or empty command returns
			// false, which lets the OpenBrowser variants with a frame open the dialog.
			if (s.equals("2")) {
				// manual defined browser
				s = p.getProperty(pp + "browserCommand");
				if (Check.isEmpty(s)) {
					return b;
				}
				sb = new StringBuffer("");
				sb.append(s);
				sb.append(" ");
				sb.append(parUrl);
				MyBrowserProcess = Runtime.getRuntime().exec(sb.toString());
				Thread.currentThread().sleep(100);
				Thread.currentThread().yield();
				return true;
			} // if manual configured browser device

			// The internal type starts nothing here. Any other value, including "0" for none, also
			// falls through and returns false.
			if (s.equals("3")) {
				// Webserver
				return b;
			}  // internal webserver

			return b;
		}
		catch (Exception exc) {
			// Failures from exec or sleep end up here and are reported as false.
			Error.Add(exc);

			return b;
		}
	}  // OpenBrowserExec


	/**
	* Reads the configuration and returns a <code>BrowserInfo</code> object
	* with informations about the web browser.
	*
	* @param		parProp			Properties for the configuration of the browser.
	* @param		parPropPrefix	the prefix of the properties (and attributes of the browser info).
	* @return	BrowserInfo structure with the settings for the configuration.
	*/
	public static BrowserInfo ReadConfig(final Properties parProp, final String parPropPrefix) {
		BrowserInfo bi = null;
		Properties p = parProp;
		String pp = parPropPrefix;
		String s = null;
		int i = 0;

		try {
			// Null properties give null rather than an empty BrowserInfo.
			if (parProp == null) {
				return bi;
			}
			if (parPropPrefix == null) {
				pp = PROP_PREFIX_DEFAULT;
			}
			bi = new BrowserInfo();

			s = p.getProperty(pp + "browserTypeSelect");
			if (Check.isNumeric(s)) {
				i = Integer.parseInt(s);
			}
			else {
				// A missing type reads as TYPE_SELECT_NONE here, while OpenBrowserExec treats the
				// same missing value as the system browser.
				i = BrowserInfo.TYPE_SELECT_NONE;
			}
			bi.setTypeSelect(i);

			bi.setTitle(p.getProperty(pp + "browserTitle"));
			bi.setCommand(p.getProperty(pp + "browserCommand"));
		}
		catch (Exception exc) {
			// Any failure, such as a number that does not fit an int, is recorded and returns null
			// instead of a partly filled object.
			Error.Add(exc);
			bi = null;
		}

		return bi;
	}  // ReadConfig


	 /**
	  * The options dialog is canceled by the user.
	  *
	  *@param	newMyBrowserDialogCancel  The new myBrowserDialogCancel value
	  */
	 void setBrowserDialogCancel(final boolean newMyBrowserDialogCancel) {
		  // Although called on an instance, this sets the static flag that all OpenBrowser calls
		  // read.
		  MyBrowserDialogCancel = newMyBrowserDialogCancel;
	 }


	/**
	* Write a new configuration for a <code>BrowserInfo</code> object.
	*
	* @param		parBrwsInfo		current browser-setting of the configuration
	* @param		parProp			Properties for the configuration of the browser.
	* @param		parPropPrefix	the prefix of the properties (and attributes of the browser info).
	*/
	public static void WriteConfig(final BrowserInfo parBrwsInfo, final Properties parProp, final String parPropPrefix) {
		Properties p = parProp;
		String pp = parPropPrefix;
		String s = null;

		try {
			// Null info or null properties write nothing and report nothing.
			if (parBrwsInfo == null) {
				return;
			}
			if (parProp == null) {
				return;
			}
			if (parPropPrefix == null) {
				pp = PROP_PREFIX_DEFAULT;
			}
			s = String.valueOf(parBrwsInfo.getTypeSelect());
			s = (s == null ? "" : s);
			p.put(pp + "browserTypeSelect", s);

			// Nulls are stored as empty strings because Properties, a Hashtable, rejects null
			// values.
			s = parBrwsInfo.getTitle();
			s = (s == null ? "" : s);
			p.put(pp + "browserTitle", s);

			s = parBrwsInfo.getCommand();
			s = (s == null ? "" : s);
			p.put(pp + "browserCommand", s);
		}
		catch (Exception exc) {
			Error.Add(exc);
		}
	}  // WriteConfig


}

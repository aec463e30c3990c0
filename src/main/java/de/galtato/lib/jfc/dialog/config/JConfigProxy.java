/*
 * A modal Swing dialog edits proxy settings kept in a Properties object under a key prefix, and
 * can copy them into the JVM system properties. The constructors build every widget lazily through
 * its getter, attach one listener to the buttons and radio options, then pack and center the
 * dialog, and readProxy fills the fields from the properties. OK runs writeProxy, which stores the
 * trimmed field text back under the prefix, and then the static writeSystem. writeSystem clears
 * the known proxy system properties and, when proxySet is "1", sets the http, ftp, SSL and SOCKS
 * host, port and non-proxy keys again. The static flag myProxyActive is shared by every instance
 * and by the static writeSystem overloads, and it decides whether writeSystem touches the system
 * properties at all.
 */
package de.galtato.lib.jfc.dialog.config;

import de.galtato.lib.jfc.awt.General;
import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.common.Error;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Each widget getter creates its component on the first call and returns the same object
 * afterwards, so the layout code and the event code can call the getters in any order. A failure
 * inside a getter goes to handleException and leaves that field null.
 */
public class JConfigProxy extends JDialog {
	/**
	 * Owner frame, used for the locale and for centering. It stays null when the no-argument or
	 * test constructor builds the dialog.
	 */
	private Frame myMain = null;
	/**
	 * Settings store. A Properties object passed to a constructor is kept by reference, so the
	 * caller sees every change writeProxy makes.
	 */
	private Properties myProperties = null;
	/**
	 * Prefix used when the caller gives none, and by the static writeSystem(Properties) overload.
	 */
	private final static String myPropPrefixDefault = "inter-net.setup.proxy.";
	/**
	 * Put in front of every key name. For example, the default prefix gives the key
	 * "inter-net.setup.proxy.proxyHttpHost".
	 */
	private String myPropPrefix = myPropPrefixDefault;
	/**
	 * Static gate for writeSystem. It starts true, so the static overloads work before any dialog
	 * exists. initialize_pre sets it false, and only choosing Manual or reading proxySet "1" sets
	 * it true again. Choosing None does not reset it.
	 */
	private static boolean myProxyActive = true;
	/**
	 * Makes the two options mutually exclusive. It is created and filled in
	 * dlgSetupProxy_Initialize.
	 */
	private ButtonGroup myButtonGroup = null;
	private JPanel ivjPanMain = null;
	private JPanel ivjPanContent = null;
	private JPanel ivjPanControl = null;
	private JButton ivjButCancel = null;
	private JButton ivjButOk = null;
	private java.awt.FlowLayout ivjPanControlFlowLayout = null;
	private JLabel ivjLabHttpHost = null;
	private JLabel ivjLabHttpPort = null;
	private JLabel ivjLabSocksHost = null;
	private JLabel ivjLabSocksPort = null;
	private JTextField ivjTxtHttpHost = null;
	private JTextField ivjTxtHttpPort = null;
	private JTextField ivjTxtSocksHost = null;
	private JTextField ivjTxtSocksPort = null;
	private JLabel ivjLabNone = null;
	private JLabel ivjLabFtpHost = null;
	private JLabel ivjLabFtpPort = null;
	private JLabel ivjLabNoneHelp = null;
	private JLabel ivjLabSSLHost = null;
	private JLabel ivjLabSSLPort = null;
	private JLabel ivjLabTitle = null;
	private javax.swing.JRadioButton ivjOptProxyManual = null;
	private javax.swing.JRadioButton ivjOptProxyNone = null;
	private JTextField ivjTxtFtpHost = null;
	private JTextField ivjTxtFtpPort = null;
	private JTextField ivjTxtSSLHost = null;
	private JTextField ivjTxtSSLPort = null;
	private JTextField ivjTxtProxyNone = null;

	/**
	 * One listener shared by both buttons and both options. It tells them apart by the event
	 * source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private JLabel ivjLabSpace1 = null;
	private JLabel ivjLabSpace2 = null;

	/**
	 * Static bundle loaded with the default locale. initialize_pre replaces it with a bundle for
	 * the owner frame's locale, and that replacement then applies to every later instance too.
	 */
	private static java.util.ResourceBundle resJConfigProxyLocale = java.util.ResourceBundle.getBundle("de/galtato/lib/jfc/dialog/config/JConfigProxyLocale");

/**
 * Sends each action to its connEtoC wrapper by comparing the event source with the getter's
 * result. The getters return the cached widget, so the identity comparison matches.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == JConfigProxy.this.getButOk()) 
				connEtoC3(e);
			if (e.getSource() == JConfigProxy.this.getButCancel()) 
				connEtoC2(e);
			if (e.getSource() == JConfigProxy.this.getOptProxyNone()) 
				connEtoC4(e);
			if (e.getSource() == JConfigProxy.this.getOptProxyManual()) 
				connEtoC5(e);
		};
	};

/**
 * Builds a dialog with no owner and empty properties. It skips initialize_pre, so the locale, the
 * bundle and myProxyActive keep whatever values they had.
 */
public JConfigProxy() {
    super();
    myProperties = new Properties();
    initialize();
}

/**
 * The null check can only come after super(parFrame), because the superclass call must be first.
 * This dialog uses empty properties and the default prefix.
 */
public JConfigProxy(java.awt.Frame parFrame) throws IllegalArgumentException {
    super(parFrame);
    if (parFrame == null) {
        throw new IllegalArgumentException("parFrame is null!");
    }
    myMain = parFrame; myProperties = new Properties();
    initialize_pre();
    initialize();
}

/**
 * A null parProp falls back to empty properties, so the dialog still opens, with blank fields.
 */
public JConfigProxy(java.awt.Frame parFrame, Properties parProp) throws IllegalArgumentException {
    super(parFrame);
    if (parFrame == null) {
        throw new IllegalArgumentException("parFrame is null!");
    }
    myMain = parFrame; if (parProp == null) {myProperties = new Properties();} else {myProperties = parProp;}
    initialize_pre();
    initialize();
}

public JConfigProxy(java.awt.Frame parFrame, Properties parProp, String parPrefix) throws IllegalArgumentException {
    super(parFrame);
    if (parFrame == null) {
        throw new IllegalArgumentException("parFrame is null!");
    }
    myMain = parFrame; if (parProp == null) {myProperties = new Properties();} else {myProperties = parProp;}
    // Adds a trailing dot when it is missing. For example, "app.net" becomes "app.net." and the
    // keys read "app.net.proxySet". An empty prefix stays empty, and null keeps the default.
    if (parPrefix != null) {
        int i = parPrefix.length();
        if (i > 0 && parPrefix.charAt(i - 1) != '.') {parPrefix = parPrefix + ".";}
        myPropPrefix = parPrefix;
    }
    initialize_pre();
    initialize();
}

/**
 * Used only by main. The flag's value is ignored, and no owner frame is set.
 */
private JConfigProxy(boolean parTest) {
    myProperties = new Properties();
    initialize_pre();
    initialize();
}

/**
 * Closes without writing anything, so neither the properties nor the system properties change.
 */
public void butCancel_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    dispose();
}

/**
 * The order matters: writeSystem reads the settings from myProperties, not from the fields, so
 * writeProxy must fill myProperties first.
 */
public void butOk_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    writeProxy(); JConfigProxy.writeSystem(myProperties, myPropPrefix);
    dispose();
}

/**
 * Runs the setup that follows the build. Any Throwable, Errors included, is passed to
 * handleException instead of reaching the constructor.
 */
private void connEtoC1() {
	try {
		this.dlgSetupProxy_Initialize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Wraps the Cancel handler so that a failure is logged instead of being thrown into event
 * dispatch.
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.butCancel_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Wraps the OK handler. If writing fails, the failure is logged and the dialog may stay open.
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.butOk_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Wraps the None option handler in the same catch-and-log pattern.
 */
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		this.optProxyNone_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Wraps the Manual option handler in the same catch-and-log pattern.
 */
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		this.optProxyManual_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Must run after the content pane is set. pack sizes the dialog from the preferred sizes of the
 * laid-out widgets, which replaces the 480x330 set in initialize, and only then is the dialog
 * centered on myMain.
 */
public void dlgSetupProxy_Initialize() {
    try {
        pack();
        General.CenterComponent(myMain, this);
        myButtonGroup = new javax.swing.ButtonGroup();
        myButtonGroup.add(getOptProxyNone());
        myButtonGroup.add(getOptProxyManual());
        // The mnemonics come from the first character of each bundle string and replace the 'o'
        // and 'a' set in the getters. An empty bundle string makes charAt throw, the catch logs
        // the error, and readProxy is then skipped.
        getButOk().setMnemonic(resJConfigProxyLocale.getString("mne_ok").charAt(0));
        getButCancel().setMnemonic(resJConfigProxyLocale.getString("mne_cancel").charAt(0));
        // Runs last, so stored settings override the default None selection and the enabled state
        // of the fields.
        readProxy();
    } catch (Exception e) 
	{ Error.Add(e); }
}

/**
 * The default mnemonic 'a' holds only until dlgSetupProxy_Initialize replaces it from the bundle.
 */
private JButton getButCancel() {
    if (ivjButCancel == null) {
        try {
            ivjButCancel = new JButton();
            ivjButCancel.setName("ButCancel");
            ivjButCancel.setMnemonic('a');
            ivjButCancel.setText(resJConfigProxyLocale.getString("cancel"));
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjButCancel;
}

/**
 * The default mnemonic 'o' holds only until dlgSetupProxy_Initialize replaces it from the bundle.
 */
private JButton getButOk() {
    if (ivjButOk == null) {
        try {
            ivjButOk = new JButton();
            ivjButOk.setName("ButOk");
            ivjButOk.setMnemonic('o');
            ivjButOk.setText(resJConfigProxyLocale.getString("ok"));
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjButOk;
}

private JLabel getLabFtpHost() {
	if (ivjLabFtpHost == null) {
		try {
			ivjLabFtpHost = new JLabel();
			ivjLabFtpHost.setName("LabFtpHost");
			ivjLabFtpHost.setText(resJConfigProxyLocale.getString("ftp-proxy"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabFtpHost;
}

/**
 * All four port labels read the same bundle key, "port".
 */
private JLabel getLabFtpPort() {
	if (ivjLabFtpPort == null) {
		try {
			ivjLabFtpPort = new JLabel();
			ivjLabFtpPort.setName("LabFtpPort");
			ivjLabFtpPort.setText(resJConfigProxyLocale.getString("port"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabFtpPort;
}

private JLabel getLabHttpHost() {
	if (ivjLabHttpHost == null) {
		try {
			ivjLabHttpHost = new JLabel();
			ivjLabHttpHost.setName("LabHttpHost");
			ivjLabHttpHost.setText(resJConfigProxyLocale.getString("http-proxy"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabHttpHost;
}

private JLabel getLabHttpPort() {
	if (ivjLabHttpPort == null) {
		try {
			ivjLabHttpPort = new JLabel();
			ivjLabHttpPort.setName("LabHttpPort");
			ivjLabHttpPort.setText(resJConfigProxyLocale.getString("port"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabHttpPort;
}

private JLabel getLabNone() {
	if (ivjLabNone == null) {
		try {
			ivjLabNone = new JLabel();
			ivjLabNone.setName("LabNone");
			ivjLabNone.setText(resJConfigProxyLocale.getString("no_proxy"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabNone;
}

/**
 * Text taken from the "no_proxy_example" key. It sits below the no-proxy field.
 */
private JLabel getLabNoneHelp() {
	if (ivjLabNoneHelp == null) {
		try {
			ivjLabNoneHelp = new JLabel();
			ivjLabNoneHelp.setName("LabNoneHelp");
			ivjLabNoneHelp.setText(resJConfigProxyLocale.getString("no_proxy_example"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabNoneHelp;
}

private JLabel getLabSocksHost() {
	if (ivjLabSocksHost == null) {
		try {
			ivjLabSocksHost = new JLabel();
			ivjLabSocksHost.setName("LabSocksHost");
			ivjLabSocksHost.setText(resJConfigProxyLocale.getString("socks-host"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabSocksHost;
}

private JLabel getLabSocksPort() {
	if (ivjLabSocksPort == null) {
		try {
			ivjLabSocksPort = new JLabel();
			ivjLabSocksPort.setName("LabSocksPort");
			ivjLabSocksPort.setText(resJConfigProxyLocale.getString("port"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabSocksPort;
}

/**
 * The blank text only reserves space. At grid cell 0,0 it adds a top row and gives column 0 some
 * width.
 */
private JLabel getLabSpace1() {
	if (ivjLabSpace1 == null) {
		try {
			ivjLabSpace1 = new JLabel();
			ivjLabSpace1.setName("LabSpace1");
			ivjLabSpace1.setText("          ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabSpace1;
}

/**
 * Fifteen blanks, wider than LabSpace1, so this label sets the width of column 0 and with it the
 * indent of the host rows.
 */
private JLabel getLabSpace2() {
	if (ivjLabSpace2 == null) {
		try {
			ivjLabSpace2 = new JLabel();
			ivjLabSpace2.setName("LabSpace2");
			ivjLabSpace2.setText("               ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabSpace2;
}

private JLabel getLabSSLHost() {
	if (ivjLabSSLHost == null) {
		try {
			ivjLabSSLHost = new JLabel();
			ivjLabSSLHost.setName("LabSSLHost");
			ivjLabSSLHost.setText(resJConfigProxyLocale.getString("ssl-proxy"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabSSLHost;
}

private JLabel getLabSSLPort() {
	if (ivjLabSSLPort == null) {
		try {
			ivjLabSSLPort = new JLabel();
			ivjLabSSLPort.setName("LabSSLPort");
			ivjLabSSLPort.setText(resJConfigProxyLocale.getString("port"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabSSLPort;
}

private JLabel getLabTitle() {
    if (ivjLabTitle == null) {
        try {
            ivjLabTitle = new JLabel();
            ivjLabTitle.setName("LabTitle");
            ivjLabTitle.setText(resJConfigProxyLocale.getString("msg_title"));
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLabTitle;
}

/**
 * Selecting this option enables the entry fields through optProxyManual_ActionPerformed.
 */
private javax.swing.JRadioButton getOptProxyManual() {
	if (ivjOptProxyManual == null) {
		try {
			ivjOptProxyManual = new javax.swing.JRadioButton();
			ivjOptProxyManual.setName("OptProxyManual");
			ivjOptProxyManual.setText(resJConfigProxyLocale.getString("msg_title_proxy_manual"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOptProxyManual;
}

/**
 * Starts selected, so the dialog shows None when the properties have no numeric proxySet.
 */
private javax.swing.JRadioButton getOptProxyNone() {
	if (ivjOptProxyNone == null) {
		try {
			ivjOptProxyNone = new javax.swing.JRadioButton();
			ivjOptProxyNone.setName("OptProxyNone");
			ivjOptProxyNone.setSelected(true);
			ivjOptProxyNone.setText(resJConfigProxyLocale.getString("msg_title_proxy_none"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOptProxyNone;
}

/**
 * Lays out the grid row by row. Row 0 holds the spacer and row 1 the title. Rows 2 and 3 hold the
 * None and Manual options across five columns. Rows 4 to 7 hold the HTTP, FTP, SSL and SOCKS
 * lines, each with the label in column 1, the host field in column 2, the port label in column 3
 * and the port field in column 4. Row 8 holds the no-proxy field across columns 2 to 4, and row 9
 * its example text.
 */
private JPanel getPanContent() {
    if (ivjPanContent == null) {
        try {
            ivjPanContent = new JPanel();
            ivjPanContent.setName("PanContent");
            ivjPanContent.setLayout(new java.awt.GridBagLayout());

            java.awt.GridBagConstraints constraintsLabHttpPort = new java.awt.GridBagConstraints();
            constraintsLabHttpPort.gridx = 3; constraintsLabHttpPort.gridy = 4;
            constraintsLabHttpPort.insets = new Insets(4, 4, 4, 4);
            // Calling getPanContent() inside its own builder returns the panel assigned just
            // above, because the field is no longer null.
            getPanContent().add(getLabHttpPort(), constraintsLabHttpPort);

            java.awt.GridBagConstraints constraintsLabSocksHost = new java.awt.GridBagConstraints();
            constraintsLabSocksHost.gridx = 1; constraintsLabSocksHost.gridy = 7;
            constraintsLabSocksHost.anchor = java.awt.GridBagConstraints.WEST;
            constraintsLabSocksHost.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabSocksHost(), constraintsLabSocksHost);

            java.awt.GridBagConstraints constraintsTxtHttpPort = new java.awt.GridBagConstraints();
            constraintsTxtHttpPort.gridx = 4; constraintsTxtHttpPort.gridy = 4;
            constraintsTxtHttpPort.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTxtHttpPort.weightx = 1.0;
            constraintsTxtHttpPort.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getTxtHttpPort(), constraintsTxtHttpPort);

            java.awt.GridBagConstraints constraintsTxtHttpHost = new java.awt.GridBagConstraints();
            constraintsTxtHttpHost.gridx = 2; constraintsTxtHttpHost.gridy = 4;
            constraintsTxtHttpHost.fill = java.awt.GridBagConstraints.HORIZONTAL;
            // Weight 3.0 gives column 2 the largest share of extra width. GridBagLayout gives each
            // column the largest weight among its one-cell components, so host fields grow three
            // times as fast as port fields, which have weight 1.0.
            constraintsTxtHttpHost.weightx = 3.0;
            constraintsTxtHttpHost.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getTxtHttpHost(), constraintsTxtHttpHost);

            java.awt.GridBagConstraints constraintsLabHttpHost = new java.awt.GridBagConstraints();
            constraintsLabHttpHost.gridx = 1; constraintsLabHttpHost.gridy = 4;
            constraintsLabHttpHost.anchor = java.awt.GridBagConstraints.WEST;
            constraintsLabHttpHost.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabHttpHost(), constraintsLabHttpHost);

            java.awt.GridBagConstraints constraintsTxtSocksHost = new java.awt.GridBagConstraints();
            constraintsTxtSocksHost.gridx = 2; constraintsTxtSocksHost.gridy = 7;
            constraintsTxtSocksHost.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTxtSocksHost.weightx = 1.0;
            constraintsTxtSocksHost.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getTxtSocksHost(), constraintsTxtSocksHost);

            java.awt.GridBagConstraints constraintsLabSocksPort = new java.awt.GridBagConstraints();
            constraintsLabSocksPort.gridx = 3; constraintsLabSocksPort.gridy = 7;
            constraintsLabSocksPort.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabSocksPort(), constraintsLabSocksPort);

            java.awt.GridBagConstraints constraintsTxtSocksPort = new java.awt.GridBagConstraints();
            constraintsTxtSocksPort.gridx = 4; constraintsTxtSocksPort.gridy = 7;
            constraintsTxtSocksPort.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTxtSocksPort.weightx = 1.0;
            constraintsTxtSocksPort.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getTxtSocksPort(), constraintsTxtSocksPort);

            java.awt.GridBagConstraints constraintsLabNone = new java.awt.GridBagConstraints();
            constraintsLabNone.gridx = 1; constraintsLabNone.gridy = 8;
            constraintsLabNone.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabNone(), constraintsLabNone);

            java.awt.GridBagConstraints constraintsTxtProxyNone = new java.awt.GridBagConstraints();
            constraintsTxtProxyNone.gridx = 2; constraintsTxtProxyNone.gridy = 8;
            // Spanning columns 2 to 4 lines the no-proxy list up with the host and port fields
            // above it.
            constraintsTxtProxyNone.gridwidth = 3;
            constraintsTxtProxyNone.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTxtProxyNone.weightx = 1.0;
            constraintsTxtProxyNone.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getTxtProxyNone(), constraintsTxtProxyNone);

            java.awt.GridBagConstraints constraintsLabTitle = new java.awt.GridBagConstraints();
            constraintsLabTitle.gridx = 0; constraintsLabTitle.gridy = 1;
            // A gridwidth of 5 lets the title and options start in column 0, to the left of the
            // indented host rows.
            constraintsLabTitle.gridwidth = 5;
            constraintsLabTitle.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsLabTitle.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabTitle(), constraintsLabTitle);

            java.awt.GridBagConstraints constraintsOptProxyNone = new java.awt.GridBagConstraints();
            constraintsOptProxyNone.gridx = 0; constraintsOptProxyNone.gridy = 2;
            constraintsOptProxyNone.gridwidth = 5;
            constraintsOptProxyNone.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsOptProxyNone.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getOptProxyNone(), constraintsOptProxyNone);

            java.awt.GridBagConstraints constraintsOptProxyManual = new java.awt.GridBagConstraints();
            constraintsOptProxyManual.gridx = 0; constraintsOptProxyManual.gridy = 3;
            constraintsOptProxyManual.gridwidth = 5;
            constraintsOptProxyManual.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsOptProxyManual.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getOptProxyManual(), constraintsOptProxyManual);

            java.awt.GridBagConstraints constraintsLabSpace2 = new java.awt.GridBagConstraints();
            constraintsLabSpace2.gridx = 0; constraintsLabSpace2.gridy = 4;
            constraintsLabSpace2.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabSpace2(), constraintsLabSpace2);

            java.awt.GridBagConstraints constraintsLabNoneHelp = new java.awt.GridBagConstraints();
            constraintsLabNoneHelp.gridx = 2; constraintsLabNoneHelp.gridy = 9;
            constraintsLabNoneHelp.gridwidth = 3;
            constraintsLabNoneHelp.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsLabNoneHelp.anchor = java.awt.GridBagConstraints.WEST;
            constraintsLabNoneHelp.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabNoneHelp(), constraintsLabNoneHelp);

            java.awt.GridBagConstraints constraintsLabSSLHost = new java.awt.GridBagConstraints();
            constraintsLabSSLHost.gridx = 1; constraintsLabSSLHost.gridy = 6;
            constraintsLabSSLHost.anchor = java.awt.GridBagConstraints.WEST;
            constraintsLabSSLHost.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabSSLHost(), constraintsLabSSLHost);

            java.awt.GridBagConstraints constraintsLabFtpHost = new java.awt.GridBagConstraints();
            constraintsLabFtpHost.gridx = 1; constraintsLabFtpHost.gridy = 5;
            constraintsLabFtpHost.anchor = java.awt.GridBagConstraints.WEST;
            constraintsLabFtpHost.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabFtpHost(), constraintsLabFtpHost);

            java.awt.GridBagConstraints constraintsTxtFtpHost = new java.awt.GridBagConstraints();
            constraintsTxtFtpHost.gridx = 2; constraintsTxtFtpHost.gridy = 5;
            constraintsTxtFtpHost.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTxtFtpHost.weightx = 1.0;
            constraintsTxtFtpHost.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getTxtFtpHost(), constraintsTxtFtpHost);

            java.awt.GridBagConstraints constraintsTxtSSLHost = new java.awt.GridBagConstraints();
            constraintsTxtSSLHost.gridx = 2; constraintsTxtSSLHost.gridy = 6;
            constraintsTxtSSLHost.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTxtSSLHost.weightx = 1.0;
            constraintsTxtSSLHost.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getTxtSSLHost(), constraintsTxtSSLHost);

            java.awt.GridBagConstraints constraintsLabFtpPort = new java.awt.GridBagConstraints();
            constraintsLabFtpPort.gridx = 3; constraintsLabFtpPort.gridy = 5;
            constraintsLabFtpPort.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabFtpPort(), constraintsLabFtpPort);

            java.awt.GridBagConstraints constraintsLabSSLPort = new java.awt.GridBagConstraints();
            constraintsLabSSLPort.gridx = 3; constraintsLabSSLPort.gridy = 6;
            constraintsLabSSLPort.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabSSLPort(), constraintsLabSSLPort);

            java.awt.GridBagConstraints constraintsTxtFtpPort = new java.awt.GridBagConstraints();
            constraintsTxtFtpPort.gridx = 4; constraintsTxtFtpPort.gridy = 5;
            constraintsTxtFtpPort.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTxtFtpPort.weightx = 1.0;
            constraintsTxtFtpPort.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getTxtFtpPort(), constraintsTxtFtpPort);

            java.awt.GridBagConstraints constraintsTxtSSLPort = new java.awt.GridBagConstraints();
            constraintsTxtSSLPort.gridx = 4; constraintsTxtSSLPort.gridy = 6;
            constraintsTxtSSLPort.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTxtSSLPort.weightx = 1.0;
            constraintsTxtSSLPort.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getTxtSSLPort(), constraintsTxtSSLPort);

            java.awt.GridBagConstraints constraintsLabSpace1 = new java.awt.GridBagConstraints();
            constraintsLabSpace1.gridx = 0; constraintsLabSpace1.gridy = 0;
            constraintsLabSpace1.insets = new Insets(4, 4, 4, 4);
            getPanContent().add(getLabSpace1(), constraintsLabSpace1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjPanContent;
}

/**
 * Cancel is added before OK, so with right alignment OK ends up at the far right.
 */
private JPanel getPanControl() {
    if (ivjPanControl == null) {
        try {
            ivjPanControl = new JPanel();
            ivjPanControl.setName("PanControl");
            ivjPanControl.setLayout(getPanControlFlowLayout());
            // FlowLayout ignores the name argument; only the order of the add calls affects
            // placement.
            getPanControl().add(getButCancel(), getButCancel().getName());
            getPanControl().add(getButOk(), getButOk().getName());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjPanControl;
}

/**
 * Returns a new right-aligned FlowLayout on every call.
 */
private java.awt.FlowLayout getPanControlFlowLayout() {
    java.awt.FlowLayout ivjPanControlFlowLayout = null;
    try {
        ivjPanControlFlowLayout = new java.awt.FlowLayout();
        ivjPanControlFlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return ivjPanControlFlowLayout;
}

/**
 * The content grid goes in the center and the button row at the bottom. initialize installs this
 * panel as the content pane.
 */
private JPanel getPanMain() {
    if (ivjPanMain == null) {
        try {
            ivjPanMain = new JPanel();
            ivjPanMain.setName("PanMain");
            ivjPanMain.setLayout(new java.awt.BorderLayout());
            getPanMain().add(getPanContent(), "Center");
            getPanMain().add(getPanControl(), "South");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjPanMain;
}

/**
 * Host fields take free text. writeSystem passes any non-empty value on unchanged.
 */
private JTextField getTxtFtpHost() {
	if (ivjTxtFtpHost == null) {
		try {
			ivjTxtFtpHost = new JTextField();
			ivjTxtFtpHost.setName("TxtFtpHost");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTxtFtpHost;
}

/**
 * Port fields are not restricted while typing. readProxy and writeSystem show or apply only
 * numeric values.
 */
private JTextField getTxtFtpPort() {
	if (ivjTxtFtpPort == null) {
		try {
			ivjTxtFtpPort = new JTextField();
			ivjTxtFtpPort.setName("TxtFtpPort");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTxtFtpPort;
}

private JTextField getTxtHttpHost() {
	if (ivjTxtHttpHost == null) {
		try {
			ivjTxtHttpHost = new JTextField();
			ivjTxtHttpHost.setName("TxtHttpHost");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTxtHttpHost;
}

private JTextField getTxtHttpPort() {
	if (ivjTxtHttpPort == null) {
		try {
			ivjTxtHttpPort = new JTextField();
			ivjTxtHttpPort.setName("TxtHttpPort");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTxtHttpPort;
}

/**
 * A preferred width of 300 makes columns 2 to 4 together at least that wide after pack, so long
 * no-proxy lists stay readable.
 */
private JTextField getTxtProxyNone() {
	if (ivjTxtProxyNone == null) {
		try {
			ivjTxtProxyNone = new JTextField();
			ivjTxtProxyNone.setName("TxtProxyNone");
			ivjTxtProxyNone.setPreferredSize(new Dimension(300, 20));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTxtProxyNone;
}

private JTextField getTxtSocksHost() {
	if (ivjTxtSocksHost == null) {
		try {
			ivjTxtSocksHost = new JTextField();
			ivjTxtSocksHost.setName("TxtSocksHost");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTxtSocksHost;
}

private JTextField getTxtSocksPort() {
	if (ivjTxtSocksPort == null) {
		try {
			ivjTxtSocksPort = new JTextField();
			ivjTxtSocksPort.setName("TxtSocksPort");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTxtSocksPort;
}

private JTextField getTxtSSLHost() {
	if (ivjTxtSSLHost == null) {
		try {
			ivjTxtSSLHost = new JTextField();
			ivjTxtSSLHost.setName("TxtSSLHost");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTxtSSLHost;
}

private JTextField getTxtSSLPort() {
	if (ivjTxtSSLPort == null) {
		try {
			ivjTxtSSLPort = new JTextField();
			ivjTxtSSLPort.setName("TxtSSLPort");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTxtSSLPort;
}

/**
 * Each caught failure in this class is passed to Error.Add and is never rethrown.
 */
private void handleException(java.lang.Throwable e) {
    Error.Add(e);
}

/**
 * Without these registrations, OK and Cancel would do nothing and the options would not enable or
 * disable the fields.
 */
private void initConnections() throws java.lang.Exception {
    getButOk().addActionListener(ivjEventHandler);
    getButCancel().addActionListener(ivjEventHandler);
    getOptProxyNone().addActionListener(ivjEventHandler);
    getOptProxyManual().addActionListener(ivjEventHandler);
}

/**
 * The content pane is set first, so the pack inside connEtoC1 measures the real widgets. Calling
 * setSelected from readProxy fires no ActionEvent, which is why readProxy calls switchOptProxy
 * itself.
 */
private void initialize() {
	try {
		this.setName("JConfigProxy");
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setSize(480, 330);
		// Because the dialog is modal, making it visible blocks the caller until OK or Cancel
		// disposes it. After that the caller can read the Properties it passed in.
		this.setModal(true);
		this.setTitle("Proxy");
		this.setContentPane(getPanMain());
		initConnections();
		connEtoC1();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Must run before initialize, so the getters take their text from the bundle for the frame's
 * locale. It also clears myProxyActive, so writeSystem then does nothing until Manual is chosen or
 * proxySet "1" is read.
 */
private void initialize_pre() {
    try {
        this.setLocale(myMain.getLocale());
        resJConfigProxyLocale = java.util.ResourceBundle.getBundle("de/galtato/lib/jfc/dialog/config/JConfigProxyLocale", this.getLocale());
        myProxyActive = false;
    }
	catch (java.lang.Exception e) 
	{ Error.Add(e); }
}

/**
 * Shows a dialog built by the private constructor, with no owner and empty properties.
 */
public static void main(java.lang.String[] args) {
    JConfigProxy dlg = new JConfigProxy(true);
    dlg.show();
}

//connEtoC5: (OptProxyManual.action.actionPerformed(java.awt.event.ActionEvent) --> JConfigProxy.optProxyManual_ActionPerformed()V)
public void optProxyManual_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    // Besides enabling the fields, this arms writeSystem. The flag stays true even if None is
    // chosen afterwards; in that case writeSystem sees proxySet "0" and only clears the system
    // proxy keys.
    myProxyActive = true; switchOptProxy(1);
}

//connEtoC4: (OptProxyNone.action.actionPerformed(java.awt.event.ActionEvent) --> JConfigProxy.optProxyNone_ActionPerformed()V)
public void optProxyNone_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    // Only disables the fields. Their text stays, and writeProxy still writes it.
    switchOptProxy(0);
}

/**
 * Fills the widgets from myProperties under myPropPrefix. A missing key gives null, and
 * JTextField.setText(null) clears the field, so an absent key empties the matching field.
 */
public void readProxy() {
    try {
        String s = null;
        s = myProperties.getProperty(myPropPrefix + "proxySet");
        if (Check.isNumeric(s)) {
            // Example: proxySet "1" selects Manual, sets myProxyActive and enables the fields. "0"
            // selects None and disables them. Another number, such as "2", selects None, but
            // switchOptProxy then changes nothing, so the fields keep their enabled state.
            if (s.equals("1")) {getOptProxyManual().setSelected(true); myProxyActive = true;} else {getOptProxyNone().setSelected(true);}
            switchOptProxy(Integer.parseInt(s));
        } else {
            // A missing or non-numeric proxySet disables the fields, which matches the default
            // None selection.
            switchOptProxy(0);
        }
        
        s = myProperties.getProperty(myPropPrefix + "proxyNone");
        getTxtProxyNone().setText(s);
        
        s = myProperties.getProperty(myPropPrefix + "proxyHttpHost");
        getTxtHttpHost().setText(s);
        s = myProperties.getProperty(myPropPrefix + "proxyHttpPort");
        // A port is shown only when it is numeric. Anything else, such as "80x", shows an empty
        // field, so pressing OK afterwards stores an empty port.
        if (Check.isNumeric(s)) {getTxtHttpPort().setText(s);} else {getTxtHttpPort().setText("");}
        
        s = myProperties.getProperty(myPropPrefix + "proxyFtpHost");
        getTxtFtpHost().setText(s);
        s = myProperties.getProperty(myPropPrefix + "proxyFtpPort");
        if (Check.isNumeric(s)) {getTxtFtpPort().setText(s);} else {getTxtFtpPort().setText("");}
        
        s = myProperties.getProperty(myPropPrefix + "proxySSLHost");
        getTxtSSLHost().setText(s);
        s = myProperties.getProperty(myPropPrefix + "proxySSLPort");
        if (Check.isNumeric(s)) {getTxtSSLPort().setText(s);} else {getTxtSSLPort().setText("");}
        
        s = myProperties.getProperty(myPropPrefix + "proxySocksHost");
        getTxtSocksHost().setText(s);
        s = myProperties.getProperty(myPropPrefix + "proxySocksPort");
        if (Check.isNumeric(s)) {getTxtSocksPort().setText(s);} else {getTxtSocksPort().setText("");}
    }
	catch (Exception e) 
	{Error.Add(e);}

}

/**
 * A value of 0 disables all nine entry fields and 1 enables them; any other value leaves them as
 * they are. The field text is never changed here.
 */
private void switchOptProxy(int parOpt) {
    if (parOpt == 0) { // none
        getTxtHttpHost().setEnabled(false);
        getTxtHttpPort().setEnabled(false);
        getTxtFtpHost().setEnabled(false);
        getTxtFtpPort().setEnabled(false);
        getTxtSSLHost().setEnabled(false);
        getTxtSSLPort().setEnabled(false);
        getTxtSocksHost().setEnabled(false);
        getTxtSocksPort().setEnabled(false);
        getTxtProxyNone().setEnabled(false);
    }
    if (parOpt == 1) { // manual
        getTxtHttpHost().setEnabled(true);
        getTxtHttpPort().setEnabled(true);
        getTxtFtpHost().setEnabled(true);
        getTxtFtpPort().setEnabled(true);
        getTxtSSLHost().setEnabled(true);
        getTxtSSLPort().setEnabled(true);
        getTxtSocksHost().setEnabled(true);
        getTxtSocksPort().setEnabled(true);
        getTxtProxyNone().setEnabled(true);
    }
}

/**
 * Stores the dialog state under myPropPrefix: proxySet is "1" for Manual and "0" otherwise. Every
 * field is written trimmed, even when it is empty or disabled, so " 8080 " becomes "8080" and an
 * empty field overwrites the earlier value. Ports are not checked here.
 */
public void writeProxy() {
    try {
        String s = null;
        if (getOptProxyManual().isSelected()) {s = "1";} else {s = "0";}
        myProperties.put(myPropPrefix + "proxySet", s);
        
        myProperties.put(myPropPrefix + "proxyNone", getTxtProxyNone().getText().trim());
        
        myProperties.put(myPropPrefix + "proxyHttpHost", getTxtHttpHost().getText().trim());
        myProperties.put(myPropPrefix + "proxyHttpPort", getTxtHttpPort().getText().trim());
        
        myProperties.put(myPropPrefix + "proxyFtpHost", getTxtFtpHost().getText().trim());
        myProperties.put(myPropPrefix + "proxyFtpPort", getTxtFtpPort().getText().trim());
        
        myProperties.put(myPropPrefix + "proxySSLHost", getTxtSSLHost().getText().trim());
        myProperties.put(myPropPrefix + "proxySSLPort", getTxtSSLPort().getText().trim());
        
        myProperties.put(myPropPrefix + "proxySocksHost", getTxtSocksHost().getText().trim());
        myProperties.put(myPropPrefix + "proxySocksPort", getTxtSocksPort().getText().trim());
    }
	catch (Exception e) 
	{ Error.Add(e); }
}

/**
 * Applies myProperties, not the fields, so call writeProxy first if unsaved edits should count.
 */
public void writeSystem() {
    writeSystem(myProperties, myPropPrefix);
}

/**
 * For callers without a dialog. It reads the settings under the default prefix, and myProxyActive
 * still gates it.
 */
public static void writeSystem(Properties parProperties) {
    writeSystem(parProperties, myPropPrefixDefault);
}

/**
 * The SSL host and port go to the https, ftps and ssl keys alike, and the no-proxy list goes to
 * every nonProxyHosts key. Any exception is passed to Error.Add.
 */
public static void writeSystem(Properties parProperties, String parPropPrefix) {
    try {String s = null;
        // System.getProperties returns the current system properties object, so every put and
        // remove on sp takes effect at once. The setProperties calls reinstall that same object.
        Properties sp = System.getProperties();
        // While the static flag is false, nothing is changed, not even cleared.
        if (!myProxyActive) {return;}
        s = parProperties.getProperty(parPropPrefix + "proxySet");
        // A missing or non-numeric proxySet sets s to null, so the method returns after the
        // clearing below with no proxy set.
        if (Check.isNumeric(s)) {if (s.equals("1")) {sp.put("proxySet", "true");} else {sp.put("proxySet", "false");}} else {s = null;}
        
// Clearing every key first stops settings from an earlier call from surviving. For example, an FTP
// host left empty now removes the previous ftp.proxyHost.
sp.remove("proxySet");
sp.remove("proxyHost");
sp.remove("proxyPort");

sp.remove("http.proxyHost");
sp.remove("http.proxyPort");

sp.remove("https.proxyHost");
sp.remove("https.proxyPort");

sp.remove("ftp.proxyHost");
sp.remove("ftp.proxyPort");

sp.remove("ftps.proxyHost");
sp.remove("ftps.proxyPort");

sp.remove("ssl.proxyHost");
sp.remove("ssl.proxyPort");

sp.remove("socksProxyHost");
sp.remove("socksProxyPort");

sp.remove("http.nonProxyHosts");
sp.remove("ftp.nonProxyHosts");
sp.remove("proxyNone");

sp.remove("https.nonProxyHosts");
sp.remove("ftps.nonProxyHosts");
sp.remove("ssl.nonProxyHosts");
sp.remove("socksNonProxyHosts");

        
        System.setProperties(sp);

        // Only "1" continues past this point. "0" or any other number leaves all proxy keys
        // cleared.
        if (s == null) {return;}
        if (!s.equals("1")) {return;}
        sp.put("proxySet", "true"); // set again after the removal above
        
        s = parProperties.getProperty(parPropPrefix + "proxyNone");
        // One no-proxy list applies to every protocol. An empty value leaves all those keys unset.
        if (!Check.isEmpty(s)) {
			sp.put("http.nonProxyHosts", s);
			sp.put("ftp.nonProxyHosts", s);
			sp.put("proxyNone", s);
			
			sp.put("https.nonProxyHosts", s);
			sp.put("ftps.nonProxyHosts", s);
			sp.put("ssl.nonProxyHosts", s);
			sp.put("socksNonProxyHosts", s);
		}
        
        s = parProperties.getProperty(parPropPrefix + "proxyHttpHost");
        // A host is set only when it is non-empty, and a port only when Check.isNumeric accepts
        // it, so a host can end up without a port.
        if (!Check.isEmpty(s)) {sp.put("http.proxyHost", s);}
        s = parProperties.getProperty(parPropPrefix + "proxyHttpPort");
        if (Check.isNumeric(s)) {sp.put("http.proxyPort", s);}
        
        s = parProperties.getProperty(parPropPrefix + "proxyFtpHost");
        if (!Check.isEmpty(s)) {sp.put("ftp.proxyHost", s);}
        s = parProperties.getProperty(parPropPrefix + "proxyFtpPort");
        if (Check.isNumeric(s)) {sp.put("ftp.proxyPort", s);}
        
        s = parProperties.getProperty(parPropPrefix + "proxySSLHost");
        // One SSL entry serves the https, ftps and ssl keys alike.
        if (!Check.isEmpty(s)) {
			sp.put("https.proxyHost", s);
			sp.put("ftps.proxyHost", s);
			sp.put("ssl.proxyHost", s);
		}
        s = parProperties.getProperty(parPropPrefix + "proxySSLPort");
        if (Check.isNumeric(s)) {
			sp.put("https.proxyPort", s);
			sp.put("ftps.proxyPort", s);
			sp.put("ssl.proxyPort", s);
		}
        
        s = parProperties.getProperty(parPropPrefix + "proxySocksHost");
        if (!Check.isEmpty(s)) {sp.put("socksProxyHost", s);}
        s = parProperties.getProperty(parPropPrefix + "proxySocksPort");
        if (Check.isNumeric(s)) {sp.put("socksProxyPort", s);}
        
// The generic proxyHost and proxyPort copy the HTTP pair when an HTTP host was set, and otherwise
// the FTP pair. System.getProperty sees the values put into sp above. Example: with an empty HTTP
// host, FTP host "gw" and FTP port "21" give proxyHost "gw" and proxyPort "21".
s = System.getProperty("http.proxyHost");
if (!Check.isEmpty(s)) {
	sp.put("proxyHost", System.getProperty("http.proxyHost"));
	sp.put("proxyPort", System.getProperty("http.proxyPort"));
} else {
	s = System.getProperty("ftp.proxyHost");
	if (!Check.isEmpty(s)) {
		sp.put("proxyHost", System.getProperty("ftp.proxyHost"));
		sp.put("proxyPort", System.getProperty("ftp.proxyPort"));
	}
}

        // Reinstalls sp as the system properties once all the puts are done.
        System.setProperties(sp);
    }
	catch (Exception e) 
	{ Error.Add(e); }
}

}

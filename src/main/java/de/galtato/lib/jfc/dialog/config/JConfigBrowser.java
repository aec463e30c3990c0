/*
 * Provides a modal Swing dialog in which the user chooses how a web browser is launched: a system
 * browser from a list, a manually chosen executable, or an internal browser. Construction loads a
 * locale bundle for the owner frame, builds lazily created widgets and wires one listener to the
 * four buttons. It then runs jConfigBrowser_Initialize, which fills the list according to the
 * operating system and calls readConfig to restore the stored choice. OK writes the choice back
 * into the owner's Properties under its key prefix, Cancel discards it, and Test writes it into a
 * temporary Properties object and opens a page with it. Browsers found on Linux, SunOS and Unix
 * are kept in a static array shared by all dialogs.
 */
package de.galtato.lib.jfc.dialog.config;

import de.galtato.lib.jfc.awt.General;
import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.common.Error;
import de.galtato.lib.jfc.system.linux.Common;

import java.io.File;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

/**
 * Modal dialog that edits three prefixed settings for a ConfigBrowser: a type code, a title and a
 * launch command. Each widget is created by its getter on first use, and every later call returns
 * that same instance; the event handler relies on that identity.
 */
@SuppressWarnings("serial")
class JConfigBrowser extends JDialog {
	/**
	 * Holds the browsers found by Common.findWebBrowser. It is static, so every dialog shares the
	 * result, and the search is repeated only while it is null or empty. writeConfig reads title
	 * and command from it by combo box index.
	 */
	private static BrowserInfo[] MyBrowserInfos = null;

	/**
	 * Owner of the dialog; it supplies the parent frame, the Properties that readConfig and
	 * writeConfig use, and the key prefix. It stays null with the default constructor.
	 */
	private ConfigBrowser myCfgBrws = null;

	private Locale myLocale = null;

	private javax.swing.ButtonGroup myButtonGroup = null;

	private javax.swing.JPanel ivjPanMain = null;

	private javax.swing.JButton ivjButCancel = null;

	private javax.swing.JButton ivjButOk = null;

	private javax.swing.JPanel ivjPanContent = null;

	private javax.swing.JPanel ivjPanControls = null;

	private java.awt.FlowLayout ivjPanControlsFlowLayout = null;

	private javax.swing.JButton ivjButBrwsSelect = null;

	private javax.swing.JLabel ivjJLabel1 = null;

	private javax.swing.JLabel ivjLabTitle = null;

	private javax.swing.JRadioButton ivjOptBrwsIntern = null;

	private javax.swing.JRadioButton ivjOptBrwsManual = null;

	private javax.swing.JRadioButton ivjOptBrwsSystem = null;

	private javax.swing.JButton ivjButTest = null;

	/**
	 * One listener instance is registered on all four buttons and dispatches by event source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private javax.swing.JComboBox ivjLstBrwsSystem = null;

	private javax.swing.JTextField ivjTxtBrwsManualSelect = null;

	/**
	 * Static, so it is shared by every instance; initialize_pre replaces it with a bundle for the
	 * owner frame's locale, and all label texts and mnemonics are read from it.
	 */
	private static ResourceBundle resJConfigBrowserLocale = ResourceBundle.getBundle(
			"de/galtato/lib/jfc/dialog/config/JConfigBrowserLocale");


	/**
	 * JConfigBrowser default Kostruktor
	 */
	public JConfigBrowser() {
		// Without a ConfigBrowser the locale step is skipped and the bundle for the default locale
		// stays in use.
		initialize();
	}


	/**
	 * JConfigBrowser Konstruktor
	 * 
	 * @param parCfgBrws object of the calling ConfigBrowser class
	 */
	public JConfigBrowser(ConfigBrowser parCfgBrws) throws IllegalArgumentException {
		super(parCfgBrws.getFrmMain());

		if (parCfgBrws == null) {
			throw new IllegalArgumentException("parCfgBrws is null!");
		}

		myCfgBrws = parCfgBrws;

		// Must run before initialize, because the getters read their label texts from the bundle
		// when the components are first created.
		initialize_pre();

		initialize();
	}


	/**
	 * Lets the user pick a browser executable with a file chooser and shows its path in the
	 * read-only text field. The radio selection is first saved as a local code (0 system, 1
	 * manual, 2 internal, unlike the stored type codes 1 to 3), so it can be restored when no
	 * existing file is chosen.
	 */
	public void butBrwsSelect_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		try {
			int sel = 0;
			String s = null;

			if (getOptBrwsSystem().isSelected()) {
				sel = 0;
			} else if (getOptBrwsManual().isSelected()) {
				sel = 1;
			} else if (getOptBrwsIntern().isSelected()) {
				sel = 2;
			}

			// Switches to manual while the chooser is open, so the user sees which option the
			// chosen file will belong to.
			getOptBrwsManual().setSelected(true);

			// Repainting and yielding give the event queue a chance to paint the new radio state
			// before the modal chooser blocks.
			this.repaint();
			Thread.currentThread();
			Thread.yield();

			// The chooser's return value is not checked; a cancelled chooser is detected below
			// through the selected file.
			JFileChooser dlg = new JFileChooser();

			dlg.showOpenDialog(this);

			File f = dlg.getSelectedFile();

			// no usable file chosen: restore the previous selection
			if ((f == null) || (!f.exists())) {
				switch (sel) {
				case 0:
					getOptBrwsSystem().setSelected(true);
					break;
				case 1:
					getOptBrwsManual().setSelected(true);
					break;
				case 2:
					getOptBrwsIntern().setSelected(true);
					break;
				default:
					break;
				} // end switch (sel)

				return;
			}

			s = f.toString();

			getTxtBrwsManualSelect().setText(s);

			// An empty path falls back to the system option with the first list entry.
			if (Check.isEmpty(s)) {
				getOptBrwsSystem().setSelected(true);
				getLstBrwsSystem().setSelectedIndex(0);
			}
		} catch (java.lang.Exception e) {
			Error.Add(e);
		}
	}


	/**
	 * Closes without writing anything, so the stored properties keep their previous values.
	 */
	public void butCancel_ActionEvents() {
		dispose();

		return;
	}


	/**
	 * Saves into the owner's properties before the dialog is disposed; a modal caller resumes only
	 * after dispose.
	 */
	public void butOk_ActionEvents() {
		writeConfig();

		dispose();

		return;
	}


	/**
	 * Tries out the current, unsaved selection. The settings go into a fresh Properties object
	 * under the owner's prefix, so the owner's stored configuration is not touched.
	 * ConfigBrowser.OpenBrowser then opens a fixed test page with these settings.
	 */
	public void butTest_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		try {
			Properties p = new Properties();

			String pp = myCfgBrws.getPropPrefix();

			writeConfig(p, pp);

			ConfigBrowser.OpenBrowser("https://www.sample-site.example", p, pp);
		} catch (Exception e) {
			Error.Add(e);
		}
	}


	/**
	 * Each connEtoC method wraps one handler and passes any Throwable to handleException, so a
	 * failing handler is logged instead of propagating out of the listener.
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		try {
			this.butBrwsSelect_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}


	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.butTest_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}


	private void connEtoC3() {
		try {
			this.butCancel_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}


	private void connEtoC4() {
		try {
			this.butOk_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}


	/**
	 * Called last in initialize, after the content pane exists and the listeners are attached.
	 */
	private void connEtoC5() {
		try {
			this.jConfigBrowser_Initialize();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser ButBrwsSelect
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getButBrwsSelect() {
		// Created on the first call only; later calls return the cached button, which is what the
		// identity checks in IvjEventHandler compare against.
		if (ivjButBrwsSelect == null) {
			try {
				ivjButBrwsSelect = new javax.swing.JButton();
				ivjButBrwsSelect.setName("ButBrwsSelect");
				ivjButBrwsSelect.setIcon(new ImageIcon(this
						.getClass()
						.getResource("/de/galtato/lib/jfc/dialog/config/open16.gif")));
				ivjButBrwsSelect.setText("");
				ivjButBrwsSelect.setMargin(new java.awt.Insets(0, 0, 0, 0));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButBrwsSelect;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser ButCancel
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getButCancel() {
		if (ivjButCancel == null) {
			try {
				ivjButCancel = new javax.swing.JButton();
				ivjButCancel.setName("ButCancel");
				// This mnemonic, like those of the OK and Test buttons, is replaced in
				// jConfigBrowser_Initialize by the value from the bundle.
				ivjButCancel.setMnemonic('a');
				ivjButCancel.setText(resJConfigBrowserLocale.getString("cancel"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButCancel;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser ButOk
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getButOk() {
		if (ivjButOk == null) {
			try {
				ivjButOk = new javax.swing.JButton();
				ivjButOk.setName("ButOk");
				ivjButOk.setMnemonic('o');
				ivjButOk.setText(resJConfigBrowserLocale.getString("ok"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButOk;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser ButTest
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getButTest() {
		if (ivjButTest == null) {
			try {
				ivjButTest = new javax.swing.JButton();
				ivjButTest.setName("ButTest");
				ivjButTest.setMnemonic('b');
				ivjButTest.setText(resJConfigBrowserLocale.getString("browsertest"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButTest;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser JLabel1
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				// The blank text gives column 0 a width, so the combo box in row 2 and the text
				// field in row 4 appear indented under their radio buttons.
				ivjJLabel1.setText("               ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser LabTitle
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLabTitle() {
		if (ivjLabTitle == null) {
			try {
				ivjLabTitle = new javax.swing.JLabel();
				ivjLabTitle.setName("LabTitle");
				ivjLabTitle.setText(resJConfigBrowserLocale.getString("msg_title"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabTitle;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser LstBrwsSystem
	 * 
	 * @return javax.swing.JComboBox
	 */
	private javax.swing.JComboBox getLstBrwsSystem() {
		if (ivjLstBrwsSystem == null) {
			try {
				ivjLstBrwsSystem = new javax.swing.JComboBox<>();
				ivjLstBrwsSystem.setName("LstBrwsSystem");
				// Stays disabled until jConfigBrowser_Initialize fills it for a recognised
				// operating system.
				ivjLstBrwsSystem.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLstBrwsSystem;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser OptBrwsIntern
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getOptBrwsIntern() {
		if (ivjOptBrwsIntern == null) {
			try {
				ivjOptBrwsIntern = new javax.swing.JRadioButton();
				ivjOptBrwsIntern.setName("OptBrwsIntern");
				ivjOptBrwsIntern.setText(resJConfigBrowserLocale.getString("internal_browser"));
				// Disabled here and never enabled in this class, so this option becomes selected
				// only through readConfig with type code 3.
				ivjOptBrwsIntern.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOptBrwsIntern;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser OptBrwsManual
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getOptBrwsManual() {
		if (ivjOptBrwsManual == null) {
			try {
				ivjOptBrwsManual = new javax.swing.JRadioButton();
				ivjOptBrwsManual.setName("OptBrwsManual");
				// Manual is the default choice until jConfigBrowser_Initialize or readConfig
				// selects another option.
				ivjOptBrwsManual.setSelected(true);
				ivjOptBrwsManual.setText(resJConfigBrowserLocale.getString("manual_selection"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOptBrwsManual;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser OptBrwsSystem
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getOptBrwsSystem() {
		if (ivjOptBrwsSystem == null) {
			try {
				ivjOptBrwsSystem = new javax.swing.JRadioButton();
				ivjOptBrwsSystem.setName("OptBrwsSystem");
				ivjOptBrwsSystem.setSelected(false);
				ivjOptBrwsSystem.setText(resJConfigBrowserLocale.getString("systembrowser"));
				// Enabled only when jConfigBrowser_Initialize has at least one system entry to
				// offer.
				ivjOptBrwsSystem.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOptBrwsSystem;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser PanContent
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getPanContent() {
		if (ivjPanContent == null) {
			try {
				ivjPanContent = new javax.swing.JPanel();
				ivjPanContent.setName("PanContent");
				// GridBag rows: 0 title, 1 system option, 2 spacer and system list, 3 manual
				// option, 4 path field and chooser button, 5 internal option; the title and the
				// options span columns 0 and 1.
				ivjPanContent.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsLabTitle = new java.awt.GridBagConstraints();
				constraintsLabTitle.gridx = 0;
				constraintsLabTitle.gridy = 0;
				constraintsLabTitle.gridwidth = 2;
				constraintsLabTitle.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsLabTitle.insets = new java.awt.Insets(4, 4, 4, 4);
				// The field was assigned above, so this inner getPanContent call returns the same
				// panel instead of recursing.
				getPanContent().add(getLabTitle(), constraintsLabTitle);

				java.awt.GridBagConstraints constraintsOptBrwsSystem = new java.awt.GridBagConstraints();
				constraintsOptBrwsSystem.gridx = 0;
				constraintsOptBrwsSystem.gridy = 1;
				constraintsOptBrwsSystem.gridwidth = 2;
				constraintsOptBrwsSystem.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsOptBrwsSystem.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanContent().add(getOptBrwsSystem(), constraintsOptBrwsSystem);

				java.awt.GridBagConstraints constraintsOptBrwsManual = new java.awt.GridBagConstraints();
				constraintsOptBrwsManual.gridx = 0;
				constraintsOptBrwsManual.gridy = 3;
				constraintsOptBrwsManual.gridwidth = 2;
				constraintsOptBrwsManual.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsOptBrwsManual.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanContent().add(getOptBrwsManual(), constraintsOptBrwsManual);

				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 0;
				constraintsJLabel1.gridy = 2;
				constraintsJLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanContent().add(getJLabel1(), constraintsJLabel1);

				java.awt.GridBagConstraints constraintsTxtBrwsManualSelect = new java.awt.GridBagConstraints();
				constraintsTxtBrwsManualSelect.gridx = 1;
				constraintsTxtBrwsManualSelect.gridy = 4;
				constraintsTxtBrwsManualSelect.fill = java.awt.GridBagConstraints.HORIZONTAL;
				// Only the list and the path field take extra width (weightx 1.0) when the dialog
				// grows.
				constraintsTxtBrwsManualSelect.weightx = 1.0;
				constraintsTxtBrwsManualSelect.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanContent().add(getTxtBrwsManualSelect(), constraintsTxtBrwsManualSelect);

				java.awt.GridBagConstraints constraintsLstBrwsSystem = new java.awt.GridBagConstraints();
				constraintsLstBrwsSystem.gridx = 1;
				constraintsLstBrwsSystem.gridy = 2;
				constraintsLstBrwsSystem.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsLstBrwsSystem.weightx = 1.0;
				constraintsLstBrwsSystem.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanContent().add(getLstBrwsSystem(), constraintsLstBrwsSystem);

				java.awt.GridBagConstraints constraintsButBrwsSelect = new java.awt.GridBagConstraints();
				constraintsButBrwsSelect.gridx = 2;
				constraintsButBrwsSelect.gridy = 4;
				constraintsButBrwsSelect.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanContent().add(getButBrwsSelect(), constraintsButBrwsSelect);

				java.awt.GridBagConstraints constraintsOptBrwsIntern = new java.awt.GridBagConstraints();
				constraintsOptBrwsIntern.gridx = 0;
				constraintsOptBrwsIntern.gridy = 5;
				constraintsOptBrwsIntern.gridwidth = 2;
				constraintsOptBrwsIntern.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsOptBrwsIntern.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanContent().add(getOptBrwsIntern(), constraintsOptBrwsIntern);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanContent;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser PanControls
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getPanControls() {
		if (ivjPanControls == null) {
			try {
				ivjPanControls = new javax.swing.JPanel();
				ivjPanControls.setName("PanControls");
				ivjPanControls.setLayout(getPanControlsFlowLayout());
				// Added in this order, the buttons read Test, Cancel, OK from left to right,
				// pushed to the right edge by the layout.
				getPanControls().add(getButTest(), getButTest().getName());
				getPanControls().add(getButCancel(), getButCancel().getName());
				getPanControls().add(getButOk(), getButOk().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanControls;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser PanControlsFlowLayout
	 * 
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getPanControlsFlowLayout() {
		// Builds a new right-aligned layout on every call; this local shadows the field of the
		// same name, which stays null.
		java.awt.FlowLayout ivjPanControlsFlowLayout = null;
		try {
			ivjPanControlsFlowLayout = new java.awt.FlowLayout();
			ivjPanControlsFlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanControlsFlowLayout;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser PanMain
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getPanMain() {
		if (ivjPanMain == null) {
			try {
				ivjPanMain = new javax.swing.JPanel();
				ivjPanMain.setName("PanMain");
				ivjPanMain.setLayout(new java.awt.BorderLayout());
				// The options fill the center and the button row sits at the bottom.
				getPanMain().add(getPanContent(), "Center");
				getPanMain().add(getPanControls(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanMain;
	}


	/**
	 * Return de.galtato.lib.jfc.dialog.config.JConfigBrowser TxtBrwsManualSelect
	 * 
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getTxtBrwsManualSelect() {
		if (ivjTxtBrwsManualSelect == null) {
			try {
				ivjTxtBrwsManualSelect = new javax.swing.JTextField();
				ivjTxtBrwsManualSelect.setName("TxtBrwsManualSelect");
				ivjTxtBrwsManualSelect.setPreferredSize(new java.awt.Dimension(250, 20));
				// Not editable, so the command is set only by the file chooser or by readConfig.
				ivjTxtBrwsManualSelect.setEditable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTxtBrwsManualSelect;
	}


	/**
	 * Failures anywhere in this dialog end up in Error.Add.
	 */
	private void handleException(java.lang.Throwable exception) {
		Error.Add(exception);
	}


	/**
	 * Initialize the connections
	 */
	private void initConnections() throws java.lang.Exception {
		getButBrwsSelect().addActionListener(ivjEventHandler);
		getButTest().addActionListener(ivjEventHandler);
		getButCancel().addActionListener(ivjEventHandler);
		getButOk().addActionListener(ivjEventHandler);
	}


	/**
	 * Initialize the dialog
	 */
	private void initialize() {
		try {
			setName("JConfigBrowser");
			// Closing the window disposes it just like Cancel does, without writing the
			// configuration.
			setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			// Initial size only; jConfigBrowser_Initialize calls pack, which sizes the dialog to
			// its content.
			setSize(400, 250);
			// As a modal dialog, making it visible blocks the caller until dispose.
			setModal(true);
			setTitle(resJConfigBrowserLocale.getString("browsertest"));
			setContentPane(getPanMain());
			initConnections();
			// Runs the operating-system setup and loads the stored values, so it needs the widgets
			// and connections created above.
			connEtoC5();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * Initialisation of locale and resources.
	 */
	private void initialize_pre() {
		try {

			// The dialog takes the owner frame's locale, and the bundle is reloaded for it; if
			// that fails, the error is logged and the previously loaded bundle stays in use.
			setLocale(myCfgBrws.getFrmMain().getLocale());

			resJConfigBrowserLocale = ResourceBundle.getBundle(
					"de/galtato/lib/jfc/dialog/config/JConfigBrowserLocale",
					this.getLocale());

		} // end of try
		catch (java.lang.Exception e) {
			Error.Add(e);
		}

		return;
	}


	public void jConfigBrowser_Initialize() {
		try {
			int i = 0;
			String s = null;

			// pack runs before centering, so the centering uses the final size.
			pack();

			General.CenterComponent(myCfgBrws.getFrmMain(), this);

			// Each mnemonic key must hold at least one character; charAt(0) on an empty value
			// throws, and the catch at the end then skips the rest of this setup, including
			// readConfig.
			getButTest().setMnemonic(
					resJConfigBrowserLocale.getString("mne_test").charAt(0));

			getButOk().setMnemonic(
					resJConfigBrowserLocale.getString("mne_ok").charAt(0));

			getButCancel().setMnemonic(
					resJConfigBrowserLocale.getString("mne_cancel").charAt(0));

			// The group makes the three options mutually exclusive.
			myButtonGroup = new javax.swing.ButtonGroup();

			myButtonGroup.add(getOptBrwsSystem());
			myButtonGroup.add(getOptBrwsManual());
			myButtonGroup.add(getOptBrwsIntern());

			DefaultComboBoxModel<Object> mod = new DefaultComboBoxModel<>();

			// The lower-cased os.name is matched by substring in the order windows, mac, linux,
			// sunos, unix. Any other name leaves the list empty and the system option disabled,
			// with manual still selected.
			s = System.getProperties().getProperty("os.name");
			s = s.toLowerCase();

			if (s.indexOf("windows") > -1)
			// Windows Systeme
			{
				// Windows and Mac offer a single "[default]" entry, whose text writeConfig stores
				// as the title.
				mod.addElement("[default]");

				getLstBrwsSystem().setModel(mod);
				getLstBrwsSystem().setEnabled(true);

				getOptBrwsSystem().setEnabled(true);
				getOptBrwsSystem().setSelected(true);
			}

			else if (s.indexOf("mac") > -1)
			// Mac-OS Systeme
			{
				mod.addElement("[default]");

				getLstBrwsSystem().setModel(mod);
				getLstBrwsSystem().setEnabled(true);

				getOptBrwsSystem().setEnabled(true);
				getOptBrwsSystem().setSelected(true);
			}

			else if (s.indexOf("linux") > -1)
			// Linux Systeme
			{
				// Searches only if no earlier dialog has already found browsers.
				if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
					MyBrowserInfos = Common.findWebBrowser();
				}

				// No browser found: the list stays empty, which also makes readConfig force the
				// manual option.
				if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
					getLstBrwsSystem().setModel(mod);
					getLstBrwsSystem().setEnabled(false);

					getOptBrwsSystem().setEnabled(false);
					getOptBrwsManual().setSelected(true);
				}
				else {
					// Adds titles up to the first null entry; entries with a null title are left
					// out of the list.
					for (i = 0; i < MyBrowserInfos.length
							&& MyBrowserInfos[i] != null; i++)
					{
						s = MyBrowserInfos[i].getTitle();

						if (s != null) {
							mod.addElement(s);
						} // end of if (s != null)

					} // end of for (i = 0; i < MyBrowserInfos.length && MyBrowserInfos[i] !=
										// null; i++)

					getLstBrwsSystem().setModel(mod);
					getLstBrwsSystem().setEnabled(true);

					getOptBrwsSystem().setEnabled(true);
					getOptBrwsSystem().setSelected(true);
				} // end of else (MyBrowserInfos == null || MyBrowserInfos.length == 0)
			}

			else if (s.indexOf("sunos") > -1)
			// SunOS Systeme
			{
				// Same discovery and list filling as the Linux branch.
				if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
					MyBrowserInfos = Common.findWebBrowser();
				}

				if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
					getLstBrwsSystem().setModel(mod);
					getLstBrwsSystem().setEnabled(false);

					getOptBrwsSystem().setEnabled(false);
					getOptBrwsManual().setSelected(true);
				}
				else {
					for (i = 0; i < MyBrowserInfos.length
							&& MyBrowserInfos[i] != null; i++)
					{
						s = MyBrowserInfos[i].getTitle();

						if (s != null) {
							mod.addElement(s);
						} // end of if (s != null)

					} // end of for (i = 0; i < MyBrowserInfos.length && MyBrowserInfos[i] !=
										// null; i++)

					getLstBrwsSystem().setModel(mod);
					getLstBrwsSystem().setEnabled(true);

					getOptBrwsSystem().setEnabled(true);
					getOptBrwsSystem().setSelected(true);
				} // end of else (MyBrowserInfos == null || MyBrowserInfos.length == 0)
			}

			else if (s.indexOf("unix") > -1)
			// Unix Systeme
			{
				// Same discovery and list filling as the Linux branch.
				if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
					MyBrowserInfos = Common.findWebBrowser();
				}

				if (MyBrowserInfos == null || MyBrowserInfos.length == 0) {
					getLstBrwsSystem().setModel(mod);
					getLstBrwsSystem().setEnabled(false);

					getOptBrwsSystem().setEnabled(false);
					getOptBrwsManual().setSelected(true);
				}
				else {
					for (i = 0; i < MyBrowserInfos.length
							&& MyBrowserInfos[i] != null; i++)
					{
						s = MyBrowserInfos[i].getTitle();

						if (s != null) {
							mod.addElement(s);
						} // end of if (s != null)

					} // end of for (i = 0; i < MyBrowserInfos.length && MyBrowserInfos[i] !=
										// null; i++)

					getLstBrwsSystem().setModel(mod);
					getLstBrwsSystem().setEnabled(true);

					getOptBrwsSystem().setEnabled(true);
					getOptBrwsSystem().setSelected(true);
				} // end of else (MyBrowserInfos == null || MyBrowserInfos.length == 0)
			}

			// Properties lesen
			readConfig();

		} catch (java.lang.Exception e) {
			Error.Add(e);
		}

		return;
	}


	/**
	 * Starts the application.
	 * 
	 * @param args An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Standalone start with the default constructor, so no owner, properties or prefix are
		// available; closing the window ends the process.
		try {
			JConfigBrowser aJConfigBrowser;
			aJConfigBrowser = new JConfigBrowser();
			aJConfigBrowser.setModal(true);
			aJConfigBrowser.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aJConfigBrowser.show();
			java.awt.Insets insets = aJConfigBrowser.getInsets();
			aJConfigBrowser.setSize(aJConfigBrowser.getWidth() + insets.left
					+ insets.right, aJConfigBrowser.getHeight() + insets.top
					+ insets.bottom);
			aJConfigBrowser.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("In main() von javax.swing.JDialog trat eine Ausnahmebedingung auf");
			exception.printStackTrace(System.out);
		}
	}


	/**
	 * Read saved configuration values
	 */
	public void readConfig() {
		// Restores the selection from the owner's properties. The type code comes from prefix +
		// browserTypeSelect: 1 system, 2 manual, 3 internal. Any other number leaves the selection
		// made by jConfigBrowser_Initialize unchanged, and so does a value that Check.isNumeric
		// rejects, because it falls back to d = 0.
		try {
			int b = 0;
			int d = 0;
			int n = 0;
			int i = 0;
			String s = null;

			// Properties holen
			Properties p = myCfgBrws.getProperties();

			String pp = myCfgBrws.getPropPrefix();

			s = p.getProperty(pp + "browserTypeSelect");

			if (Check.isNumeric(s)) {
				b = Integer.parseInt(s);
			} // end of if (Check.isNumeric (s))
			else {
				b = d;
			} // end of else

			n = getLstBrwsSystem().getModel().getSize();

			// n counts the entries jConfigBrowser_Initialize put into the list. With an empty list
			// the system option cannot work, so the code is replaced by 2: a stored "1" on a
			// system with no browser found opens with manual selected and the stored command.
			if (n <= 0) {
				b = 2;
			} // end of if (n <= 0)

			if (b == 1) {
				getOptBrwsSystem().setSelected(true);

				s = p.getProperty(pp + "browserTitle");

				// A title that is not in the list does not change the selection of this
				// non-editable combo box; when nothing ends up selected, index 0 is chosen below.
				getLstBrwsSystem().setSelectedItem(s);

				i = getLstBrwsSystem().getSelectedIndex();

				if (i < 0) {
					getLstBrwsSystem().setSelectedIndex(0);
				}

			} // end of if (b == 1)
			else if (b == 2) {
				getOptBrwsManual().setSelected(true);

				s = p.getProperty(pp + "browserCommand");

				getTxtBrwsManualSelect().setText(s);

			} // end of else if (b == 2)
			else if (b == 3) {
				getOptBrwsIntern().setSelected(true);
			} // end of else if (b == 3)

		} catch (java.lang.Exception e) {
			Error.Add(e);
		}
	}


	/**
	 * Save configuration values
	 */
	public void writeConfig() {
		// Stores the current selection in the owner's properties under its prefix; the
		// two-argument form does the work.
		try {

			// Properties holen
			Properties p = myCfgBrws.getProperties();

			String pp = myCfgBrws.getPropPrefix();

			writeConfig(p, pp);

		} catch (java.lang.Exception e) {
			Error.Add(e);
		}
	}


	/**
	 * Save configuration values
	 */
	public void writeConfig(Properties parProp, String parPropPrefix) {
		// Writes the keys prefix + browserTypeSelect, browserTitle and browserCommand into the
		// given Properties. The type codes match readConfig: 1 system, 2 manual, 3 internal. When
		// no option is selected, all three keys get empty strings.
		try {
			int b = 0;
			String s = null;

			// Properties holen
			Properties p = parProp;

			String pp = parPropPrefix;

			if (getOptBrwsSystem().isSelected()) {
				p.put(pp + "browserTypeSelect", "1");

				// The operating system is checked again here: Windows and Mac store the list text
				// with an empty command, while every other os.name takes title and command from
				// MyBrowserInfos.
				s = System.getProperties().getProperty("os.name");
				s = s.toLowerCase();

				if (s.indexOf("windows") > -1)
				// Windows Systeme
				{
					s = (String) getLstBrwsSystem().getSelectedItem();

					p.put(pp + "browserTitle", s);
					p.put(pp + "browserCommand", "");
				} // end of if (s.indexOf ("windows") > -1)

				else if (s.indexOf("mac") > -1)
				// Mac-OS Systeme
				{
					s = (String) getLstBrwsSystem().getSelectedItem();

					p.put(pp + "browserTitle", s);
					p.put(pp + "browserCommand", "");
				} // end of if (s.indexOf ("mac") > -1)

				else
				// Linux, Unix
				{
					// The list index is used directly as the index into MyBrowserInfos: with the
					// third entry selected, b is 2 and MyBrowserInfos[2] supplies title and
					// command. No selection (-1) is taken as 0.
					b = getLstBrwsSystem().getSelectedIndex();

					if (b < 0) {
						b = 0;
					} // end of if (b < 0)

					// Indices above 9 store an empty title and an empty command.
					if (b < 0 || b > 9) {
						p.put(pp + "browserTitle", "");
						p.put(pp + "browserCommand", "");
					} // end of if (b < 0 || b > 9)
					else {
						p.put(pp + "browserTitle", MyBrowserInfos[b].getTitle());
						p.put(pp + "browserCommand", MyBrowserInfos[b].getCommand());
					} // end of else (b < 0 || b > 9)
				} // end of else (s.indexOf ("windows") > -1)
			} // end of if (getOptBrwsSystem().isSelected ())
			else if (getOptBrwsManual().isSelected()) {
				// The "[manual]" title marks a user-chosen command, which is taken from the path
				// field.
				p.put(pp + "browserTitle", "[manual]");
				p.put(pp + "browserTypeSelect", "2");
				p.put(pp + "browserCommand", getTxtBrwsManualSelect().getText());
			} // end of else if (getOptBrwsManual().isSelected ())
			else if (getOptBrwsIntern().isSelected()) {
				p.put(pp + "browserTitle", "[internal]");
				p.put(pp + "browserTypeSelect", "3");
				p.put(pp + "browserCommand", "");
			} // end of else if (getOptBrwsIntern().isSelected ())
			else {
				p.put(pp + "browserTitle", "");
				p.put(pp + "browserTypeSelect", "");
				p.put(pp + "browserCommand", "");
			} // end of else

		} catch (java.lang.Exception e) {
			Error.Add(e);
		}
	}


	/**
	 * Dispatches by comparing the event source with the cached buttons; the checks are
	 * independent, and a source matches at most one of them.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		@Override
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// These getter calls return the existing buttons, because initConnections created them
			// before registering this listener.
			if (e.getSource() == JConfigBrowser.this.getButBrwsSelect()) {
				connEtoC1(e);
			}
			if (e.getSource() == JConfigBrowser.this.getButTest()) {
				connEtoC2(e);
			}
			if (e.getSource() == JConfigBrowser.this.getButCancel()) {
				connEtoC3();
			}
			if (e.getSource() == JConfigBrowser.this.getButOk()) {
				connEtoC4();
			}
		};
	}
}

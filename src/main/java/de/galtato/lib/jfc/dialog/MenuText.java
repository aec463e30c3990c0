package de.galtato.lib.jfc.dialog;

/**
 * Edit menu offering cut, copy, paste, delete and select-all on one text component. While no
 * component is set, every item does nothing.
 */
public class MenuText extends javax.swing.JMenu {
	private javax.swing.text.JTextComponent myTextfield = null;
	private javax.swing.JMenuItem ivjMenuTextCopy = null;
	private javax.swing.JMenuItem ivjMenuTextCut = null;
	private javax.swing.JMenuItem ivjMenuTextDelete = null;
	private javax.swing.JMenuItem ivjMenuTextMark = null;
	private javax.swing.JMenuItem ivjMenuTextPaste = null;
	private javax.swing.JSeparator ivjMnuTextSep01 = null;
	/**
	 * Static, so all instances share it. Each constructor replaces it with the bundle for its own
	 * locale, and items created later by any instance take their labels from that bundle.
	 */
	private static java.util.ResourceBundle resMenuTextLocale = java.util.ResourceBundle.getBundle("de/galtato/lib/jfc/dialog/MenuTextLocale");
	/**
	 * class MenuText.IvjEventHandler
	 *
	 * Dispatches the action events of the menu items to the
	 * matching connEtoC methods.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		/**
		 * Each getter builds its item only once, so the identity check matches at most one branch
		 * per event.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == MenuText.this.getMenuTextCut())
				connEtoC1(e);
			if (e.getSource() == MenuText.this.getMenuTextCopy())
				connEtoC2(e);
			if (e.getSource() == MenuText.this.getMenuTextPaste())
				connEtoC3(e);
			if (e.getSource() == MenuText.this.getMenuTextDelete())
				connEtoC4(e);
			if (e.getSource() == MenuText.this.getMenuTextMark())
				connEtoC5(e);
		};
	};
	/**
	 * One listener instance serves all five items.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * MenuText constructor comment.
	 */
public MenuText() {
	// Without a text component the default locale is used and initialize_post is skipped, so the
	// mnemonics stay the fixed keys set in the getters.
	super();
	initialize_pre();
	initialize();
}

	/**
	 * MenuText constructor comment.
	 */
public MenuText(javax.swing.text.JTextComponent parTextfield) {
	super();
	// This must be set before initialize_pre, which reads the component's locale to choose the
	// bundle.
	myTextfield = parTextfield;
	initialize_pre();
	initialize();
	// Runs after initialize so that it overrides the fixed mnemonics with ones from the same
	// bundle.
	initialize_post();
}
	/**
	 * connEtoC1:  (MenuTextCut.action.actionPerformed(java.awt.event.ActionEvent) --> MenuText.MenuTextCut_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		// Any Throwable from the handler goes to handleException and never leaves the event
		// dispatch.
		this.MenuTextCut_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * connEtoC2:  (MenuTextCopy.action.actionPerformed(java.awt.event.ActionEvent) --> MenuText.MenuTextCopy_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.MenuTextCopy_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * connEtoC3:  (MenuTextPaste.action.actionPerformed(java.awt.event.ActionEvent) --> MenuText.MenuTextPaste_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.MenuTextPaste_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * connEtoC4:  (MenuTextDelete.action.actionPerformed(java.awt.event.ActionEvent) --> MenuText.MenuTextDelete_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		this.MenuTextDelete_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * connEtoC5:  (MenuTextMark.action.actionPerformed(java.awt.event.ActionEvent) --> MenuText.MenuTextMark_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		this.MenuTextMark_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * Return the MenuTextCopy property value.
	 * @return javax.swing.JMenuItem
	 */
private javax.swing.JMenuItem getMenuTextCopy() {
	if (ivjMenuTextCopy == null) {
		try {
			// The item is assigned before its label is read. If the key is missing, the failure is
			// reported and the item is returned without text.
			ivjMenuTextCopy = new javax.swing.JMenuItem();
			ivjMenuTextCopy.setName("MenuTextCopy");
			// This fixed mnemonic is replaced by the bundle's "mne_copy" when initialize_post
			// runs.
			ivjMenuTextCopy.setMnemonic(java.awt.event.KeyEvent.VK_K);
			ivjMenuTextCopy.setText(resMenuTextLocale.getString("copy"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjMenuTextCopy;
}
	/**
	 * Return the MenuTextCut property value.
	 * @return javax.swing.JMenuItem
	 */
private javax.swing.JMenuItem getMenuTextCut() {
	if (ivjMenuTextCut == null) {
		try {
			ivjMenuTextCut = new javax.swing.JMenuItem();
			ivjMenuTextCut.setName("MenuTextCut");
			ivjMenuTextCut.setMnemonic(java.awt.event.KeyEvent.VK_A);
			ivjMenuTextCut.setText(resMenuTextLocale.getString("cut"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjMenuTextCut;
}
	/**
	 * Return the MenuTextDelete property value.
	 * @return javax.swing.JMenuItem
	 */
private javax.swing.JMenuItem getMenuTextDelete() {
	if (ivjMenuTextDelete == null) {
		try {
			ivjMenuTextDelete = new javax.swing.JMenuItem();
			ivjMenuTextDelete.setName("MenuTextDelete");
			ivjMenuTextDelete.setMnemonic(java.awt.event.KeyEvent.VK_L);
			ivjMenuTextDelete.setText(resMenuTextLocale.getString("delete"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjMenuTextDelete;
}
	/**
	 * Return the MenuTextMark property value.
	 * @return javax.swing.JMenuItem
	 */
private javax.swing.JMenuItem getMenuTextMark() {
	if (ivjMenuTextMark == null) {
		try {
			ivjMenuTextMark = new javax.swing.JMenuItem();
			ivjMenuTextMark.setName("MenuTextMark");
			ivjMenuTextMark.setMnemonic(java.awt.event.KeyEvent.VK_M);
			ivjMenuTextMark.setText(resMenuTextLocale.getString("markall"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjMenuTextMark;
}
	/**
	 * Return the MenuTextPaste property value.
	 * @return javax.swing.JMenuItem
	 */
private javax.swing.JMenuItem getMenuTextPaste() {
	if (ivjMenuTextPaste == null) {
		try {
			ivjMenuTextPaste = new javax.swing.JMenuItem();
			ivjMenuTextPaste.setName("MenuTextPaste");
			ivjMenuTextPaste.setMnemonic(java.awt.event.KeyEvent.VK_E);
			ivjMenuTextPaste.setText(resMenuTextLocale.getString("paste"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjMenuTextPaste;
}
	/**
	 * Return the MnuTextSep01 property value.
	 * @return javax.swing.JSeparator
	 */
private javax.swing.JSeparator getMnuTextSep01() {
	if (ivjMnuTextSep01 == null) {
		try {
			ivjMnuTextSep01 = new javax.swing.JSeparator();
			ivjMnuTextSep01.setName("MnuTextSep01");
			// Style 0 is Font.PLAIN, so this is a plain 12-point dialog font.
			ivjMnuTextSep01.setFont(new java.awt.Font("dialog", 0, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjMnuTextSep01;
}
	/**
	 * Returns the text component the menu works on.
	 */
public javax.swing.text.JTextComponent getTextComponent() {
	return myTextfield;
}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
private void handleException(java.lang.Throwable exception) {
	// Every failure in this class ends here and none is rethrown.
	de.galtato.lib.jfc.common.Error.Add(exception);
}
	/**
	 * Registers the event handler at the menu items.
	 */
private void initConnections() throws java.lang.Exception {
	getMenuTextCut().addActionListener(ivjEventHandler);
	getMenuTextCopy().addActionListener(ivjEventHandler);
	getMenuTextPaste().addActionListener(ivjEventHandler);
	getMenuTextDelete().addActionListener(ivjEventHandler);
	getMenuTextMark().addActionListener(ivjEventHandler);
}

	/**
	 * Erstellt ein Menu mit Editier-Funktionen für ein Textfeld.
	 */
private void initialize() {
	try {
		setName("MenuText");
		// Items are added in the order cut, copy, paste, delete, separator, select all.
		setText(resMenuTextLocale.getString("edit"));
		add(getMenuTextCut());
		add(getMenuTextCopy());
		add(getMenuTextPaste());
		add(getMenuTextDelete());
		add(getMnuTextSep01());
		add(getMenuTextMark());
		// Listeners are registered last. An exception anywhere above skips registration, and the
		// items then do nothing.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * Setzt die Mnemonics des Menüs und seiner Menüpunkte
	 * aus dem Ressource Bundle.
	 */
private void initialize_post() {

	java.util.ResourceBundle res = resMenuTextLocale;

	// Each mnemonic is the first character of its bundle value. An empty value or missing key
	// throws, so the mnemonics after it keep their fixed keys.
	try {

		// Menüpunkt: Bearbeiten
			setMnemonic(res.getString("mne_edit").charAt(0));

		// Untermenüpunkt: Ausschneiden
			getMenuTextCut() .setMnemonic(res.getString("mne_cut")   .charAt(0));

		// Untermenüpunkt: Kopieren
			getMenuTextCopy().setMnemonic(res.getString("mne_copy")  .charAt(0));

		// Untermenüpunkt: Einfügen
			getMenuTextPaste().setMnemonic(res.getString("mne_paste") .charAt(0));

		// Untermenüpunkt: Löschen
			getMenuTextDelete().setMnemonic(res.getString("mne_delete").charAt(0));

		// Untermenüpunkt: Alles markieren
			getMenuTextMark().setMnemonic(res.getString("mne_markall").charAt(0));


	} catch(Exception ex) {
		de.galtato.lib.jfc.common.Error.Add(ex);
	}
}
	/**
	 * Mit Hilfe ressourcebundle läßt sich sprachabhängig
	 * Text sowohl als auch Locale ummstellen.
	 * 
	 */
private void initialize_pre() {
	try {
		// Ressource Bundle besorgen
		java.util.Locale loc = null;
		// A null component falls back to the JVM default locale.
		if (myTextfield == null)	{
			loc = java.util.Locale.getDefault();
		} else {
			loc = myTextfield.getLocale();
		}
		// The menu's own locale is kept equal to the locale of the loaded bundle.
		setLocale(loc);
		resMenuTextLocale = java.util.ResourceBundle.getBundle("de/galtato/lib/jfc/dialog/MenuTextLocale",loc);
	} catch (Exception ex) {
		de.galtato.lib.jfc.common.Error.Add(ex);	
	}	
}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			MenuText aMenuText;
			// With a null component, this demo shows labels and mnemonics but its items do
			// nothing.
			aMenuText = new MenuText(null);
			frame.setContentPane(aMenuText);
			// Nothing is laid out yet, so this size is still 0 x 0.
			frame.setSize(aMenuText.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0); };
			});
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// Insets are only known once the frame is shown, so the size is widened afterwards.
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("In main() von javax.swing.JPopupMenu trat eine Ausnahmebedingung auf");
			exception.printStackTrace(System.out);
		}
}
	/**
	 * Copies the selection of the text component.
	 */
public void MenuTextCopy_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {

	// With no component attached, the action is ignored.
	if (myTextfield == null)	{
		return;
	}

	// copy, cut and paste go through the system clipboard.
	myTextfield.copy();

	} catch (Exception ex) {
		de.galtato.lib.jfc.common.Error.Add(ex);
	}
	return;
}
	/**
	 * Cuts the selection of the text component.
	 */
public void MenuTextCut_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {

	if (myTextfield == null)	{
		return;
	}

	myTextfield.cut();

	} catch (Exception ex) {
		de.galtato.lib.jfc.common.Error.Add(ex);
	}
	return;
}
	/**
	 * Deletes the selection of the text component.
	 */
public void MenuTextDelete_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {

	if (myTextfield == null) {
		return;
	}

	// Replacing the selection with an empty string removes the selected text. Without a selection,
	// nothing changes.
	myTextfield.replaceSelection("");
	
	} catch (Exception ex) {
		de.galtato.lib.jfc.common.Error.Add(ex);
	}
	return;
}
	/**
	 * Selects the whole text of the text component.
	 */
public void MenuTextMark_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {

	if (myTextfield == null)	{
		return;
	}

	myTextfield.selectAll();

	} catch (Exception ex) {
		de.galtato.lib.jfc.common.Error.Add(ex);
	}
	return;
}
	/**
	 * Pastes the clipboard into the text component.
	 */
public void MenuTextPaste_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {

	if (myTextfield == null)	{
		return;
	}

	myTextfield.paste();

	} catch (Exception ex) {
		de.galtato.lib.jfc.common.Error.Add(ex);	
	}
	return;
}
	/**
	 * Sets the text component the menu works on.
	 */
public void setTextComponent(javax.swing.text.JTextComponent parTextComponent) {
	// Textkomponente merken
	myTextfield = parTextComponent;
}
}

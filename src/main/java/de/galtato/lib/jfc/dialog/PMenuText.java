/*
 * Builds a popup menu with cut, copy, paste, delete and select-all items that act on the text
 * component held in myTextfield. Each item is created lazily by its getter. initialize adds the
 * items to the popup and registers one shared listener, which sends each click through a connEtoC
 * wrapper to the matching action method. The constructor that takes a component first runs
 * initialize_pre, which loads the resource bundle for that component's locale and replaces the
 * built-in mnemonics with ones from the bundle. Failures go to the common Error.Add sink instead
 * of being thrown.
 */
package de.galtato.lib.jfc.dialog;

public class PMenuText extends javax.swing.JPopupMenu {
	private javax.swing.text.JTextComponent myTextfield = null;
	/**
	 * Tells the items apart by comparing the event source with the cached item each getter
	 * returns. The sources are distinct objects, so at most one branch runs even though the tests
	 * are not chained with else.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == PMenuText.this.getPMenuTextCut())
				connEtoC1(e);
			if (e.getSource() == PMenuText.this.getPMenuTextCopy())
				connEtoC2(e);
			if (e.getSource() == PMenuText.this.getPMenuTextPaste())
				connEtoC3(e);
			if (e.getSource() == PMenuText.this.getPMenuTextDelete())
				connEtoC4(e);
			if (e.getSource() == PMenuText.this.getPMenuTextMark())
				connEtoC5(e);
		};
	};
	/**
	 * One listener instance is shared by all five items and registered in initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JMenuItem ivjPMenuTextCopy = null;
	private javax.swing.JMenuItem ivjPMenuTextCut = null;
	private javax.swing.JMenuItem ivjPMenuTextDelete = null;
	private javax.swing.JMenuItem ivjPMenuTextMark = null;
	private javax.swing.JMenuItem ivjPMenuTextPaste = null;
	/**
	 * Static, so every instance shares it. initialize_pre reassigns it, so a later instance built
	 * with the no-argument constructor reads its labels from whatever locale was loaded last.
	 */
	private static java.util.ResourceBundle resMenuTextLocale = java.util.ResourceBundle.getBundle("de/galtato/lib/jfc/dialog/MenuTextLocale");
	private javax.swing.JSeparator ivjPMenuTextSep01 = null;

/**
 * PMenuText constructor comment.
 */
public PMenuText() {
	super();

	// This path skips initialize_pre, so labels come from the shared bundle as it stands and the
	// mnemonics stay the built-in letters.
	initialize();
}

	/**
	 * PMenuText constructor comment.
	 */
	public PMenuText(javax.swing.text.JTextComponent parTextfield) {
		super();
	
		myTextfield = parTextfield;
		// Must run before initialize. Its mnemonic calls are the first getter calls, so the items
		// take their labels from the bundle just loaded for the component's locale.
		initialize_pre();
		initialize();
	}
	/**
	 * connEtoC1:  (PMenuTextCut.action.actionPerformed(java.awt.event.ActionEvent) --> PMenuText.pMenuTextCut_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// All five connEtoC wrappers follow this pattern: anything the action method throws,
		// including Errors, is reported and swallowed, so a failing action never reaches the Swing
		// event thread.
		try {
			this.pMenuTextCut_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2:  (PMenuTextCopy.action.actionPerformed(java.awt.event.ActionEvent) --> PMenuText.pMenuTextCopy_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.pMenuTextCopy_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC3:  (PMenuTextPaste.action.actionPerformed(java.awt.event.ActionEvent) --> PMenuText.pMenuTextPaste_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			this.pMenuTextPaste_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC4:  (PMenuTextDelete.action.actionPerformed(java.awt.event.ActionEvent) --> PMenuText.pMenuTextDelete_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			this.pMenuTextDelete_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC5:  (PMenuTextMark.action.actionPerformed(java.awt.event.ActionEvent) --> PMenuText.pMenuTextMark_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			this.pMenuTextMark_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Return the PMenuTextCopy property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getPMenuTextCopy() {
		if (ivjPMenuTextCopy == null) {
			try {
				// The field is assigned before setText. If the "copy" key is missing, the item
				// still exists without a label, and later calls return it without retrying.
				ivjPMenuTextCopy = new javax.swing.JMenuItem();
				ivjPMenuTextCopy.setName("PMenuTextCopy");
				// setMnemonic(char) maps a lowercase letter to its uppercase key code, so 'k'
				// selects the same key as 'K'.
				ivjPMenuTextCopy.setMnemonic('k');
				ivjPMenuTextCopy.setText(resMenuTextLocale.getString("copy"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjPMenuTextCopy;
	}
	/**
	 * Return the PMenuTextCut property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getPMenuTextCut() {
		if (ivjPMenuTextCut == null) {
			try {
				ivjPMenuTextCut = new javax.swing.JMenuItem();
				ivjPMenuTextCut.setName("PMenuTextCut");
				ivjPMenuTextCut.setMnemonic('a');
				ivjPMenuTextCut.setText(resMenuTextLocale.getString("cut"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjPMenuTextCut;
	}
	/**
	 * Return the PMenuTextDelete property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getPMenuTextDelete() {
		if (ivjPMenuTextDelete == null) {
			try {
				ivjPMenuTextDelete = new javax.swing.JMenuItem();
				ivjPMenuTextDelete.setName("PMenuTextDelete");
				ivjPMenuTextDelete.setMnemonic('l');
				ivjPMenuTextDelete.setText(resMenuTextLocale.getString("delete"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjPMenuTextDelete;
	}
	/**
	 * Return the PMenuTextMark property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getPMenuTextMark() {
		if (ivjPMenuTextMark == null) {
			try {
				ivjPMenuTextMark = new javax.swing.JMenuItem();
				ivjPMenuTextMark.setName("PMenuTextMark");
				ivjPMenuTextMark.setMnemonic('m');
				ivjPMenuTextMark.setText(resMenuTextLocale.getString("markall"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjPMenuTextMark;
	}
	/**
	 * Return the PMenuTextPaste property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getPMenuTextPaste() {
		if (ivjPMenuTextPaste == null) {
			try {
				ivjPMenuTextPaste = new javax.swing.JMenuItem();
				ivjPMenuTextPaste.setName("PMenuTextPaste");
				ivjPMenuTextPaste.setMnemonic('e');
				ivjPMenuTextPaste.setText(resMenuTextLocale.getString("paste"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjPMenuTextPaste;
	}
	/**
	 * Return the PMenuTextSep01 property value.
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getPMenuTextSep01() {
		// The separator has no listener and is not tested in the handler, so it only divides the
		// mark-all item from the editing items.
		if (ivjPMenuTextSep01 == null) {
			try {
				ivjPMenuTextSep01 = new javax.swing.JSeparator();
				ivjPMenuTextSep01.setName("PMenuTextSep01");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjPMenuTextSep01;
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
		de.galtato.lib.jfc.common.Error.Add(exception);
	}
	/**
	 * Registers the event handler at the menu items.
	 */
	private void initConnections() throws java.lang.Exception {
		// Calling the getters here also creates any item that does not exist yet, which keeps this
		// safe on the no-argument path.
		getPMenuTextCut().addActionListener(ivjEventHandler);
		getPMenuTextCopy().addActionListener(ivjEventHandler);
		getPMenuTextPaste().addActionListener(ivjEventHandler);
		getPMenuTextDelete().addActionListener(ivjEventHandler);
		getPMenuTextMark().addActionListener(ivjEventHandler);
	}
	/**
	 * Erstellt ein Menu mit Editier-Funktionen für ein Textfeld.
	 */
	private void initialize() {
		try {
			setName("PMenuText");
			add(getPMenuTextCut());
			// A component has only one parent, so this second add moves the item already added to
			// the end of the popup instead of duplicating it. The final order is cut, copy, paste,
			// delete, separator, mark all.
			add(getPMenuTextCut(), getPMenuTextCut().getName());
			add(getPMenuTextCopy());
			add(getPMenuTextCopy(), getPMenuTextCopy().getName());
			add(getPMenuTextPaste());
			add(getPMenuTextPaste(), getPMenuTextPaste().getName());
			add(getPMenuTextDelete());
			add(getPMenuTextDelete(), getPMenuTextDelete().getName());
			add(getPMenuTextSep01(), getPMenuTextSep01().getName());
			add(getPMenuTextMark());
			add(getPMenuTextMark(), getPMenuTextMark().getName());
			initConnections();
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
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
			// Without a component, the JVM default locale is used for both the popup and the
			// bundle.
			if (myTextfield == null)	{
				loc = java.util.Locale.getDefault();
			} else {
				loc = myTextfield.getLocale();
			}
			setLocale(loc);
			// A missing bundle throws MissingResourceException. The catch below reports it and
			// leaves the previous shared bundle in place.
			resMenuTextLocale = java.util.ResourceBundle.getBundle("de/galtato/lib/jfc/dialog/MenuTextLocale",loc);
			// Each mnemonic is the first character of its bundle value. An empty value throws at
			// charAt(0), and the catch then skips every mnemonic after it.
			java.util.ResourceBundle res = resMenuTextLocale;
	
			// Untermenüpunkt: Ausschneiden
				getPMenuTextCut() .setMnemonic(res.getString("mne_cut")   .charAt(0));
	
			// Untermenüpunkt: Kopieren
				getPMenuTextCopy().setMnemonic(res.getString("mne_copy")  .charAt(0));
	
			// Untermenüpunkt: Einfügen
				getPMenuTextPaste().setMnemonic(res.getString("mne_paste") .charAt(0));
	
			// Untermenüpunkt: Löschen
				getPMenuTextDelete().setMnemonic(res.getString("mne_delete").charAt(0));
	
			// Untermenüpunkt: Alles markieren
				getPMenuTextMark().setMnemonic(res.getString("mne_markall").charAt(0));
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
			PMenuText aPMenuText;
			// Uses the no-argument constructor, so the demo popup has no text component and every
			// action returns immediately.
			aPMenuText = new PMenuText();
			frame.setContentPane(aPMenuText);
			frame.setSize(aPMenuText.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0); };
			});
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// Grows the frame by its window insets so the content keeps the size set before the
			// frame was shown.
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
	public void pMenuTextCopy_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		try {
	
	// Logik
		if (myTextfield == null)	{
			// With no component set, each action does nothing. This applies to the demo in main,
			// and to the no-argument constructor until setTextComponent is called.
			return;
		}
	
		myTextfield.copy();
	
		} catch (Exception ex) {
			de.galtato.lib.jfc.common.Error.Add(ex);	
		}
		return;
	}
	/**
	 * Cuts the selection of the text component.
	 */
	public void pMenuTextCut_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		try {
	
	// Logik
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
	public void pMenuTextDelete_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		try {
	
	// Logik
		if (myTextfield == null) {
			return;
		}
	
		// Replacing the selection with an empty string removes the selected text. With no
		// selection, nothing changes.
		myTextfield.replaceSelection("");
	
		} catch (Exception ex) {
			de.galtato.lib.jfc.common.Error.Add(ex);	
		}
		return;
	}
	/**
	 * Selects the whole text of the text component.
	 */
	public void pMenuTextMark_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		try {
	
	// Logik
		if (myTextfield == null)	{
			return;
		}
	
		// Only selects the text. A following cut, copy or delete from this popup then acts on all
		// of it.
		myTextfield.selectAll();
	
		} catch (Exception ex) {
			de.galtato.lib.jfc.common.Error.Add(ex);	
		}
		return;
	}
	/**
	 * Pastes the clipboard into the text component.
	 */
	public void pMenuTextPaste_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		try {
	
	// Logik
		if (myTextfield == null)	{
			return;
		}
	
		// Inserts the clipboard contents at the caret, replacing any selection.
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

package de.galtato.lib.jfc.dialog.chooser;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.common.Error;
import de.galtato.lib.jfc.system.JREVersion;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * JFC-Mehrsprachendialog zur Auswahl einer Systemschriftart.
 * Der Schriftartdialog kann für ein Owner-Element (Dialog, Frame) oder für sich alleine generiert werden.
 *
 * <p>Dieser Dialog verwaltet seinen Zustand für Schriftart, Schriftgröße und Schriftstil in der Datenklasse FontData,
 * die im Konstruktor übergeben werden muss. Wenn der Anwender auf <B>OK</B> klickt, wird die Schriftart des
 * Vorschaufensters in FontData zurückgeschrieben. Der Dialog ist modal.</p>
 */

public final class JFontChooser extends javax.swing.JDialog
{
	/**
	 * Die Datenklasse, in dem der Zustand des Dialogs gespeichert wird
	 */
	private FontData myFontContainer = null;

	/**
	 * Die ausgewählte Schriftart
	 */
	private java.awt.Font myFont = null;

	/**
	 * Der Schriftstil der ausgewählten Schriftart
	 */
	private int myFontStyle = 0;

	/**
	 * Die Schriftgröße der ausgewählten Schriftart
	 */
	private int myFontSize = 12;

	/**
	 * Die Lokalisierung, für das die Meldungen generiert werden
	 */
	private java.util.Locale myLocale = null;

	/**
	 * Der "Abbrechen"-Knopf
	 */
	private javax.swing.JButton ivjButCancel = null;

	/**
	 * Der "Bestätigen"-Knopf
	 */
	private javax.swing.JButton ivjButOk = null;

	/**
	 * Der Ausloeser aller Aktionen im Dialog
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * Das Vorschaufenster
	 */
	private javax.swing.JLabel ivjLabPreview = null;

	/**
	 * Der Container für das Vorschaufenster
	 */
	private javax.swing.JPanel ivjPanPreview = null;

	/**
	 * Die Liste mit den verfügbaren Schriftarten
	 */
	private JList ivjLstFontName = null;

	/**
	 * Die Liste mit den Schriftgrößen
	 */
	private JList ivjLstFontSize = null;

	/**
	 * Die Liste mit den Schriftstilen
	 */
	private JList ivjLstFontStyle = null;

	/**
	 * Der ScrollPane für die Liste mit den Schriftarten
	 */
	private JScrollPane ivjScrLstFontName = null;

	/**
	 * Der ScrollPane für die Liste mit den Schriftgrößen
	 */
	private JScrollPane ivjScrLstFontSize = null;

	/**
	 * Der ScrollPane für die Liste mit den Schriftstilen
	 */
	private JScrollPane ivjScrLstFontStyle = null;

	/**
	 * Die Beschriftung für die Liste mit den verfügbaren Schriftarten
	 */
	private JLabel ivjLabFontName = null;

	/**
	 * Die Beschriftung für die Liste mit den Schriftgrößen
	 */
	private JLabel ivjLabFontSize = null;

	/**
	 * Die Beschriftung für die Liste mit den Schriftstilen
	 */
	private JLabel ivjLabFontStyle = null;

	/**
	 * Das Eingabefeld für die Schriftart
	 */
	private JTextField ivjTxtFontName = null;

	/**
	 * Das Eingabefeld für die Schriftgröße
	 */
	private JTextField ivjTxtFontSize = null;

	/**
	 * Das Eingabefeld für den Schriftstil
	 */
	private JTextField ivjTxtFontStyle = null;

	/**
	 * Der Container für die Knoepfe
	 */
	private javax.swing.JPanel ivjPanButton = null;

	/**
	 * Das Layout für die Knoepfe
	 */
	private FlowLayout ivjPanButtonFlowLayout = null;

	/**
	 * Der Container für die Nutzdaten (Nutzdatenbereich)
	 */
	private javax.swing.JPanel ivjPanContent = null;

	/**
	 * Das ResourceBundle für die Meldungen
	 */
	private static java.util.ResourceBundle reslocJFontChooser = java.util.ResourceBundle.getBundle("de/galtato/lib/jfc/dialog/chooser/locJFontChooser");


/**
 * JFontChooser-Konstruktor
 *
 * @param owner Das zum Dialog aufrufende Parent-Element
 * @param parFontContainer Der Con-Parameter und Datenspeicher des Dialogs
 * @exception Exception
 */
public JFontChooser(Dialog owner, FontData parFontContainer) throws Exception {

	super(owner);

	/*
	  - Init myFontContainer
	  - Init myFont
	*/
	initFontContainer(parFontContainer);

	initialize();

}


/**
 * JFontChooser-Konstruktor
 *
 * @param owner Das zum Dialog aufrufende Parent-Element
 * @param parFontContainer Der con-Parameter und Datenspeicher des Dialogs
 * @param parLoc Die Lokalisierung für die Nachrichten und Meldungen
 * @exception Exception
 */
public JFontChooser(Dialog owner, FontData parFontContainer, Locale parLoc) throws Exception {

	super(owner);

	// Init myFontContainer
	// Init myFont
	initFontContainer(parFontContainer);

	// Init myLocale
	setMyLocale(parLoc);

	// setMyLocale runs before initialize because the button, label and list texts are read from
	// the bundle when the components are first built. Constructors without a locale reuse whatever
	// bundle the static field currently holds.
	initialize();

}


/**
 * JFontChooser-Konstruktor
 *
 * @param owner Das zum Dialog aufrufende Parent-Element
 * @param parFontContainer Der con-Parameter und Datenspeicher des Dialogs
 * @exception Exception
 */
public JFontChooser(Frame owner, FontData parFontContainer) throws Exception {

	super(owner);

	// Init myFontContainer
	// Init myFont
	initFontContainer(parFontContainer);

	initialize();

}


/**
 * JFontChooser-Konstruktor
 *
 * @param owner Das zum Dialog aufrufende Parent-Element
 * @param parFontContainer Der con-Parameter und Datenspeicher des Dialogs
 * @param parLoc Die Lokalisierung für die Nachrichten und Meldungen
 * @exception Exception
 */
public JFontChooser(Frame owner, FontData parFontContainer, Locale parLoc) throws Exception {

	super(owner);

	// Init myFontContainer
	// Init myFont
	initFontContainer(parFontContainer);

	// Init myLocale
	setMyLocale(parLoc);

	initialize();

}


/**
 * JFontChooser-Konstruktor
 *
 * @param parFontContainer Der 0-Parameter und Datenspeicher des Dialogs
 * @exception Exception
 */
public JFontChooser(FontData parFontContainer) throws Exception {

	super();

	// Init myFontContainer
	// Init myFont
	initFontContainer(parFontContainer);

	initialize();

}


/**
 * JFontChooser-Konstruktor
 *
 * @param parFontContainer Der 0-Parameter und Datenspeicher des Dialogs
 * @param parLoc Die Lokalisierung für die Nachrichten und Meldungen
 * @exception Exception
 */
public JFontChooser(FontData parFontContainer, Locale parLoc) throws Exception {

	super();

	// Init myFontContainer
	// Init myFont
	initFontContainer(parFontContainer);

	// Init myLocale
	setMyLocale(parLoc);

	initialize();

}


/**
 * Methode, die aufgerufen wird, wenn der Knopf "Abbrechen" gedrückt wurde
 *
 * @param actionEvent ActionEvent
 */
public void butCancel_ActionPerformed(ActionEvent actionEvent) {

	// Cancel leaves FontData untouched, so the caller keeps the font it passed in.
	this.dispose();

	return;

}


/**
 * Methode, die aufgerufen wird, wenn der Knopf "Bestätigen" gedrückt wurde
 *
 * @param actionEvent ActionEvent
 */
public void butOk_ActionPerformed(ActionEvent actionEvent) {

	/*
	  - Die neue Schriftart im Vorschaufenster merken
	  - Anschließend, bei Verlassen, den aktuellen Zustand des Vorschaufensters,
	    also getLabPreview().getFont() in myFontContainer zurückgeben
	*/
	myFontContainer.setFont(this.getLabPreview().getFont());
	// FontData was updated from the preview label before disposing. Disposing ends the modal
	// show() of the caller.
	this.dispose();

	return;

}


/**
 * Connection on ActionPerformed -> "ButOk"."actionPerformed" <--> JFontChooser.butOk_ActionPerformed()V
 *
 * @param actionEvent ActionEvent
 */
private void connEtoC1(ActionEvent actionEvent) {

	try {

		// Any Throwable from the handler is logged through handleException and does not propagate
		// into the event dispatch thread.
		this.butOk_ActionPerformed(actionEvent);

	} catch (java.lang.Throwable ivjExc) {

		handleException(ivjExc);

	}

	return;

}


/**
 * Connection on ActionPerformed -> "ButCancel"."actionPerformed" <--> JFontChooser.butCancel_ActionPerformed()V
 *
 * @param actionEvent ActionEvent
 */
private void connEtoC2(ActionEvent actionEvent) {

	try {

		this.butCancel_ActionPerformed(actionEvent);

	} catch (java.lang.Throwable ivjExc) {

		handleException(ivjExc);

	}

	return;

}


/**
 * Connection on initialize() -> "JFontChooser"."initialize()" <--> JFontChooser.jFontChooser_Initialize()V
 *
 */
private void connEtoC3() {

	try {

		// Failures during list filling are logged, and the constructor still returns a dialog.
		this.jFontChooser_Initialize();

	} catch (java.lang.Throwable ivjExc) {

		handleException(ivjExc);

	}

	return;

}


/**
 * Connection on ListSelection -> "LstFontName"."valueChanged" <--> JFontChooser.lstFontName_ListSelectionEvents()V
 */
private void connEtoC4() {

	try {

		this.lstFontName_ListSelectionEvents();

	} catch (java.lang.Throwable ivjExc) {

		handleException(ivjExc);

	}

	return;

}


/**
 * Connection on ListSelection -> "LstFontStyle"."valueChanged" <--> JFontChooser.lstFontStyle_ListSelectionEvents()V
 */
private void connEtoC5() {

	try {

		this.lstFontStyle_ListSelectionEvents();

	} catch (java.lang.Throwable ivjExc) {

		handleException(ivjExc);

	}

	return;

}


/**
 * Connection on ListSelection -> "LstFontSize"."valueChanged" <--> JFontChooser.lstFontSize_ListSelectionEvents()V
 */
private void connEtoC6() {

	try {

		this.lstFontSize_ListSelectionEvents();

	} catch (java.lang.Throwable ivjExc) {

		handleException(ivjExc);

	}

	return;

}


/**
 * Connection on focusLost -> "TxtFontSize"."focusLost" <--> JFontChooser.txtFontSize_FocusLost(Ljava/awt/event/FocusEvent;)V
 *
 * @param focusEvent FocusEvent
 */
private void connEtoC7(java.awt.event.FocusEvent focusEvent) {

	try {

		this.txtFontSize_FocusLost(focusEvent);

	} catch (java.lang.Throwable ivjExc) {

		handleException(ivjExc);

	}

	return;

}


/**
 * Getter-Methode für den "Abbruch"-Knopf
 *
 * @return javax.swing.JButton
 */
private javax.swing.JButton getButCancel() {

	if (ivjButCancel == null) {

		try {

			ivjButCancel = new javax.swing.JButton();
			ivjButCancel.setName("ButCancel");
			ivjButCancel.setMnemonic('c');
			ivjButCancel.setText(reslocJFontChooser.getString("cancel"));

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjButCancel;

}


/**
 * Getter-Methode für den "Ok"-Knopf
 *
 * @return javax.swing.JButton
 */
private javax.swing.JButton getButOk() {

	if (ivjButOk == null) {

		try {

			ivjButOk = new javax.swing.JButton();
			ivjButOk.setName("ButOk");
			ivjButOk.setSelected(true);
			ivjButOk.setMnemonic('o');
			ivjButOk.setText(reslocJFontChooser.getString("ok"));

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjButOk;

}


/**
 * Getter-Methode für die ausgewählte Schriftart
 *
 * @return java.awt.Font
 */
@Override
public Font getFont() {

	try {

		// Returns the initial font or the one passed to setFont(Font), not the current preview.
		// The chosen font reaches the caller only through FontData after OK.
		return this.myFont
		;

	} catch (Exception e) {

		Error.Add(e);

		return null;

	}

}


/**
 * Getter-Methode für die Datenklasse des Dialogs
 *
 * @return FontData
 */
public FontData getFontContainer() {

	try {

		return this.myFontContainer;

	} catch (Exception e) {

		Error.Add(e);

		return null;

	}

}


/**
 * Getter-Methode für die Beschriftung für die Liste mit den verfügbaren Schriftarten
 *
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLabFontName() {

	if (ivjLabFontName == null) {

		try {

			ivjLabFontName = new javax.swing.JLabel();
			ivjLabFontName.setName("LabFontName");
			ivjLabFontName.setText(reslocJFontChooser.getString("font"));
			ivjLabFontName.setForeground(Color.black);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjLabFontName;

}


/**
 * Getter-Methode für die Beschriftung für die Liste mit den Schriftgrößen
 *
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLabFontSize() {

	if (ivjLabFontSize == null) {

		try {

			ivjLabFontSize = new javax.swing.JLabel();
			ivjLabFontSize.setName("LabFontSize");
			ivjLabFontSize.setText(reslocJFontChooser.getString("size"));
			ivjLabFontSize.setForeground(Color.black);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjLabFontSize;

}


/**
 * Getter-Methode für die Beschriftung für die Liste mit den Schriftstilen
 *
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLabFontStyle() {

	if (ivjLabFontStyle == null) {

		try {

			ivjLabFontStyle = new javax.swing.JLabel();
			ivjLabFontStyle.setName("LabFontStyle");
			ivjLabFontStyle.setText(reslocJFontChooser.getString("fontstyle"));
			ivjLabFontStyle.setForeground(Color.black);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjLabFontStyle;

}


/**
 * Getter-Methode für das Vorschaufenster
 *
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLabPreview() {

	if (ivjLabPreview == null) {

		try {

			ivjLabPreview = new javax.swing.JLabel();
			ivjLabPreview.setName("LabPreview");
			ivjLabPreview.setText(reslocJFontChooser.getString("msg_previewtest"));
			ivjLabPreview.setForeground(Color.black);
			ivjLabPreview.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjLabPreview;

}


/**
 * Getter-Methode für die Liste mit den verfügbaren Schriftarten
 *
 * @return javax.swing.JList
 */
private javax.swing.JList getLstFontName() {

	if (ivjLstFontName == null) {

		try {

			ivjLstFontName = new javax.swing.JList();
			ivjLstFontName.setName("LstFontName");
			ivjLstFontName.setBounds(0, 0, 123, 182);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjLstFontName;

}


/**
 * Getter-Methode für die Liste mit den Schriftgrößen
 *
 * @return javax.swing.JList
 */
private javax.swing.JList getLstFontSize() {

	if (ivjLstFontSize == null) {

		try {

			ivjLstFontSize = new javax.swing.JList();
			ivjLstFontSize.setName("LstFontSize");
			ivjLstFontSize.setBounds(0, 0, 160, 120);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjLstFontSize;

}


/**
 * Getter-Methode für die Liste mit den Schriftstilen
 *
 * @return javax.swing.JList
 */
private javax.swing.JList getLstFontStyle() {

	if (ivjLstFontStyle == null) {

		try {

			ivjLstFontStyle = new javax.swing.JList();
			ivjLstFontStyle.setName("LstFontStyle");
			ivjLstFontStyle.setBounds(0, 0, 160, 120);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjLstFontStyle;

}


/**
 * Getter-Methode für den Knoepfe-Container
 *
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getPanButton() {

	if (ivjPanButton == null) {

		try {

			ivjPanButton = new javax.swing.JPanel();
			ivjPanButton.setName("PanButton");
			ivjPanButton.setLayout(getPanButtonFlowLayout());
			// The recursive getPanButton() returns the field just assigned, so it creates no
			// second panel.
			getPanButton().add(getButCancel(), getButCancel().getName());
			getPanButton().add(getButOk(), getButOk().getName());

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjPanButton;

}


/**
 * Getter-Methode für das Button-Layout
 *
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getPanButtonFlowLayout() {

	// A new layout is built on each call; this local shadows the field of the same name.
	java.awt.FlowLayout ivjPanButtonFlowLayout = null;

	try {

		ivjPanButtonFlowLayout = new java.awt.FlowLayout();
		ivjPanButtonFlowLayout.setAlignment(FlowLayout.RIGHT);

	} catch (java.lang.Throwable ivjExc) {

		handleException(ivjExc);

	}

	return ivjPanButtonFlowLayout;

}


/**
 * Getter-Methode für den Nutzdatenbereich (Nutzdaten-Container)
 *
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getPanContent() {

	if (ivjPanContent == null) {

		/*
		  -------------------------------------------------------
		  | 1.1LabFontName 1.2LabFontStyle 1.3LabFontSize        | 0
		  -------------------------------------------------------
   		  | 2.1TxtFontName 2.2TxtFontStyle 2.3TxtFontSize        | 1
		  -------------------------------------------------------
          | 3.1ScrLstFontName 3.2ScrLstFontStyle 3.3ScrLstFontSize| 2
          -------------------------------------------------------
          | 4.1PanPreview       4.2PanPreview      4.3PanPreview     | 3
          -------------------------------------------------------
          | 5.1PanButton        5.2PanButton     5.3PanButton       | 4
          -------------------------------------------------------
         */
		try {

			ivjPanContent = new javax.swing.JPanel();
			ivjPanContent.setName("PanContent");
			ivjPanContent.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsLabFontName = new java.awt.GridBagConstraints();
			constraintsLabFontName.gridx = 0; constraintsLabFontName.gridy = 0;
			constraintsLabFontName.insets = new java.awt.Insets(4, 4, 4, 4);
			// The recursive getPanContent() calls return the panel just assigned above.
			getPanContent().add(getLabFontName(), constraintsLabFontName);

			java.awt.GridBagConstraints constraintsLabFontStyle = new java.awt.GridBagConstraints();
			constraintsLabFontStyle.gridx = 1; constraintsLabFontStyle.gridy = 0;
			constraintsLabFontStyle.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanContent().add(getLabFontStyle(), constraintsLabFontStyle);

			java.awt.GridBagConstraints constraintsLabFontSize = new java.awt.GridBagConstraints();
			constraintsLabFontSize.gridx = 2; constraintsLabFontSize.gridy = 0;
			constraintsLabFontSize.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanContent().add(getLabFontSize(), constraintsLabFontSize);

			java.awt.GridBagConstraints constraintsTxtFontName = new java.awt.GridBagConstraints();
			constraintsTxtFontName.gridx = 0; constraintsTxtFontName.gridy = 1;
			constraintsTxtFontName.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// Horizontal space is shared by column weight: 1.0 for the name column, 0.3 for style
			// and 0.2 for size.
			constraintsTxtFontName.weightx = 1.0;
			constraintsTxtFontName.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanContent().add(getTxtFontName(), constraintsTxtFontName);

			java.awt.GridBagConstraints constraintsTxtFontStyle = new java.awt.GridBagConstraints();
			constraintsTxtFontStyle.gridx = 1; constraintsTxtFontStyle.gridy = 1;
			constraintsTxtFontStyle.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTxtFontStyle.weightx = 0.3;
			constraintsTxtFontStyle.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanContent().add(getTxtFontStyle(), constraintsTxtFontStyle);

			java.awt.GridBagConstraints constraintsTxtFontSize = new java.awt.GridBagConstraints();
			constraintsTxtFontSize.gridx = 2; constraintsTxtFontSize.gridy = 1;
			constraintsTxtFontSize.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTxtFontSize.weightx = 0.2;
			constraintsTxtFontSize.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanContent().add(getTxtFontSize(), constraintsTxtFontSize);

			java.awt.GridBagConstraints constraintsScrLstFontName = new java.awt.GridBagConstraints();
			constraintsScrLstFontName.gridx = 0; constraintsScrLstFontName.gridy = 2;
			constraintsScrLstFontName.fill = java.awt.GridBagConstraints.BOTH;
			constraintsScrLstFontName.weightx = 1.0;
			// The list row and the preview row (both weighty 1.0) share the extra vertical height.
			constraintsScrLstFontName.weighty = 1.0;
			constraintsScrLstFontName.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanContent().add(getScrLstFontName(), constraintsScrLstFontName);

			java.awt.GridBagConstraints constraintsScrLstFontStyle = new java.awt.GridBagConstraints();
			constraintsScrLstFontStyle.gridx = 1; constraintsScrLstFontStyle.gridy = 2;
			constraintsScrLstFontStyle.fill = java.awt.GridBagConstraints.BOTH;
			constraintsScrLstFontStyle.weighty = 1.0;
			constraintsScrLstFontStyle.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanContent().add(getScrLstFontStyle(), constraintsScrLstFontStyle);

			java.awt.GridBagConstraints constraintsScrLstFontSize = new java.awt.GridBagConstraints();
			constraintsScrLstFontSize.gridx = 2; constraintsScrLstFontSize.gridy = 2;
			constraintsScrLstFontSize.fill = java.awt.GridBagConstraints.BOTH;
			constraintsScrLstFontSize.weighty = 1.0;
			constraintsScrLstFontSize.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanContent().add(getScrLstFontSize(), constraintsScrLstFontSize);

			java.awt.GridBagConstraints constraintsPanButton = new java.awt.GridBagConstraints();
			// The row is fixed by gridy, so the button panel stays below the preview although it
			// is added first.
			constraintsPanButton.gridx = 0; constraintsPanButton.gridy = 4;
			constraintsPanButton.gridwidth = 3;
			constraintsPanButton.fill = java.awt.GridBagConstraints.BOTH;
			constraintsPanButton.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanContent().add(getPanButton(), constraintsPanButton);

			java.awt.GridBagConstraints constraintsPanPreview = new java.awt.GridBagConstraints();
			constraintsPanPreview.gridx = 0; constraintsPanPreview.gridy = 3;
			constraintsPanPreview.gridwidth = 3;
			constraintsPanPreview.fill = java.awt.GridBagConstraints.BOTH;
			constraintsPanPreview.weightx = 1.0;
			constraintsPanPreview.weighty = 1.0;
			constraintsPanPreview.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanContent().add(getPanPreview(), constraintsPanPreview);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjPanContent;

}


/**
 * Getter-Methode für den Vorschau-Container
 *
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getPanPreview() {

	if (ivjPanPreview == null) {

		try {

			ivjPanPreview = new javax.swing.JPanel();
			ivjPanPreview.setName("PanPreview");
			ivjPanPreview.setLayout(new BorderLayout());
			// The recursive getPanPreview() returns the panel just assigned.
			getPanPreview().add(getLabPreview(), "Center");

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjPanPreview;

}


/**
 * Getter-Methode für den ScrollPane für die Liste mit den verfügbaren Schriftarten
 *
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getScrLstFontName() {

	if (ivjScrLstFontName == null) {

		try {

			ivjScrLstFontName = new javax.swing.JScrollPane();
			ivjScrLstFontName.setName("ScrLstFontName");
			// The recursive getScrLstFontName() returns the pane just assigned.
			getScrLstFontName().setViewportView(getLstFontName());

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjScrLstFontName;

}


/**
 * Getter-Methode für den ScrollPane für die Liste mit den Schriftgrößen
 *
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getScrLstFontSize() {

	if (ivjScrLstFontSize == null) {

		try {

			ivjScrLstFontSize = new javax.swing.JScrollPane();
			ivjScrLstFontSize.setName("ScrLstFontSize");
			getScrLstFontSize().setViewportView(getLstFontSize());

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjScrLstFontSize;

}


/**
 * Getter-Methode für den ScrollPane für die Liste mit den Schriftstilen
 *
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getScrLstFontStyle() {

	if (ivjScrLstFontStyle == null) {

		try {

			ivjScrLstFontStyle = new javax.swing.JScrollPane();
			ivjScrLstFontStyle.setName("ScrLstFontStyle");
			getScrLstFontStyle().setViewportView(getLstFontStyle());

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjScrLstFontStyle;

}


/**
 * Getter-Methode für das Eingabefeld für die Schriftart
 *
 * @return javax.swing.JTextField
 */
private javax.swing.JTextField getTxtFontName() {

	if (ivjTxtFontName == null) {

		try {

			ivjTxtFontName = new javax.swing.JTextField();
			ivjTxtFontName.setName("TxtFontName");
			ivjTxtFontName.setText("");
			ivjTxtFontName.setBackground(Color.white);
			ivjTxtFontName.setDisabledTextColor(Color.darkGray);
			ivjTxtFontName.setFont(new java.awt.Font("Arial", 1, 12));
			// Font name and style are not typed in; they change only through list selection.
			ivjTxtFontName.setEditable(false);
			ivjTxtFontName.setEnabled(false);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjTxtFontName;

}


/**
 * Getter-Methode für das Eingabefeld für die Schriftgröße
 *
 * @return javax.swing.JTextField
 */
private javax.swing.JTextField getTxtFontSize() {

	if (ivjTxtFontSize == null) {

		try {

			ivjTxtFontSize = new javax.swing.JTextField();
			ivjTxtFontSize.setName("TxtFontSize");
			ivjTxtFontSize.setDisabledTextColor(Color.darkGray);
			ivjTxtFontSize.setFont(new java.awt.Font("Arial", 1, 12));

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjTxtFontSize;

}


/**
 * Getter-Methode für das Eingabefeld für den Schriftstil
 *
 * @return javax.swing.JTextField
 */
private javax.swing.JTextField getTxtFontStyle() {

	if (ivjTxtFontStyle == null) {

		try {

			ivjTxtFontStyle = new javax.swing.JTextField();
			ivjTxtFontStyle.setName("TxtFontStyle");
			ivjTxtFontStyle.setBackground(Color.white);
			ivjTxtFontStyle.setDisabledTextColor(Color.darkGray);
			ivjTxtFontStyle.setFont(new java.awt.Font("Arial", 1, 12));
			ivjTxtFontStyle.setEditable(false);
			ivjTxtFontStyle.setEnabled(false);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);

		}

	}

	return ivjTxtFontStyle;

}


/**
 * Basis-Statusmeldung für das Verarbeitungsprogramm (Interne Application-Fehlermeldung)
 *
 * @param exception Der aufgetretene Fehler
 */
private void handleException(java.lang.Throwable exception) {

	Error.Add(exception);

	return;

}


/**
 * Defintion aller Listener der Klasse
 *
 * @exception java.lang.Exception
 */
private void initConnections() throws Exception {

	/*
	  - Listener fuer die Oberflaeche definieren
	*/
	this.getButOk().addActionListener(ivjEventHandler);
	this.getButCancel().addActionListener(ivjEventHandler);
	this.getLstFontName().addListSelectionListener(ivjEventHandler);
	this.getLstFontStyle().addListSelectionListener(ivjEventHandler);
	this.getLstFontSize().addListSelectionListener(ivjEventHandler);
	// Only the size field is editable. A typed size takes effect when the field loses focus, not
	// on each keystroke.
	this.getTxtFontSize().addFocusListener(ivjEventHandler);

	return;

}


/**
 * Die ausgewaehlte Schriftart formatiert im Vorschaufenster ausgeben
 */
private void initFont() {

	try {

		int i = 0;
		String s = null;

		/*
		  - Es muss immer ein bearbeitbarer Schriftzustand vorhanden sein
		*/
		if (myFont == null) {

			// A null font from FontData is replaced so that the name, size and style below can
			// always be read. The name "Default" selects no list entry unless the list contains
			// that exact string.
			myFont = new Font("Default", Font.PLAIN, 12);

		}

		// Shows the initial font at once. Later selection events replace it with a font rebuilt
		// from the name, style and size.
		getLabPreview().setFont(myFont);

		s = myFont.getName();
		// This selects only when the name equals a list entry, and then fires
		// lstFontName_ListSelectionEvents. That call renders with the size and style held at this
		// moment; the size and style selections below render again.
		this.getLstFontName().setSelectedValue(s, true);

		/*
		  - Schriftgroesse ...
		*/
		i = myFont.getSize();
		// myFontStyle is not set here; it follows from the style selection below through its
		// listener.
		myFontSize = i;
		this.getTxtFontSize().setText(String.valueOf(i));
		// The size model holds Strings, so the int is converted first. A size outside the presets,
		// e.g. 11, selects nothing, but the text field and myFontSize still carry it.
		this.getLstFontSize().setSelectedValue(String.valueOf(i), true);

		/*
		  - Schriftstil
		*/
		i = myFont.getStyle();

		// The indices 0..3 must match the order plain, bold, italic, bold_italic of the style
		// model and the mapping in lstFontStyle_ListSelectionEvents. BOLD (1) + ITALIC (2) = 3.
		if (i == Font.BOLD) {

			this.getLstFontStyle().setSelectedIndex(1);

		} else if (i == Font.ITALIC) {

			this.getLstFontStyle().setSelectedIndex(2);

		} else if (i == (Font.BOLD + Font.ITALIC)) {

			this.getLstFontStyle().setSelectedIndex(3);

		} else {

			this.getLstFontStyle().setSelectedIndex(0);

		}

		/*
		  - Listbox soll ausgewaehltes Element anzeigen
		*/
		i = this.getLstFontStyle().getSelectedIndex();
		// The name and size lists scroll through setSelectedValue(..., true). The style list is
		// scrolled here instead.
		this.getLstFontStyle().ensureIndexIsVisible(i);

	} catch (Exception e) {

		Error.Add(e);

	}

	return;

}


/**
 * Die Datenklasse des JFontChoosers
 *
 * @param parFontContainer Die Datenklasse des Schriftartenauswahldialogs
 * @exception java.lang.Exception Ungueltiger Übergabeparameter
 */
private void initFontContainer(FontData parFontContainer) throws Exception {

	if (parFontContainer == null) {

		// Checked before any component is built, so construction fails early without a container.
		throw new java.lang.IllegalArgumentException("parFontContainer is null!");

	}

	// Init myFontContainer
	myFontContainer = parFontContainer;

	// Init myFont
	myFont = myFontContainer.getFont();

	return;

}


/**
 * Komponenteninitialisierung
 */
private void initialize() {

	try {

		setName("JFontChooser");
		// Closing the window behaves like Cancel: the dialog is disposed and FontData is not
		// written.
		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		// Initial size; the grid weights distribute any extra space when the dialog is resized.
		setSize(400, 300);
		// Modal, so show() blocks the caller until the dialog is disposed; main relies on this.
		setModal(true);
		setContentPane(getPanContent());
		initConnections();
		// Must run after initConnections. The setSelectedValue and setSelectedIndex calls in
		// initFont fire the list listeners, and those listeners fill the text fields and rebuild
		// the preview.
		connEtoC3();

	} catch (java.lang.Throwable ivjExc) {

		handleException(ivjExc);

	}

	return;

}


/**
 * Internationalisierung initialisieren
 *
 * @param parLoc Die Lokalisierung für die Anzeige Dialogelemente (Bsp.: Locale("en", "US"))
 */
private void InitRes(Locale parLoc) {

	try {

		if (parLoc == null) {

			// reslocJFontChooser is static, so this replaces the bundle for every instance created
			// afterwards, including ones built without a locale.
			reslocJFontChooser = ResourceBundle.getBundle("de/galtato/lib/jfc/dialog/chooser/locJFontChooser");

		} else {

			reslocJFontChooser = ResourceBundle.getBundle("de/galtato/lib/jfc/dialog/chooser/locJFontChooser", parLoc);

		}

	} catch (Exception e) {

		Error.Add(e);

	}

	return;

}


/**
 * Methode, die aufgerufen wird, wenn der Dialog initialisiert wird
 */
public void jFontChooser_Initialize() {

	try {

		int i = 0;
		double d = 0.0;
		char c = 0;
		String s = null;
		StringBuffer sb = null;
		DefaultListModel dlm = null;

		/*
		  - Tastenkuerzel und Vorschau-Rahmentitel besetzen
		*/
		s = reslocJFontChooser.getString("mne_ok");
		// charAt(0) needs at least one character, so an empty mnemonic text from the bundle falls
		// back to a fixed letter.
		if (Check.isEmpty(s)) {

			s = "o";

		}
		c = s.charAt(0);
		// Replaces the mnemonic set in getButOk with the localized one.
		this.getButOk().setMnemonic(c);

		s = reslocJFontChooser.getString("mne_cancel");
		if (Check.isEmpty(s)) {

			s = "c";

		}
		c = s.charAt(0);
		// Replaces the mnemonic set in getButCancel with the localized one.
		this.getButCancel().setMnemonic(c);

		s = reslocJFontChooser.getString("preview");
		// Pads the title with one space on each side, so a value X becomes " X ".
		sb = new StringBuffer(" ");
		sb.append(s);
		sb.append(" ");

		EtchedBorder b = new EtchedBorder();
		TitledBorder tb = new TitledBorder(b, sb.toString());
		this.getPanPreview().setBorder(tb);

		/*
		  - Die verfuegbaren Schriftarten ermitteln
		*/
		dlm = new DefaultListModel();
		// Runtimes below 1.2 only offer Toolkit.getFontList. Newer ones list font family names
		// from the local graphics environment.
		d = JREVersion.GetVersion().getNumericD();

		if (d < 1.2) {

			String[] sa = Toolkit.getDefaultToolkit().getFontList();
			for (i = 0; i < sa.length; i++) {

				dlm.addElement(sa[i]);

			}

		} else {

			GraphicsEnvironment ga = GraphicsEnvironment.getLocalGraphicsEnvironment();
			String[] sa = ga.getAvailableFontFamilyNames();
			for (i = 0; i < sa.length; i++) {

				dlm.addElement(sa[i]);

			}

		}

		this.getLstFontName().setModel(dlm);

		/*
		  - Die verfuegbaren Schriftschnitte
		*/
		dlm = new DefaultListModel();
		// The order of these entries defines the style indices used in initFont and
		// lstFontStyle_ListSelectionEvents.
		dlm.addElement(reslocJFontChooser.getString("plain"));
		dlm.addElement(reslocJFontChooser.getString("bold"));
		dlm.addElement(reslocJFontChooser.getString("italic"));
		dlm.addElement(reslocJFontChooser.getString("bold_italic"));
		this.getLstFontStyle().setModel(dlm);

		/*
		  - Vorgegebene Schriftgroessen 3......48
		*/
		dlm = new DefaultListModel();
		// Entries are Strings and are matched with equals, so a size must match the exact text,
		// e.g. "12".
		dlm.addElement("3");
		dlm.addElement("5");
		dlm.addElement("8");
		dlm.addElement("10");
		dlm.addElement("12");
		dlm.addElement("14");
		dlm.addElement("18");
		dlm.addElement("24");
		dlm.addElement("36");
		dlm.addElement("48");
		this.getLstFontSize().setModel(dlm);

		/*
		  - Aktuelles Erscheinungsbild herstellen
		*/
		initFont();

	} catch (Exception e) {

		Error.Add(e);

	}

	return;

}


/**
 * lstFontName-List Listbox Methods. KeyListener und ClickListener sind über den ListSelectionListener definiert
 */
public void lstFontName_ListSelectionEvents() {

	try {

		/*
		  - Ermittelten String in Vorschaufont setzen und Vorschau aktualisieren
		*/
		String s = (String)this.getLstFontName().getSelectedValue();
		// A cleared selection gives null here. renderFontPreview falls back to "dialog" when
		// Check.isEmpty reports the name as empty.
		this.getTxtFontName().setText(s);

		renderFontPreview();

	} catch (Exception e) {

		Error.Add(e);

	}

	return;

}


/**
 * lstFontSize-List Listbox Methods. KeyListener und ClickListener sind über den ListSelectionListener definiert
 */
public void lstFontSize_ListSelectionEvents() {

	try {

		/*
		  - Ermittelten String in Vorschaufont setzen und Vorschau aktualisieren
		*/
		String s = (String)this.getLstFontSize().getSelectedValue();

		// A value that Check.isNumeric rejects leaves the text field and myFontSize as they are.
		if (!Check.isNumeric(s)) {

			return;

		}

		int i = Integer.parseInt(s);

		// Zero passes; only negative sizes are ignored, leaving the previous size in place.
		if (i < 0) {

			return;

		}

		this.getTxtFontSize().setText(s);

		/*
		  - Die neue Schriftgroesse speichern
		*/
		myFontSize = Integer.parseInt(s);

		renderFontPreview();

	} catch (Exception e) {

		Error.Add(e);

	}

	return;

}


/**
 * lstFontStyle-List Listbox Methods. KeyListener und ClickListener sind über den ListSelectionListener definiert
 */
public void lstFontStyle_ListSelectionEvents() {

	try {

		/*
		  - Index zum ausgewaehlten Schriftstil
		*/
		int i = this.getLstFontStyle().getSelectedIndex();
		// A cleared selection reports -1 and is treated as plain.
		if (i < 0) {

			i = 0;

		}

		// This is the inverse of the mapping in initFont. Index 3 yields BOLD + ITALIC = 3.
		if (i == 1) {

			myFontStyle = Font.BOLD;

		} else if (i == 2) {

			myFontStyle = Font.ITALIC;

		} else if (i == 3) {

			myFontStyle = Font.BOLD + Font.ITALIC;

		} else {

			myFontStyle = Font.PLAIN;

		}

		String s = (String)this.getLstFontStyle().getSelectedValue();
		this.getTxtFontStyle().setText(s);

		renderFontPreview();

	} catch (Exception e) {

		Error.Add(e);

	}

	return;

}


/**
 * Schriftartenauswahl - Test-Starter
 *
 * @param args Kommandozeilenargumente
 */
static public void main(String[] args) {

	try {

		Font f = null;
		f = new Font("Serif", Font.ITALIC, 24);
		FontData fc = new FontData(f);
		JFontChooser me = new JFontChooser(fc);
		// Blocks because the dialog is modal; the font is read only after OK, Cancel or close.
		me.show();

		System.out.print("Selected font: ");
		f = fc.getFont();
		// Null only if FontData itself holds null.
		if (f == null) {

			System.out.println("NULL");

		} else {

			System.out.println(f.toString());

		}

	} catch (Exception e) {

		System.out.println(e.toString());

	}

	return;

}


/**
 * Vorschaufenster formatiert ausgeben
 */
private void renderFontPreview() {

	try {

		int fy = 0;
		int fs = 0;
		String s = null;
		String fn = null;

		s = this.getTxtFontName().getText();
		// Fallback font name used when no font name has been chosen.
		if (Check.isEmpty(s)) {

			fn = "dialog";

		} else {

			fn = s;

		}

		// A negative style falls back to plain (0).
		if (myFontStyle < 0) {

			fy = 0;

		} else {

			fy = myFontStyle;

		}

		// A negative size falls back to 12. A size of 0 is passed through as is.
		if (myFontSize < 0) {

			fs = 12;

		} else {

			fs = myFontSize;

		}

		// The Font constructor accepts any name, so a name not installed still yields a font
		// object.
		Font f = new Font(fn, fy, fs);
		if (f == null) {

			return;

		}
		this.getLabPreview().setFont(f);

	} catch (Exception e) {

		Error.Add(e);

	}

	return;

}


/**
 * Setter-Methode für die ausgewählte Schriftart
 *
 * @param parFont Die vorbesetzte Schriftart
 */
@Override
public void setFont(Font parFont) {

	try {

		/*
		  - Wenn parFont gleich Null ist: Keine Aktion
		*/
		if (parFont == null) {

			return;

		}

		// Only myFont is replaced. Neither the lists, nor the preview, nor FontData are updated,
		// and super.setFont is not called.
		myFont = parFont;

	} catch (Exception e) {

		Error.Add(e);

	}

	return;

}


/**
 * Setter-Methode für die Schriftart über die Speicherklasse FontData
 *
 * @param parFontContainer Der Datenträger in dem die Daten abgespeichert werden sollen
 */
public void setFont(FontData parFontContainer) {

	try {

		/*
		  - Wenn parFontContainer gleich Null ist: Keine Aktion
		*/
		if (parFontContainer == null) {

			return;

		}

		myFont = parFontContainer.getFont();
		// The font is copied from the given container into this dialog's own container. Neither
		// the lists nor the preview are refreshed here.
		myFontContainer.setFont(myFont);

	} catch (Exception e) {

		Error.Add(e);

	}

	return;

}


/**
 * Setter-Methode für Internationalisierung im Sprachensinn
 *
 * @param parLoc Die Lokalisierung für die Meldungen, bei null die Standardlokalisierung
 */
private void setMyLocale(Locale parLoc) {

	try {

		if (parLoc == null) {

			myLocale = Locale.getDefault();

		} else {

			myLocale = parLoc;
			// This changes the JVM-wide default locale, not only the locale of this dialog.
			Locale.setDefault(parLoc);

		}

		/*
		  - Erstelle ResourceBundle
		*/
		InitRes(parLoc);

	} catch (Exception e) {

		Error.Add(e);

	}

	return;

}


/**
 * Methode, die aufgerufen wird, wenn das Eingabefeld für die Schriftgröße verlassen wird
 *
 * @param focusEvent Das aufrufende Java-Ereignis
 */
public void txtFontSize_FocusLost(FocusEvent focusEvent) {

	try {

		String s = this.getTxtFontSize().getText();

		if (!Check.isNumeric(s)) {

			return;

		}

		// A number too large for an int throws here; the catch below logs it and the size stays
		// unchanged.
		int i = Integer.parseInt(s);

		// Zero passes; only negative sizes are ignored.
		if (i < 0) {

			return;

		}

		/*
		  - Die neue Schriftgroesse speichern
		*/
		myFontSize = i;

		// Clearing first leaves no size selected when the typed value is not a preset. Both calls
		// can fire valueChanged and so re-enter lstFontSize_ListSelectionEvents.
		this.getLstFontSize().clearSelection();
		this.getLstFontSize().setSelectedValue(s, true);

		renderFontPreview();

	} catch (Exception e) {

		Error.Add(e);

	}

	return;

}


/**
 * Verarbeitung der Auswahlereignisse
 */
class IvjEventHandler implements java.awt.event.ActionListener,
        java.awt.event.FocusListener, javax.swing.event.ListSelectionListener {

	/**
	 * Ereignisweiterleitung
	 *
	 * @param e ActionEvent
	 */
	@Override
	public void actionPerformed(java.awt.event.ActionEvent e) {

		// Sources are compared by identity. The getters return the components already built, so no
		// new component is created here.
		if (e.getSource() == JFontChooser.this.getButOk()) {

			connEtoC1(e);

		}
		if (e.getSource() == JFontChooser.this.getButCancel()) {

			connEtoC2(e);

		}

		return;

	}


	/**
	 * Verarbeitung der Context-Events (FocusListener)
	 *
	 * @param e FocusEvent
	 */
	@Override
	public void focusGained(java.awt.event.FocusEvent e) {
	}


	/**
	 * FocusListener
	 *
	 * @param e FocusEvent
	 */
	@Override
	public void focusLost(java.awt.event.FocusEvent e) {

		// Only the size field registers this listener; the check guards against other sources.
		if (e.getSource() == JFontChooser.this.getTxtFontSize()) {

			connEtoC7(e);

		}

		return;

	}


	/**
	 * Verarbeitung der Ereignisse (Listbox)
	 *
	 * @param e ListSelectionEvent
	 */
	@Override
	public void valueChanged(javax.swing.event.ListSelectionEvent e) {

		if (e.getSource() == JFontChooser.this.getLstFontName()) {

			// There is no getValueIsAdjusting check, so a single click can run the handler more
			// than once. Each run only recomputes the same state.
			connEtoC4();

		}
		if (e.getSource() == JFontChooser.this.getLstFontStyle()) {

			connEtoC5();

		}
		if (e.getSource() == JFontChooser.this.getLstFontSize()) {

			connEtoC6();

		}

		return;

	}

}


}

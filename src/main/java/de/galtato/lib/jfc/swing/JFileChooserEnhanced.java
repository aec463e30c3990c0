/*
 * Customizes JFileChooser by walking its internal component tree with fixed child indexes, the
 * same dotted paths SwingHelper prints. The labels at children 1 and 3 of path 2.2.0 get new text,
 * that panel gets an extra label, and panel 2.2.2 gets an empty combo box. createDialog gives each
 * dialog a fixed, non-resizable 800x500 size and keeps the latest in dialog. main builds the
 * chooser and shows an open dialog.
 */
package de.galtato.lib.jfc.swing;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JFileChooserEnhanced extends JFileChooser {
	JDialog dialog;
	JPanel labelpanel = new JPanel();
	JPanel combopanel = new JPanel();
	
	JPanel panel_filetype = new JPanel();
	JCheckBox checkbox = new JCheckBox("   Automatische Dateinamenserweiterung");
	JButton ibutton = new JButton(new ImageIcon("\\info.gif"));
	
	JLabel label_enc = new JLabel("Kodierung:");
	JComboBox combo2 = new JComboBox(new String[] {"ANSI", "Unicode", "Unicode Big Endian", "UTF-8" });
	
	MouseListener info;

	public JFileChooserEnhanced() {
		System.out.println("label");
		JLabel label;
		
		// Each cast assumes the current look and feel builds the chooser with exactly these
		// indexes and types; any other layout throws ClassCastException or
		// ArrayIndexOutOfBoundsException out of the constructor.
		label = (JLabel)((JComponent)((JComponent)((JComponent)this.getComponent(2)).getComponent(2)).getComponent(0)).getComponent(1);
		label.setText("2.2.0.1");
		
		label = (JLabel)((JComponent)((JComponent)((JComponent)this.getComponent(2)).getComponent(2)).getComponent(0)).getComponent(3);
		label.setText("2.2.0.3");
		JPanel panel0 = (JPanel)(JComponent)this.getComponent(2);
		panel0.setSize(this.getWidth(),this.getHeight()+50);
		
		JPanel panel = (JPanel)(JComponent)((JComponent)((JComponent)this.getComponent(2)).getComponent(2)).getComponent(0);
		
		Box.Filler filler = (Box.Filler)(JComponent)((JComponent)((JComponent)((JComponent)this.getComponent(2)).getComponent(2)).getComponent(0)).getComponent(0);
		// Container.add first removes a component from its current parent, so this moves the
		// filler, already a child of panel, to the end, and the new label follows it.
		panel.add(filler);
		panel.add(new JLabel("aaa"));
		
		JPanel panel2 = (JPanel)(JComponent)((JComponent)((JComponent)this.getComponent(2)).getComponent(2)).getComponent(2);
		
		Box.Filler filler2 = (Box.Filler)(JComponent)((JComponent)((JComponent)((JComponent)this.getComponent(2)).getComponent(2)).getComponent(2)).getComponent(0);
		// The same move puts filler2 last in panel2, followed by the new combo box.
		panel2.add(filler2);
		panel2.add(new JComboBox());
		
		JPanel panel3 = (JPanel)(JComponent)((JComponent)((JComponent)this.getComponent(2)).getComponent(2)).getComponent(4);
		
		Box.Filler filler3 = (Box.Filler)(JComponent)((JComponent)((JComponent)((JComponent)this.getComponent(2)).getComponent(2)).getComponent(4)).getComponent(0);
	}
	
	protected JDialog createDialog(Component parent) throws HeadlessException {
	dialog = super.createDialog(parent);
	dialog.setSize(800, 500);
	dialog.setResizable(false);
		return dialog;
	}
	
	public static void main(String[] args) {
		JFileChooserEnhanced fc = new JFileChooserEnhanced();
		// showOpenDialog builds its own dialog through the overridden createDialog, so the shown
		// dialog also gets 800x500 and replaces the one stored here.
		fc.createDialog(null);
		fc.showOpenDialog(null);
	}
	
}

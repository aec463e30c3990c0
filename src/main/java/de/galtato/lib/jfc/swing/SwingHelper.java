/*
 * Prints a component tree as dotted index paths with class names, e.g. "J.2.0 :
 * javax.swing.JPanel", listing each level before recursing into it.
 */
package de.galtato.lib.jfc.swing;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

public class SwingHelper {

	public static void getComponentsRecursive(Component[] coms, String s) {
		try {
		for(int i=0;i<coms.length;i++) {
			System.out.println(s+"."+i+" : "+coms[i].getClass().getName());
		}
		System.out.println();
		for(int i=0;i<coms.length;i++) {
			// A child that is not a JComponent throws ClassCastException, which is caught and
			// printed, ending the walk of that level's remaining siblings.
			getComponentsRecursive(((JComponent)coms[i]).getComponents(), s+"."+i);
		}
		} catch(Exception e) {
			System.out.println(e.getMessage());
		}
	}
	
	public static void main(String[] args) {
		JFileChooser fc = new JFileChooser();
		getComponentsRecursive(fc.getComponents(), "J");
	}
	
}

/*
 * Chooses a look-and-feel class name for the running OS and checks that it can really be
 * installed. On Windows, getDefaultLaf returns the system look and feel without a check. On Linux
 * it prefers Nimbus, and elsewhere it uses the system one. A candidate failing testLaf is replaced
 * by the first installed look and feel that passes, or null if none does.
 */
package de.galtato.lib.jfc.swing;

import de.galtato.lib.jfc.system.java.SystemInfo;
import de.galtato.lib.jfc.system.java.SystemName;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LafHelper {
	private final static Logger LOG = LogManager.getLogger(LafHelper.class);
	
	public final static String getDefaultLaf() {
		if(SystemName.WINDOWS.equals(SystemInfo.getSystemName())) {
			return UIManager.getSystemLookAndFeelClassName();
		}
		String lafClassName;
		if(SystemName.LINUX.equals(SystemInfo.getSystemName())) {
			String lafNimbus = getNimbusLaf();
			if(null == lafNimbus) {
				lafClassName = UIManager.getSystemLookAndFeelClassName();
			} else {
				lafClassName = lafNimbus;
			}
		} else if(SystemName.MAC.equals(SystemInfo.getSystemName())) {
			lafClassName = UIManager.getSystemLookAndFeelClassName();
		} else {
			lafClassName = UIManager.getSystemLookAndFeelClassName();
		}

		if(testLaf(lafClassName)) {
			return lafClassName;
		}
		
		for(UIManager.LookAndFeelInfo info: UIManager.getInstalledLookAndFeels()) {
			if(testLaf(info.getClassName())) {
				return info.getClassName();
			}
		}
		return null;
	}
	
	public final static String getNimbusLaf() {
		for(UIManager.LookAndFeelInfo info: UIManager.getInstalledLookAndFeels()) {
			// Matches on the display name "Nimbus", not on the class name.
			if("Nimbus".equals(info.getName())) {
				return info.getClassName();
			}
		}
		return null;
	}
	
	public final static boolean testLaf(String lafClassName) {
		if(null == lafClassName) {
			return false;
		}
		
		// The candidate is installed globally through UIManager and the saved one is reinstalled
		// on both paths, ignoring any error from that restore, so the look and feel is unchanged
		// afterwards unless the restore fails.
		LookAndFeel lafSave = UIManager.getLookAndFeel();
		try {
			UIManager.setLookAndFeel(lafClassName);
		} catch(Exception e) {
			try {
				UIManager.setLookAndFeel(lafSave);
			} catch(Exception e1) {
			}
			return false;
		}
		
		// restore original LAF
		try {
			UIManager.setLookAndFeel(lafSave);
		} catch(Exception e1) {
		}
		return true;
	}
}

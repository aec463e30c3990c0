/*
 * Captures the trimmed java.version system property into the inherited myVerOriginal, then runs
 * the inherited initVersions and initNumeric.
 */
package de.galtato.lib.jfc.system;

import de.galtato.lib.jfc.common.Version;

final public class JREVersion extends Version {

	private static JREVersion myVersion = null;


	public JREVersion() {
		this.initJreVersion();
		this.initVersions();
		this.initNumeric();
	}


	/**
	 * Creates one instance on the first call and returns that cached instance afterward.
	 */
	public static JREVersion GetVersion() {
		if( myVersion == null ) {
			myVersion = new JREVersion();
			return myVersion;
		}
		return myVersion;
	}

	
	private void initJreVersion() {
		myVerOriginal = System.getProperty("java.version");
		if( myVerOriginal == null )
			return;
		myVerOriginal = myVerOriginal.trim();
	}

}

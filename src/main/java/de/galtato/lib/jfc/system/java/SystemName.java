package de.galtato.lib.jfc.system.java;

/**
 * Mögliche 
 * <i>Java</i>-Plattformen gemäß enum.
 *
 */
public enum SystemName {
	
	/**
	 * The constant order fixes the ordinal values, so reordering changes any stored or compared
	 * ordinals.
	 */
	WINDOWS,
	LINUX,
	MAC,
	OS2,
	SOLARIS,
	BEOS,
	OTHER
	
}

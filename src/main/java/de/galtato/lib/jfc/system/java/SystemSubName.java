/*
 * Enumerates platform sub-variants, from Windows releases and Linux distributions to mobile
 * systems, with OTHER and UNDEFINED as fallbacks.
 */
package de.galtato.lib.jfc.system.java;

/**
 * Mögliche Unterarten der
 * <i>Java</i>-Plattformen gemäß enum.
 *
 */
public enum SystemSubName {
	
	WIN95,
	WIN98,
	WINME,
	WINNT,
	WIN2k,
	WINXP,
	VISTA,
	WIN10,
	REDHAT,
	DEBIAN,
	UBUNTU,
	SUSE,
	OS8,
	OS9,
	OSX,
	/**
	 * OS2, SOLARIS, BEOS and OTHER share names with SystemName constants but belong to a separate
	 * enum type.
	 */
	OS2,
	ECOM,
	SOLARIS,
	BEOS,
	MOBILE,
	CE,
	ANDROID,
	IOS,
	OTHER,
	UNDEFINED;
	
}

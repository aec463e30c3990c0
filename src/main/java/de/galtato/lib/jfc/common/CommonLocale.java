/*
 * Subclasses ResourceBundleAsClass without overriding anything, adding only a private static Log4j
 * logger named after this class.
 */
package de.galtato.lib.jfc.common;

import de.galtato.lib.jfc.obfuscate.ResourceBundleAsClass;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CommonLocale extends ResourceBundleAsClass
{

	/** Globaler Logger fuer Klasse */
	private static final Logger LOG = LogManager.getLogger(CommonLocale.class);

}

/*
 * Checked exception holding just a message, passed unchanged to Exception.
 */
package de.galtato.lib.jfc.process.service;

public class ServiceException extends Exception {

	public ServiceException(String s) {
		super(s);
	}

}

/*
 * Contract between a service and its command servers. It covers the main and end lifecycle calls,
 * the input, output, error and log streams, and error and log reporting. It also has callbacks
 * that take the reporting ServiceServer for status changes and received commands, and a handler
 * per named command plus cmdOther for any other command text.
 */
package de.galtato.lib.jfc.process.service;

import java.io.InputStream;
import java.io.OutputStream;

public interface Service {
	public abstract void main();

	public abstract void end();

	public abstract InputStream getInputStream();

	public abstract OutputStream getOutStream();

	public abstract OutputStream getErrStream();

	public abstract OutputStream getLogStream();

	public abstract void error(Exception ex);

	public abstract void log(String parLog);

	public abstract void fireStatus(ServiceServer parSrv, int parStatus);

	public abstract void fireCommand(ServiceServer parSrv, String parCmd);

	public abstract void cmdStart();

	public abstract void cmdRestart();

	public abstract void cmdStop();

	public abstract void cmdPause();

	public abstract void cmdStatus();

	public abstract void cmdReload();

	public abstract void cmdWakeup();

	public abstract void cmdOther(String parCmd);
}

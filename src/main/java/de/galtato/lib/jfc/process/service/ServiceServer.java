package de.galtato.lib.jfc.process.service;

/**
 * DefaultServiceServerUDP moves INIT, START, then WAITING and WORKING in turns, then END. Any
 * exception sets ERR. It never sets PAUSE.
 */
public interface ServiceServer {
	public static final int SRV_STAT_UNDEF = -1;		// Status undefiniert
	public static final int SRV_STAT_INIT = 0;		// Server wurde initialisiert
	public static final int SRV_STAT_START = 1;		// Server startet
	public static final int SRV_STAT_WAITING = 2;		// Server wartet auf eingehenden Verbindungen (bzw. auf Datenknechten)
	public static final int SRV_STAT_WORKING = 3;		// Server arbeitet
	public static final int SRV_STAT_PAUSE = 4;		// Server macht eine Pause
	public static final int SRV_STAT_END = 5;		// Server beendet sich
	public static final int SRV_STAT_ERR = 6;		// Es trat ein Fehler beim Server auf

	public abstract void end();
	public abstract void error(Exception parException);
	public abstract void log(String parLog);
	public abstract void setStatus(int parStatus);
	public abstract int getStatus();
	public abstract void fireStatus(int parStatus);
	public abstract void fireCommand(String parCmd);
}

package de.galtato.lib.jfc.process.service;

/**
 * Client status codes run INIT 0 to ERR 6 in the order of one request round. UNDEF -1 lies outside
 * that range.
 */
public interface ServiceClient {
	public static final int CL_STAT_UNDEF = -1;		// Status undefiniert
	public static final int CL_STAT_INIT = 0;		// Client wurde initialisiert
	public static final int CL_STAT_CONNECT = 1;	// Clientverbindung wird hergestellt
	public static final int CL_STAT_SEND = 2;		// Client sendet Daten
	public static final int CL_STAT_WAITING = 3;	// Client warte auf Antwort
	public static final int CL_STAT_RECEIVE = 4;	// Client empfaengt Antwortdaten
	public static final int CL_STAT_END = 5;		// Client beendet sich
	public static final int CL_STAT_ERR = 6;		// Es trat ein Fehler beim Client auf

	public abstract void send(String parToSend);
	public abstract void error(Exception parException);
	public abstract void log(String parLog);
	public abstract void setStatus(int parStatus);
	public abstract int getStatus();
}

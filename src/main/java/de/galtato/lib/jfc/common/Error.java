package de.galtato.lib.jfc.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;

//
//******************************************************************************
/// Verwaltung von Fehlern<br>
///
/// Hilfreiche Routinen, um Fehler besser behandeln zu konnen.
//******************************************************************************
//
public final class Error {
	private final static String myResourceName = "de/galtato/lib/jfc/common/locale";
	/**
	 * Loaded while the class initialises, so a missing bundle here makes class loading fail.
	 * InitResource reports its failure and keeps the old bundle.
	 */
	private static ResourceBundle myResource = ResourceBundle.getBundle( myResourceName );
	/**
	 * Grows by one formatted entry per Add until InitError replaces it.
	 */
	private static StringBuffer myErrorLog = new StringBuffer("");
	private static Throwable myLastError = null;
	private static String myLastErrorMsg = null;
	private static String myLastStackTrace = null;
	/**
	 * Defaults to true, so every Add also echoes its entry to System.err.
	 */
	private static boolean myErrorStream = true;
	//
	//****************************************************************************
	/// Fehlerbehandlung basierend auf <CODE>Throwable</CODE><br>
	///
	/// Diese Methode nimmt einen Fehlerwert (der in der Regel gefangen wurde)
	/// als Parameter entgegen (nicht zwingend erforderlich) und fugt den
	/// Fehler in die interne Liste aller ("im Moment angemerkten") Fehler
	/// ein. Optional kann dieser Fehlermeldung noch ein "Kommentar"
	/// (<CODE>AddMsg</CODE>) angehaengt werden, der den Fehler naher
	/// beschreibt. Dieser Kommentar wird mit in der Auflistung aller
	/// aktuellen Fehler und Fehlermeldungen ausgegeben.
	///
	/// @param parError Parameter <CODE>Throwable</CODE>
	/// @return Keine
	//****************************************************************************
	//
	public static void Add( final Throwable parError ) {
		Add( parError, null, null );
	}
	//
	//****************************************************************************
	/// Fehlerbehandlung basierend auf <CODE>Throwable</CODE><br>
	///
	/// Diese Methode nimmt einen Fehlerwert (der in der Regel gefangen wurde)
	/// als Parameter entgegen (nicht zwingend erforderlich) und fugt den
	/// Fehler in die interne Liste aller ("im Moment angemerkten") Fehler
	/// ein. Optional kann dieser Fehlermeldung noch ein "Kommentar"
	/// (<CODE>AddMsg</CODE>) angehaengt werden, der den Fehler naher
	/// beschreibt. Dieser Kommentar wird mit in der Auflistung aller
	/// aktuellen Fehler und Fehlermeldungen ausgegeben.
	///
	/// @param parError  Ausloesender Fehler (kann <CODE>null</CODE> sein).
	/// @param parAddMsg Mitzuschickender Kommentar (kann <CODE>null</CODE> sein).
	/// @return Keine
	//****************************************************************************
	//
	public static void Add( final Throwable parError, final String parAddMsg ) {
		Add( parError, parAddMsg, null );
	}
	//
	//****************************************************************************
	/// Fehlerbehandlung basierend auf <CODE>Throwable</CODE><br>
	///
	/// Diese Methode nimmt einen Fehlerwert (der in der Regel gefangen wurde)
	/// als Parameter entgegen (nicht zwingend erforderlich) und fugt den
	/// Fehler in die interne Liste aller ("im Moment angemerkten") Fehler
	/// ein. Optional kann dieser Fehlermeldung noch ein "Kommentar"
	/// (<CODE>AddMsg</CODE>) angehaengt werden, der den Fehler naher
	/// beschreibt. Dieser Kommentar wird mit in der Auflistung aller
	/// aktuellen Fehler und Fehlermeldungen ausgegeben.
	///
	/// @param parError  Ausloesender Fehler (kann <CODE>null</CODE> sein).
	/// @param parAddMsg Mitzuschickender Kommentar (kann <CODE>null</CODE> sein).
	/// @param parFuncName Ersatz fuer den internen Funktionsnamen.
	/// @return Keine
	//****************************************************************************
	//
	public static final void Add( final Throwable parError, final String parAddMsg, final String parFuncName ) {
		
		// Set before the message is built. Last trace, last error and last message are overwritten
		// on each call, also with null.
		InitStackTrace( parError );
		
		myLastError = parError;
		myLastErrorMsg = GetErrorMsg( parError, parAddMsg, parFuncName );
		
		// GetErrorMsg yields null when both arguments are null or when formatting throws;
		// StringBuffer.append and print then write the text "null".
		myErrorLog.append( myLastErrorMsg );
		
		if ( myErrorStream ) {
			System.err.print( myLastErrorMsg );
		}
	}
	//
	//****************************************************************************
	/// Rueckgabe aller Fehlerinformationen<br>
	///
	/// Diese Methode liefert eine komplette Fehlerdokumentation (aller seit
	/// dem Programmstart in der internen Liste aufgelaufenen Fehler) als
	/// einzelnen <CODE>String</CODE> zuruck.
	///
	/// @return Komplette Fehlerinformationen in einem <CODE>String</CODE>.
	//****************************************************************************
	//
	public static String GetAll() {
		return myErrorLog.toString();
	}
	//
	//****************************************************************************
	/// Rueckgabe einer Fehlerbeschreibung basierend auf einem
	/// <CODE>Throwable</CODE><br>
	///
	/// @param parError Ausloesende Ursache.
	/// @return <CODE>String</CODE> mit Fehlerbeschreibung. Bei Fehlern kommt
	/// <CODE>null</CODE> zuruck.
	//****************************************************************************
	//
	public static String GetErrorMsg( final Throwable parError ) {
		return GetErrorMsg( parError, null, null );
	}
	//
	//****************************************************************************
	/// Rueckgabe einer Fehlerbeschreibung basierend auf einem
	/// <CODE>Throwable</CODE><br>
	///
	/// @param parError    Ausloesende Ursache.
	/// @param parAddMsg   Zusaetzlicher Kommentar.
	/// @param parFuncName Falls nicht <CODE>null</CODE>, derjenige
	///                    <CODE>String</CODE>, welcher stattdessen als
	///                    interne Funktionsbezeichnung ausgegeben werden
	///                    soll.
	/// @return <CODE>String</CODE> mit Fehlerbeschreibung. Bei Fehlern kommt
	/// <CODE>null</CODE> zuruck.
	//****************************************************************************
	//
	public static String GetErrorMsg( final Throwable parError, final String parAddMsg, final String parFuncName ) {
		// Any exception, e.g. a missing resource key, yields null instead of a partial entry.
		try {
			if ( parError == null && parAddMsg == null ) {
				return null;
			}
			
			String s = null;
			StringBuffer sb = new StringBuffer("");
			Date now = new Date();
			// Date and time follow the default locale at call time, so Locale.SetDefault changes
			// the format of later entries.
			DateFormat datFrm = DateFormat.getDateTimeInstance();
			
			sb.append( myResource.getString("error") );
			sb.append( ": " );
			sb.append( datFrm.format( now ) );
			sb.append( "\r\n" );
			
			if ( parError != null ) {
				sb.append( myResource.getString("position") );
				sb.append( ": " );
				// A supplied name gets "()" appended. The derived name keeps the stack frame form,
				// e.g. "a.B.c(B.java:12)".
				if ( parFuncName != null ) {
					sb.append( parFuncName );
					sb.append( "()" + "\r\n" );
				} else {
					sb.append( GetFunctionName( parError ) );
					sb.append( "\r\n" );
				}
				
				sb.append( myResource.getString("type") );
				sb.append( ": " );
				sb.append( parError.getClass().toString() );
				sb.append( "\r\n" );
			}
			
			// With a null error this is null, so only the header and the comment are written.
			s = GetInternalErrorMsg( parError );
			if ( s != null ) {
				sb.append( myResource.getString("message") );
				sb.append( ": " );
				sb.append( s );
				sb.append( "\r\n" );
			}
			
			if ( parAddMsg != null ) {
				sb.append( myResource.getString("additional") );
				sb.append( ": " );
				sb.append( parAddMsg );
				sb.append( "\r\n" );
			}
			// Each entry ends with an empty line, so entries in GetAll are separated by a blank
			// CRLF line.
			sb.append( "\r\n" );
			
			return sb.toString();
		} catch ( Exception e2 ) {
			return null;
		}
	}
	//
	//****************************************************************************
	/// Herausfinden des Funktionsnamens anhand eines Fehlers<br>
	///
	/// Methodenname, in welcher ein Fehler erzeugt wurde.
	///
	/// @param parError  Verursachender Fehler.
	/// @return Name des Funktions-Aufrufs.
	//****************************************************************************
	//
	public static String GetFunctionName( final Throwable parError ) {
		// Returns the first stack frame outside packages whose names start with "java" or "sun"
		// (this also matches "javax"), or null if there is none.
		String s = null;
		
		try {
			if ( parError == null ) {
				return null;
			}
			
			
			String funcName = null;
			String s3 = null;
			int lc = -1;
			
			int s1 = 0;
			int s2 = 0;
			int s35 = 0;
			
			s = GetStackTrace( parError );
			if ( s == null ) {
				return null;
			}
			
			// Only text terminated by '\n' is examined. Trim removes a preceding '\r' and the
			// indentation.
			while ( (s2=s.indexOf('\n',s1)) >= 0 ) {
				s3 = s.substring( s1, s2+1 );
				s1 = s2 + 1;
				++lc;
				//
				// In der ersten Zeile steht der Fehler selbst.
				//
				if ( lc == 0 ) {
					continue;
				}
				//
				// Die restlichen Zeilen haben die Form
				// "at Funktionsname(Quelle)" (siehe Methode GetStackTrace() ).
				//
				s3 = s3.trim();
				s2 = s3.indexOf( ' ' );
				if ( s2 < 0 ) {
					continue;
				}
				//
				// ParameterList-Beginn
				//
				s35 = s3.indexOf( '(' );
				// A line with a space but no '(', such as "... 3 more", ends the search with null
				// rather than scanning further frames.
				if ( s35 < 0 ) {
					return null;
				}
				//
				// Falls Leerzeichen hinter der "(" Klammer zu finden sind,
				// so wurde diese nicht als Parameter-Klammer erkannt, z.B.
				// bei 'Object.java Line: (not available)'.
				//
				if ( s2 > s35 ) {
					continue;
				}
				//
				// Hinwegschneiden der ersten Spalte.
				//
				funcName = s3.substring( s2 + 1, s3.length() );
				//
				// Hinwegschneiden der Funktionen innerhalb
				// der "java" und "sun" packages, z.B.:
				// "at sun.awt.EventQueue.dispatchEvent(Unknown Source)" und
				// "at java.awt.Component.dispatchEventImpl(Unknown Source)".
				//
				if ( funcName.startsWith( "java" ) ||
					 funcName.startsWith( "sun" ) ) {
					continue;
				}
				
				return funcName;
			}
			
			return null;
			
		} catch ( Exception e2 ) {
			return null;
		}
	}
	//
	//****************************************************************************
	/// Herausfinden einer fehlerspezifischen Fehlermeldung.
	//****************************************************************************
	//
	public static String GetInternalErrorMsg( final Throwable parError ) {
		try {
			if ( parError == null ) {
				return null;
			}
			
			final String METHODENAME_LOC = "getLocalizedMessage";
			final String METHODENAME = "getMessage";
			String rets = null;
			Class cls = parError.getClass();
			Class[] paramStructure = new Class[0];
			Method m = null;
			Object[] paramContent = new Object[0];
			Object reto = null;
			
			if ( cls == null ) {
				return null;
			}
			// getLocalizedMessage is tried first. getMessage is used only when that method is
			// missing, throws or returns null.
			try {
				m = cls.getMethod( METHODENAME_LOC, paramStructure );
				if ( m != null ) {
					reto = m.invoke( parError, paramContent );
					if ( reto != null ) {
						rets = reto.toString();
					}
				}
			} catch ( Exception ex ) {
				;
			}
			if ( rets != null ) {
				return rets;
			}
			try {
				m = cls.getMethod( METHODENAME, paramStructure );
				if ( m != null ) {
					reto = m.invoke( parError, paramContent );
					if ( reto != null ) {
						rets = reto.toString();
					}
				}
			} catch ( Exception ex ) {
				;
			}
			if ( rets == null ) {
				return null;
			}
			return rets;
		} catch ( Exception e2 ) {
			return null;
		}
	}
	//
	//****************************************************************************
	/// Rueckgabe des letzten Fehlers<br>
	///
	/// Diese Methode liefert den letzten erzeugten Fehler zuruck.
	///
	/// @return Fundamental letzter Fehler.
	//****************************************************************************
	//
	public static Throwable GetLast() {
		return myLastError;
	}
	//
	//****************************************************************************
	/// Rueckgabe der letzten Fehlermeldung<br>
	///
	/// Diese Methode liefert die letzte erzeugte Fehlerbeschreibung zuruck.
	///
	/// @return Fundamental letzte Fehlerbeschreibung.
	//****************************************************************************
	//
	public static String GetLastMsg() {
		return myLastErrorMsg;
	}
	//
	//****************************************************************************
	/// Rueckgabe des letzten Stack-Traces.
	///
	/// Diese Methode liefert den letzten erzeugten Stack-Trace zuruck.
	///
	/// @return Fundamental letzter Stack-Trace.
	//****************************************************************************
	//
	public static String GetLastStackTrace() {
		return myLastStackTrace;
	}
	//
	//****************************************************************************
	/// Herausfinden eines Stack-Traces anhand eines Fehlers<br>
	///
	/// Stack-Trace der Stelle, in welcher ein Fehler erzeugt wurde.
	///
	/// @param parError Verursachender Fehler.
	/// @return Stack-Trace.
	//****************************************************************************
	//
	public static String GetStackTrace( final Throwable parError ) {
		try {
			if ( parError == null ) {
				return null;
			}
			StringWriter sw = new StringWriter();
			PrintWriter ps = new PrintWriter( sw );
			parError.printStackTrace( ps );
			// Lines end with the platform line separator, which GetFunctionName relies on only for
			// its '\n'.
			return sw.getBuffer().toString();
		} catch ( Exception e2 ) {
			return null;
		}
	}
	//
	//****************************************************************************
	/// Initialisierung des Error-Protokolls<br>
	///
	/// Diese Methode loescht die interne Liste aller bisherigen
	/// Fehler.
	//****************************************************************************
	//
	public static void InitError() {
		// Only the log is cleared; GetLast, GetLastMsg and GetLastStackTrace keep their values.
		myErrorLog = new StringBuffer("");
	}
	//
	//****************************************************************************
	/// Ressource-Initialisierung<br>
	///
	/// Laedt das Ressourcen-Bundle der Fehlerklasse neu.
	//****************************************************************************
	//
	public static void InitResource() {
		try {
			myResource = ResourceBundle.getBundle( myResourceName );
		} catch ( Exception e ) {
			System.err.println( e.toString() );
		}
	}
	//
	//****************************************************************************
	/// Stack-Trace-Initialisierung.
	///
	/// @param parError Verursachender Fehler.
	//****************************************************************************
	//
	private static void InitStackTrace( final Throwable parError ) {
		myLastStackTrace = GetStackTrace( parError );
	}
	//
	//****************************************************************************
	/// Ausgabe in den Fehlerstream System.err?
	//****************************************************************************
	//
	public static boolean isMyErrorStream() {
		return myErrorStream;
	}
	//
	//****************************************************************************
	/// Hauptprogramm fuer Test-Zwecke.
	//****************************************************************************
	//
	public static void main( final String[] args ) {
		// Prints only this JVM's log, which is empty in a fresh run.
		System.err.print( "Error-Log:\r\n" );
		System.err.print( myErrorLog.toString() );
	}
	//
	//****************************************************************************
	/// Ausgabe in den Fehlerstream System.err?
	//****************************************************************************
	//
	public static void setMyErrorStream(boolean newMyErrorStream) {
		// Affects only later Add calls; the log is written either way.
		myErrorStream = newMyErrorStream;
	}
}

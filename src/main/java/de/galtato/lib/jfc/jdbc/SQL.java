package de.galtato.lib.jfc.jdbc;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.text.General;

/** Stellt grundlegende Methoden f√ºr SQL-Statements bereit.
*/
public class SQL
{

	/** Entfernt alle nicht SQL gerechten Zeichen einer Zeichenkette.
		@param	parSQL
			Zeichenkette die verarbeitet werden soll.
		@return
			Verarbeitete Zeichenkette.
	*/
	public static String CleanSQLCommand(String parSQL)
	{
		// Input that Check.isEmptyTrim reports as empty yields null, not an empty string, so
		// callers must handle null.
		if (Check.isEmptyTrim(parSQL)) return(null);
		// The characters handled here match the ones IsCleanSQLCommand rejects; keep both lists in
		// sync.
		parSQL = General.Replace(parSQL, "'", null);
		parSQL = General.Replace(parSQL, "\"", null);
		parSQL = General.Replace(parSQL, ";", null);
		parSQL = General.Replace(parSQL, "#", null);
		parSQL = General.Replace(parSQL, "*", null);
		parSQL = General.Replace(parSQL, "%", null);
		// Only "@@" is collapsed; a single "@" is kept.
		parSQL = General.Replace(parSQL, "@@", "@");
		return(parSQL);
	}


	/** Escaped Strings, die in einer MySQL-Datenbank mit LIKE verglichen
		werden, um SQL-Injection bzw. Fehler zu vermeiden.
		@param	parSQL
			Zeichenkette die verarbeitet werden soll.
		@return
			Verarbeitete Zeichenkette.
	*/
	public static String EscapeMySqlLike(String parSQL)
	{
		// Value escaping runs first, so the backslashes added below for % and _ are not doubled
		// again. Example: 50%_x becomes 50\%\_x.
		parSQL = EscapeMySqlValue(parSQL);
		parSQL = General.Replace(parSQL, "%", "\\%");
		parSQL = General.Replace(parSQL, "_", "\\_");
		return(parSQL);
	}


	/** Escaped Strings, die in einer MySQL-Datenbank innerhalb
		von SQL-Anweisungen verwand werden, um SQL-Injection
		bzw. Fehler zu vermeiden.
		@param	parSQL
			Zeichenkette die verarbeitet werden soll.
		@return
			Verarbeitete Zeichenkette.
	*/
	public static String EscapeMySqlValue(String parSQL)
	{
		if (Check.isEmptyTrim(parSQL)) return(null);
		char ch = (byte)0;
		StringBuffer stb = null;
		// Backslashes must be doubled before any other step. Otherwise the backslash added for a
		// quote would be doubled too: a'b would become a\\'b instead of a\'b.
		parSQL = General.Replace(parSQL, "\\", "\\\\");
		parSQL = General.Replace(parSQL, "'", "\\'");
		parSQL = General.Replace(parSQL, "\"", "\\\"");
		parSQL = General.Replace(parSQL, "\n", "\\n");
		parSQL = General.Replace(parSQL, "\r", "\\r");
		parSQL = General.Replace(parSQL, "\b", "\\b");
		parSQL = General.Replace(parSQL, "\t", "\\t");
		parSQL = General.Replace(parSQL, "\f", "\\f");
		parSQL = General.Replace(parSQL, "@@", "@");
		// The control character is wrapped in a StringBuffer so it can be passed to
		// General.Replace as a one-character search string.
		ch = (byte)'\000'; stb = new StringBuffer(""); stb.append(ch); parSQL = General.Replace(parSQL, stb.toString(), "\\0");
		ch = (byte)'\032'; stb = new StringBuffer(""); stb.append(ch); parSQL = General.Replace(parSQL, stb.toString(), "\\z");
		return(parSQL);
	}


	/** Liefert "null", wenn die Zeichenkette "null" ist.
		@param	parSQL
			Zeichenkette die bearbeitet werden soll.
		@return
			Zeichenkette.
	*/
	public static String GetSQLNull(String parSQL)
	{
		// Returns the literal text null for use in concatenated SQL. Non-null input is passed
		// through unchanged and unquoted.
		if (parSQL == null) return("null");
		return(parSQL);
	}


	/** Hinweis auf eine evtl. ungesunde Zeichenkette.
		@param	parSQL
			Zeichenkette die verarbeitet werden soll.
		@return
			True wenn die Zeichenkette gesund ist, sonst false.
	*/
	public static boolean IsCleanSQLCommand(String parSQL)
	{
		// Empty input counts as clean.
		if (Check.isEmptyTrim(parSQL)) return(true);
		if (parSQL.indexOf('\'') >= 0) return(false);
		if (parSQL.indexOf('\"') >= 0) return(false);
		if (parSQL.indexOf(';') >= 0) return(false);
		if (parSQL.indexOf('#') >= 0) return(false);
		if (parSQL.indexOf('*') >= 0) return(false);
		if (parSQL.indexOf('%') >= 0) return(false);
		if (parSQL.indexOf("@@") >= 0) return(false);
		return(true);
	}

}

package de.galtato.lib.jfc.common;

import java.security.SecureRandom;

/**
 * Erzeugt Indizes, z.B. fuer lokale Dateinamen.
 */
public final class Index
{

	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	private static final SecureRandom RANDOM = new SecureRandom();

	private Index()
	{
	}

	/**
	 * Neuen Index aus Buchstaben und Ziffern erzeugen, bei jedem Aufruf ein anderer.
	 *
	 * @param len Anzahl der Zeichen
	 * @return Index mit len Zeichen
	 */
	public static String CreateCharIndex(int len)
	{
		StringBuilder sb = new StringBuilder(len);
		for (int i = 0; i < len; i++)
			sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
		return sb.toString();
	}

} // Ende Index

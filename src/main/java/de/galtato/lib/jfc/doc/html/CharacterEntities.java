package de.galtato.lib.jfc.doc.html;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.system.PropertyHelper;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

/**
 * CharacterEntities konvertiert nationale bzw. Sonderzeichen in HTML-Stringe und
 * auch den umgekehrten Fall.
 */
public class CharacterEntities
{
    //'*** Privates Feld *********************************
    private static java.lang.Exception myException = null;

    //'*** myProperty  ********************
    //' * Message Property: In myProperty sind alle HTML-Zeichen mit den zugehörigen Zeichen
    //' * gespeichert, welche für die Wandlungen verwendet werden.
    //' *******************************\
    private static java.util.Properties myProperty = null;

    //'*** myPropertyReverse *****************
    //' * In myPropertyReverse sind alle Zeichen mit den zugehörigen HTML-Zeichen
    //' * gespeichert, welche für die Wandlungen verwendet werden.
    //' *******************************\
    private static java.util.Properties myPropertyReverse = null;

    //'*** Member *********************************
    // Konstanten

    //Konstanten Ziel des Codes
    //' Ziel: Text.
    public static final int TARGET_TEXT = 0;
    //' Ziel: Html.
    public static final int TARGET_HTML = 1;

    //'*** EventException *********************************
    //' Ausgelöst, wenn ein Fehler beim Verarbeiten des Textes aufgetreten
    //' ist. Dieser Event tritt nur auf, wenn es sich um unbekannte Fehler
    //' handelt.
    //' @param   //' @return
    //'*******************************
    public static void EventException(Exception parException) {}

    //'*** EventUnsupportedEncodingException *****************************
    //' Ausgelöst, wenn ein ungültiger Zeichensaztz dem Code
    //' übergeben wird
    //' @param   //' @return
    //'*******************************
    public static void EventUnsupportedEncodingException(UnsupportedEncodingException parException) {}

    //'*** GetException *********************************
    //' Liefert einen aufgetretenen Fehler
    //' @return java.lang.Exception
    //'*******************************
    public static Exception GetException()
    {

        // Returns the first exception stored since the last ReplaceText call began. SetException
        // ignores later ones, and only ReplaceText clears it.
        return myException;
    }

    //'*** Replace *********************************
    //'Tauscht die Spezial-Zeichen mit HTML-Zeichen aus.
    //' Default-Values: Variablen-Vorrang und Font-Encoding ISO-8859-1
    //' @param String parSource
    //' @param int parTarget
    //' @param java.util.Properties parCharTable
    //' @return
    //'*******************************
    public static String Replace(String parSource, int parTarget, Properties parCharTable)
    {

        // Same as the five-argument form with parVarPrio true and ISO-8859-1.
        return Replace(parSource, parTarget, parCharTable, true, "ISO-8859-1");
    }

    //'*** Replace *********************************
    //'Tauscht die Spezial-Zeichen mit HTML-Zeichen aus.
    //' Default-Values: Font-Encoding ISO-8859-1
    //' @param String parSource
    //' @param int parTarget
    //' @param java.util.Properties parCharTable
    //' @param boolean parVarPrio  //' * ParVarPrio:  true   = Ersetzen mit bekannten Variablen hat Vorrang
    //' *                false  = Ersetzen mit bekannten Variablen hat keinen Vorrang
    //' @return
    //'*******************************
    public static String Replace(String parSource, int parTarget, Properties parCharTable, boolean parVarPrio)
    {

        return Replace(parSource, parTarget, parCharTable, parVarPrio, "ISO-8859-1");
    }

    //'*** Replace *********************************
    //'Tauscht die Spezial-Zeichen mit HTML-Zeichen aus.
    //' Default-Values:
    //' @param String parSource
    //' @param int parTarget
    //' @param java.util.Properties parCharTable
    //' @param boolean parVarPrio
    //' @param String parFontEnc
    //' @return
    //'*******************************
    public static String Replace(String parSource, int parTarget, Properties parCharTable, boolean parVarPrio, String parFontEnc)
    {
        try
        {
            String fc = parFontEnc;

            // An empty encoding falls back to ISO-8859-1. An empty source or an empty table
            // returns null, not the source.
            if (Check.isEmpty(parFontEnc))
                fc = "ISO-8859-1";
            if (Check.isEmpty(parSource))
                return null;
            //' Nichts zu tun
            if (parCharTable == null || parCharTable.size() <= 0)
                return null;

            // Properties.equals compares entries. A different object with the same entries keeps
            // the cached reverse table, and a changed table rebuilds it. This cache is static and
            // shared by every caller.
            if (myProperty == null || !myProperty.equals(parCharTable))
            {
                //' Rückwärtstabelle erstellen. Damit kann das Convert als solches
                //' effektiver ausgeführt werden
                myPropertyReverse = PropertyHelper.Reverse(parCharTable);
            }
            // The reference is stored even when the entries were equal, so the next identity check
            // matches.
            if (myProperty != parCharTable)
            {
                myProperty = parCharTable;
            }

            // Any parTarget other than TARGET_TEXT produces HTML.
            if (parTarget == TARGET_TEXT)
            {
                return ReplaceText(parSource, parCharTable, parVarPrio, fc);
            } else
            {
                return ReplaceHtml(parSource, parVarPrio, fc);
            }
        } catch (Exception e)
        {
            de.galtato.lib.jfc.common.Error.Add(e);
            return null;
        }
    }

    //'*** ReplaceHtml *********************************
    //'Tauscht die Spezial-Zeichen mit HTML-Zeichen aus.
    //' Liefert den Text in HTMl-Format mit angepassten Zeichensätzen
    //' @param String parSource
    //' @param boolean parVarPrio
    //' @param String parFontEnc
    //' @return
    //'*******************************
    private static String ReplaceHtml(String parSource, boolean parVarPrio, String parFontEnc)
    {
        try
        {
            int idx = 0;
            int code = 0;

            char c = 0x0000;

            char[] ca = parSource.toCharArray();
            char[] ca2 = null;

            String s = null;

            //'*** res ****************
            //' res:  Das Resultat
            //' *******************************\
            StringBuffer res = new StringBuffer("");

            StringBuffer sb = null;

            //' 0-127 einfach speichern, wenn nicht umkonvertieren
            for (idx = 0; idx < ca.length; idx++)
            {
                c = ca[idx];
                s = null;

                // Among chars below 128, only '&', '<', '>' and '"' are escaped. All other ASCII
                // chars are copied unchanged.
                if (c < 128)
                {
                    // With parVarPrio the named forms are used, for example "&amp;". Otherwise the
                    // numeric forms are used, for example "&#38;".
                    if (parVarPrio)
                    {
                        switch (c)
                        {
                            case '&':
                                s = "&amp;";
                                break;
                            case '<':
                                s = "&lt;";
                                break;
                            case '>':
                                s = "&gt;";
                                break;
                            case '"':
                                s = "&quot;";
                                break;
                        }
                    } else
                    {
                        switch (c)
                        {
                            case '&':
                                s = "&#38;";
                                break;
                            case '<':
                                s = "&#60;";
                                break;
                            case '>':
                                s = "&#62;";
                                break;
                            case '"':
                                s = "&#34;";
                                break;
                        }
                    }

                } else
                {
                    // With parVarPrio the char is looked up in the reverse table. A char without
                    // an entry is copied as it is.
                    if (parVarPrio)
                    {
                        //'*** ca2 ********************************
                        //' ca2: Char-Field für Convert
                        //' *******************************\
                        ca2 = new char[1];
                        ca2[0] = c;
                        s = new String(ca2);
                        s = myPropertyReverse.getProperty(s);
                        if (Check.isEmpty(s))
                            s = null;
                    } else
                    {
                        //' s wird mit &#<Code>; gefüllt.
                        code = c;
                        // The numeric reference uses the char's UTF-16 value. Example: 'ä' (228)
                        // becomes "&#228;".
                        s = java.lang.String.valueOf(code);

                        sb = new StringBuffer("&#");
                        sb.append(s);
                        sb.append(";");
                        s = sb.toString();
                    }
                }
                if (s == null)
                {
                    res.append(c);
                } else
                {
                    res.append(s);
                }
            }
            return res.toString();
        } catch (Exception e)
        {
            // The first exception is kept for GetException, and null is returned instead of
            // partial text.
            SetException(e);
            EventException(e);
        }
        return null;
    }

    //'*** ReplaceText *********************************
    //'Tauscht die HTML-Zeichen mit Spezial-Zeichen aus.
    //' Liefert den Text ohne HTML-Formatierung
    //' @param String parSource
    //' @param java.util.Properties parCharTable
    //' @param boolean parVarPrio
    //' @param String parFontEnc
    //' @return
    //'*******************************
    private static String ReplaceText(String parSource, Properties parCharTable, boolean parVarPrio, String parFontEnc)
    {

        try
        {
            byte[] ba = null;                          //' Byte für die Dekodierung
            int ampPos = 0;                             //' Position von '&'
            int semiPos = 0;                    //' Position von ';'
            int code = 0;                               //' Codenummer
            String s = null;                             //' Arbeitsstring

            //'*** res ****************
            //' res: Reultat
            //' *******************************
            StringBuffer res = new StringBuffer("");

            //'*** cut ****************
            //' cut: Origns-String, not parSource, Restanteil
            //' *******************************
            StringBuffer cut = new StringBuffer("");
            cut.append(parSource);

            //' Von links den kompletten String bearbeiten, bis '&' gefunden ist
            myException = null;

       // cut always holds the part not yet read. Each pass moves everything up to and including
       // one ';' into res.
       REPLACE_TEXT_SCHLEIFE:
            do
            {
                // Only the first '&' in the remaining text and the next ';' after it are
                // considered.
                s = cut.toString();
                ampPos = s.indexOf(38);                                         //' Such '&'
                if (ampPos < 0)
                {
                    //' & wurde nicht mehr gefunden. Sprung aus der Schleife
                    res.append(cut.toString());
                    break REPLACE_TEXT_SCHLEIFE;
                }
                //' ';' Ende '&'-Code suchen
                semiPos = s.indexOf(59, ampPos);
                if (semiPos >= 0)
                {
                    s = cut.substring(ampPos, semiPos + 1);
                    // Only spans of 3 to 9 chars, counting '&' and ';', are converted. Shorter or
                    // longer spans are copied unchanged up to and including the ';'.
                    if (s.length() > 2 && s.length() < 10)
                    {

                        //' Ist #-Code ?
                        if (s.charAt(1) == 35)
                        {
                            try
                            {
                                //' &# und ; entfernen
                                s = s.substring(2, s.length() - 1);
                                // Only decimal codes parse. "&#x41;" throws here, so it is caught
                                // below and copied unchanged.
                                code = Integer.parseInt(s);

                                //'*** ba *****************
                                //' ba: Byte-Field mit Code
                                //' *******************************
                                ba = new byte[1];
                                ba[0] = (byte) code;
                                // Codes up to 255 are decoded as one byte in parFontEnc. Larger
                                // codes are taken as code points, for example "&#8364;". A code
                                // above the Unicode range makes Character.toChars throw, and the
                                // span is copied unchanged.
                                s = code > 255 ? new String(Character.toChars(code)) : new String(ba, parFontEnc);
                            } catch (java.io.UnsupportedEncodingException e)
                            {
                                // With an unknown encoding, each numeric reference fails in the
                                // same way. It is left in the text, and only the first exception
                                // is kept.
                                SetException(e);
                                EventUnsupportedEncodingException(e);
                                //' kein Convert, abschreiben bis zum Semicolon
                                res.append(cut.substring(0, semiPos + 1));

                                //' String kürzen
                                s = cut.toString();
                                cut = new StringBuffer("");
                                cut.append(s.substring(semiPos + 1, s.length()));

                                //' Jetzt weiter mit dem Rest des Textes
                                continue REPLACE_TEXT_SCHLEIFE;
                            } catch (Exception e2)
                            {
                                SetException(e2);
                                EventException(e2);
                                //' kein Convert, abschreiben bis zum Semicolon
                                res.append(cut.substring(0, semiPos + 1));

                                //' String kürzen
                                s = cut.toString();
                                cut = new StringBuffer("");
                                cut.append(s.substring(semiPos + 1, s.length()));

                                //' Jetzt weiter mit dem Rest des Textes
                                continue REPLACE_TEXT_SCHLEIFE;
                            }
                        } else
                        {
                            // The key is the whole span including '&' and ';', for example
                            // "&auml;". A missing or empty value leaves the span unchanged.
                            s = parCharTable.getProperty(s);
                            if (Check.isEmpty(s))
                            {
                                //' kein Convert, abschreiben bis zum Semicolon
                                res.append(cut.substring(0, semiPos + 1));

                                //' String kürzen
                                s = cut.toString();
                                cut = new StringBuffer("");
                                cut.append(s.substring(semiPos + 1, s.length()));

                                //' Jetzt weiter mit dem Rest des Textes
                                continue REPLACE_TEXT_SCHLEIFE;
                            }
                        }

                        // The text before '&' and the replacement are appended. The text after ';'
                        // becomes the new remainder.
                        res.append(cut.substring(0, ampPos));
                        res.append(s);

                        //' String kürzen
                        s = cut.toString();
                        cut = new StringBuffer("");
                        cut.append(s.substring(semiPos + 1, s.length()));

                        //' Jetzt weiter mit dem Rest des Txtes
                        continue REPLACE_TEXT_SCHLEIFE;
                   }
                    //' kein Convert, abschreiben bis zum Semicolon
                    res.append(cut.substring(0, semiPos + 1));

                    //' String kürzen
                    s = cut.toString();
                    cut = new StringBuffer("");
                    cut.append(s.substring(semiPos + 1, s.length()));

                    //' Jetzt weiter mit dem Rest des Txtes
                    continue REPLACE_TEXT_SCHLEIFE;
                }
                // No ';' follows the '&', so the rest is copied unchanged and the loop ends.
                res.append(cut.toString());
                break REPLACE_TEXT_SCHLEIFE;
            } while (true);

            return res.toString();
        } catch (Exception e)
        {
            SetException(e);
            EventException(e);
        }
        return null;
    }

    //'*** SetException *********************************
    //' Ein Exception wird im Objekt gespeichert
    //' @param java.lang.Exception
    //' @return
    //'*******************************
    private static void SetException(Exception parException)
    {
        // Only the first exception is kept. Later ones are dropped until ReplaceText clears
        // myException.
        if (parException == null)
            return;
        if (myException != null)
            return;
        myException = parException;
    }

}

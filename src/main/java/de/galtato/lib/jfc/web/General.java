package de.galtato.lib.jfc.web;

import de.galtato.lib.jfc.common.Check;

import java.net.URLConnection;

public final class General {
    ///////////////////////////////////////////////////////////////////////////
    /**
     * <B>translate HTTPConnection-Header to single String</B>
     * <p>
     *
     *
     * @param   uc
     *              URLConnection the HttpConnection which header should translate to the single String
     *
     * @return
     *              <i>String</i> with the resolved header
     *
     */
    ///////////////////////////////////////////////////////////////////////////
    public static final String Header2String(URLConnection uc) {

        try {
        int i = 0;
        StringBuffer sb = new StringBuffer("");
        String s = null;
        String s2 = null;

        if (uc == null) {
            return null;
        }

        // Walks header indexes 0 through 50, so at most 51 entries are read; indexes past the last
        // header give a null key and value and add nothing.
        while (true) {

            // hole den Header
            s = uc.getHeaderFieldKey(i);
            s2 = uc.getHeaderField(i);

            if (!de.galtato.lib.jfc.text.General.IsEmpty(s)) {
                sb.append(s + ": ");
                if (!de.galtato.lib.jfc.text.General.IsEmpty(s2)) {
                    sb.append(s2);
                }
                sb.append("\n");
            } else {
                // An entry without a key, such as the status line an HTTP connection reports at
                // index 0, is written on its own line without a "key: " prefix.
                if (!de.galtato.lib.jfc.text.General.IsEmpty(s2)) {
                    sb.append(s2 + "\n");
                }
            }

            if (i >= 50) { // nur die ersten Header-Zeilen auswerten
                s = sb.toString();
                s = s.trim();
                // A connection that yields no header text returns null rather than an empty
                // string.
                if (Check.isEmpty(s)) {
                    return null;
                } else {
                    return s;
                }
            }
            i++;
        } // while

        } catch (Exception e) {
            // Any exception is passed to the shared error list, and the method then returns null.
            de.galtato.lib.jfc.common.Error.Add(e);
        }

        return null;

    } // Header2String
    ///////////////////////////////////////////////////////////////////////////

} // General

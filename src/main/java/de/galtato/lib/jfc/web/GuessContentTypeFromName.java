/*
 * Exposes URLConnection's protected file-name MIME guessing as a static helper: the class extends
 * URLConnection only to reach guessContentTypeFromName, and its connect does nothing, so no link
 * is ever opened.
 */
package de.galtato.lib.jfc.web;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 *  einfach URLConnection erben, um auf die guessContentTypeFromName
 *  Funktionalität zugreifen zu können
 */
public final class GuessContentTypeFromName extends URLConnection {

    ///////////////////////////////////////////////////////////////////////////
    protected GuessContentTypeFromName(URL url) {
        super(url);
    }

    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void connect() throws IOException {
    }

    ///////////////////////////////////////////////////////////////////////////
    public static String GetMimeType(String parFile) {
        // A null or empty name returns null before any guess is made; otherwise the inherited
        // guess decides the result.
        if (de.galtato.lib.jfc.text.General.IsEmpty(parFile)) {
            return null;
        }
        return guessContentTypeFromName(parFile);
    }
    ///////////////////////////////////////////////////////////////////////////

} // GuessContentTypeFromName

/*
 * Sets the JVM default locale and copies its language and country into the system properties
 * "user.language" and "user.region"; a null locale changes nothing and exceptions are ignored.
 */
package de.galtato.lib.jfc.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocaleHelper {

    private static final Logger LOG = LogManager.getLogger(LocaleHelper.class);

    public static void SetDefault(final java.util.Locale parLoc) {
        try {
            if (parLoc == null) {
                return;
            }
            java.util.Locale.setDefault(parLoc);
            System.setProperty("user.language", parLoc.getLanguage());
            System.setProperty("user.region", parLoc.getCountry());
        } catch (final Exception e) {
        }
    }
}

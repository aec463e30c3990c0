/*
 * Checks that setMacDefaultSettings stores the application name under the MRJ about-name property.
 * Afterwards it clears that property and three other system properties so later tests in the same
 * JVM start without them.
 */
package de.galtato.lib.jfc.system.mac;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MacOsHelperTest {

    @Test
    void applicationNameIsSet() {
        MacOsHelper.setMacDefaultSettings("Add licence");
        assertEquals("Add licence", System.getProperty(PropertyKeys.MRJ_ABOUT_NAME));
        for (String key : new String[] {PropertyKeys.MRJ_ABOUT_NAME, PropertyKeys.OSX_1_2_BRUSH_METAL_LOOK,
                PropertyKeys.OSX_1_2_USE_SCREEN_MENU_BAR, PropertyKeys.OSX_1_3_USE_SCREEN_MENU_BAR}) {
            System.clearProperty(key);
        }
    }
}

/*
 * Checks that an Application built with a callback class hands back that same class from
 * getAppClass.
 */
package de.galtato.lib.jfc.application;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ApplicationTest {

    @Test
    void callbackClassIsKept() throws Exception {
        assertEquals(ApplicationTest.class,
                new Application(ApplicationID.AID_NORMAL, "app", "1.0", "grp", "1.0", ApplicationTest.class).getAppClass());
    }
}

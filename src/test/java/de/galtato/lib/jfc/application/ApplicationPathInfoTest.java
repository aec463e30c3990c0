/*
 * Checks that the temporary path returned for an application name is exactly the JVM's
 * java.io.tmpdir directory.
 */
package de.galtato.lib.jfc.application;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

class ApplicationPathInfoTest {

    @Test
    void tempPathIsReachable() {
        assertEquals(new File(System.getProperty("java.io.tmpdir")), ApplicationPathInfo.getTempPath("app"));
    }
}

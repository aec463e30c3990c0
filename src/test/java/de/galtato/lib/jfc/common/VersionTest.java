/*
 * Checks that versions differing only in the case of their letter suffix are equal and make one
 * HashSet key.
 */
package de.galtato.lib.jfc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class VersionTest {

    @Test
    void equalVersionsAreOneKey() throws Exception {
        Set<Version> set = new HashSet<>();
        set.add(new Version("1.2.3a"));
        set.add(new Version("1.2.3A"));
        assertEquals(1, set.size());
    }
}

/*
 * Checks that two MiniMatrixLong objects from the same two values are one HashSet element, so
 * equals and hashCode agree.
 */
package de.galtato.lib.jfc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class MiniMatrixLongTest {

    @Test
    void equalMatricesAreOneKey() {
        Set<MiniMatrixLong> set = new HashSet<>();
        set.add(new MiniMatrixLong(3, -4));
        set.add(new MiniMatrixLong(3, -4));
        assertEquals(1, set.size());
    }
}

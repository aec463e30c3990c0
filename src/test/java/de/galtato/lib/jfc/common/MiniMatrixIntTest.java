/*
 * Checks that two MiniMatrixInt objects from the same two shorts are one HashSet element, so
 * equals and hashCode agree.
 */
package de.galtato.lib.jfc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class MiniMatrixIntTest {

    @Test
    void equalMatricesAreOneKey() {
        Set<MiniMatrixInt> set = new HashSet<>();
        set.add(new MiniMatrixInt((short) 3, (short) -4));
        set.add(new MiniMatrixInt((short) 3, (short) -4));
        assertEquals(1, set.size());
    }
}

/*
 * Checks that isBoolean accepts true and false in any letter case and rejects any other word.
 */
package de.galtato.lib.jfc.common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CheckTest {

    @Test
    void onlyTrueAndFalseAreBooleans() {
        assertTrue(Check.isBoolean("TRUE"));
        assertTrue(Check.isBoolean("false"));
        assertFalse(Check.isBoolean("maybe"));
    }
}

/*
 * Checks that both the double and the float Round take -2.7 to -3.
 */
package de.galtato.lib.jfc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConvertTest {

    @Test
    void negativeValuesRoundToTheNearestWhole() {
        assertEquals(-3L, Convert.Round(-2.7));
        assertEquals(-3, Convert.Round(-2.7f));
    }
}

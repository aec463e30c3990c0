/*
 * Tests CountString on a match that ends the text and PointedString on groups of two digits.
 */
package de.galtato.lib.jfc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StringHelperTest {

    @Test
    void occurrenceAtTheEndIsCounted() {
        assertEquals(1, StringHelper.CountString("ab-ab", "ab", 3, true));
        assertEquals(1, StringHelper.CountString("ab", "ab", 0, true));
    }

    @Test
    void oddDigitCountKeepsTheLastDigit() {
        // 12345 is split from the left into 12, 34 and a lone 5.
        assertEquals("12.34.5", StringHelper.PointedString(12345L));
        assertEquals("7", StringHelper.PointedString(7L));
    }
}

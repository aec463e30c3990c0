/*
 * Checks text helpers in General: counting a match that ends the text, a position check in a text
 * with a quote, digit grouping with dots, and reading the first quoted text.
 */
package de.galtato.lib.jfc.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GeneralTest {

    @Test
    void occurrenceAtTheEndIsCounted() {
        assertEquals(1, General.CountString("ab", "ab"));
        assertTrue(General.ChkPosInText("say \"", 4, 0));
    }

    @Test
    void oddDigitCountKeepsTheLastDigit() {
        // 12345 splits into "12", "34" and a last single "5", which are joined by dots.
        assertEquals("12.34.5", General.PointedString(12345L));
        assertEquals("7", General.PointedString(7L));
    }

    @Test
    void firstQuotedTextIsRead() {
        // The single-quoted word comes first, so it is returned without its quotes.
        assertEquals("one", General.ReadText("a 'one' b \"two\"", 0));
    }
}

/*
 * Checks that UnsignedByte compares 200 above 100, though 200 lies outside the signed byte range.
 */
package de.galtato.lib.jfc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UnsignedByteTest {

    @Test
    void valuesAboveOneHundredTwentySevenRankHigher() {
        assertEquals(1, new UnsignedByte(200).compareTo(new UnsignedByte(100)));
    }
}

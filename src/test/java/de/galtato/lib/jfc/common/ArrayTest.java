/*
 * Tests the AND, OR and XOR operations of Array on two unsorted int arrays that share the values 5
 * and 3.
 */
package de.galtato.lib.jfc.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class ArrayTest {

    private final int[] first = {5, 1, 9, 3};
    private final int[] second = {3, 7, 5};

    @Test
    void intersectionOfUnsortedArraysKeepsEachSharedValue() {
        assertArrayEquals(new int[] {5, 3}, Array.ArrayAND(first, second));
    }

    @Test
    void unionOfUnsortedArraysAddsOnlyNewValues() {
        assertArrayEquals(new int[] {5, 1, 9, 3, 7}, Array.ArrayOR(first, second));
        // Here the expected order differs: both 2s of the second array come first, then the 0.
        assertArrayEquals(new int[] {2, 2, 0}, Array.ArrayOR(new int[] {0}, new int[] {2, 2}));
    }

    @Test
    void symmetricDifferenceOfUnsortedArraysDropsSharedValues() {
        assertArrayEquals(new int[] {1, 9, 7}, Array.ArrayXOR(first, second));
    }
}

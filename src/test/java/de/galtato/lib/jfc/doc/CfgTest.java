/*
 * Checks that Cfg trims the spaces around the equals sign from both name and value.
 */
package de.galtato.lib.jfc.doc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CfgTest {

	@Test
	void spacesAroundTheEqualsSignAreNoPartOfNameOrValue() {
		assertEquals("1", new Cfg("a = 1\nb=2\n").getValue("a"));
	}
}

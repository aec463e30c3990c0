/*
 * Checks that spaces around the equals sign are trimmed from both name and value when parsing.
 */
package de.galtato.lib.jfc.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConfigurationFileTest {

	@Test
	void spacesAroundTheEqualsSignAreNoPartOfNameOrValue() {
		assertEquals("1", new ConfigurationFile("a = 1\nb=2\n").getValue("a"));
	}
}

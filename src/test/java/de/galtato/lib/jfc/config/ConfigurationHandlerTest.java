/*
 * Checks that getInteger returns a stored zero rather than the default, and falls back to the
 * default when the stored text is no number.
 */
package de.galtato.lib.jfc.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConfigurationHandlerTest {

	@Test
	void storedZeroIsReadBeforeTheDefault() {
		ConfigurationHandler.setInteger("test.zero", 0);
		assertEquals(0, ConfigurationHandler.getInteger("test.zero", 5));
		ConfigurationHandler.setString("test.text", "none");
		assertEquals(5, ConfigurationHandler.getInteger("test.text", 5));
	}
}

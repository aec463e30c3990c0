/*
 * Checks that a bare file name yields the current directory, written as a dot and a separator.
 */
package de.galtato.lib.jfc.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

class DirectoryTest {

	@Test
	void bareFileNameLiesInTheCurrentDirectory() {
		assertEquals(new File("." + File.separator), Directory.GetDirectory(new File("a.txt")));
	}
}

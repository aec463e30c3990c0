/*
 * Checks that TextFile.Read returns a file's text unchanged, keeping the leading spaces and the
 * trailing empty line.
 */
package de.galtato.lib.jfc.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextFileTest {

	@TempDir
	Path tmp;

	@Test
	void readKeepsTheWhitespaceOfTheFile() throws Exception {
		Path f = Files.writeString(tmp.resolve("a.txt"), "  indented\n\n");
		assertEquals("  indented\n\n", TextFile.Read(f.toFile()));
	}
}

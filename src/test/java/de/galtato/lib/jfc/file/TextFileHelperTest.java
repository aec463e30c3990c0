/*
 * Tests TextFileHelper: read decodes with the default charset without adding characters, and
 * writeUTF8 returns false when the folder is missing.
 */
package de.galtato.lib.jfc.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextFileHelperTest {

	@TempDir
	Path tmp;

	@Test
	void readHoldsOnlyTheCharactersOfTheFile() throws Exception {
		Path f = Files.writeString(tmp.resolve("a.txt"), "Gr\u00fc\u00dfe\n", StandardCharsets.UTF_8);
		// The expected text decodes the same bytes with the default charset, so the test holds
		// whatever that charset is.
		assertEquals(new String(Files.readAllBytes(f), Charset.defaultCharset()), TextFileHelper.read(f.toFile()));
	}

	@Test
	void writeToAMissingFolderFails() {
		assertFalse(TextFileHelper.writeUTF8(tmp.resolve("missing/a.txt").toString(), "x"));
	}
}

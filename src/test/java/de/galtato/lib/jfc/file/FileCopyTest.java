/*
 * Checks that a move whose copy ends early reports an error and does not delete the source.
 */
package de.galtato.lib.jfc.file;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileCopyTest {

	@TempDir
	Path tmp;

	@Test
	void incompleteCopyKeepsTheSourceOfAMove() throws Exception {
		File src = Files.writeString(tmp.resolve("src.txt"), "all of it").toFile();
		// copyStream is overridden to write just 3 of the 9 source bytes, so the destination stays
		// incomplete.
		FileCopy move = new FileCopy(src, tmp.resolve("dest.txt").toFile(), true, true) {
			@Override
			protected void copyStream(InputStream in, OutputStream out) throws Exception {
				out.write(in.readNBytes(3)); // a copy that stops short
			}
		};
		move.copyFile();
		assertTrue(move.isError());
		assertTrue(src.exists());
	}
}

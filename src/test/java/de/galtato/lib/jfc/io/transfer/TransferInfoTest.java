/*
 * Tests TransferInfo: an http URL and a File passed as Object get PROTOCOL_HTTP and PROTOCOL_FILE,
 * and a file URL string as source becomes its File.
 */
package de.galtato.lib.jfc.io.transfer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.net.URL;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TransferInfoTest {

	@TempDir
	Path tmp;

	@Test
	void objectsKeepTheTypeFoundForThem() throws Exception {
		// The casts to Object select the constructor taking Objects, so the types are found at run
		// time.
		TransferInfo info = new TransferInfo((Object) new URL("http://127.0.0.1/a.txt"), (Object) tmp.resolve("a.txt").toFile());
		assertEquals(TransferInfo.PROTOCOL_HTTP, info.getSourceType());
		assertEquals(TransferInfo.PROTOCOL_FILE, info.getDestinationType());
	}

	@Test
	void fileUrlSourceIsThePathItNames() {
		File src = tmp.resolve("a.txt").toFile();
		TransferInfo info = new TransferInfo(src.toURI().toString(), tmp.resolve("b.txt").toString());
		assertEquals(src, info.getSourceObject());
	}
}

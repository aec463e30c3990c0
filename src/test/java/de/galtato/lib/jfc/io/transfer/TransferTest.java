/*
 * Tests Transfer: a file is sent as a request body to a local HTTP server, and a missing source is
 * reported once through eventException.
 */
package de.galtato.lib.jfc.io.transfer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileNotFoundException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class TransferTest {

	@TempDir
	Path tmp;

	@Test
	void fileIsSentToAnHttpDestination() throws Exception {
		List<String> bodies = new CopyOnWriteArrayList<>();
		// Port 0 lets the system pick a free port, read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/up", ex -> {
			bodies.add(new String(ex.getRequestBody().readAllBytes()));
			// Length -1 sends a response without a body.
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		server.start();
		try {
			Path src = Files.writeString(tmp.resolve("src.txt"), "upload me");
			URL dest = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/up");
			new Transfer(new TransferInfo[] { new TransferInfo(src.toFile(), dest) }).start();
			// Checked right after start, so the upload must be done when start returns.
			assertEquals(List.of("upload me"), bodies);
		} finally {
			// The server stops even if the assertion fails.
			server.stop(0);
		}
	}

	@Test
	void errorOfAUnitIsReported() throws Exception {
		List<Exception> errors = new CopyOnWriteArrayList<>();
		Transfer transfer = new Transfer(new TransferInfo[] {
				new TransferInfo(tmp.resolve("missing.txt").toFile(), tmp.resolve("out.txt").toFile()) }) {
			// Records each error, then keeps the default result from super.
			@Override
			public int eventException(int parTransIdx, Exception e) {
				errors.add(e);
				return super.eventException(parTransIdx, e);
			}
		};
		transfer.start();
		assertEquals(1, errors.size());
		// The missing source surfaces as a FileNotFoundException.
		assertTrue(errors.get(0) instanceof FileNotFoundException, errors.toString());
	}
}

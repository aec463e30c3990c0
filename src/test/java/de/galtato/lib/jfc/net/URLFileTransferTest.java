/*
 * Uploads a temporary file through URLFileTransfer to a local HTTP server and checks that the
 * server received the text of the file exactly once as a request body, with upload returning 2.
 */
package de.galtato.lib.jfc.net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class URLFileTransferTest {

	@Test
	void uploadReachesTheServer(@TempDir Path tmp) throws Exception {
		List<String> bodies = new CopyOnWriteArrayList<>();
		// Port 0 lets the system pick a free port, which is read back when the URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/up", ex -> {
			bodies.add(new String(ex.getRequestBody().readAllBytes()));
			// A length of -1 sends the response with no body.
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		server.start();
		try {
			Path file = Files.writeString(tmp.resolve("a.txt"), "upload me");
			URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/up");
			assertEquals(2, new URLFileTransfer(file.toFile(), url).upload());
			assertEquals(List.of("upload me"), bodies);
		} finally {
			// Stopping the server in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}

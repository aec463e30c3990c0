/*
 * Runs HTTPTransfer against a local HttpServer that is created anew for each test and has three
 * endpoints. /post records request bodies and answers in text, /empty answers 204 with no body and
 * no content type, and /slow streams a line every 50 ms. The tests check that a POST body arrives
 * byte for byte with its size counted, that a reply without a body is not an error, that an
 * absolute timeout ends the transfer and its thread, and that URLs differing only in case make one
 * set key.
 */
package de.galtato.lib.jfc.web.http;

import static de.galtato.lib.jfc.SwingTestHelper.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class HTTPTransferTest {

	private HttpServer server;
	/**
	 * A thread-safe list, because handler threads add to it while the test thread reads it.
	 */
	private final List<byte[]> bodies = new CopyOnWriteArrayList<>();

	@BeforeEach
	void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/post", ex -> {
			bodies.add(ex.getRequestBody().readAllBytes());
			ex.getResponseHeaders().add("Content-Type", "text/plain");
			// A length of 0 leaves the body length open, so the response is sent in chunks.
			ex.sendResponseHeaders(200, 0);
			ex.getResponseBody().write("ok\n".getBytes());
			ex.close();
		});
		server.createContext("/empty", ex -> {
			ex.sendResponseHeaders(204, -1);
			ex.close();
		});
		server.createContext("/slow", ex -> {
			ex.getResponseHeaders().add("Content-Type", "text/plain");
			ex.sendResponseHeaders(200, 0);
			try (OutputStream out = ex.getResponseBody()) {
				for (int i = 0; i < 800; i++) { // a line every 50 ms, 40 s at most
					out.write("line\n".getBytes());
					out.flush();
					Thread.sleep(50);
				}
			} catch (Exception e) {
				// the client has gone
			}
		});
		// A cached pool lets the long-running /slow handler run alongside other exchanges.
		server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		server.start();
	}

	@AfterEach
	void stopServer() {
		server.stop(0);
	}

	private HTTPTransfer transfer(String path) {
		return new HTTPTransfer("http://127.0.0.1:" + server.getAddress().getPort() + path);
	}

	@Test
	void postSendsItsDataWhole() {
		HTTPTransfer t = transfer("/post");
		t.setOptRequestMethod(2);
		// The text holds non-ASCII letters, so its byte length can differ from its character
		// count, and the size check would catch a count of characters.
		t.setULData("gr\u00fc\u00df");
		t.transferMain(0);
		assertFalse(t.isError(), t.getErrorMsg());
		// Compared with getBytes in the default charset, the same encoding used to build the
		// expected body.
		assertArrayEquals("gr\u00fc\u00df".getBytes(), bodies.get(0));
		assertEquals(bodies.get(0).length, t.getSizeUL());
	}

	@Test
	void replyWithoutContentTypeIsNoError() {
		HTTPTransfer t = transfer("/empty");
		t.transferMain(0);
		assertFalse(t.isError(), t.getErrorMsg());
		assertEquals(204, t.getSrvResponseCode());
	}

	@Test
	void timeoutStopsTheTransferThread() throws Exception {
		HTTPTransfer t = transfer("/slow");
		// /slow keeps writing for up to 40 s, so only the timeout can end transferMain early with
		// an error.
		t.setOptTimeOutAbsolut(1);
		t.transferMain(0);
		assertTrue(t.isError());
		waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(th -> th.getName().equals("dead") && th.isAlive())); // the name transferStop gives it
	}

	@Test
	void equalSourcesAreOneKey() {
		Set<HTTPTransfer> set = new HashSet<>();
		set.add(new HTTPTransfer("http://127.0.0.1/A"));
		// The scheme and the path differ from the first URL only in case.
		set.add(new HTTPTransfer("HTTP://127.0.0.1/a"));
		assertEquals(1, set.size());
	}
}

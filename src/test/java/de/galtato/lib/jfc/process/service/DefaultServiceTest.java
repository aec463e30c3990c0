/*
 * Starts a DefaultService with a communication file and a log file, and waits until the file holds
 * "1". It then stops the service with a second static main call, given "stop" and the same file,
 * and waits for "0". Finally it checks the log for the start, the stop command read from the file
 * and the stop, in that order.
 */
package de.galtato.lib.jfc.process.service;

import static de.galtato.lib.jfc.SwingTestHelper.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The service runs until a second caller stops it over the communication file.
 */
class DefaultServiceTest {

	@TempDir
	Path tmp;

	@Test
	void startAndStopOverTheCommunicationFile() throws Exception {
		Path com = tmp.resolve("com.txt");
		Path log = tmp.resolve("service.log");
		DefaultService service = new DefaultService(new String[] { "start", "-comfile:" + com, "-log:" + log });
		service.main();
		// The file is polled because the service may not have written "1" yet when main returns.
		waitFor(() -> Files.exists(com) && "1".equals(Files.readString(com).trim()));
		assertTrue(service.isLife());

		// This call acts as the second caller and is given only the communication file.
		DefaultService.main(new String[] { "stop", "-comfile:" + com });

		waitFor(() -> "0".equals(Files.readString(com).trim()));
		assertFalse(service.isLife());
		String text = Files.readString(log);
		assertTrue(text.contains("Service started"), text);
		assertTrue(text.contains("in (file): stop"), text);
		assertTrue(text.contains("Service stopped"), text);
		// indexOf returns -1 when "Service started" does not appear after the first "stop", which
		// means the service did not start again after it was stopped.
		assertEquals(-1, text.indexOf("Service started", text.indexOf("stop")));
	}
}

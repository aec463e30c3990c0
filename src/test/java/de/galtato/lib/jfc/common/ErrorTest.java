/*
 * Tests the message text Error builds from its bundle and the log GetAll returns; each test turns
 * setMyErrorStream off first and on again at the end.
 */
package de.galtato.lib.jfc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ErrorTest {

	@Test
	void errorMessageIsBuiltFromTheBundle() {
		Error.setMyErrorStream(false);
		Error.Add(new IllegalStateException("boom"), "while testing");
		String msg = Error.GetLastMsg();

		assertTrue(msg.startsWith("Error: "), msg);
		// Message lines end in CRLF, and the exception's type appears as the toString of its
		// class.
		assertTrue(msg.contains("Type: class java.lang.IllegalStateException\r\n"), msg);
		assertTrue(msg.contains("Message: "), msg);
		assertTrue(msg.contains("Additional information: while testing\r\n"), msg);
		Error.setMyErrorStream(true);
	}

	@Test
	void logOfAllErrorsHoldsEachMessageOldestFirst() {
		Error.setMyErrorStream(false);
		// InitError runs first so that GetAll holds only the two messages added here, oldest
		// first.
		Error.InitError();
		Error.Add(new RuntimeException("one"));
		String first = Error.GetLastMsg();
		Error.Add(new RuntimeException("two"), "second");
		String second = Error.GetLastMsg();

		assertEquals(first + second, Error.GetAll());
		Error.setMyErrorStream(true);
	}

	@Test
	void commentWithoutErrorIsKept() {
		Error.setMyErrorStream(false);
		// A null exception with a comment still yields a message that holds the comment.
		Error.Add(null, "only a comment");
		String msg = Error.GetLastMsg();

		assertTrue(msg.contains("Additional information: only a comment\r\n"), msg);
		Error.setMyErrorStream(true);
	}
}

/*
 * Checks that findNextTag finds a p tag that has no attributes.
 */
package de.galtato.lib.jfc.doc.html;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HtmlTest {

	@Test
	void tagWithoutAttributesIsFound() {
		assertTrue(new Html("<html><p>text</p></html>").findNextTag("p", 1));
	}
}

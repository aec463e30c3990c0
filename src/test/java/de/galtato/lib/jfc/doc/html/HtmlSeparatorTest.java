/*
 * Checks that HtmlSeparator reports tags as type 0 and text as type 2, including the text after
 * the last tag.
 */
package de.galtato.lib.jfc.doc.html;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class HtmlSeparatorTest {

	@Test
	void textBehindTheLastTagIsHandedOn() throws Exception {
		List<String> parts = new ArrayList<>();
		new HtmlSeparator("<b>bold</b> tail") {
			@Override
			public void eventSeparation(String parText, int parType) {
				parts.add(parType + ":" + parText);
			}
		}.separate();
		assertEquals(List.of("0:<b>", "2:bold", "0:</b>", "2: tail"), parts);
	}
}

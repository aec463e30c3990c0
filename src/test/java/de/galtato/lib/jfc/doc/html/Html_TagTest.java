/*
 * Tests the tag search and the attribute parsing of Html_Tag.
 */
package de.galtato.lib.jfc.doc.html;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class Html_TagTest {

	@Test
	void tagWithoutAttributesIsFound() {
		Html_Tag tag = new Html_Tag();
		assertTrue(tag.findNextTag("<html><p>text</p></html>", "p", 1));
		assertEquals("text", tag.getTagContent());
	}

	@Test
	void attributeIsFoundByItsWholeName() {
		// data-href also ends in href, so only a match on the whole name yields b.html.
		assertEquals("b.html", Html_Tag.GetTagAttrValue("<a data-href=\"a.html\" href=\"b.html\">", "href"));
	}

	@Test
	void equalsSignsInValuesAreNoAttributes() {
		// The equals signs inside quoted values must not start new attributes, which leaves only
		// href and title.
		assertArrayEquals(new String[] {"href", "title"},
				Html_Tag.GetAllTagAttr("<a href=\"x.php?a=1&b=2\" title='t=1'>"));
	}
}

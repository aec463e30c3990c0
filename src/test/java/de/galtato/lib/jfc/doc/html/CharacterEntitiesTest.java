/*
 * Tests CharacterEntities.Replace: each call uses the table it is given, and a numeric entity
 * above 255 becomes its character.
 */
package de.galtato.lib.jfc.doc.html;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class CharacterEntitiesTest {

	/**
	 * Builds a table that maps the given entity name to the character a-umlaut.
	 */
	private static Properties table(String entity) {
		Properties p = new Properties();
		p.setProperty(entity, "\u00e4");
		return p;
	}

	@Test
	void eachCallUsesItsOwnTable() {
		Properties a = table("&auml;");
		Properties b = table("&a-umlaut;");
		assertEquals("&auml;", CharacterEntities.Replace("\u00e4", CharacterEntities.TARGET_HTML, a));
		assertEquals("&a-umlaut;", CharacterEntities.Replace("\u00e4", CharacterEntities.TARGET_HTML, b));
		// Repeating the call with table a shows that table b did not stay in effect.
		assertEquals("&auml;", CharacterEntities.Replace("\u00e4", CharacterEntities.TARGET_HTML, a));
	}

	@Test
	void numericEntityAbove255IsItsCharacter() {
		assertEquals("1 \u20ac", CharacterEntities.Replace("1 &#8364;", CharacterEntities.TARGET_TEXT, table("&auml;")));
	}
}

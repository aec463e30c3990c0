/*
 * Tests that getCodePos finds a keyword only in code, not in line or block comments, nor inside a
 * longer word like subclass.
 */
package de.galtato.lib.jfc.doc.java;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JavaCodeHelperTest {

	@Test
	void getCodePosSkipsCommentsAndLongerWords() {
		String code = "package p;\n// class A\n/* the class B */\nint subclass = 1;\nfinal class C {}\n";
		assertEquals(code.indexOf("class C"), JavaCodeHelper.getCodePos(code, "class "));
		// No enum occurs, so -1 is expected.
		assertEquals(-1, JavaCodeHelper.getCodePos(code, "enum "));
	}

	@Test
	void lineCommentBehindCodeIsAComment() {
		String code = "int a = 1; // class A\nclass B {}\n";
		assertEquals(code.indexOf("class B"), JavaCodeHelper.getCodePos(code, "class "));
	}
}

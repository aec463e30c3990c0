package de.galtato.tools.code.addlog4j.worker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.galtato.tools.code.addLicAut.dto.DtoArgs;

import org.junit.jupiter.api.Test;

/**
 * Where {@link AddLicenceWorker} puts the licence and the author.
 */
class AddLicenceWorkerTest {

	private static final String LIC = "/*\n * L\n */";

	private static String convert(String code) throws Exception {
		DtoArgs dtoArgs = new DtoArgs();
		dtoArgs.setTextLicence(LIC);
		dtoArgs.setTextAuthor("A");
		return new AddLicenceWorker(code, dtoArgs).addLicenceToCode();
	}

	@Test
	void classWithoutCommentGetsANewComment() throws Exception {
		assertEquals(LIC + "\npackage p;\n\n/*\n * @Author A\n */\npublic class Plain {\n}\n",
				convert("package p;\npublic class Plain {\n}\n"));
	}

	@Test
	void withoutPackageTheLicenceJoinsTheClassComment() throws Exception {
		assertEquals("/*\n * L\n **\n * Doc.\n * \n * @Author A\n */\npublic enum NoPkg { A }\n",
				convert("/**\n * Doc.\n */\npublic enum NoPkg { A }\n"));
	}

	@Test
	void commentBeforeThePackageIsReplacedByTheLicence() throws Exception {
		// The old header is dropped, and the blank line that followed package stays in front of
		// the new author comment.
		assertEquals(LIC + "\npackage p;\n\n\n/*\n * @Author A\n */\npublic class OldLic {\n}\n",
				convert("/* old header */\npackage p;\n\npublic class OldLic {\n}\n"));
	}

	@Test
	void codeWithoutClassInterfaceOrEnumGivesNull() throws Exception {
		// "class" inside a line comment does not count as a declaration.
		assertNull(convert("package p;\n// a class here\n"));
	}
}

package de.galtato.tools.code.addLicAut.testfiles;

/**
 * Test file 1.
 */
public class Clazz01 {

	/**
	 * Test method
	 */
	public void test01() {
	}

}

/*
 * Connects the licence and author rewrite to the file-processing base class, creating a new
 * AddLicenceWorker with the inherited arguments for each source text.
 */
package de.galtato.tools.code.addlog4j.worker;

import de.galtato.tools.code.addLicAut.dto.DtoArgs;
import de.galtato.tools.code.addLicAut.lib.AbstractJavaFileHelper;
import de.galtato.tools.code.addLicAut.lib.JavaDefinitionException;
import de.galtato.tools.code.addLicAut.view.FrmMain;

import java.io.File;
import java.util.List;

public class JavaCodeChanger extends AbstractJavaFileHelper {

	/**
	 * @param frmMain
	 * @param javaFileList
	 * @param dtoArgs
	 * @throws IllegalArgumentException
	 */
	public JavaCodeChanger(FrmMain frmMain, List<File> javaFileList,DtoArgs dtoArgs) throws IllegalArgumentException {
		super(frmMain, javaFileList, dtoArgs);
	}

	@Override
	public String changeJavaCode(String originalJavaCode) {
		try {
			// A fresh worker per call is needed, because a worker appends to its own output
			// buffer; a null from the worker or a JavaDefinitionException both give null.
			AddLicenceWorker worker = new AddLicenceWorker(originalJavaCode,dtoArgs);
			return worker.addLicenceToCode();
		} catch (JavaDefinitionException ex) {
			return null;
		}
	}

}

package de.galtato.tools.code.addLicAut.view;

import de.galtato.tools.code.addLicAut.dto.DtoArgs;
import de.galtato.tools.code.addLicAut.lib.AbstractJavaFileHelper;
import de.galtato.tools.code.addlog4j.worker.JavaCodeChanger;

import java.io.File;
import java.util.List;

import javax.swing.SwingWorker;

/**
 * Swing worker that changes the java files in the background.
 */
public class AddLicenceAuthorSwingWorker extends SwingWorker<Integer, Integer> {

	private final FrmMain frmMain;
	private final List<File> fileList;
	private AbstractJavaFileHelper javaFileHelper;

	protected DtoArgs dtoArgs;


	/**
	 * Constructor
	 *
	 * @param frmMain
	 * @param fileList
	 * @param dtoArgs
	 */
	public AddLicenceAuthorSwingWorker(FrmMain frmMain, List<File> fileList, DtoArgs dtoArgs) {
		this.frmMain = frmMain;
		this.fileList = fileList;
		this.dtoArgs = dtoArgs;
	}

	/**
	 * Method doInBackground
	 *
	 * @return
	 * @throws java.lang.Exception
	 * @see javax.swing.SwingWorker#doInBackground()
	 */
	@Override
	protected Integer doInBackground() throws Exception {
		// The helper is created only once the worker thread runs, so getJavaFileHelper returns
		// null before that.
		javaFileHelper = new JavaCodeChanger(frmMain, fileList, dtoArgs);
		getJavaFileHelper().changeJavaFiles();
		return 0;
	}

	/**
	 * Method done
	 *
	 * @see javax.swing.SwingWorker#done()
	 */
	@Override
	protected void done() {
		// done runs on the event thread after the background work ends, whether normally, by
		// exception or by cancel.
		frmMain.getButStart().setText("Start");
	}

	/**
	 * Method cancelJavaFileHelper
	 *
	 * @return
	 */
	public boolean cancelJavaFileHelper() {
		// The helper is stopped first, then the worker is cancelled with interruption of its
		// thread.
		javaFileHelper.cancel();
		return super.cancel(true);
	}

	/**
	 * Method getJavaFileHelper
	 *
	 * @return the javaFileHelper
	 */
	public AbstractJavaFileHelper getJavaFileHelper() {
		return javaFileHelper;
	}
}

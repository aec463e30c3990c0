/*
 * Main window for choosing a source directory, a destination directory, a licence file and an
 * author text, then starting the background change of the Java files found under the source
 * directory. Field values are read from and written back to the static Main.dtoArgs, which is the
 * state shared between this frame, the worker and the saved configuration. Start checks every
 * input, searches the Java files and hands them to an AddLicenceAuthorSwingWorker. The start
 * button's caption also records whether a run is active, so clicking it while it reads "Cancel"
 * stops the worker instead. Standard output is redirected into the console text area, and closing
 * the window asks for confirmation, stores the fields, saves the configuration and ends the JVM.
 */
package de.galtato.tools.code.addLicAut.view;

import de.galtato.lib.jfc.application.ApplicationPathInfo;
import de.galtato.tools.code.addLicAut.Main;
import de.galtato.tools.code.addLicAut.lib.AbstractJavaFileHelper;

import java.awt.Dimension;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Frame main.
 */
public class FrmMain extends JFrame {

	private final static Logger LOG = LogManager.getLogger(FrmMain.class);

	/**
	 * Stream that feeds System.out into txtConsole; it is kept in a field so the redirection stays
	 * tied to this frame for its lifetime.
	 */
	private final TextAreaOutputStream taOutputStream;
	private Main main;

	/**
	 * Worker of the most recent run, null until the first start; it is kept so a later Cancel
	 * click can reach it, and it is not cleared when the run ends.
	 */
	private AddLicenceAuthorSwingWorker swingWorker;

	/**
	 * Components are created in initComponents and stay null until it runs; they are public so
	 * other code can reach them directly.
	 */
	public javax.swing.JButton butDestDirDialog;
	public javax.swing.JButton butLicenceFileDialog;
	public javax.swing.JButton butSrcDirDialog;
	public javax.swing.JButton butStart;
	public javax.swing.JScrollPane scrConsole;
	public javax.swing.JLabel labAuthor;
	public javax.swing.JLabel labConsole;
	public javax.swing.JLabel labDestDir;
	public javax.swing.JLabel labLicenceFile;
	public javax.swing.JLabel labSrcDir;
	public javax.swing.JMenuBar menuBar;
	public javax.swing.JMenu mnuFile;
	public javax.swing.JMenuItem mnuFileExit;
	public javax.swing.JMenuItem mnuFileStart;
	public javax.swing.JMenu mnuHelp;
	public javax.swing.JMenuItem mnuHelpAbout;
	public javax.swing.JMenuItem mnuHelpArg;
	public javax.swing.JProgressBar statusBar;
	public javax.swing.JTextField txtAuthor;
	public javax.swing.JTextArea txtConsole;
	public javax.swing.JTextField txtDestDir;
	public javax.swing.JTextField txtLicenceFile;
	public javax.swing.JTextField txtSrcDir;

	/**
	 * Constructor
	 *
	 * @param main
	 */
	public FrmMain(Main main) {
		this.main = main;
		// initComponents must run first: initComponentsPost writes into the text fields and the
		// output stream wraps txtConsole, so both would fail on null components if the order were
		// swapped.
		initComponents();
		initComponentsPost();

		taOutputStream = new TextAreaOutputStream(txtConsole);
		// From here on, anything printed through System.out appears in the console area of this
		// window instead of the terminal.
		System.setOut(new PrintStream(taOutputStream));
	}

	/**
	 * Method initComponents
	 *
	 */
	private void initComponents() {
		labSrcDir = new javax.swing.JLabel();
		txtSrcDir = new javax.swing.JTextField();
		labDestDir = new javax.swing.JLabel();
		txtDestDir = new javax.swing.JTextField();
		butDestDirDialog = new javax.swing.JButton();
		butSrcDirDialog = new javax.swing.JButton();
		butStart = new javax.swing.JButton();
		statusBar = new javax.swing.JProgressBar();
		labConsole = new javax.swing.JLabel();
		scrConsole = new javax.swing.JScrollPane();
		txtConsole = new javax.swing.JTextArea();
		labLicenceFile = new javax.swing.JLabel();
		txtLicenceFile = new javax.swing.JTextField();
		butLicenceFileDialog = new javax.swing.JButton();
		labAuthor = new javax.swing.JLabel();
		txtAuthor = new javax.swing.JTextField();
		menuBar = new javax.swing.JMenuBar();
		mnuFile = new javax.swing.JMenu();
		mnuFileStart = new javax.swing.JMenuItem();
		mnuFileExit = new javax.swing.JMenuItem();
		mnuHelp = new javax.swing.JMenu();
		mnuHelpArg = new javax.swing.JMenuItem();
		mnuHelpAbout = new javax.swing.JMenuItem();

		// Closing is not automatic, so the window's close box goes through formWindowClosing and
		// its confirmation; answering No keeps the window open.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Add licence and author");
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt) {
				formWindowClosing(evt);
			}
		});

		labSrcDir.setText("Source directory:");

		labDestDir.setText("Destination directory:");

		// The same folder icon resource is loaded separately for each of the three dialog buttons.
		butDestDirDialog.setIcon(new ImageIcon(getClass().getResource("/de/galtato/tools/code/addLicAut/folder-icon.png")));
		butDestDirDialog.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butDestDirDialogActionPerformed(evt);
			}
		});

		butSrcDirDialog.setIcon(new ImageIcon(getClass().getResource("/de/galtato/tools/code/addLicAut/folder-icon.png")));
		butSrcDirDialog.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butSrcDirDialogActionPerformed(evt);
			}
		});

		butStart.setText("Start");
		butStart.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butStartActionPerformed(evt);
			}
		});

		labConsole.setText("Console output:");

		// The console is read-only, and its monospaced font keeps columns of printed output
		// aligned.
		txtConsole.setEditable(false);
		txtConsole.setColumns(20);
		txtConsole.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
		txtConsole.setRows(5);
		scrConsole.setViewportView(txtConsole);

		labLicenceFile.setText("Licence file:");

		butLicenceFileDialog.setIcon(new ImageIcon(getClass().getResource("/de/galtato/tools/code/addLicAut/folder-icon.png")));
		butLicenceFileDialog.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butLicenceFileDialogActionPerformed(evt);
			}
		});

		labAuthor.setText("Author text:");

		// Mnemonics give keyboard access: f and h open the menus, and s, x, u and a pick their
		// items.
		mnuFile.setMnemonic('f');
		mnuFile.setText("File");

		mnuFileStart.setMnemonic('s');
		mnuFileStart.setText("Start");
		mnuFileStart.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuFileStartActionPerformed(evt);
			}
		});
		mnuFile.add(mnuFileStart);

		mnuFileExit.setMnemonic('x');
		mnuFileExit.setText("Exit");
		mnuFileExit.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuFileExitActionPerformed(evt);
			}
		});
		mnuFile.add(mnuFileExit);

		menuBar.add(mnuFile);

		mnuHelp.setMnemonic('h');
		mnuHelp.setText("Help");

		mnuHelpArg.setMnemonic('u');
		mnuHelpArg.setText("Arguments");
		mnuHelpArg.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuHelpArgActionPerformed(evt);
			}
		});
		mnuHelp.add(mnuHelpArg);

		mnuHelpAbout.setMnemonic('a');
		mnuHelpAbout.setText("About");
		mnuHelpAbout.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuHelpAboutActionPerformed(evt);
			}
		});
		mnuHelp.add(mnuHelpAbout);

		menuBar.add(mnuHelp);

		setJMenuBar(menuBar);

		// Horizontally, each text field stretches and its dialog button sits to its right, while
		// the console (preferred width 818) and the status bar grow with the window; vertically
		// each label sits above its field, and the console (preferred height 218) takes any extra
		// height.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(statusBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(scrConsole, javax.swing.GroupLayout.DEFAULT_SIZE, 818, Short.MAX_VALUE)
								.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
										.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
												.addComponent(txtDestDir, javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(txtSrcDir))
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(butSrcDirDialog)
														.addComponent(butDestDirDialog, javax.swing.GroupLayout.Alignment.TRAILING)))
														.addGroup(layout.createSequentialGroup()
																.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
																		.addComponent(labAuthor)
																		.addComponent(labSrcDir)
																		.addComponent(labConsole)
																		.addComponent(labDestDir)
																		.addComponent(labLicenceFile)
																		.addComponent(butStart))
																		.addGap(0, 0, Short.MAX_VALUE))
																		.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
																				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
																						.addComponent(txtAuthor, javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(txtLicenceFile))
																						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(butLicenceFileDialog)))
																						.addContainerGap())
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(18, 18, 18)
						.addComponent(labSrcDir)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
								.addComponent(txtSrcDir, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(butSrcDirDialog))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(labDestDir)
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
										.addComponent(txtDestDir, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addComponent(butDestDirDialog))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(labLicenceFile)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
												.addComponent(txtLicenceFile, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(butLicenceFileDialog))
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(labAuthor)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(txtAuthor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(butStart)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
												.addComponent(labConsole)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
												.addComponent(scrConsole, javax.swing.GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(statusBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
												.addContainerGap())
		);

		// The window opens at 840 by 593 pixels, centred on the screen because no reference
		// component is given.
		setSize(new Dimension(840, 593));
		setLocationRelativeTo(null);
	}

	/**
	 * Source dir dialog
	 *
	 * @param evt
	 */
	private void butSrcDirDialogActionPerformed(java.awt.event.ActionEvent evt) {
		// Any exception in the dialog shows a generic error box and is logged with its stack
		// trace; the stored source stays unchanged.
		try {
			final JFileChooser dlg = new JFileChooser();
			dlg.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			dlg.setDialogTitle("Select source directory");
			dlg.setAcceptAllFileFilterUsed(false);
			// The chooser opens at the path already in the field, so the user starts from the last
			// choice.
			if (txtSrcDir.getText() != null) {
				dlg.setCurrentDirectory(new File(txtSrcDir.getText()));
			}
			final int userSelection = dlg.showOpenDialog(FrmMain.this);
			if (userSelection != JFileChooser.APPROVE_OPTION) {
				return;
			}
			final String dir = dlg.getSelectedFile().toString();
			// The new source is compared case-insensitively with the stored target, so "C:\src"
			// against "c:\SRC" is rejected; on rejection neither the field nor Main.dtoArgs
			// changes.
			if (Main.dtoArgs.getDirTarget() != null && dir.equalsIgnoreCase(Main.dtoArgs.getDirTarget())) {
				JOptionPane.showMessageDialog(this, "Source and destination directory have to be different!");
				return;
			}
			// The choice is written to both Main.dtoArgs and the field, so they agree even before
			// Start copies the fields again.
			Main.dtoArgs.setDirSource(dir);
			txtSrcDir.setText(dlg.getSelectedFile().toString());
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error", "Error", JOptionPane.ERROR_MESSAGE);
			LOG.error(e.toString(), e);
		}
	}

	/**
	 * Destination dir dialog
	 *
	 * @param evt
	 */
	private void butDestDirDialogActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			final JFileChooser dlg = new JFileChooser();
			dlg.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			dlg.setDialogTitle("Select destination directory");
			dlg.setAcceptAllFileFilterUsed(false);
			if (txtDestDir.getText() != null) {
				dlg.setCurrentDirectory(new File(txtDestDir.getText()));
			}
			final int userSelection = dlg.showOpenDialog(this);
			if (userSelection != JFileChooser.APPROVE_OPTION) {
				return;
			}
			final String dir = dlg.getSelectedFile().toString();
			// Mirror of the source check: the new target must differ, ignoring case, from the
			// stored source.
			if (Main.dtoArgs.getDirSource() != null && dir.equalsIgnoreCase(Main.dtoArgs.getDirSource())) {
				JOptionPane.showMessageDialog(this, "Source and destination directory have to be different!");
				return;
			}
			Main.dtoArgs.setDirTarget(dir);
			txtDestDir.setText(dir);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error", "Error", JOptionPane.ERROR_MESSAGE);
			LOG.error(e.toString(), e);
		}
	}

	/**
	 * Method changes java file
	 *
	 * @param evt
	 */
	private void butStartActionPerformed(java.awt.event.ActionEvent evt) {
		// The button and the File > Start menu item share one handler, so both start a run or
		// cancel the running one.
		mnuFileStartActionPerformed(evt);
	}

	/**
	 * Method changes java file
	 *
	 * @param evt
	 */
	private void mnuFileStartActionPerformed(java.awt.event.ActionEvent evt) {
		// Check information before start!
		try {
			// A "Cancel" caption means a worker was started; the caption is reset at once, the
			// worker's helper and thread are cancelled, and the method returns so no new run
			// begins.
			if ("Cancel".equals(butStart.getText())) {
				// Cancel!
				butStart.setText("Start");
				if (swingWorker != null) {
					swingWorker.cancelJavaFileHelper();
				}
				return;
			}
			// The console is cleared so only the output of this run is shown.
			txtConsole.setText("");

			// Inputs are checked in order: source, destination, licence file, author. The first
			// failure shows a dialog and returns before Main.dtoArgs is touched.
			if (txtSrcDir.getText() == null || txtSrcDir.getText().trim().isEmpty()) {
				JOptionPane.showMessageDialog(this, "Path: Source directory is empty!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			File f = new File(txtSrcDir.getText());
			// The source only has to exist and be readable, while the destination must also be
			// writable.
			if (!f.exists() || !f.canRead()) {
				JOptionPane.showMessageDialog(this, "Path: Source directory doesn't exist or is read protected!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if (txtDestDir.getText() == null || txtDestDir.getText().trim().isEmpty()) {
				JOptionPane.showMessageDialog(this, "Path: Destination directory is empty!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			f = new File(txtDestDir.getText());
			if (!f.exists() || !f.canWrite()) {
				JOptionPane.showMessageDialog(this, "Path: Destination directory doesn't exist or is write protected!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if (txtLicenceFile.getText() == null || txtLicenceFile.getText().trim().isEmpty()) {
				JOptionPane.showMessageDialog(this, "Path: Licence file is empty!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			f = new File(txtLicenceFile.getText());
			if (!f.exists() || !f.canRead()) {
				JOptionPane.showMessageDialog(this, "Path: Licence files doesn't exist or is read protected!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if (txtAuthor.getText() == null || txtAuthor.getText().trim().isEmpty()) {
				JOptionPane.showMessageDialog(this, "Author is empty!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// The fields are copied into Main.dtoArgs only after all checks pass. This must happen
			// before the next check, which reads the source back from Main.dtoArgs.
			Main.dtoArgs.setTextAuthor(txtAuthor.getText());
			Main.dtoArgs.setDirSource(txtSrcDir.getText());
			Main.dtoArgs.setFileLicence(txtLicenceFile.getText());
			Main.dtoArgs.setDirTarget(txtDestDir.getText());
			// The destination text is compared case-insensitively with the source just stored;
			// equal paths stop the run before any files are searched.
			if (Main.dtoArgs.getDirTarget() != null && txtDestDir.getText().equalsIgnoreCase(Main.dtoArgs.getDirSource())) {
				JOptionPane.showMessageDialog(this, "Source and destination directory have to be different!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Search java files
			final List<File> javaFileListComplete = AbstractJavaFileHelper.searchJavaFiles(new File(Main.dtoArgs.getDirSource()));

			// Change java files
			if (javaFileListComplete != null) {
				// The caption changes to "Cancel" before the worker starts, so a click during the
				// run takes the cancel branch; the worker's done resets it to "Start". If the
				// search returns null, no worker starts and the caption stays "Start".
				butStart.setText("Cancel");
				// The worker gets this frame so it can reach the start button through getButStart,
				// plus the shared Main.dtoArgs and the found files.
				swingWorker = new AddLicenceAuthorSwingWorker(this, javaFileListComplete, Main.dtoArgs);
				swingWorker.execute();
			}
		} catch (Exception e) {
			// Unlike the dialog handlers, the error box here shows the exception text itself.
			JOptionPane.showMessageDialog(this, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
			LOG.error(e.toString(), e);
		}
	}

	/**
	 * Exit
	 *
	 * @param evt
	 */
	private void mnuFileExitActionPerformed(java.awt.event.ActionEvent evt) {
		// Any answer other than Yes, including closing the confirm box, leaves the application
		// running.
		if (JOptionPane.showConfirmDialog(this, "Do you want to quit?", "Exit", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		// The current field texts, checked or not, go into Main.dtoArgs before saveConfig, so the
		// next start shows the same values.
		Main.dtoArgs.setDirSource(txtSrcDir.getText());
		Main.dtoArgs.setDirTarget(txtDestDir.getText());
		Main.dtoArgs.setFileLicence(txtLicenceFile.getText());
		Main.dtoArgs.setTextAuthor(txtAuthor.getText());

		Main.saveConfig();

		dispose();
		// System.exit ends the JVM, including a worker that may still be running.
		System.exit(0);
	}

	/**
	 * Method shows the arguments
	 *
	 * @param evt
	 */
	private void mnuHelpArgActionPerformed(java.awt.event.ActionEvent evt) {
		// The console is cleared first, so the argument listing is not mixed with earlier output.
		txtConsole.setText("");
		Main.printArguments();
	}

	/**
	 * Exit
	 *
	 * @param evt
	 */
	private void formWindowClosing(java.awt.event.WindowEvent evt) {
		// The exit handler never reads its event, so null is passed.
		mnuFileExitActionPerformed(null);
	}

	/**
	 * Dialog licence file
	 *
	 * @param evt
	 */
	private void butLicenceFileDialogActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			final JFileChooser dlg = new JFileChooser();
			// Only files can be picked, and the all-files filter stays on because the licence file
			// may have any extension.
			dlg.setFileSelectionMode(JFileChooser.FILES_ONLY);
			dlg.setDialogTitle("Select licence file");
			dlg.setAcceptAllFileFilterUsed(true);
			// Unlike the directory dialogs, a blank field falls back to the application path; a
			// file path given here makes the chooser open in that file's parent directory.
			if (txtLicenceFile.getText() != null && !txtLicenceFile.getText().trim().isEmpty()) {
				dlg.setCurrentDirectory(new File(txtLicenceFile.getText()));
			} else {
				final File f = ApplicationPathInfo.getApplicationPath();
				dlg.setCurrentDirectory(f);
			}
			final int userSelection = dlg.showOpenDialog(this);
			if (userSelection != JFileChooser.APPROVE_OPTION) {
				return;
			}
			final File licFile = dlg.getSelectedFile();
			// The chosen file is checked again for existence and readability before it is stored,
			// so a typed name that does not exist is refused.
			if (licFile == null || !licFile.exists() || !licFile.canRead()) {
				JOptionPane.showMessageDialog(this, "Licence file doesn't exist or is read protected!");
				return;
			}
			Main.dtoArgs.setFileLicence(licFile.toString());
			txtLicenceFile.setText(licFile.toString());
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error", "Error", JOptionPane.ERROR_MESSAGE);
			LOG.error(e.toString(), e);
		}
	}

	/**
	 * About
	 *
	 * @param evt
	 */
	private void mnuHelpAboutActionPerformed(java.awt.event.ActionEvent evt) {
		// The about text is built line by line and ends with the Java runtime name, vendor,
		// version and home taken from system properties.
		String msg = "";
		msg += "Add licence and author\n";
		msg += "\n";
		msg += "Licence: GPL 3\n";
		msg += "\n";
		msg += "Author:\n";
		msg += "Jane Doe\n";
		msg += "(www.author.example)\n";
		msg += "\n";
		msg += System.getProperty("java.runtime.name") + "\n";
		msg += "Vendor: " + System.getProperty("java.vm.vendor") + "\n";
		msg += "Version: " + System.getProperty("java.version") + "\n";
		msg += "Home: " + System.getProperty("java.home") + "\n";

		JOptionPane.showMessageDialog(this, msg);
	}

	/**
	 * Method getStatusBar
	 *
	 * @return the statusBar
	 */
	public javax.swing.JProgressBar getStatusBar() {
		return statusBar;
	}

	/**
	 * Method getButStart
	 *
	 * @return the butStart
	 */
	public javax.swing.JButton getButStart() {
		// AddLicenceAuthorSwingWorker.done uses this getter to set the caption back to "Start"
		// when a run ends.
		return butStart;
	}

	/**
	 * Method initComponentsPost
	 */
	private void initComponentsPost() {
		// Fills the fields from Main.dtoArgs, so values stored there before the frame was built,
		// such as a saved configuration, show up at start.
		txtSrcDir.setText(Main.dtoArgs.getDirSource());
		txtDestDir.setText(Main.dtoArgs.getDirTarget());
		txtLicenceFile.setText(Main.dtoArgs.getFileLicence());
		txtAuthor.setText(Main.dtoArgs.getTextAuthor());
	}
}

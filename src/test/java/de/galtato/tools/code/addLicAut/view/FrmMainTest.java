/*
 * Opens the tool window through Main.showFrmMain and, on the event thread, fills its fields with a
 * temporary source tree, a destination, a licence file and an author. One test presses Start,
 * waits until the console reports that the migration finished, then checks the converted file, the
 * count of changed files and a full progress bar. The other test blanks the author and checks the
 * warning dialog, the Start label on the button and that nothing was written. System.out and
 * user.home are restored after each test.
 */
package de.galtato.tools.code.addLicAut.view;

import static de.galtato.lib.jfc.SwingTestHelper.showing;
import static de.galtato.lib.jfc.SwingTestHelper.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.galtato.tools.code.addLicAut.Main;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The window job: the fields, Start and the console output, as {@link Main#showFrmMain()} opens it.
 */
class FrmMainTest {

	@TempDir
	Path tmp;

	/**
	 * Kept so that tearDown can put the original System.out back.
	 */
	private final PrintStream oldOut = System.out;
	private String oldHome;
	private FrmMain frm;
	private Path dest;

	@BeforeEach
	void setUp() throws Exception {
		oldHome = System.getProperty("user.home");
		System.setProperty("user.home", tmp.resolve("home").toString());
		// The source file sits in package p, so its converted copy is expected at dest/p/Foo.java.
		Path src = tmp.resolve("src/p");
		Files.createDirectories(src);
		Files.writeString(src.resolve("Foo.java"), "package p;\n\npublic class Foo {\n}\n");
		Files.writeString(tmp.resolve("lic.txt"), "Window licence\n");
		dest = Files.createDirectories(tmp.resolve("dest"));

		Main.showFrmMain();
		frm = showing(FrmMain.class);
		// The fields are set on the event thread and waited for, so they hold their values before
		// Start is pressed.
		SwingUtilities.invokeAndWait(() -> {
			frm.txtSrcDir.setText(tmp.resolve("src").toString());
			frm.txtDestDir.setText(dest.toString());
			frm.txtLicenceFile.setText(tmp.resolve("lic.txt").toString());
			frm.txtAuthor.setText("Jane Window");
		});
	}

	@AfterEach
	void tearDown() throws Exception {
		SwingUtilities.invokeAndWait(() -> frm.dispose());
		System.setOut(oldOut);
		System.setProperty("user.home", oldHome);
	}

	@Test
	void startConvertsWhatTheFieldsSay() throws Exception {
		SwingUtilities.invokeAndWait(() -> frm.butStart.doClick());

		// The button reads "Start" again only once the run is over, so both conditions together
		// mark the end of the run.
		waitFor(() -> frm.txtConsole.getText().contains("Migration finished") && "Start".equals(frm.butStart.getText()));
		String foo = Files.readString(dest.resolve("p/Foo.java"));
		// The licence line is wrapped in a block comment, the blank lines after package are kept,
		// and a new author comment is placed above the class.
		assertEquals("/*\n * Window licence\n */\npackage p;\n\n\n/*\n * @Author Jane Window\n */\npublic class Foo {\n}", foo);
		assertTrue(frm.txtConsole.getText().contains("Java files changed: 1"));
		assertEquals(100, frm.statusBar.getValue());
	}

	@Test
	void emptyAuthorStopsTheRun() throws Exception {
		SwingUtilities.invokeAndWait(() -> frm.txtAuthor.setText(" "));
		// The click opens a modal dialog that holds the event thread until it is closed, so
		// invokeAndWait here would block the test.
		SwingUtilities.invokeLater(() -> frm.butStart.doClick());

		JDialog box = showing(JDialog.class);
		// The JOptionPane is the first component in the content pane of the dialog.
		JOptionPane pane = (JOptionPane) box.getContentPane().getComponent(0);
		assertEquals("Author is empty!", pane.getMessage());
		SwingUtilities.invokeAndWait(() -> box.dispose());

		assertEquals("Start", frm.butStart.getText());
		// No output file, which shows the run stopped before any conversion.
		assertFalse(Files.exists(dest.resolve("p/Foo.java")));
	}
}

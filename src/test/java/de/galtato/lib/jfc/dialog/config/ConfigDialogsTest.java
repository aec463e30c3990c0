/*
 * Swing tests of the browser and proxy configuration dialogs: each opens a dialog without waiting
 * on it, finds it with showing, clicks its controls on the event thread and checks the stored
 * Properties or system properties.
 */
package de.galtato.lib.jfc.dialog.config;

import static de.galtato.lib.jfc.SwingTestHelper.find;
import static de.galtato.lib.jfc.SwingTestHelper.showing;
import static de.galtato.lib.jfc.SwingTestHelper.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The browser and proxy dialogs store what was chosen when OK is pressed.
 */
class ConfigDialogsTest {

	/**
	 * Owner frame for the dialogs; it is never shown.
	 */
	private final JFrame frame = new JFrame();

	@Test
	void browserDialogWithoutSystemBrowserStoresManualSelection() throws Exception {
		Properties p = new Properties();
		AtomicBoolean closed = new AtomicBoolean();
		// The dialog's return value goes into closed, so the test can wait for it to become true
		// after OK.
		SwingUtilities.invokeLater(() -> closed.set(ConfigBrowser.OpenBrowserDialog(frame, p, "test.browser")));
		JConfigBrowser dlg = showing(JConfigBrowser.class);

		SwingUtilities.invokeAndWait(() -> {
			// no browser of the search list is on this machine
			assertFalse(find(dlg, JRadioButton.class, "System browser").isEnabled());
			assertTrue(find(dlg, JRadioButton.class, "Manual selection").isSelected());
			find(dlg, JButton.class, "OK").doClick();
		});

		waitFor(closed::get);
		// After OK the manual choice is stored under the given prefix with the suffixes
		// browserTypeSelect and browserTitle.
		assertEquals("2", p.getProperty("test.browser.browserTypeSelect"));
		assertEquals("[manual]", p.getProperty("test.browser.browserTitle"));
	}

	@Test
	void browserChosenInTheDialogIsStarted(@TempDir Path tmp) throws Exception {
		Path opened = tmp.resolve("opened");
		AtomicBoolean started = new AtomicBoolean();
		// OpenBrowser runs on its own thread; with touch as the manual command, the created file
		// shows that the command ran with the given path.
		new Thread(() -> started.set(ConfigBrowser.OpenBrowser(opened.toString(), frame))).start();
		JConfigBrowser dlg = showing(JConfigBrowser.class);

		SwingUtilities.invokeAndWait(() -> {
			// The manual selection field is found by its component name.
			find(dlg, JTextField.class, "TxtBrwsManualSelect").setText("touch");
			find(dlg, JButton.class, "OK").doClick();
		});

		waitFor(started::get);
		waitFor(() -> Files.exists(opened));
	}

	@Test
	void proxyDialogStoresTheManualProxy() throws Exception {
		Properties p = new Properties();
		storeManualProxy(() -> new JConfigProxy(frame, p, "test.proxy"));
		// The stored proxySet value for the manual choice is expected to be 1.
		assertEquals("1", p.getProperty("test.proxy.proxySet"));
		assertEquals("127.0.0.1", p.getProperty("test.proxy.proxyHttpHost"));
	}

	@Test
	void proxyDialogWithoutFrameSetsTheManualProxy() throws Exception {
		// Same flow with the no-argument constructor, so only the system property can be checked.
		storeManualProxy(JConfigProxy::new);
	}

	/**
	 * Selects manual proxy, enters host and port and presses OK, then expects the dialog disposed
	 * and http.proxyHost set.
	 */
	private static void storeManualProxy(Supplier<JConfigProxy> create) throws Exception {
		SwingUtilities.invokeLater(() -> create.get().setVisible(true));
		JConfigProxy dlg = showing(JConfigProxy.class);

		try {
			SwingUtilities.invokeAndWait(() -> {
				find(dlg, JRadioButton.class, "Manual proxy configuration").doClick();
				find(dlg, JTextField.class, "TxtHttpHost").setText("127.0.0.1");
				find(dlg, JTextField.class, "TxtHttpPort").setText("3128");
				find(dlg, JButton.class, "OK").doClick();
			});

			assertFalse(dlg.isDisplayable());
			assertEquals("127.0.0.1", System.getProperty("http.proxyHost"));
		} finally {
			// The proxy system properties are cleared whatever the outcome, so they do not leak
			// into other tests in this JVM.
			for (String key : new String[] { "proxySet", "proxyHost", "proxyPort", "http.proxyHost", "http.proxyPort" }) {
				System.clearProperty(key);
			}
		}
	}
}

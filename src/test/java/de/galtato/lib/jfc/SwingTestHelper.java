package de.galtato.lib.jfc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Waits for windows and finds components in them, so that window tests never block on a modal dialog.
 */
public final class SwingTestHelper {

	private SwingTestHelper() {
	}

	/**
	 * @return the first value of check that is neither null nor false, polled for at most 20 seconds
	 */
	public static <T> T waitFor(Callable<T> check) throws Exception {
		// 400 polls of 50 ms give the 20-second limit; a Boolean result counts only when true.
		for (int i = 0; i < 400; i++) {
			T t = check.call();
			if (t != null && !Boolean.FALSE.equals(t)) {
				return t;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	/**
	 * @return the showing window of that type, once there is one
	 */
	public static <T extends Window> T showing(Class<T> type) throws Exception {
		return waitFor(() -> {
			for (Window w : Window.getWindows()) {
				// isShowing skips windows that are created but not yet visible, or already hidden.
				if (type.isInstance(w) && w.isShowing()) {
					return type.cast(w);
				}
			}
			return null;
		});
	}

	/**
	 * @return the component of that type below root whose name or text (a list: one of its entries) is text, or null
	 */
	public static <T extends Component> T find(Container root, Class<T> type, String text) {
		// Depth-first in component order: a matching container is returned before anything inside
		// it.
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && shows(c, text)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T t = find((Container) c, type, text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	private static boolean shows(Component c, String text) {
		// The name is checked first, so components without text, such as fields, are found by
		// setName.
		if (text.equals(c.getName())) {
			return true;
		}
		if (c instanceof AbstractButton) {
			return text.equals(((AbstractButton) c).getText());
		}
		if (c instanceof JLabel) {
			return text.equals(((JLabel) c).getText());
		}
		// Entries are compared with text.equals, so only String entries can match.
		if (c instanceof JList) {
			ListModel<?> model = ((JList<?>) c).getModel();
			for (int i = 0; i < model.getSize(); i++) {
				if (text.equals(model.getElementAt(i))) {
					return true;
				}
			}
		}
		return false;
	}
}

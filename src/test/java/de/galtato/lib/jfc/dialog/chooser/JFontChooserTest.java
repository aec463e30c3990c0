/*
 * Opens a JFontChooser on a FontData and checks what comes back: OK with Bold chosen gives a bold
 * font of the given size, and Cancel leaves the given font.
 */
package de.galtato.lib.jfc.dialog.chooser;

import static de.galtato.lib.jfc.SwingTestHelper.find;
import static de.galtato.lib.jfc.SwingTestHelper.showing;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class JFontChooserTest {

	@Test
	void okHandsBackTheChosenStyleWithTheGivenSize() throws Exception {
		FontData fontData = new FontData(new Font("Serif", Font.PLAIN, 13));
		JFontChooser dlg = open(fontData);

		SwingUtilities.invokeAndWait(() -> {
			// The style list is found by its Bold entry, then that entry is selected without
			// scrolling.
			JList<?> styles = find(dlg, JList.class, "Bold");
			styles.setSelectedValue("Bold", false);
			find(dlg, JButton.class, "OK").doClick();
		});

		assertEquals(Font.BOLD, fontData.getFont().getStyle());
		assertEquals(13, fontData.getFont().getSize());
	}

	@Test
	void cancelHandsBackTheGivenFontUnchanged() throws Exception {
		Font given = new Font("Serif", Font.ITALIC, 24);
		FontData fontData = new FontData(given);
		JFontChooser dlg = open(fontData);

		SwingUtilities.invokeAndWait(() -> find(dlg, JButton.class, "Cancel").doClick());

		assertEquals(given, fontData.getFont());
	}

	/**
	 * invokeLater returns at once, so the test thread stays free even if setVisible blocks;
	 * showing then polls until the dialog is on screen.
	 */
	private static JFontChooser open(FontData fontData) throws Exception {
		SwingUtilities.invokeLater(() -> {
			try {
				new JFontChooser(fontData).setVisible(true);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		return showing(JFontChooser.class);
	}
}

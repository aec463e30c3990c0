/*
 * Swing test of the edit menus: drives the Select all and Delete items of MenuText and PMenuText
 * on one text field and checks the field's text.
 */
package de.galtato.lib.jfc.dialog;

import static de.galtato.lib.jfc.SwingTestHelper.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The edit menus act on their text field.
 */
class MenuTextTest {

	@Test
	void menuAndPopupMenuSelectAllAndDelete() throws Exception {
		// invokeAndWait runs every step on the event thread and passes any failed assertion back
		// to the test thread.
		SwingUtilities.invokeAndWait(() -> {
			JTextField field = new JTextField("some text");
			MenuText menu = new MenuText(field);
			assertEquals("Edit", menu.getText());
			assertEquals('E', menu.getMnemonic());
			find(menu.getPopupMenu(), JMenuItem.class, "Select all").doClick();
			assertEquals("some text", field.getSelectedText());
			find(menu.getPopupMenu(), JMenuItem.class, "Delete").doClick();
			assertEquals("", field.getText());

			field.setText("popup text");
			PMenuText popup = new PMenuText(field);
			find(popup, JMenuItem.class, "Select all").doClick();
			find(popup, JMenuItem.class, "Delete").doClick();
			assertEquals("", field.getText());
		});
	}
}

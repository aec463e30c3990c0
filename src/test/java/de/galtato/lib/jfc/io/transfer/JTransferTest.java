package de.galtato.lib.jfc.io.transfer;

import static de.galtato.lib.jfc.SwingTestHelper.find;
import static de.galtato.lib.jfc.SwingTestHelper.showing;
import static de.galtato.lib.jfc.SwingTestHelper.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JTransferTest {

	@TempDir
	Path tmp;

	@Test
	void transferDialogCopiesTheFileAndCloses() throws Exception {
		Path src = Files.writeString(tmp.resolve("src.bin"), "transfer me");
		File dest = tmp.resolve("out/dest.bin").toFile();
		SwingUtilities.invokeLater(() -> {
			try {
				new JTransfer(new JFrame(), new Object[] { src.toFile() }, new Object[] { dest }).setVisible(true);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		JTransfer dlg = showing(JTransfer.class);
		assertNotNull(find(dlg, JButton.class, "Cancel"));

		waitFor(() -> !dlg.isDisplayable());
		assertEquals("transfer me", Files.readString(dest.toPath()));
	}
}

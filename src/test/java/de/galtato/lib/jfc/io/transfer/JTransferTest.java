/*
 * Swing tests of the JTransfer copy dialog: each opens it, finds it with showing and waits until
 * it closes itself after the copy or after Cancel.
 */
package de.galtato.lib.jfc.io.transfer;

import static de.galtato.lib.jfc.SwingTestHelper.find;
import static de.galtato.lib.jfc.SwingTestHelper.showing;
import static de.galtato.lib.jfc.SwingTestHelper.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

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
		// The out folder does not exist yet, so the transfer has to create it.
		File dest = tmp.resolve("out/dest.bin").toFile();
		JTransfer dlg = open(() -> new JTransfer(new JFrame(), new Object[] { src.toFile() }, new Object[] { dest }));
		// The dialog shows a Cancel button and is expected to close by itself once the copy is
		// done.
		assertNotNull(find(dlg, JButton.class, "Cancel"));

		waitFor(() -> !dlg.isDisplayable());
		assertEquals("transfer me", Files.readString(dest.toPath()));
	}

	@Test
	void cancelStopsTheRunningCopy() throws Exception {
		// 1L << 30 is 1,073,741,824 bytes, so the copy is still running when Cancel is pressed.
		long size = 1L << 30;
		File src = tmp.resolve("big.bin").toFile();
		try (RandomAccessFile raf = new RandomAccessFile(src, "rw")) {
			raf.setLength(size);
		}
		File dest = tmp.resolve("big-copy.bin").toFile();
		JTransfer dlg = open(() -> new JTransfer(new JFrame(), new Object[] { src }, new Object[] { dest }));
		// Waiting until dest exists makes sure the copy has begun before Cancel.
		waitFor(dest::exists);

		SwingUtilities.invokeAndWait(() -> find(dlg, JButton.class, "Cancel").doClick());

		waitFor(() -> !dlg.isDisplayable());
		// The copy threads are found by their thread group name prefix; the length is checked only
		// once none is left.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getThreadGroup() != null && t.getThreadGroup().getName().startsWith("jxd-tragrp-")));
		assertTrue(dest.length() < size, "copied " + dest.length());
	}

	@Test
	void pathsKeepTheirUpperCaseLetters() throws Exception {
		// Upper case letters in the source and destination paths must be kept, which matters on
		// case-sensitive file systems.
		Path src = Files.writeString(Files.createDirectories(tmp.resolve("Src")).resolve("One.txt"), "one");
		Path dest = tmp.resolve("Out/StrDir/One.txt");
		TransferInfo info = new TransferInfo(src.toString(), dest.toString());
		JTransfer dlg = open(() -> new JTransfer(new JFrame(), new TransferInfo[] { info }));

		waitFor(() -> !dlg.isDisplayable());
		assertEquals("one", Files.readString(dest));
	}

	/**
	 * invokeLater keeps the test thread free while setVisible runs; showing then polls for the
	 * dialog.
	 */
	private static JTransfer open(Callable<JTransfer> create) throws Exception {
		SwingUtilities.invokeLater(() -> {
			try {
				create.call().setVisible(true);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		return showing(JTransfer.class);
	}
}

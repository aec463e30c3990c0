package de.galtato.tools.code.addLicAut.view;

import java.io.OutputStream;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Output stream which appends all written text to a text area (on the Swing event thread).
 */
public class TextAreaOutputStream extends OutputStream {

	private final JTextArea textArea;

	/**
	 * Constructor
	 *
	 * @param textArea the text area which shows the output
	 */
	public TextAreaOutputStream(JTextArea textArea) {
		this.textArea = textArea;
	}

	@Override
	public void write(int b) {
		write(new byte[] { (byte) b }, 0, 1);
	}

	@Override
	public void write(byte[] b, int off, int len) {
		// Bytes are decoded at once, while still valid.
		final String text = new String(b, off, len);
		// The append is queued because Swing components may only be changed on the event thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				textArea.append(text);
			}
		});
	}
}

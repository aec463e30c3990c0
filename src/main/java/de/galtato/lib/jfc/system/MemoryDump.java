/*
 * Background thread that reads free and total heap from Runtime, converts both to kilobytes and
 * writes the text "free | total" to each output field that is not null, then sleeps myRefresh
 * milliseconds. end stops the loop at its next check, and setPause(true) holds it in 100 ms sleeps
 * until cleared. Any exception, including an interrupted sleep or a failed write, goes to
 * Error.Add and ends the thread.
 */
package de.galtato.lib.jfc.system;

import java.awt.Label;
import java.awt.TextField;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.swing.JLabel;
import javax.swing.JTextField;

final public class MemoryDump extends Thread {

	private int myRefresh = 1000;
	private boolean isLife = true;
	private boolean isPause = false;
	public Label myResLabel = null;
	public TextField myResTextField = null;
	public JLabel myResJLabel = null;
	public JTextField myResJTextField = null;
	public Writer myResWriter = null;
	public OutputStreamWriter myResOutputStreamWriter = null;


	public MemoryDump() {
		super("scp-memdmp");
		this.setPriority(Thread.MAX_PRIORITY);
	}
	

	public void end() {
		isLife = false;
	}


	private void eventDump(long memUsed, long memTotal) {
	}


	@Override
	public void run() {

		try {

			long freeKb = 0;
			long totalKb = 0;
			StringBuffer text = null;
			Runtime runtime = Runtime.getRuntime();
						

			// isAlive stays true while run executes, so only end or an exception leaves this loop.
			while( this.isAlive() ) {


				while( isPause ) {
					Thread.sleep(100);
				}


				// Checked after the pause loop, so an end during a pause takes effect once the
				// pause is lifted.
				if( isLife == false )
					return;
				

				freeKb = runtime.freeMemory();
				freeKb /= 1024;
				totalKb = runtime.totalMemory();
				totalKb /= 1024;

				text = new StringBuffer("");
				text.append(freeKb);
				text.append(" | ");
				text.append(totalKb);

				if( myResLabel != null )
					myResLabel.setText(text.toString());
				if( myResTextField != null )
					myResTextField.setText(text.toString());
				if( myResJLabel != null )
					myResJLabel.setText(text.toString());
				if( myResJTextField != null )
					myResJTextField.setText(text.toString());
				if( myResWriter != null )
					myResWriter.write(text.toString());
				if( myResOutputStreamWriter != null )
					myResOutputStreamWriter.write(text.toString());

				this.eventDump(freeKb, totalKb);

				if( myRefresh > 0 ) {
					sleep(myRefresh);
				}


			}


		} catch( Exception e ) {
			de.galtato.lib.jfc.common.Error.Add(e);
		}
		
	}

	
	public void setPause(boolean b) {
		isPause = b;
	}


}

/*
 * Bridges Transfer callbacks to a JTransfer dialog: status reports move its progress bar, and the
 * end of the whole run disposes it.
 */
package de.galtato.lib.jfc.io.transfer;

public class JTransferHandler extends Transfer 
{
    private JTransfer myMain = null;

	JTransferHandler(JTransfer parMain,Object[] parSource,Object[] parDestination) throws Exception
	{
    	super(parSource,parDestination);
    	myMain = parMain;
    }

	JTransferHandler(JTransfer parMain,TransferInfo[] parTransferInfos) throws Exception
	{
    	super(parTransferInfos);
    	myMain = parMain;
    }

	public void eventEnd(int parTransIdx)
	{
		// Index -1 marks the end of the whole run; the end of a single unit is ignored.
		if (parTransIdx == -1)
		{
			// whole transfer has ended
			myMain.dispose();
		}
		return;
	}

	public void eventStatus(int parTransIdx,long parTransFinished,long parTransComplete)
	{
		// With exactly one transfer, unit 0's own progress goes straight to the bar; otherwise
		// only the global report (index -1, value = ended count) is shown. The long value is
		// narrowed to int.
		if (myCountTransferComplete == 1 && parTransIdx == 0)
		{
			// only 1 transfer for this JTransfer-dialog
			myMain.getTransferStatus().setValue((int)parTransFinished);
		}
		else
		{
			if (parTransIdx < 0)
				myMain.getTransferStatus().setValue((int)parTransFinished);
			
			// todo: more than 1 transfer!
		}
		return;
	}


}

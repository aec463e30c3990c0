/*
 * Runs a list of source/destination transfers, each started as a TransferUnit on its own thread,
 * from a polling loop in start. Every 100 ms the loop starts the next unit in a free slot while
 * fewer than the allowed number are active. It stops when every transfer has ended or the status
 * becomes cancel, stop or error. removeTransferUnit frees a slot and raises the global status
 * event, and subclasses override eventStatus, eventEnd and eventException to react. The status
 * field is shared between the loop and pause, restart, cancel and stop, which can be called from
 * other threads.
 */
package de.galtato.lib.jfc.io.transfer;

public class Transfer implements Runnable
{
	/**
	 * Holds one of the STATUS_ values; both limit setters refuse changes once it is above NONE.
	 */
	private int myStatus = 0;
	private int myMaxMultiConnections = 1;
	private int myMaxMultiTransfers = 1;

	private TransferInfo[] myTransferInfos = null;
	/**
	 * Slots for running units, sized by myMaxMultiTransfers when start runs; a null entry is a
	 * free slot.
	 */
	private TransferUnit[] myTransferUnits = null;

	/**
	 * Complete is the total; Start counts infos taken so far, Active the running units, and End
	 * the transfers finished or skipped. The loop ends when End equals the info count.
	 */
	int myCountTransferComplete = 0;
	int myCountTransferActive = 0;
	int myCountTransferStart = 0;
	int myCountTransferEnd = 0;

	private ThreadGroup myTransferGroup = null;

	/**
	 * Incremented by each constructor across all instances; it supplies the numeric suffix of a
	 * run's thread group name.
	 */
	private static int myClassCounter = 0;

	/**
	 * Set while addTransferUnit picks a slot, so the loop skips adding meanwhile. The early return
	 * after every info has started leaves it set, which ends further add attempts.
	 */
	private boolean myBlockAdd = false;

	public static int STATUS_NONE = 0;
	public static int STATUS_RUN = 1;
	public static int STATUS_PAUSE = 2;
	public static int STATUS_CANCEL = 3;
	public static int STATUS_STOP = 4;
	public static int STATUS_ERROR = 5;

	public static int RET_CONTINUE = 0;
	public static int RET_CANCEL = 1;
	public static int RET_CANCEL_ALL = 2;

	public Transfer(Object[] parSource,Object[] parDestination) throws Exception
	{
		if (parSource == null || parSource.length <= 0)
			throw (new IllegalArgumentException("parSource is null/empty!"));
		if (parDestination == null || parDestination.length <= 0)
			throw (new IllegalArgumentException("parDestination is null/empty!"));
		if (parSource.length != parDestination.length)
			throw (new IllegalArgumentException("Difference count between parSource and parDestination!"));

		initTransferInfos(parSource,parDestination);
		myClassCounter++;
		myCountTransferComplete = parSource.length;
		// More than one transfer lets up to 10 run at once; a single transfer keeps the default
		// limit of 1.
		if (myCountTransferComplete > 1)
		{
			// multiple transfers
			setMaxMultiTransfers(10);
		}
    }

	public Transfer(TransferInfo[] parTransferInfos) throws Exception
	{
		if (parTransferInfos == null || parTransferInfos.length <= 0)
			throw (new IllegalArgumentException("parTransferInfos is null/empty!"));

		myTransferInfos = parTransferInfos;
		myClassCounter++;
		myCountTransferComplete = parTransferInfos.length;
		if (myCountTransferComplete > 1)
		{
			// multiple transfers
			setMaxMultiTransfers(10);
		}
    }

	/**
	 * Takes the next unstarted info and starts it in the first free slot, on a thread in this
	 * run's group. A null info counts as started and ended at once, with no thread. If no slot is
	 * free nothing changes. An exception sets ERROR through eventException.
	 */
	private void addTransferUnit()
	{
		try
		{
			myBlockAdd = true;

			if (myTransferInfos.length <= myCountTransferStart)
				return;

			int i = 0;

			// find empty room for new TransferUnit
			for (i = 0;i < myTransferUnits.length;i++)
			{
				if (myTransferUnits[i] == null)
				{
					// Active is raised before the info is checked, then lowered again for a null
					// info.
					myCountTransferActive++;
					TransferInfo ti = myTransferInfos[myCountTransferStart];
					if (ti == null)
					{
						myCountTransferActive--;
						myCountTransferStart++;
						myCountTransferEnd++;
						break;
					}
					TransferUnit tu = new TransferUnit(this,i,ti);
					myTransferUnits[i] = tu;
					Thread tut = new Thread(myTransferGroup, tu);
					tut.start();
					myCountTransferStart++;
					break;
				}
			}

			myBlockAdd = false;
		}
		catch (Exception e)
		{
			myBlockAdd = false;
			eventException(-1,e);
		}
		return;
	}

	public void cancel()
	{
		try
		{
			// Set whatever the current status is; the loop ends at its next check and cancels
			// running units.
			myStatus = STATUS_CANCEL;
		}
		catch (Exception e)
		{
			eventException(-1,e);
		}
		return;
	}

	public void eventEnd(int parTransIdx)
	{
		return;
	}

	/**
	 * Index -1 means a failure of the run itself: it sets ERROR, which ends the loop, and answers
	 * CANCEL. A unit failure is only logged and answers CONTINUE.
	 */
	public int eventException(int parTransIdx,Exception e)
	{
		de.galtato.lib.jfc.common.Error.Add(e);
		if (parTransIdx == -1)
			myStatus = STATUS_ERROR;
		if (parTransIdx == -1)
			return(RET_CANCEL);
		else
			return(RET_CONTINUE);
	}

	public void eventStatus(int parTransIdx,long parStateActual,long parStateMax)
	{
		return;
	}

	public int getCountTransferActive()
	{
		return(myCountTransferActive);
	}

	public int getCountTransferComplete()
	{
		return(myCountTransferComplete);
	}

	public int getCountTransferEnd()
	{
		return(myCountTransferEnd);
	}

	/**
	 * Equals getCountTransferComplete, since both constructors take that count from the info array
	 * length.
	 */
	public int getCountTransferMax()
	{
		return(myTransferInfos.length);
	}

	public int getCountTransferStart()
	{
		return(myCountTransferStart);
	}

	public int getMaxMultiConnections()
	{
		return(myMaxMultiConnections);
	}

	public int getMaxMultiTransfers()
	{
		return(myMaxMultiTransfers);
	}

	public TransferInfo getNextTransfer()
	{
		return(null);
	}

	public int getStatus()
	{
		return(myStatus);
	}

	public TransferInfo[] getTransferInfos()
	{
		return(myTransferInfos);
	}

	private void initTransferInfos(Object[] parSource,Object[] parDestination) throws Exception
	{
		int i = 0;
		TransferInfo[] tia = new TransferInfo[parSource.length];
		for (i = 0;i < parSource.length;i++)
		{
			tia[i] = new TransferInfo(parSource[i],parDestination[i]);
		}
		myTransferInfos = tia;
	}

	public void pause()
	{
		try
		{
			// Only a running transfer can pause; the loop then sleeps in 100 ms steps without
			// starting units.
			if (myStatus != STATUS_RUN)
				return;
			myStatus = STATUS_PAUSE;
		}
		catch (Exception e)
		{
			eventException(-1,e);
		}
		return;
	}

	/**
	 * Synchronized so concurrent calls keep the counters consistent; out-of-range indices are
	 * ignored. It reports (-1, ended, total), e.g. (-1, 4, 10) after the fourth of ten ends.
	 */
	synchronized void removeTransferUnit(int parTransferIdx)
	{
		try
		{
			if (parTransferIdx < 0 || parTransferIdx > myTransferUnits.length-1)
				return;
			myTransferUnits[parTransferIdx] = null;
			myCountTransferEnd++;
			myCountTransferActive--;
			eventStatus(-1,myCountTransferEnd,myCountTransferComplete); // tell Transfer the global status
		}
		catch (Exception e)
		{
			eventException(-1,e);
		}
		return;
	}

	public void restart()
	{
		try
		{
			// Only a paused transfer resumes.
			if (myStatus != STATUS_PAUSE)
				return;
			myStatus = STATUS_RUN;
		}
		catch (Exception e)
		{
			eventException(-1,e);
		}
		return;
	}

	public void run()
	{
		// only start once; any status beyond NONE means already started
		if (myStatus > STATUS_NONE)
			return;
		start();
	}

	/**
	 * Ignored once started; the value is clamped, e.g. 0 becomes 1 and 50 becomes 20.
	 */
	public void setMaxMultiConnections(int parCount)
	{
		if (myStatus > STATUS_NONE)
			return;
		if (parCount < 1)
			parCount = 1;
		if (parCount > 20)
			parCount = 20;
		myMaxMultiConnections = parCount;
		return;
	}

	public void setMaxMultiTransfers(int parCount)
	{
		if (myStatus > STATUS_NONE)
			return;
		if (parCount < 1)
			parCount = 1;
		if (parCount > 20)
			parCount = 20;
		myMaxMultiTransfers = parCount;
		return;
	}

	public void start()
	{
		try
		{
			// A call while running or after finishing starts nothing but still reports the end,
			// which for JTransferHandler disposes its dialog.
			if (myStatus >= STATUS_RUN)
			{
				eventEnd(-1);
				return;
			}
			String s = null;

			myStatus = STATUS_RUN;
			// Uses the limit fixed at this point, since the setters refuse changes from here on.
			myTransferUnits = new TransferUnit[myMaxMultiTransfers];
			s = "jxd-tragrp-"+String.valueOf(myClassCounter);
			myTransferGroup = new ThreadGroup(s);
			while (true)
			{
				if (myStatus == STATUS_PAUSE)
				{
					// paused ... so we sleep and wait until we awake
					Thread.currentThread().sleep(100);
					// A cancel, stop or error arriving during a pause ends the loop here.
					if (myStatus == STATUS_CANCEL || myStatus == STATUS_STOP || myStatus == STATUS_ERROR)
						break;
					continue;
				}
				if (myStatus == STATUS_CANCEL || myStatus == STATUS_STOP || myStatus == STATUS_ERROR)
					break;

				// For example, with 3 infos the loop finishes once three transfers have been
				// removed or skipped as null.
				if (myCountTransferEnd == myTransferInfos.length)
				{
					// all Transfers are end so finish
					myStatus = STATUS_STOP;
					break;
				}

				if (!myBlockAdd)
				{
					// not blocked
					if (myCountTransferActive < myMaxMultiTransfers)
						addTransferUnit();
				}
				Thread.currentThread().sleep(100);
			}
			// hand the end on to the units still running
			for (TransferUnit tu : myTransferUnits)
				if (tu != null)
					tu.cancel();
			// Reported in every loop exit, including cancel, stop and error.
			eventEnd(-1);
		}
		catch (Exception e)
		{
			// An exception, e.g. an interrupted sleep, sets ERROR and still reports the end.
			eventException(-1,e);
			eventEnd(-1);
		}
		return;
	}

	public void stop()
	{
		try
		{
			// Does nothing when already STOP or ERROR; a CANCEL status is changed to STOP.
			if (myStatus >= STATUS_STOP)
				return;
			myStatus = STATUS_STOP;
		}
		catch (Exception e)
		{
			eventException(-1,e);
		}
		return;
	}

}

/*
 * Copies one source to one destination as a Runnable and reports progress, errors and completion
 * to the owning Transfer under this unit's index. run marks the unit running and calls transfer,
 * which uses a char path for text content and a byte path for everything else. Each path opens its
 * source (in-memory data, a file, or an HTTP(S) or FTP(S) URL), then its destination (a file or
 * such a URL), and copies in 1024-unit chunks. The status field is shared with cancel and with
 * outside callers, so the copy paths recheck it between every step and stop early. Afterwards run
 * detaches the unit from the Transfer and fires the end event.
 */
package de.galtato.lib.jfc.io.transfer;

import de.galtato.lib.jfc.file.Directory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

class TransferUnit implements Runnable
{
	private Transfer	myTransfer		= null;
	/**
	 * Index under which every event is reported and under which the owning Transfer removes this
	 * unit.
	 */
	private int			myTransferIdx	= 0;
	private TransferInfo myTransferInfo = null;
	/**
	 * Lifecycle status using Transfer.STATUS_* values: written by run, cancel and eventException,
	 * and polled by the copy loops to pause or stop.
	 */
	private int			myStatus		= 0;
	/**
	 * Passed as the third argument of every progress event from the byte path; nothing in this
	 * class assigns it after initialisation.
	 */
	private long		myByteComplete	= 0;
	private long		myCharComplete	= 0;
	private HttpURLConnection myOutConnection = null; // an HTTP destination sends on its response

	/**
	 * Rejects a null Transfer or TransferInfo and a negative index, so later calls can use these
	 * fields without null checks.
	 */
	TransferUnit(Transfer parTransfer, int parTransferIdx, TransferInfo parTransferInfo)
			throws IllegalArgumentException
	{
		if (parTransfer == null)
		{
			throw new IllegalArgumentException("parTransfer is null!");
		}
		if (parTransferIdx < 0)
		{
			throw new IllegalArgumentException("parTransferIdx < 0");
		}
		if (parTransferInfo == null)
		{
			throw new IllegalArgumentException("parTransferInfo null!");
		}

		myTransfer = parTransfer;
		myTransferIdx = parTransferIdx;
		myTransferInfo = parTransferInfo;
	}

	/**
	 * Only sets the status; a running copy notices it at its next status check, at the latest
	 * after the current chunk.
	 */
	public void cancel()
	{
		myStatus = Transfer.STATUS_CANCEL;
	}

	public void eventEnd(int parTransIdx)
	{
		myTransfer.eventEnd(parTransIdx);
	}

	/**
	 * Marks the unit as failed before notifying the Transfer, so the copy paths stop and run keeps
	 * STATUS_ERROR instead of overwriting it with STATUS_STOP.
	 */
	public int eventException(int parTransIdx, Exception e)
	{
		myStatus = Transfer.STATUS_ERROR;
		myTransfer.eventException(parTransIdx, e);

		return Transfer.RET_CANCEL;
	}

	/**
	 * Forwards the running total and the value of the matching complete field to the Transfer.
	 */
	public void eventStatusBar(int parTransIdx, long parKByteTransfered, long parKByteComplete)
	{
		myTransfer.eventStatus(parTransIdx, parKByteTransfered, parKByteComplete);
	}

	/**
	 * Returns null for a null URL and also for https when the HTTPS connection class cannot be
	 * loaded, which callers treat as no stream.
	 */
	private HttpURLConnection getHttpURLConnection(URL parUrl) throws Exception
	{
		String protocol = null;
		boolean isHttps = false;
		HttpURLConnection htn = null;
		if (parUrl == null)
		{
			return null;
		}

		protocol = parUrl.getProtocol();

		// For any other protocol the cast below assumes openConnection yields an
		// HttpURLConnection; callers only pass HTTP or HTTPS URLs.
		if (protocol.equals("https"))
		{
			try
			{
				Class.forName("javax.net.ssl.HttpsURLConnection");
				isHttps = true;
			}
			catch (Exception e)
			{
				return null;
			}
		}

		if (isHttps)
		{
			HttpsURLConnection hts = null;

			hts = (HttpsURLConnection) parUrl.openConnection();
			htn = hts;
		}
		else
		{
			htn = (HttpURLConnection) parUrl.openConnection();
		}

		return htn;
	}

	/**
	 * Opens the byte source; returns null when nothing can be opened, after reporting the
	 * exception if one was thrown.
	 */
	private InputStream getInputStream()
	{
		try
		{
			// "Data" vorrangig behandeln!
			byte[] ba = myTransferInfo.getSourceDataBin();
			// A non-empty byte array wins over the configured source type; a null or zero-length
			// array falls through to the type switch.
			if ((ba != null) && (ba.length > 0))
			{
				ByteArrayInputStream bai = new ByteArrayInputStream(ba);
				return bai;
			}

			int i = myTransferInfo.getSourceType();
			if (i == TransferInfo.PROTOCOL_UNKNOWN)
			{
				return null;
			}
			else if (i == TransferInfo.PROTOCOL_FILE)
			{
				// The source object is cast to the type matching the source type, so a mismatched
				// TransferInfo ends in a ClassCastException that is reported below.
				File f = (File) myTransferInfo.getSourceObject();
				FileInputStream fi = new FileInputStream(f);
				return fi;
			}
			else if ((i == TransferInfo.PROTOCOL_HTTP) || (i == TransferInfo.PROTOCOL_HTTPS))
			{
				URL u = (URL) myTransferInfo.getSourceObject();
				HttpURLConnection uc = getHttpURLConnection(u);
				if (uc == null)
				{
					return null;
				}
				uc.setUseCaches(false);
				// setFollowRedirects is a static HttpURLConnection setting, shared by the whole
				// JVM rather than this connection.
				HttpURLConnection.setFollowRedirects(true);
				return uc.getInputStream();
			}
			else if ((i == TransferInfo.PROTOCOL_FTP) || (i == TransferInfo.PROTOCOL_FTPS))
			{
				URL u = (URL) myTransferInfo.getSourceObject();
				URLConnection uc = u.openConnection();
				uc.setUseCaches(false);
				return uc.getInputStream();
			}
			else
			{
				return null;
			}
		}
		catch (Exception e)
		{
			int r = eventException(myTransferIdx, e);
			if (r == Transfer.RET_CANCEL_ALL)
			{
				myTransfer.cancel();
			}

			return null;
		}
	}

	/**
	 * Opens the byte destination, with the same null-on-failure contract as getInputStream.
	 */
	private OutputStream getOutStream()
	{
		try
		{
			int i = myTransferInfo.getDestinationType();
			if (i == TransferInfo.PROTOCOL_UNKNOWN)
			{
				return null;
			}
			else if (i == TransferInfo.PROTOCOL_FILE)
			{
				File f = (File) myTransferInfo.getDestinationObject();
				// A null directory aborts with an exception that the catch below reports; a
				// missing directory is created before the file is opened.
				File f2 = Directory.GetDirectory(f);
				if (f2 == null)
				{
					throw new Exception("Exception by directory-check!");
				}
				else
				{
					if (!f2.exists())
					{
						f2.mkdirs();
					}
				}
				FileOutputStream fo = new FileOutputStream(f);
				return fo;
			}
			else if ((i == TransferInfo.PROTOCOL_HTTP) || (i == TransferInfo.PROTOCOL_HTTPS))
			{
				URL u = (URL) myTransferInfo.getDestinationObject();
				HttpURLConnection uc = getHttpURLConnection(u);
				if (uc == null)
				{
					return null;
				}
				uc.setUseCaches(false);
				HttpURLConnection.setFollowRedirects(true);
				uc.setAllowUserInteraction(true);
				uc.setDoOutput(true);
				// Kept so the copy path can read the response after writing, which completes the
				// HTTP request.
				myOutConnection = uc;
				return uc.getOutputStream();
			}
			else if ((i == TransferInfo.PROTOCOL_FTP) || (i == TransferInfo.PROTOCOL_FTPS))
			{
				// FTP destinations keep no connection reference, so nothing is read back after the
				// upload.
				URL u = (URL) myTransferInfo.getDestinationObject();
				URLConnection uc = u.openConnection();
				uc.setUseCaches(false);
				uc.setAllowUserInteraction(true);
				uc.setDoOutput(true);
				return uc.getOutputStream();
			}
			else
			{
				return null;
			}
		}
		catch (Exception e)
		{
			int r = eventException(myTransferIdx, e);
			if (r == Transfer.RET_CANCEL_ALL)
			{
				myTransfer.cancel();
			}

			return null;
		}
	}

	/**
	 * Char counterpart of getInputStream: a non-empty char array is read directly, otherwise the
	 * opened byte stream is decoded.
	 */
	private Reader getReader()
	{
		try
		{
			InputStreamReader in = null;

			// "Data" vorrangig behandeln!
			char[] ca = myTransferInfo.getSourceDataChar();
			if ((ca != null) && (ca.length > 0))
			{
				CharArrayReader cai = new CharArrayReader(ca);
				return cai;
			}

			int i = myTransferInfo.getSourceType();
			if (i == TransferInfo.PROTOCOL_UNKNOWN)
			{
				return null;
			}
			else if (i == TransferInfo.PROTOCOL_FILE)
			{
				File f = (File) myTransferInfo.getSourceObject();
				FileInputStream fi = new FileInputStream(f);
				in = new InputStreamReader(fi);
				return in;
			}
			else if ((i == TransferInfo.PROTOCOL_HTTP) || (i == TransferInfo.PROTOCOL_HTTPS))
			{
				URL u = (URL) myTransferInfo.getSourceObject();
				HttpURLConnection uc = getHttpURLConnection(u);
				if (uc == null)
				{
					return null;
				}
				uc.setUseCaches(false);
				HttpURLConnection.setFollowRedirects(true);
				in = new InputStreamReader(uc.getInputStream());
				return in;
			}
			else if ((i == TransferInfo.PROTOCOL_FTP) || (i == TransferInfo.PROTOCOL_FTPS))
			{
				URL u = (URL) myTransferInfo.getSourceObject();
				URLConnection uc = u.openConnection();
				uc.setUseCaches(false);
				in = new InputStreamReader(uc.getInputStream());
				return in;
			}
			else
			{
				return null;
			}
		}
		catch (Exception e)
		{
			int r = eventException(myTransferIdx, e);
			if (r == Transfer.RET_CANCEL_ALL)
			{
				myTransfer.cancel();
			}

			return null;
		}
	}

	/**
	 * Char counterpart of getOutStream; the OutputStreamWriter encodes with the platform default
	 * charset.
	 */
	private Writer getWriter()
	{
		try
		{
			OutputStreamWriter out = null;

			int i = myTransferInfo.getDestinationType();
			if (i == TransferInfo.PROTOCOL_UNKNOWN)
			{
				return null;
			}
			else if (i == TransferInfo.PROTOCOL_FILE)
			{
				File f = (File) myTransferInfo.getDestinationObject();
				File f2 = Directory.GetDirectory(f);
				if (f2 == null)
				{
					throw new Exception("Exception by directory-check!");
				}
				else
				{
					if (!f2.exists())
					{
						f2.mkdirs();
					}
				}
				FileOutputStream fo = new FileOutputStream(f);
				out = new OutputStreamWriter(fo);
				return out;
			}
			else if ((i == TransferInfo.PROTOCOL_HTTP) || (i == TransferInfo.PROTOCOL_HTTPS))
			{
				URL u = (URL) myTransferInfo.getDestinationObject();
				HttpURLConnection uc = getHttpURLConnection(u);
				if (uc == null)
				{
					return null;
				}
				uc.setUseCaches(false);
				HttpURLConnection.setFollowRedirects(true);
				uc.setAllowUserInteraction(true);
				uc.setDoOutput(true);
				myOutConnection = uc;
				out = new OutputStreamWriter(uc.getOutputStream());
				return out;
			}
			else if ((i == TransferInfo.PROTOCOL_FTP) || (i == TransferInfo.PROTOCOL_FTPS))
			{
				URL u = (URL) myTransferInfo.getDestinationObject();
				URLConnection uc = u.openConnection();
				uc.setUseCaches(false);
				uc.setAllowUserInteraction(true);
				uc.setDoOutput(true);
				out = new OutputStreamWriter(uc.getOutputStream());
				return out;
			}
			else
			{
				return null;
			}
		}
		catch (Exception e)
		{
			int r = eventException(myTransferIdx, e);
			if (r == Transfer.RET_CANCEL_ALL)
			{
				myTransfer.cancel();
			}

			return null;
		}
	}

	/**
	 * Detaches this unit from the owning Transfer; run calls it on both its normal and exception
	 * paths.
	 */
	private void remove()
	{
		myTransfer.removeTransferUnit(myTransferIdx);
	}

	@Override
	public void run()
	{
		try
		{
			// A unit that is already running does not start a second copy and only reports end.
			if (myStatus == Transfer.STATUS_RUN)
			{
				eventEnd(myTransferIdx);
				return;
			}

			myStatus = Transfer.STATUS_RUN;
			transfer();
			remove();
			// An error reported during transfer leaves STATUS_ERROR in place; every other outcome
			// ends as STATUS_STOP.
			if (myStatus != Transfer.STATUS_ERROR)
				myStatus = Transfer.STATUS_STOP;
			eventEnd(myTransferIdx);
		}
		catch (Exception e)
		{
			int r = eventException(myTransferIdx, e);
			if (r == Transfer.RET_CANCEL_ALL)
			{
				myTransfer.cancel();
			}
			remove();
			eventEnd(myTransferIdx);
		}
	}

	private void transfer()
	{
		try
		{
			// Only CONTENT_TEXT takes the char path; any other content type is copied as raw
			// bytes.
			int i = this.myTransferInfo.getContentType();
			if (i == TransferInfo.CONTENT_TEXT)
			{
				transferChar();
			}
			else
			{
				transferBin();
			}
		}
		catch (Exception e)
		{
			int r = eventException(myTransferIdx, e);
			if (r == Transfer.RET_CANCEL_ALL)
			{
				myTransfer.cancel();
			}
		}
	}

	/**
	 * Copies bytes from getInputStream to getOutStream until end of stream or until the status
	 * becomes cancel, stop or error.
	 */
	private void transferBin()
	{
		BufferedInputStream bin = null;
		BufferedOutputStream bout = null;

		try
		{
			int i = 0;
			long c = 0;
			byte[] ba = new byte[1024];

			// The status is checked before and after opening each stream, because opening may take
			// long or fail and set STATUS_ERROR, and cancel may arrive meanwhile.
			if ((myStatus == Transfer.STATUS_CANCEL) || (myStatus == Transfer.STATUS_STOP) || (myStatus == Transfer.STATUS_ERROR))
			{
				return;
			}

			InputStream in = getInputStream();
			if (in == null)
			{
				return;
			}

			if ((myStatus == Transfer.STATUS_CANCEL) || (myStatus == Transfer.STATUS_STOP) || (myStatus == Transfer.STATUS_ERROR))
			{
				in.close();
				return;
			}

			OutputStream out = getOutStream();
			if (out == null)
			{
				in.close();
				return;
			}

			// Each close has its own try so a failure closing the input does not leave the output
			// open.
			if ((myStatus == Transfer.STATUS_CANCEL) || (myStatus == Transfer.STATUS_STOP) || (myStatus == Transfer.STATUS_ERROR))
			{
				try
				{
					in.close();
				}
				catch (Exception e)
				{
				}

				try
				{
					out.close();
				}
				catch (Exception e)
				{
				}
				return;
			}

			bin = new BufferedInputStream(in);
			bout = new BufferedOutputStream(out);

			// read returns -1 at end of stream, which ends the loop; for a 2500-byte source the
			// reads give 1024, 1024 and 452 bytes.
			while ((i = bin.read(ba)) > 0)
			{
				// While paused the thread polls the status every 100 ms; the chunk already read is
				// held and written once the pause ends.
				while (myStatus == Transfer.STATUS_PAUSE)
				{
					Thread.currentThread();
					Thread.sleep(100);
					if ((myStatus == Transfer.STATUS_CANCEL) || (myStatus == Transfer.STATUS_STOP) || (myStatus == Transfer.STATUS_ERROR))
					{
						try
						{
							bin.close();
						}
						catch (Exception e)
						{
						}

						try
						{
							bout.flush();
						}
						catch (Exception e)
						{
						}

						try
						{
							bout.close();
						}
						catch (Exception e)
						{
						}

						return;
					}
					if ((bin == null) || (bout == null))
					{
						try
						{
							bin.close();
						}
						catch (Exception e)
						{
						}

						try
						{
							bout.flush();
						}
						catch (Exception e)
						{
						}

						try
						{
							bout.close();
						}
						catch (Exception e)
						{
						}
					}
				}

				// Checked after the pause loop so a cancel or stop that arrived during the read or
				// the pause discards the pending chunk.
				if ((myStatus == Transfer.STATUS_CANCEL) || (myStatus == Transfer.STATUS_STOP) || (myStatus == Transfer.STATUS_ERROR))
				{
					try
					{
						bin.close();
					}
					catch (Exception e)
					{
					}
					try
					{
						bout.flush();
					}
					catch (Exception e)
					{
					}

					try
					{
						bout.close();
					}
					catch (Exception e)
					{
					}

					return;
				}

				bout.write(ba, 0, i);

				c += i;

				// c is the running total, so the 2500-byte example reports 1024, 2048 and 2500.
				eventStatusBar(myTransferIdx, c, myByteComplete);
			}

			// The buffered stream is flushed before close so the final partial chunk reaches the
			// destination.
			bin.close();
			bout.flush();
			bout.close();
			// Reading the response of an HTTP destination completes the request; closing it
			// releases the connection.
			if (myOutConnection != null)
				myOutConnection.getInputStream().close();
		}
		catch (Exception e)
		{
			// Errors are reported first, then both streams are closed one by one, each failure
			// swallowed so the remaining closes still run.
			int r = eventException(myTransferIdx, e);

			try
			{
				bin.close();
			}
			catch (Exception e2)
			{
			}

			try
			{
				bout.flush();
			}
			catch (Exception e2)
			{
			}

			try
			{
				bout.close();
			}
			catch (Exception e2)
			{
			}
			if (r == Transfer.RET_CANCEL_ALL)
			{
				myTransfer.cancel();
			}
		}
	}

	/**
	 * Same sequence as transferBin, but copies chars through getReader and getWriter and reports
	 * char counts.
	 */
	private void transferChar()
	{
		BufferedReader bin = null;
		BufferedWriter bout = null;

		try
		{
			int i = 0;
			long c = 0;
			char[] ca = new char[1024];

			// Same status checks as the byte path, between opening the reader and the writer.
			if ((myStatus == Transfer.STATUS_CANCEL) || (myStatus == Transfer.STATUS_STOP) || (myStatus == Transfer.STATUS_ERROR))
			{
				return;
			}

			Reader in = getReader();
			if (in == null)
			{
				return;
			}

			if ((myStatus == Transfer.STATUS_CANCEL) || (myStatus == Transfer.STATUS_STOP) || (myStatus == Transfer.STATUS_ERROR))
			{
				in.close();
				return;
			}

			Writer out = getWriter();
			if (out == null)
			{
				in.close();
				return;
			}

			if ((myStatus == Transfer.STATUS_CANCEL) || (myStatus == Transfer.STATUS_STOP) || (myStatus == Transfer.STATUS_ERROR))
			{
				in.close();
				out.close();
				return;
			}

			bin = new BufferedReader(in);
			bout = new BufferedWriter(out);

			// read returns -1 at end of input; each positive count is at most 1024 chars.
			while ((i = bin.read(ca)) > 0)
			{
				while (myStatus == Transfer.STATUS_PAUSE)
				{
					Thread.currentThread();
					Thread.sleep(100);
					if ((myStatus == Transfer.STATUS_CANCEL) || (myStatus == Transfer.STATUS_STOP) || (myStatus == Transfer.STATUS_ERROR))
					{
						try
						{
							bin.close();
						}
						catch (Exception e)
						{
						}

						try
						{
							bout.flush();
						}
						catch (Exception e)
						{
						}

						try
						{
							bout.close();
						}
						catch (Exception e)
						{
						}

						return;
					}
					if ((bin == null) || (bout == null))
					{
						try
						{
							bin.close();
						}
						catch (Exception e)
						{
						}

						try
						{
							bout.flush();
						}
						catch (Exception e)
						{
						}

						try
						{
							bout.close();
						}
						catch (Exception e)
						{
						}
					}
				}

				if ((myStatus == Transfer.STATUS_CANCEL) || (myStatus == Transfer.STATUS_STOP) || (myStatus == Transfer.STATUS_ERROR))
				{
					try
					{
						bin.close();
					}
					catch (Exception e)
					{
					}
					try
					{
						bout.flush();
					}
					catch (Exception e)
					{
					}

					try
					{
						bout.close();
					}
					catch (Exception e)
					{
					}

					return;
				}

				// Only the i chars just read are written, since a short read leaves stale data in
				// the rest of ca.
				bout.write(ca, 0, i);

				c += i;

				eventStatusBar(myTransferIdx, c, myCharComplete);
			}

			bin.close();
			bout.flush();
			bout.close();
			// As in the byte path, reading the response finishes an HTTP upload; it is set only
			// when the destination is HTTP or HTTPS.
			if (myOutConnection != null)
				myOutConnection.getInputStream().close();
		}
		catch (Exception e)
		{
			// Errors are reported before cleanup, so the status is already STATUS_ERROR when run
			// checks it.
			int r = eventException(myTransferIdx, e);

			try
			{
				bin.close();
			}
			catch (Exception e2)
			{
			}

			try
			{
				bout.flush();
			}
			catch (Exception e2)
			{
			}

			try
			{
				bout.close();
			}
			catch (Exception e2)
			{
			}

			if (r == Transfer.RET_CANCEL_ALL)
			{
				myTransfer.cancel();
			}
		}
	}
}

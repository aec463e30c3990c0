package de.galtato.lib.jfc.file;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopy
{
	private String	myFileStrSource	= null;

	private String	myFileStrTarget	= null;

	private java.io.File	myFileSource	= null;

	private java.io.File	myFileTarget	= null;

	private boolean	calledWithString	= false;

	private boolean	myOptMove		= false;

	private boolean	myOptOverwrite	= false;

	private long	mySourceSize	= 0;

	private boolean	myCancel		= false;

	private boolean	myError			= false;

	private Exception	myException	= null;

	public static final int	STATE_OK		= 0;

	public static final int	STATE_TRANSFER	= 1;

	public static final int	STATE_CANCEL	= 2;

	public static final int	STATE_ERROR		= 3;

	public FileCopy(java.io.File parSource, java.io.File parTarget, boolean parMove, boolean parOverwrite)
	{
		myFileSource = parSource;
		myFileTarget = parTarget;
		myOptMove = parMove;
		myOptOverwrite = parOverwrite;
		calledWithString = false;
	}

	public FileCopy(String parSource, String parTarget, boolean parMove, boolean parOverwrite)
	{
		myFileStrSource = parSource;
		myFileStrTarget = parTarget;
		myOptMove = parMove;
		myOptOverwrite = parOverwrite;
		calledWithString = true;
	}

///////////////////////////////////////////////////////////////////////
// Prueft, ob der Kopiervorgang erfolgreich war

	private boolean checkCopy()
	{
		try
		{
			// Ziel existiert
			if (myFileTarget.length() != myFileSource.length())
			{
				// Zieldatei unterschiedlich
				throw new Exception("Different size after copy!");
			}
			// Ziel ok
			return true;
		}
		catch (Exception e)
		{
			myError = true;
			myException = e;
			eventError(e);
			return false;
		}
	}

///////////////////////////////////////////////////////////////////////
// Prueft, ob Objekte fuer Quelle und Ziel fuer Dateien ueberhaupt zulaessig sind

	private boolean checkFiles()
	{
		try
		{
			// Source anpruefen
			if (myFileSource == null) throw new Exception("Source-file is null!");
			if (!myFileSource.exists()) throw new Exception("Source-file doesn't exist!");
			if (!myFileSource.canRead()) throw new Exception("Source-file is read-protected!");

			// Ziel anpruefen
			if (myFileTarget == null) throw new Exception("Target-file is null!");

			if (myFileTarget.exists())
			{
				// Ziel existiert
				if (!myOptOverwrite)
				{
					// Ueberschreiben ist nicht erlaubt
					throw new Exception("Target-file does already exist!");
				}
			}
			else
			{
				// Zieldatei noch nicht vorhanden
				if (!myFileTarget.createNewFile()) throw new Exception("Can't create target-file!");
			}
			// jetzt muss eine Datei vorhanden sein, die ueberschrieben werden darf
			if (!myFileTarget.canWrite()) throw new Exception("Target-file is write-protected!");

			mySourceSize = myFileSource.length();

			return true;
		}
		catch (Exception e)
		{
			myError = true;
			myException = e;
			eventError(e);
			return false;
		}
	}

///////////////////////////////////////////////////////////////////////
// Kopiere eine Datei per steam

	public synchronized void copyFile()
	{
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try
		{
			long timeSource = 0;

			if (calledWithString)
			{
				// Aufruf mit Strings
				if (!createFiles())
				{
					// Source oder Target im Vorlauf fehlerhaft
					eventEnd(STATE_ERROR);
					return;
				}
			}

			if (!checkFiles())
			{
				// Quelle oder Ziel-Angaben nicht korrekt
				eventEnd(STATE_ERROR);
				return;
			}

			timeSource = myFileSource.lastModified();

			fis = new FileInputStream(myFileSource);
			fos = new FileOutputStream(myFileTarget);

			eventStart(myFileSource, myFileTarget);

			copyStream(fis, fos);

			try
			{
				if (fis != null)
				{
					fis.close();
					fis = null;
				}
			}
			catch (Exception ignore)
			{
				// don't care!
			}

			try
			{
				if (fos != null)
				{
					fos.close();
					fos = null;
				}
			}
			catch (Exception ignore)
			{
				// don't care!
			}

			if (!checkCopy() && !myCancel)
			{
				// Ziel unvollstaendig, die Quelle bleibt
				eventEnd(STATE_ERROR);
				return;
			}

			Thread.sleep(100);
			// Sicherheitshalber kurz warten, falls die Datei noch geoeffnet ist

			if (!myCancel)
			{
				// copy wurde noch nicht abgebrochen
				// somit ist das copy vollständig vorhanden und korrekt zum Ziel uebertragen
				// es muss jetzt noch die source geloescht werden, wg. Move
				if (myOptMove)
				{
					// Vorgang hat Kopie und Löschen
					if (!deleteSource())
					{
						// Löschen der Quelldatei nicht geglueckt
						throw new Exception("Can't delete source-file after copy!");
					}
					else
					{
						// source wurde geloescht, jetzt noch das Datum auf Target setzen
						myFileTarget.setLastModified(timeSource);
					}
				}
			}

			eventStop(myFileSource, myFileTarget);

			if (myCancel)
			{
				// Vorgang durch Nutzer abgebrochen
				eventEnd(STATE_CANCEL);
			}
			else
			{
				// Vorgang korrekt durchlaufen
				eventEnd(STATE_OK);
			}
		}
		catch (Exception e)
		{
			try
			{
				if (fis != null) fis.close();
				if (fos != null) fos.close();
			}
			catch (Exception ignore)
			{
				// don't care!
			}
			myError = true;
			myException = e;
			eventError(e);
			eventEnd(STATE_ERROR);
			return;
		}
	}

///////////////////////////////////////////////////////////////////////
// Kopiere einen STream nach einem anderen

	protected void copyStream(InputStream in, OutputStream out) throws Exception
	{
		if (in == null)
			return;
		if (out == null)
			return;

		long n = 0;
		int bytesRead = 0;
		byte[] buffer = new byte[1024];

		while (myCancel == false)
		{
			bytesRead = in.read(buffer);
			if (bytesRead < 0)
				break;
			out.write(buffer, 0, bytesRead);
			n += (long)bytesRead;
			eventState(mySourceSize, n);
		}
	}

///////////////////////////////////////////////////////////////////////
// Erzuegt die Dateiobjekte fuer den Fall, dass uebergebene StrAngaben

	private boolean createFiles()
	{
		try
		{
			java.io.File f = null;

			// Source-File anlegen
			f = new java.io.File(myFileStrSource);
			myFileSource = f;

			// Target-File anlegen
			f = new java.io.File(myFileStrTarget);
			myFileTarget = f;

			return true;
		}
		catch (Exception e)
		{
			myError = true;
			myException = e;
			eventError(e);
			return false;
		}
	}

///////////////////////////////////////////////////////////////////////
// Loesche die Datei, die verschoben wurde

	private boolean deleteSource()
	{
		try
		{
			int i = 0;

			if (myFileSource == null) return true;

			String s = myFileSource.toString();
			myFileSource = null;

			java.io.File f = new java.io.File(s);
			for (i = 0; i < 30; i++)
			{
				try
				{
					f.delete();
				}
				catch (Exception ignore)
				{
					// don't care!
				}
				;
				if (f.exists() == false) return true;

				// 100 ms warneden falls Datei noch gesperrt ist
				Thread.sleep(100);
			}

			// Nach 3 Sekunden immer noch nicht geloescht
			new Exception("Delete-timeout after 3 seconds!");
			if (f.exists()) return false;
			return true;
		}
		catch (Exception e)
		{
			myError = true;
			myException = e;
			eventError(e);
			return false;
		}
	}

///////////////////////////////////////////////////////////////////////
// Event-Routine

	protected void eventEnd(int parState)
	{
	}

	protected void eventError(Exception e)
	{
		de.galtato.lib.jfc.common.Error.Add(e);
	}

	protected void eventStart(java.io.File parSource, java.io.File parTarget)
	{
	}

	protected void eventState(long parBytesComplete, long parBytesTransfered)
	{
	}

	protected void eventStop(java.io.File parSource, java.io.File parTarget)
	{
	}

	public Exception getException()
	{
		return myException;
	}

	public java.io.File getFileSource()
	{
		return myFileSource;
	}

	public java.io.File getFileTarget()
	{
		return myFileTarget;
	}

	public boolean isCancel()
	{
		return myCancel;
	}

	public boolean isError()
	{
		return myError;
	}

	public boolean isMove()
	{
		return myOptMove;
	}

///////////////////////////////////////////////////////////////////////
// Nutzt Objekt zum Kopieren einer Dateien

	public static void main(String[] args)
	{
		try
		{
			String fileSource = "c:\\aaa\\bbb\\test.jpg";
			String fileTarget = "c:\\aaa\\ccc\\test.jpg";
			boolean optMove = false;
			boolean optOverwrite = false;

			FileCopy me = new FileCopy(fileSource, fileTarget, optMove, optOverwrite);
			me.copyFile();

			if (me.isCancel())
			{
				System.out.println("FileCopy is canceled");
			}
			else
			{
				if (me.isError())
				{
					System.out.println("Error by FileCopy!");
				}
				else
				{
					if (me.isMove())
					{
						System.out.println("File correctly moved.");
					}
					else
					{
						System.out.println("File correctly copied.");
					}
				}
			}
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
		}
	}

	public void setCancel(boolean myCancel)
	{
		this.myCancel = myCancel;
	}
}

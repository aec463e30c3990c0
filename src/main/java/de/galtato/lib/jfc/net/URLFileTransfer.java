/*
 * Uploads one file to an HTTP or HTTPS URL by copying it in chunks of myCacheSize bytes into the
 * connection's output stream. upload writes progress lines into myLog through log. After every
 * chunk it calls the status hook with the bytes sent and the file length, and it polls myCancel,
 * which cancel sets. download and status are empty hooks.
 */
package de.galtato.lib.jfc.net;

import de.galtato.lib.jfc.common.Error;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * Hochladen einer Datei an eine URL
 *
 */
public class URLFileTransfer
{
	private int myCacheSize=1024;
	File myFile=null;
	URL myUrl=null;

	protected StringBuffer myLog=new StringBuffer("");
	protected boolean myCancel=false;

	public URLFileTransfer(File f, URL u)
		throws Exception
	{
		super();

		if (f==null) throw new IllegalArgumentException("File is null!");

		myFile=f;

		if (u==null) throw new IllegalArgumentException("Url is null!");

		myUrl=u;
	}

	public void cancel()
	{
		myCancel=true;	
	}

	public int download()
	{
		/* tbs */

		return 0;
	}

	public void error(Exception e)
	{
		Error.Add(e);	
	}

	public int getCacheSize()
	{
		return myCacheSize;
	}

	/**
	 * Returns null for a null URL or when the HTTPS class cannot be loaded. Any protocol whose
	 * connection is not an HttpURLConnection makes the cast throw, and upload reports that as -1.
	 */
	private HttpURLConnection getConnection(URL parUrl)
		throws Exception
	{
		String s=null;
		boolean isHttps=false;
		HttpURLConnection htn=null;

		if (parUrl==null) return null;

		s=parUrl.getProtocol();
		if (s.equals("https"))
		{
			try 
			{
				Class.forName("javax.net.ssl.HttpsURLConnection");
				isHttps=true;
			} catch (Exception e)
			{
				return null;
			}
		}

		if (isHttps)
		{
			HttpsURLConnection hts=null;
			hts=(HttpsURLConnection)parUrl.openConnection();
	
		 htn=hts;

		} else
		{
			htn=(HttpURLConnection)parUrl.openConnection();
		}

		return htn;
	}

	public String getLog()
	{
		return myLog.toString();
	}

	public void log(String s)
	{
		if (myLog==null) myLog=new StringBuffer("");

		myLog.append(s);
		myLog.append("\r\n");		
	}

	/**
	 * Sizes of zero or less fall back to 1024, and sizes above 102400 are cut to 102400. The
	 * buffer is sized when upload starts, so a change only affects the next upload.
	 */
	public void setCacheSize(int i)
	{
		if (i<=0) i=1024;
		if (i>100*1024) i=100*1024;

		myCacheSize=i;	
	}

	public void status(long c1, long c2)
	{
		/* tbs */	
	}

	/**
	 * Returns 2 when finished and 1 when canceled. It returns 0 when the file is unreadable or no
	 * connection or stream is obtained, and -1 on an exception, which is passed to error.
	 */
	public int upload()
	{
		BufferedInputStream inStream=null;
		int cache=0;
		long startTime=0, endTime=0, transferred=0, total=0;
		byte[] buffer=new byte[myCacheSize];
		OutputStream outStream=null;
		StringBuffer sb=new StringBuffer("");
		URLConnection conn=null;
	
		try
		{
			log("Upload:");
			log("File: "+myFile.toString());
			log("Url:  "+myUrl.toString());

			startTime=System.currentTimeMillis();
	
			/* Original-Datei */
			log(".. initialize sourcefile");
			if (myFile==null || !myFile.canRead()) return 0;

			inStream=new BufferedInputStream(new FileInputStream(myFile));
			if (inStream==null) return 0;

			total=myFile.length();
	
			/* Übertragungsstrecke */
			log(".. initialize ftp-connection");
			conn=getConnection(myUrl);
			if (conn==null) return 0;

			// Must come before getOutputStream; for HTTP this turns the request into a POST.
			conn.setDoOutput(true);

			outStream=conn.getOutputStream();
			if (outStream==null)
			{
				inStream.close();

				return 0;
			}
	
			/* übertragen */
			log(".. send file");
			while (true)
			{
				cache=inStream.read(buffer);
				if (cache==-1 || (buffer==null && buffer.length<=0)) break;

				outStream.write(buffer, 0, cache);
				transferred+=cache;

				status(transferred, total);

				// Checked after each chunk, so up to one more buffer is sent after cancel, and the
				// response is then never requested.
				if (myCancel)
				{
					log("Upload canceled");
					inStream.close();
					outStream.close();	
	
					return 1;
				}
			}
	
			inStream.close();
			outStream.close();
			conn.getInputStream().close(); // the request goes out when its answer is asked for
				
			endTime=System.currentTimeMillis();

			// Elapsed time in whole seconds, for example 2500 ms gives 2.
			startTime=(endTime-startTime)/1000;

			sb=new StringBuffer("");
			sb.append("Upload is finished. (");
			sb.append(startTime);
			sb.append(" sec.)");
			log(sb.toString());
		} catch (Exception e)
		{
			try
			{
			 inStream.close();
			 outStream.close();	
			} catch (Exception ee) {}

			error(e);
			return -1;
		}

		return 2;
	}

}

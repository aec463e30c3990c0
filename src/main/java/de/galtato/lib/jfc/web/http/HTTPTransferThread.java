package de.galtato.lib.jfc.web.http;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.web.General;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ResourceBundle;

import javax.net.ssl.HttpsURLConnection;

/**
 * Diese Klasse realisiert die Thread-Klasse zur Datenuebertragung von oder zum Server.<br>
 * Sie wird ueber die Klasse <code>HTTPTransfer</code> bedient.<br>
 */
final class HTTPTransferThread extends Thread implements Serializable
{
	/*
	 * ************************************************************************
	 * Klassen-Felder
	 * ************************************************************************
	 */
	
	/** Resourcen (von der Vaterklasse uebernommen) */
	private static ResourceBundle	myResource	= null;
	/*
	 * ************************************************************************
	 * Instanz-Felder
	 * ************************************************************************
	 */
	
	/** Referenz auf Vaterklasse */
	private HTTPTransfer			httpTransfer	= null;
	/** Testmodus (fuer Headerabfrage reicht HEAD) */
	private int						testMode		= 0;
	
	/** Test-Modus: Download lt. Variable / Optionen */
	private final static int		TEST_NONE		= 0;
	/** Test-Modus: Nur Kopfdaten laden (mit HEAD- Auftrag) */
	private final static int		TEST_HEAD		= 1;
	/** Test-Modus: Download vollständig (mit GET- Auftrag) */
	private final static int		TEST_GET		= 2;
	
	/*
	 * ************************************************************************
	 * Konstruktor
	 * ************************************************************************
	 */
	
	/*
	 *************************************************************************************
	 * Thread mit Daten versehen
	 * 
	 * @param			parHttpTransfer = Klassenzeiger des "Mutterobjektes"
	 * @param			parTestMode = Testmodus (HEAD oder GET)
	 *************************************************************************************
	 */
	HTTPTransferThread(HTTPTransfer parHttpTransfer, int parTestMode)
	{
		httpTransfer = parHttpTransfer;
		testMode = parTestMode;
		// The resource bundle is static, so every new thread replaces it for all instances with
		// the bundle of its own parent.
		myResource = httpTransfer.myResource;
	}
	
	/*
	 *************************************************************************************
	 * Transfer Methods
	 *************************************************************************************
	 */
	
	/*
	 *************************************************************************************
	 * Java Example 1
	 *************************************************************************************
	 */
	/**
	 * Methode 1<br>
	 * <br>
	 * Hole die Resourcen der html-Seiten.<br>
	 * <br>
	 * Beispiel: HttpURLConnection<br>
	 * 
	 * @param myURL
	 * @return immer true
	 */
	private boolean example1(URL myURL)
	{
		//
		// Nur zur Demonstration ...
		//
		int myResponseCode = 0;
		String myResponseText = null;
		String dlLine = "";
		// This buffer is not reset between the body and the error stream, so the second print
		// repeats the body text before the error text.
		StringBuffer dlAll = new StringBuffer("");
		
		URL myURL1 = null;
		HttpURLConnection myConnection = null;
		BufferedReader myReader = null;
		
		//
		// Testdaten
		//
		myResponseText = "http://www.testhost.com/start.htm";
		myResponseText = "http://www.devx.com/upload/free/features/javapro/2000/08aug00/ww0008/ww0008-1.asp";
		
		//
		// Kritische Bibliotheksaufrufe (Java-Connection) im TRY-Scope!
		//
		try
		{
			myURL1 = myURL;
			myConnection = (HttpURLConnection) (myURL1.openConnection());
			
			myConnection.setUseCaches(false);
			myConnection.setDefaultUseCaches(false);
			// This is a static setting: it applies to every HttpURLConnection created afterwards
			// in this JVM, not only to this connection.
			HttpURLConnection.setFollowRedirects(false);
			
			//
			// Connect
			//
			myConnection.connect();
			
			//
			// Get HEAD Info
			//
			// getResponseCode(): Get the response status (HTTP/1.0)
			//
			myResponseCode = myConnection.getResponseCode();
			//
			// getResponseMessage(): Get the response message
			//
			myResponseText = myConnection.getResponseMessage();
			//
			// getContentLength(): Get the size of the data contained in the headers
			//
			myResponseCode = myConnection.getContentLength();
			//
			// getContentType(): Header: Content-Type
			//
			myResponseText = myConnection.getContentType();
			// If the server sends no Content-Type this throws, and the catch below only prints the
			// exception.
			myResponseText = myConnection.getContentType().toLowerCase();
			
			//
			// Text-Daten zwischenspeichern
			//
			if(myResponseText.indexOf("text") > -1 && myConnection.getInputStream() != null)
			{
				myResponseText = "";
				// Stream to store the downloaded data
				myReader = new BufferedReader(new InputStreamReader(myConnection.getInputStream()));
				// Read in a single line at a time
				while((dlLine = myReader.readLine()) != null)
				{
					dlAll.append(dlLine);
					dlAll.append("\n\r");
				}
				// BufferedReader automatically closes the underlying InputStreamReader
				myReader.close();
				System.out.println(dlAll.toString());
			}
			
			if(myConnection.getErrorStream() != null)
			{
				myResponseText = "";
				// Stream to store the downloaded errordata
				myReader = new BufferedReader(new InputStreamReader(myConnection.getErrorStream()));
				// Read in a single line at a time
				while((dlLine = myReader.readLine()) != null)
				{
					dlAll.append(dlLine);
					dlAll.append("\n\r");
				}
				myReader.close();
				System.out.println(dlAll.toString());
			}
			myConnection.disconnect(); // Ziel: Close Socket connection
		} catch(Exception ex)
		{
			System.out.println(ex.toString());
		}
		
		myResponseCode = 0;
		// Always returns true, whatever the connection produced.
		return(true);
	}
	
	/*
	 *************************************************************************************
	 * Verbindung zur Quell-URL oeffnen
	 *************************************************************************************
	 */
	/**
	 * 
	 * @param parIsHttps
	 * @param parSourceURL
	 * @return HttpURLConnection
	 * @throws Exception
	 */
	private HttpURLConnection getConnection(boolean parIsHttps, URL parSourceURL) throws Exception
	{
		//
		// Voraussetzungen prüfen
		//
		HttpURLConnection myConnection = null;
		// A null URL yields null, and run() then ends without setting an error.
		if(parSourceURL == null)
		{
			return(null);
		}
		
		if(parIsHttps)
		{
			HttpsURLConnection myHConnection = null;
			// Both branches return the connection as HttpURLConnection; only the cast differs.
			myHConnection = (HttpsURLConnection) (parSourceURL.openConnection());
			myConnection = myHConnection;
		} else
		{
			myConnection = (HttpURLConnection) (parSourceURL.openConnection());
		}
		//
		// Rückgabe
		//
		return(myConnection);
	}
	
	/*
	 *************************************************************************************
	 * Download durchführen
	 *************************************************************************************
	 */
	@Override
	public void run()
	{
		//
		// Download-Felder
		//
		int myResponseCode = 0;
		int myRetryControl = 0;
		
		long myTimeStart = 0;
		
		long testDate = 0L;
		long testExpires = 0L;
		long testLastModified = 0L;
		
		String myData = null;
		byte[] myByteBuffer = null;
		
		boolean myIsHTTPS = false;
		URL mySourceURL = null;
		String myProtoSchema = null;
		String dlLine = "";
		StringBuffer dlAll = null;
		
		HttpURLConnection myConnection = null;
		BufferedReader myReader = null;
		DataOutputStream myWriter = null;
		
		//
		// Parameter prüfen ...
		//
		if(httpTransfer == null)
		{
			return;
		}
		
		// Ends quietly when the parent cannot initialise its fields; trError is not set here.
		if(httpTransfer.initFields() == false)
		{
			return;
		}
		
		mySourceURL = httpTransfer.initSourceLink();
		if(mySourceURL == null)
		{
			return;
		}
		
		//
		// Nur HTTP und HTTPS werden unterstuetzt
		//
		myProtoSchema = mySourceURL.getProtocol().toLowerCase();
		// Other schemes end the thread quietly, without an error message.
		if(myProtoSchema.equals("http") == false && myProtoSchema.equals("https") == false)
		{
			return;
		}
		
		//
		// HTTPS nur, wenn die SSL-Klassen verfuegbar sind
		//
		if(myProtoSchema.equals("https"))
		{
			try
			{
				// Without the SSL classes an https transfer ends here, again without an error.
				Class.forName("javax.net.ssl.HttpsURLConnection");
				myIsHTTPS = true;
			} catch(Exception e)
			{
				return;
			}
		}
		
		// A cancel requested before the start stops the thread before any connection is opened.
		if(httpTransfer.trCancel == true)
		{
			return;
		}
		
		try
		{
			//
			// Download: Zeit merken (Gesamt)
			//
			myTimeStart = System.currentTimeMillis();
			//
			// Download: Aktivitaetszeit und Connect merken
			//
			httpTransfer.trTimeActive = System.currentTimeMillis();
			
			//
			// Connection aufbauen
			//
			myConnection = this.getConnection(myIsHTTPS, mySourceURL);
			if(myConnection == null)
			{
				return;
			}
			
			//
			// Upload-Daten (Methoden ab POST) ?
			//
			if(httpTransfer.trOptRequestMethod > 1)
			{
				// Output must be enabled before the connection is opened. Every method from POST
				// upward (codes 2 to 6) sends a request body.
				myConnection.setDoOutput(true);
			}
			
			myConnection.setUseCaches(false);
			myConnection.setDefaultUseCaches(false);
			// Static as well: the redirect option of this transfer applies JVM-wide until another
			// call changes it.
			HttpURLConnection.setFollowRedirects(httpTransfer.trOptRedirect);
			
			httpTransfer.trTimeActive = System.currentTimeMillis();
			
			//
			// HTTP Method setzen
			//
			switch(httpTransfer.trOptRequestMethod)
			{
				// Codes 0 to 6 map to HEAD, GET, POST, PUT, DELETE, OPTIONS and TRACE. Any other
				// code keeps the connection's default method.
				case 0:
					myConnection.setRequestMethod("HEAD");
					break;
				case 1:
					myConnection.setRequestMethod("GET");
					break;
				case 2:
					myConnection.setRequestMethod("POST");
					break;
				case 3:
					myConnection.setRequestMethod("PUT");
					break;
				case 4:
					myConnection.setRequestMethod("DELETE");
					break;
				case 5:
					myConnection.setRequestMethod("OPTIONS");
					break;
				case 6:
					myConnection.setRequestMethod("TRACE");
					break;
				default:
					break;
			}
			
			//
			// Testmodus (override)
			//
			if(testMode == TEST_HEAD)
			{
				// The test mode runs after the switch, so it wins over the configured method.
				myConnection.setRequestMethod("HEAD");
			} else
			{
				if(testMode == TEST_GET)
				{
					myConnection.setRequestMethod("GET");
				}
			}
			
			//
			// Upload, before the response is read
			//
			httpTransfer.trTimeActive = System.currentTimeMillis();
			// The body is written before the response is requested; getOutputStream() already
			// opens the connection.
			if(httpTransfer.trOptRequestMethod > 1)
			{
				//
				// Upload-Daten an Server senden
				//
				myData = (String) (httpTransfer.cntULData);
				// The body is encoded in the platform default charset, and cntSizeUL counts those
				// bytes. A null cntULData throws and ends in the outer catch.
				myByteBuffer = myData.getBytes();
				httpTransfer.cntSizeUL = myByteBuffer.length;
				myWriter = new DataOutputStream(myConnection.getOutputStream());
				myWriter.write(myByteBuffer);
				// Senden
				myWriter.close();
			}
			
			//
			// Connect
			// ---->>>> ab jetzt geht die Datenübertragung/der download los ...
			// Antwort wird bis zu dreimal abgefragt
			//
			myRetryControl = 0;
			// connect() does nothing once the connection is open; only getResponseCode() is
			// retried. With myRetryControl at 0, 1 and 2 there are at most three attempts, 10 ms
			// apart, before the transfer is marked as failed.
			while(true)
			{
				myConnection.connect();
				try
				{
					myResponseCode = myConnection.getResponseCode();
					break;
				} catch(Exception e)
				{
					//
					// Kommunikationsfehler (*1*)
					//
					Thread.sleep(10);
					if(myRetryControl > 1)
					{
						try
						{
							myConnection.disconnect();
						} catch(Exception je)
						{
						}
						httpTransfer.trError = true;
						httpTransfer.trErrorMsg = myResource.getString("msg_connection_error") + e.toString();
						return;
					}
					myRetryControl++;
				}
			}
			httpTransfer.trTimeActive = System.currentTimeMillis();
			// All trTime values are measured from myTimeStart, so each one includes the phases
			// before it. For example, connect after 120 ms and header after 150 ms give
			// trTimeHeader = 150, not 30.
			httpTransfer.trTimeConnect = httpTransfer.trTimeActive - myTimeStart;
			
			//
			// Cancel-Request gestartet ?
			//
			if(httpTransfer.trCancel == true)
			{
				try
				{
					myConnection.disconnect();
				} catch(Exception e)
				{
				}
				return;
			}
			
			//
			// Download: Aktivitaetszeit und Schreiben merken
			//
			httpTransfer.trTimeActive = System.currentTimeMillis();
			// trTimeUL is taken after the response code is known, so it includes connect and
			// response time.
			httpTransfer.trTimeUL = httpTransfer.trTimeActive - myTimeStart;
			
			//
			// Cancel-Request gestartet ?
			//
			if(httpTransfer.trCancel == true)
			{
				try
				{
					myConnection.disconnect();
				} catch(Exception e)
				{
				}
				return;
			}
			
			//
			// HTTP- Daten abspeichern
			// Response Code (Status) merken
			// Response Text (Statustext)
			//
			httpTransfer.cntSrvResponseCode = myConnection.getResponseCode();
			httpTransfer.cntSrvResponseMsg = myConnection.getResponseMessage();
			
			//
			// Content-Encoding
			//
			httpTransfer.cntSrvContentEncoding = myConnection.getContentEncoding();
			
			//
			// Datum der Übertragung (... laut Server-Uhr)
			// Ablaufdatum und letzte Aenderung des Dokuments
			//
			httpTransfer.cntSrvDate = myConnection.getDate();
			httpTransfer.cntSrvExpiration = myConnection.getExpiration();
			httpTransfer.cntSrvLastModified = myConnection.getLastModified();
			
			//
			// Größe der Daten laut Header
			//
			httpTransfer.cntSizeDLHeadInfo = myConnection.getContentLength();
			
			//
			// Content-Typ
			//
			httpTransfer.cntDLMimeType = (myConnection.getContentType() == null) ? null : myConnection.getContentType().toLowerCase();
			
			//
			// Header- Informationen als String speichern
			//
			httpTransfer.cntSrvHeader = General.Header2String(myConnection);
			if(httpTransfer.cntSrvHeader != null)
			{
				myByteBuffer = httpTransfer.cntSrvHeader.getBytes();
				httpTransfer.cntSizeHead = myByteBuffer.length;
			} else
			{
				httpTransfer.cntSizeHead = -1;
			}
			
			//
			// Download: Aktivitaetszeit und Header merken
			//
			httpTransfer.trTimeActive = System.currentTimeMillis();
			httpTransfer.trTimeHeader = httpTransfer.trTimeActive - myTimeStart;
			
			//
			// Test für gutes Download-Doc
			//
			testDate = httpTransfer.cntSrvDate;
			testExpires = httpTransfer.cntSrvExpiration;
			testLastModified = httpTransfer.cntSrvLastModified;
			// getDate() and getLastModified() return 0 when the header is missing, so the warning
			// needs a server date and a later Last-Modified.
			if(testDate > 0 && testDate < testLastModified)
			{
				//
				// Server-Datum liegt vor dem Datum der letzten Aenderung (nur Warnung)
				//
				httpTransfer.cntSrvResponseCode = 701;
				httpTransfer.cntSrvResponseMsg = myResource.getString("msg_warn_date_lastmod_code");
				httpTransfer.trErrorMsg = myResource.getString("msg_warn_date_lastmod");
			}
			
			//
			// Bei schweren Fehlern wird hier abgebrochen
			//
			if(httpTransfer.cntSrvResponseCode == -1)
			{
				try
				{
					myConnection.disconnect();
				} catch(Exception e)
				{
				}
				
				//
				// Error- Meldung
				//
				httpTransfer.trError = true;
				httpTransfer.trErrorMsg = myResource.getString("msg_no_server_response");
				return;
			}
			// Codes from 700 up are kept out of this range, so the private warning 701 does not
			// count as an error.
			if(httpTransfer.cntSrvResponseCode >= 400 && httpTransfer.cntSrvResponseCode < 700)
			{
				try
				{
					myConnection.disconnect();
				} catch(Exception e)
				{
				}
				
				//
				// Error- Meldung
				//
				StringBuffer sb = new StringBuffer("");
				sb.append("(");
				sb.append(String.valueOf(httpTransfer.cntSrvResponseCode));
				sb.append(") ");
				sb.append(httpTransfer.cntSrvResponseMsg);
				
				httpTransfer.trError = true;
				httpTransfer.trErrorMsg = sb.toString();
				return;
			}
			
			//
			// Download : Daten dem globalen Speicher ueber geben
			// Achtung: Wenn zugleich auch MIME-Typ ausgewertet wird,
			// ist das zwingend mit MARK/RESET zu kapseln
			//
			httpTransfer.trTimeActive = System.currentTimeMillis();
			
			//
			// Hier nur Text-Daten speichern (nicht bei HEAD)
			//
			if(testMode == TEST_NONE && httpTransfer.trOptRequestMethod > 0
					&& httpTransfer.cntDLMimeType != null && httpTransfer.cntDLMimeType.startsWith("text"))
			{
				BufferedInputStream myIStream = new BufferedInputStream(myConnection.getInputStream());
				if(myIStream != null)
				{
					//
					// Sniffing ...
					//
					if(myIStream.markSupported() == true)
					{
						// guessContentTypeFromStream reads the first bytes. reset() puts them back
						// so the line reader still sees the whole body.
						myIStream.mark(0);
						//
						// Content-Typ aus dem Stream ermitteln
						//
						httpTransfer.cntDLMimeTypeStream = HttpURLConnection.guessContentTypeFromStream(myIStream);
						myIStream.reset();
					}
					dlAll = new StringBuffer("");
					dlLine = "";
					myReader = new BufferedReader(new InputStreamReader(myIStream));
					// Read in a single line at a time ...
					while((dlLine = myReader.readLine()) != null)
					{
						//
						// Download : Aktivitätszeit und Datenfluss merken
						//
						httpTransfer.trTimeActive = System.currentTimeMillis();
						
						//
						// Summierung
						//
						dlAll.append(dlLine);
						// Each line ends with "\n\r" in place of the server's own line ends,
						// adding two characters per line to the length.
						dlAll.append("\n\r");
						
						//
						// Maximale Datengröße erreicht ?
						//
						if(httpTransfer.trOptMaxData > 0
								&& dlAll.length() >= httpTransfer.trOptMaxData)
						{
							//
							// Daten von Speicherüberlauf freihalten,
							// d.h. Anforderung erfüllen und Datenfluss unterbinden
							//
							dlLine = dlAll.substring(0, (httpTransfer.trOptMaxData - 1));
							dlAll = new StringBuffer(dlLine);
							
							myReader.close();
							myIStream.close();
							break;
						}
						
						//
						// Anforderung Abbruch ?
						//
						if(httpTransfer.trCancel == true)
						{
							myReader.close();
							myIStream.close();
							break;
						}
					}
					
					//
					// Daten an Vaterklasse weiterreichen
					//
					httpTransfer.cntDLData = dlAll.toString();
					myByteBuffer = ((String) (httpTransfer.cntDLData)).getBytes();
					// cntSizeDL counts bytes in the platform default charset, which can differ
					// from the character count used for the limit.
					httpTransfer.cntSizeDL = myByteBuffer.length;
					// If Check.isEmptyTrim reports the body as empty, no data is passed on and the
					// size is 0.
					if(Check.isEmptyTrim((String) (httpTransfer.cntDLData)) == true)
					{
						httpTransfer.cntDLData = null;
						httpTransfer.cntSizeDL = 0;
					}
				}
				// The streams may already be closed by a break above; closing them again has no
				// effect.
				myReader.close();
				myIStream.close();
			}
			//
			// Download: Aktivitaetszeit und Lesen beendet
			//
			httpTransfer.trTimeActive = System.currentTimeMillis();
			httpTransfer.trTimeDL = httpTransfer.trTimeActive - myTimeStart;
			
			//
			// Cancel-Request gestartet ?
			//
			if(httpTransfer.trCancel == true)
			{
				try
				{
					myConnection.disconnect();
				} catch(Exception e)
				{
				}
				return;
			}
			
			//
			// Errorstream zwischenspeichern
			//
			if(testMode == TEST_NONE && httpTransfer.isOptJdk118() == false
					&& myConnection.getErrorStream() != null)
			{
				dlAll = new StringBuffer("");
				dlLine = "";
				// Stream to store the downloaded errordata
				myReader = new BufferedReader(new InputStreamReader(myConnection.getErrorStream()));
				// Read in a single line at a time
				while((dlLine = myReader.readLine()) != null)
				{
					//
					// Download: Aktivitaetszeit und Fehlerstream merken
					//
					httpTransfer.trTimeActive = System.currentTimeMillis();
					
					//
					// Summierung
					//
					dlAll.append(dlLine);
					dlAll.append("\n\r");
					
					//
					// Maximale Datengröße erreicht ?
					//
					if(httpTransfer.trOptMaxData > 0
							&& dlAll.length() >= httpTransfer.trOptMaxData)
					{
						//
						// Daten von Speicherüberlauf freihalten,
						// d.h. Anforderung erfüllen und Datenfluss unterbinden
						//
						dlLine = dlAll.substring(0, (httpTransfer.trOptMaxData - 1));
						dlAll = new StringBuffer(dlLine);
						break;
					}
					
					//
					// Cancel-Request gestartet ?
					//
					if(httpTransfer.trCancel == true)
					{
						myReader.close();
						break;
					}
				}
				
				//
				// Errormeldung ...
				//
				httpTransfer.trError = true;
				//
				// Daten speichern und weiterreichen
				//
				httpTransfer.cntDLData = dlAll.toString();
				myByteBuffer = ((String) (httpTransfer.cntDLData)).getBytes();
				httpTransfer.cntSizeDL = myByteBuffer.length;
				
				//
				// Meldung Modul-übergreifend generieren
				//
				StringBuffer sb = new StringBuffer("");
				sb.append("(");
				sb.append(String.valueOf(httpTransfer.cntSrvResponseCode));
				sb.append(") ");
				sb.append(httpTransfer.cntSrvResponseMsg);
				httpTransfer.trErrorMsg = sb.toString();
				//
				// Download Stoptime berechnen
				//
				httpTransfer.trTimeActive = System.currentTimeMillis();
				httpTransfer.trTimeDL = httpTransfer.trTimeActive - myTimeStart;
			}
			try
			{
				myConnection.disconnect();
			} catch(Exception e)
			{
			}
			
			//
			// Totalzeit merken
			//
			httpTransfer.trTimeActive = System.currentTimeMillis();
			// This replaces trTimeDL again, so at the end it holds the total time of the transfer.
			httpTransfer.trTimeDL = httpTransfer.trTimeActive - myTimeStart;
		} catch(Exception jre)
		{
			//
			// Kommunikationsfehler (*2*)
			//
			try
			{
				//
				// Erneutes Ablegen der HTTP- Header bei Fehlern
				// Errorstream zwischenspeichern
				//
				if(testMode == TEST_NONE && httpTransfer.isOptJdk118() == false
						&& myConnection.getErrorStream() != null)
				{
					dlAll = new StringBuffer("");
					dlLine = "";
					// Stream to store the downloaded errordata
					myReader = new BufferedReader(new InputStreamReader(myConnection.getErrorStream()));
					// Read in a single line at a time
					while((dlLine = myReader.readLine()) != null)
					{
						//
						// Download: Aktivitaetszeit und Fehlerstream merken
						//
						httpTransfer.trTimeActive = System.currentTimeMillis();
						
						//
						// Summierung
						//
						dlAll.append(dlLine);
						dlAll.append("\n\r");
						
						//
						// Wenn Maximale Datengröße erreicht ...
						//
						if(httpTransfer.trOptMaxData > 0
								&& dlAll.length() >= httpTransfer.trOptMaxData)
						{
							//
							// Daten von Speicherüberlauf freihalten,
							// d.h. Anforderung erfüllen und Datenfluss unterbinden
							//
							dlLine = dlAll.substring(0, (httpTransfer.trOptMaxData - 1));
							dlAll = new StringBuffer(dlLine);
							break;
						}
						
						//
						// Cancel-Request gestartet ?
						//
						if(httpTransfer.trCancel == true)
						{
							myReader.close();
							break;
						}
					}
					httpTransfer.trError = true;
					//
					// Daten speichern und weiterreichen
					//
					httpTransfer.cntDLData = dlAll.toString();
					myByteBuffer = ((String) (httpTransfer.cntDLData)).getBytes();
					httpTransfer.cntSizeDL = myByteBuffer.length;
					
					httpTransfer.cntSrvResponseCode = myConnection.getResponseCode();
					httpTransfer.cntSrvResponseMsg = myConnection.getResponseMessage();
					// Here cntSizeDL becomes the Content-Length header value (-1 if absent),
					// replacing the byte count of the error text.
					httpTransfer.cntSizeDL = myConnection.getContentLength();
					// A missing Content-Type throws at this point, which also ends in the inner
					// catch.
					httpTransfer.cntDLMimeType = myConnection.getContentType().toLowerCase();
					//
					// HTTP- Header als String speichern
					//
					httpTransfer.cntSrvHeader = General.Header2String(myConnection);
					// Unlike the normal path, the header size here counts characters, not encoded
					// bytes.
					httpTransfer.cntSizeHead = httpTransfer.cntSrvHeader.length();
					
					//
					// Meldung Modul-übergreifend generieren
					//
					StringBuffer sb = new StringBuffer("");
					sb.append("(");
					sb.append(String.valueOf(httpTransfer.cntSrvResponseCode));
					sb.append(") ");
					sb.append(httpTransfer.cntSrvResponseMsg);
					httpTransfer.trErrorMsg = sb.toString();
					
					//
					// Zeitberechnung nach Error
					//
					httpTransfer.trTimeActive = System.currentTimeMillis();
					httpTransfer.trTimeDL = httpTransfer.trTimeActive - myTimeStart;
				} else
				{
					httpTransfer.trError = true;
					httpTransfer.trErrorMsg = jre.toString();
				}
				
				try
				{
					myConnection.disconnect();
				} catch(Exception je)
				{
				}
				httpTransfer.trTimeActive = System.currentTimeMillis();
				httpTransfer.trTimeDL = httpTransfer.trTimeActive - myTimeStart;
			} catch(Exception ath)
			{
				//
				// Fehler beim Lesen der Fehlermeldung
				//
				httpTransfer.trError = true;
				httpTransfer.trErrorMsg = ath.toString();
				// The bundle message goes on a new line after the exception text.
				httpTransfer.trErrorMsg = httpTransfer.trErrorMsg + "\r\n"
						+ myResource.getString("msg_error_by_downloading_error_message");
				
				//
				// Aufräumen ...
				//
				try
				{
					myConnection.disconnect();
				} catch(Exception jed)
				{
				}
				
				//
				// Zeitberechnung
				//
				httpTransfer.trTimeActive = System.currentTimeMillis();
				httpTransfer.trTimeDL = httpTransfer.trTimeActive - myTimeStart;
			}
		}
	}
}

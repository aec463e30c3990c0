package de.galtato.lib.jfc.net;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.common.Error;
import de.galtato.lib.jfc.text.General;

import java.net.URL;

/**
 * Klasse zum Analysieren von URLs.
 * Diesem Konstruktor wird ein Parameter vom Typ String oder Typ URL
 * übergeben. Die Klasse versucht daraufhin, die übergebene URL zu analysieren
 * und zu zerlegen. Sie stellt dann Informationen über diese URL in ihren
 * Attributen zur Verfügung.
 *
 */
public class UrlAnalyzer
{	
	String myUrl=null;
	/* Protokoll (bzw. Art der Ressource) */
	String myProtocol=null;
	/* Verbindungsinformation */
	String myConnection=null;
	/* Loginname, Teil vor einem @ im Connection-String */
	String myLogin=null;
	/* Teil vor einem :, wenn im Connection-String ein @ vorhanden war */
	String myUser=null;
	/* Teil nach einem :, wenn im Connection-String ein @ vorhanden war */
	String myPassword=null;
	/* Servername aus dem Connection-String */
	String myServer=null;
	/* Domainname */
	String myDomain=null;
	/* Hostname */
	String myHost=null;
	/* Port, wenn nach einem : im Server-String eine Zahl vorhanden war */
	int myPort=-1;
	/* Teil hinter dem Server-String */
	String myPath=null;
	/* Verzeichnisname ohne Dateinamen */
	String myDirectory=null;
	/* Dateiname ohne Verzeichniss */
	String myFile=null;
	/* Anchor (Wert nach einem #) */
	String myAnchor=null;
	/* Parameterliste (wenn ? vorhanden ist) */
	String myParameters=null;

	/**
	 * Start positions of the URL parts. -1 means not yet determined, -2 means the part is absent
	 * and its analysis is skipped, and any other value is the index where the search for that part
	 * begins.
	 */
	private int myStartPosConnection=-1;
	private int myStartPosServer=-1;
	private int myStartPosDirectory=-1;
	private int myStartPosAnchor=-1;
	private int myStartPosParameters=-1;

	/**
	 * Analysis runs at once. Afterwards the getters return the parts and getUrl returns the
	 * rebuilt form.
	 */
	public UrlAnalyzer(String parUrl)
	{
		super();

		myUrl=parUrl;

		initUrl();
	}

	public UrlAnalyzer(URL parUrl)
	{
		super();

		// A null URL throws here, before initUrl runs.
		myUrl=parUrl.toString();

		initUrl();
	}

	/**
	 * Analyse des Connection-Teils.
	 */
	private boolean analyzeUrlConnection()
	{
		try
		{
			int i=0, start=0;
			String s=null;

			// The connection is skipped when protocol analysis marked it absent, as it does for
			// converted file paths.
			if (myStartPosConnection==-2) return true;
			// A start of 0 or -1 both mean the search begins at the start of the string.
			if (myStartPosConnection>0) start=myStartPosConnection;
		
			if (myUrl.charAt(start)=='/')
			{
				/* alle / überspringen */
				start=General.IndexOfNot(myUrl, '/', start);
				if (start<0)
				{
					// Only slashes remain after the protocol, so every later part is marked
					// absent.
					myStartPosConnection=-2;
					myStartPosServer=-2;
					myStartPosDirectory=-2;
					myStartPosParameters=-2;
					myStartPosAnchor=-2;

					return true;
				}
			}
		
			/* Prüfen, ob File-Protokoll */
			s=(myProtocol==null)?null:myProtocol.toLowerCase();
			// File URLs have no connection, server or parameters. The directory and anchor
			// searches start after the slashes.
			if (s!=null && s.equals("file:"))
			{
				myStartPosConnection=-2;
				myStartPosServer=-2;
				myStartPosParameters=-2;

				myStartPosDirectory=(myStartPosDirectory==-1)?start:myStartPosDirectory;
				myStartPosAnchor=(myStartPosAnchor==-1)?start:myStartPosAnchor;
				
				return true;
			}
		
			// The connection ends at the first '/', otherwise at the first '?', otherwise at the
			// first '#', otherwise at the end of the string. The same index becomes the start for
			// the following parts.
			i=myUrl.indexOf('/', start);
			if (i<0)
			{
				/* kein erstes "/" mehr vorhanden */
				myStartPosDirectory=-2;

				i=myUrl.indexOf('?', start); 
				if (i<0)
				{
					/* kein Parameterteil mehr vorhanden */
					myStartPosParameters=-2;

					i=myUrl.indexOf('#', start); 
					if (i<0)
					{
						/* kein Anchor mehr vorhanden */
						myStartPosAnchor=-2;

						i=myUrl.length();

					} else
					{
						/* erstes "#" ist vorhanden */
						myStartPosAnchor=(myStartPosAnchor==-1)?i:myStartPosAnchor;
					}

				} else
				{
					/* erstes "?" ist vorhanden */
					myStartPosParameters=(myStartPosParameters==-1)?i:myStartPosParameters;
				}

			} else
			{
				/* erstes "/" vorhanden */
				myStartPosDirectory=(myStartPosDirectory==-1)?i:myStartPosDirectory;
				myStartPosAnchor=(myStartPosAnchor==-1)?i:myStartPosAnchor;
				myStartPosParameters=(myStartPosParameters==-1)?i:myStartPosParameters;
			}

			myConnection=myUrl.substring(start, i);
			if (Check.isEmpty(myConnection)) myConnection=null;

		} catch (Exception e)
		{
			Error.Add(e);
			return false;
		}
	
		return true;
	}

	/**
	 * Analyse des Endes.
	 */
	private boolean analyzeUrlEnd()
	{
		try
		{
			int i=0, p=0, anchorPos=0;

			if (myStartPosParameters==-2) p=-1;
			else if (myStartPosParameters>=0) p=myUrl.indexOf('?', myStartPosParameters);
			else p=myUrl.indexOf('?');

			if (myStartPosAnchor==-2) anchorPos=-1;
			else if (myStartPosAnchor>=0) anchorPos=myUrl.indexOf('#', myStartPosAnchor);
			else anchorPos=myUrl.indexOf('#');

			i=myUrl.length();

			// Whichever of '?' and '#' comes first ends at the other one, and the later one runs
			// to the end. "?x=1#top" gives parameters "x=1" and anchor "top".
			if (p>=0)
			{
				/* ? ist da */
				if (anchorPos>=0)
				{
					/* Anchor ist da */
					if (p<anchorPos)
					{
						/* Reihenfolge ist ok */
						myParameters=myUrl.substring(p+1, anchorPos);
						myAnchor=myUrl.substring(anchorPos+1, i);

					} else
					{
						/* Reihenfolge ist nicht ok */
						myAnchor=myUrl.substring(anchorPos+1, p);
						myParameters=myUrl.substring(p+1, i);
					}

				} else
				{
					/* Anchor ist nicht da */
					myParameters=myUrl.substring(p+1, i);
				}

			} else
			{
				/* ? ist nicht da */
				if (myStartPosAnchor>=0)
				{
					/* Anchor ist da */
					myAnchor=myUrl.substring(anchorPos+1, i);
				}
			}

			if (Check.isEmpty(myParameters)) myParameters=null;
			if (Check.isEmpty(myAnchor)) myAnchor=null;

		} catch (Exception e)
		{
			Error.Add(e);
			return false;
		}
	
		return true;
	}

	/**
	 * Analyse der Loginteile.
	 */
	private boolean analyzeUrlLogin()
	{
		try
		{
			int i=0, p=0;
			String s=null;

			if (myConnection==null) return true;

			// Without an '@' there is no login, and the whole connection is left to server
			// analysis.
			i=myConnection.indexOf('@');
			if (i<0) return true;

			/* soweit erst mal alles gut */
			s=myConnection.substring(0, i);
			if (Check.isEmpty(s)) return true;

			myLogin=s;

			// A ':' separates a password only when it lies before the '@'. A later ':' belongs to
			// the port. "user:pw@host:8080" gives user "user" and password "pw", while
			// "user@host:8080" gives only the user.
			p=myConnection.indexOf(':');
			if (p<0 || p>i)
			{
				/* kein Passwort angegeben */
				myUser=s;

			} else
			{
				/* Passwort angegeben */
				myUser=myConnection.substring(0, p);
				myPassword=myConnection.substring(p+1, i);
			}

			if (Check.isEmpty(myLogin)) myLogin=null;
			if (Check.isEmpty(myUser)) myUser=null;
			if (Check.isEmpty(myPassword)) myPassword=null;

		} catch (Exception e)
		{
			Error.Add(e);
			return false;
		}
	
		return true;
	}

	/**
	 * Analyse der Pfadinformationen.
	 */
	private boolean analyzeUrlPath()
	{
		try
		{
			int i=0, start=0, p=0, anchorPos=0;
			int urlLen=myUrl.length();
			String s=null;

			if (myStartPosDirectory==-2) return true;
			if (myStartPosDirectory>0) start=myStartPosDirectory;
		
			if (myStartPosParameters>=0)
			{
				p=myUrl.indexOf('?', myStartPosParameters); 
				if (p<0)
				{
					myStartPosParameters=-2;
					p=urlLen;
				}
			} else
			{
				p=myUrl.indexOf('?');
				if (p<0)
				{
					myStartPosParameters=-2;
					p=urlLen;
				}
			}

			if (myStartPosAnchor>=0)
			{
				anchorPos=myUrl.indexOf('#', myStartPosAnchor);
				if (anchorPos<0)
				{
					myStartPosAnchor=-2;
					anchorPos=urlLen;
				}
			} else
			{
				anchorPos=myUrl.indexOf('#');
				if (anchorPos<0)
				{
					myStartPosAnchor=-2;
					anchorPos=urlLen;
				}
			}

			// The path ends at whichever of '?' and '#' comes first. A marker that was not found
			// is set to -2 above, so analyzeUrlEnd skips that part.
			if (anchorPos<p) p=anchorPos;
	
			s=myUrl.substring(start, p);
			i=s.lastIndexOf('/', s.length());
			// A bare name without '/' still gets the directory "/". "index.html" yields the path
			// "/index.html".
			if (i<0)
			{
				/* nur Dateiname */
				myFile=s;
				if (Check.isEmpty(myFile)) myFile=null;
				else myDirectory="/";

			} else
			{
				/* Verzeichnis + Dateiname */
				/* Verzeichnis */
				myDirectory=s.substring(0, i+1);
				if (Check.isEmpty(myDirectory)) myDirectory=null;
				else
				{
					// The directory always starts with '/', because recreateUrl appends the path
					// directly after the server and port.
					if (myDirectory.charAt(0)!='/') myDirectory="/"+myDirectory;
				}

				/* Dateiname */
				myFile=s.substring(i+1, s.length());
				if (Check.isEmpty(myFile)) myFile=null;
			}

			if (myDirectory!=null)
			{
				if (myFile!=null) myPath=myDirectory+myFile;
				else myPath=myDirectory;

			} else if (myFile!=null)
			{
				myPath=myFile;
			}

			if (Check.isEmpty(myPath)) myPath=null;
			if (Check.isEmpty(myDirectory)) myDirectory=null;
			if (Check.isEmpty(myFile)) myFile=null;

		} catch (Exception e)
		{
			Error.Add(e);
			return false;
		}
	
		return true;
	}

	/**
	 * Analyse des Protokoll-Teils.
	 */
	private boolean analyzeUrlProtocol()
	{
		try
		{
			// An empty URL is set to null and stops the whole analysis.
			if (Check.isEmpty(myUrl))
			{
				myUrl=null;
				return false;
			}

			int i=0, p=0;
			String s=null;

			i=myUrl.indexOf(':');
			if (i<0)
			{
				/* kein ":" gefunden */
				if (myUrl.charAt(0)!='/' && myUrl.charAt(0)!='\\')
					/* wenn kein : vorkommt und die URL nicht mit \ oder / beginnt, */
					/* dann wahrScheinlich eine ungültige URL */
					return true;
	
				// Paths without any ':' that start with '/' or '\' are converted to a file URL.
				// Directory analysis then starts at index 5, the length of "file:".
				myUrl=UrlFileConverter.FileToFileUrl(myUrl);
				myProtocol="file:";
				myStartPosConnection=-2;
				myStartPosServer=-2;
				myStartPosDirectory=5;

				return true;
			}

			if (myUrl.charAt(i+1)=='\\')
			{
				/* nach ':' kommt ein '\' (also wohl eine Windows-Notation [z.B. c:\] )*/
				/* -> File-Protokoll */
				myUrl=UrlFileConverter.FileToFileUrl(myUrl);
				myProtocol="file:";
				myStartPosConnection=-2;
				myStartPosServer=-2;
				myStartPosDirectory=5;
	
				return true;
			}

			if (myUrl.charAt(i+1)=='/')
			{
				/* *:/ gefunden */
				myProtocol=myUrl.substring(0, i+1);

				/* file- oder mailto-Protokoll */
				if (myProtocol.equalsIgnoreCase("file:") || myProtocol.equalsIgnoreCase("mailto:"))
				{
					/* Analyse der Connection beim ersten / starten */
					myStartPosConnection=i+1;

					return true;
				}

				/* bei Webadressen prüfen, ob zweiter / folgt */
				if (myUrl.charAt(i+2)=='/')
				{
					/* "//" gefunden */
					myProtocol=myProtocol+"//";
					myStartPosConnection=i+3;

					return true;

				} else
				{
					/* "//" nicht gefunden */
					myProtocol=myProtocol+"/";
	
					/* Analyse der Connection nach dem / starten */
					myStartPosConnection=i+2;

					return true;
				}
			}

			/* wenn Punkte eher kommen, wie ":" -> keine Protokollangabe */
			p=myUrl.indexOf('.');
			if (p>=0 && p<i)
			{
				/* wenn Punkt existiert, dann wahrScheinlich keine */
				/* Protokollangabe */	
				myStartPosConnection=0;
				return true;
			}

			/* wenn '/' eher als ':' kommt, dann wahrScheinlich kein */
			/* Protokoll */
			p=myUrl.indexOf('/');
			if (p>=0 && p<i)
			{
				myStartPosConnection=0;
				return true;
			}

			s=myUrl.toLowerCase();

			if (s.startsWith("http:"))
			{
				myProtocol="http://";
				myStartPosConnection=5;

			} else if (s.startsWith("https:"))
			{
				myProtocol="https://";
				myStartPosConnection=6;

			} else if (s.startsWith("ftp:"))
			{
				myProtocol="ftp://";
				myStartPosConnection=4;
	
			} else if (s.startsWith("ftps:"))
			{
				myProtocol="ftps://";
				myStartPosConnection=5;
	
			} else if (s.startsWith("nntp:"))
			{
				myProtocol="nntp://";
				myStartPosConnection=5;
			
			} else if (s.startsWith("news:"))
			{
				myProtocol="news://";
				myStartPosConnection=5;
			
			} else if (s.startsWith("gopher:"))
			{
				myProtocol="gopher://";
				myStartPosConnection=7;
			
			} else if (s.startsWith("smb:"))
			{
				myProtocol="smb://";
				myStartPosConnection=4;
			
			} else if (s.startsWith("nfs:"))
			{
				myProtocol="nfs://";
				myStartPosConnection=4;

			} else if (s.startsWith("file:"))
			{
				myProtocol="file:";
				myStartPosConnection=5;
				myStartPosServer=-2;
				myStartPosParameters=-2;

			} else if (s.startsWith("mailto:"))
			{
				myProtocol="mailto:";
				myStartPosConnection=7;

			} else
			{
				// Unknown schemes keep their text up to and including the ':'.
				myProtocol=myUrl.substring(0, i+1);
				myStartPosConnection=i+1;

				if (Check.isEmpty(myProtocol)) myProtocol=null;

				return true;
			}

		} catch (Exception e)
		{
			Error.Add(e);
			return false;
		}

		return true;
	}

	/**
	 * Analyse der Serverinformation.
	 */
	private boolean analyzeUrlServer()
	{
		try
		{
			int i=0, start=0, p=0;
			String s=null;

			if (myStartPosServer==-2 || myConnection==null) return true;
		
			// Server text starts after the '@'. The port is the text after the next ':' and is
			// kept only when Check.isNumeric accepts it; otherwise myPort stays -1.
			i=myConnection.indexOf('@');
			if (i>=0) start=i+1;

			/* Port testen */
			p=myConnection.indexOf(':', start);
			if (p<0)
			{
				/* kein Doppelpunkt --> kein Port */
				p=myConnection.length();

			} else
			{
				/* ein Doppelpunkt --> ein Port */
				s=myConnection.substring(p+1, myConnection.length());
				if (Check.isNumeric(s)) myPort=Integer.parseInt(s);
			}

			s=myConnection.substring(start, p);
			if (Check.isEmpty(s)) return true;

			myServer=s;

			i=myServer.indexOf('.');
			if (i<0)
			{
				/* keine Punkte --> kein Domain/Host-Trennung möglich */
				myHost=s;
			} else
			{
				/* mindestens 1 Punkt gefunden --> Domain/Host-Trennung möglich */
				p=myServer.indexOf('.', i+1);
				if (p<0)
				{
					/* nur 1 Punkt --> wahrschinlich nur Domainname ohne Hostname */
					myDomain=myServer;
	
				} else
				{
					/* mindestens 2 Punkte --> wahrScheinlich Domain- und Hostname enthalten */
					if (Check.isIPAddress(s))
					{
						/* eine IP-Adresse --> Hostname */
						myHost=s;

					} else
					{
						/* keine eine IP-Adresse --> evtl. Host- und Domainname */
						myHost=myServer.substring(0, i);
						myDomain=myServer.substring(i+1, myServer.length());
					}
				}
			}

			if (Check.isEmpty(myServer)) myServer=null;
			if (Check.isEmpty(myHost)) myHost=null;
			if (Check.isEmpty(myDomain)) myDomain=null;

		} catch (Exception e)
		{
			Error.Add(e);
			return false;
		}
	
		return true;
	}

	/**
	 * Liefert myAnchor zurück.
	 *
	 * @return and myAnchor
	 * @uml.property   name="myAnchor"
	 */
	public String getAnchor()
	{
		return myAnchor;
	}

	/**
	 * Liefert myConnection zurück.
	 *
	 * @return and myConnection
	 * @uml.property   name="myConnection"
	 */
	public String getConnection()
	{
		return myConnection;
	}

	/**
	 * Liefert myDirectory zurück.
	 *
	 * @return and myDirectory
	 * @uml.property   name="myDirectory"
	 */
	public String getDirectory()
	{
		return myDirectory;
	}

	/**
	 * Liefert myDomain zurück.
	 *
	 * @return and myDomain
	 * @uml.property   name="myDomain"
	 */
	public String getDomain()
	{
		return myDomain;
	}

	/**
	 * Liefert myFile zurück.
	 *
	 * @return and myFile
	 * @uml.property   name="myFile"
	 */
	public String getFile()
	{
		return myFile;
	}

	/**
	 * Liefert myHost zurück.
	 *
	 * @return and myHost
	 * @uml.property   name="myHost"
	 */
	public String getHost()
	{
		return myHost;
	}

	/**
	 * Liefert myLogin zurück.
	 *
	 * @return and myLogin
	 * @uml.property   name="myLogin"
	 */
	public String getLogin()
	{
		return myLogin;
	}

	/**
	 * Liefert myParameters zurück.
	 *
	 * @return and myParameters
	 * @uml.property   name="myParameters"
	 */
	public String getParameters()
	{
		return myParameters;
	}

	/**
	 * Liefert myPassword zurück.
	 *
	 * @return and myPassword
	 * @uml.property   name="myPassword"
	 */
	public String getPassword()
	{
		return myPassword;
	}

	/**
	 * Liefert myPath zurück.
	 *
	 * @return and myPath
	 * @uml.property   name="myPath"
	 */
	public String getPath()
	{
		return myPath;
	}

	/**
	 * Liefert myPort zurück.
	 *
	 * @return and myPort
	 * @uml.property   name="myPort"
	 */
	public int getPort()
	{
		return myPort;
	}

	/**
	 * Liefert myProtocol zurück.
	 *
	 * @return and myProtocol
	 * @uml.property   name="myProtocol"
	 */
	public String getProtocol()
	{
		return myProtocol;
	}

	/**
	 * Liefert myServer zurück.
	 *
	 * @return and myServer
	 * @uml.property   name="myServer"
	 */
	public String getServer()
	{
		return myServer;
	}

	/**
	 * Liefert myUrl zurück.
	 *
	 * @return and myUrl
	 * @uml.property   name="myUrl"
	 */
	public String getUrl()
	{
		return myUrl;
	}

	/**
	 * Liefert myUser zurück.
	 *
	 * @return and myUser
	 * @uml.property   name="myUser"
	 */
	public String getUser()
	{
		return myUser;
	}

	/**
	 * Initialisieren und analysieren der aktuellen URL.
	 */
	void initUrl()
	{
		// The steps must run in this order. Protocol sets where the connection starts, and
		// connection sets the starts of directory, parameters and anchor. Login and server read
		// myConnection, and path marks absent parts before the end is analysed. The first step
		// returning false stops the rest, and recreateUrl then does not run.
		try
		{
			// Every part is reset, so setUrl on a reused object keeps nothing from the previous
			// URL.
			myProtocol=null;
			myConnection=null;
			myLogin=null;
			myUser=null;
			myPassword=null;
			myServer=null;
			myDomain=null;
			myHost=null;
			myPort=-1;
			myPath=null;
			myDirectory=null;
			myFile=null;
			myParameters=null;
			myAnchor=null;

			/* -1 --> noch nie überprüft */
			myStartPosAnchor=-1;
			myStartPosConnection=-1;
			myStartPosDirectory=-1;
			myStartPosParameters=-1;
			myStartPosServer=-1;

			/* URL analysieren: Protokoll */
			if (!analyzeUrlProtocol()) return;
	
			/* Rest von Protokollteil */
			if (!analyzeUrlConnection()) return;
	
			/* Login/User/Password analysieren */
			if (!analyzeUrlLogin()) return;
	
			/* Server, Domain und Hostname analysieren */
			if (!analyzeUrlServer()) return;
	
			/* Pfadinformationen (Directory, Filename...) analysieren */
			if (!analyzeUrlPath()) return;
	
			/* Ende analysieren */
			if (!analyzeUrlEnd()) return;
	
			/* myUrl neu machen */
			recreateUrl();
	
		} catch (Exception e)
		{
			Error.Add(e);
		}
	
	}

	/**
	 * Neuerzeugung der URL aus den Einzelkomponenten.
	 */
	void recreateUrl()
	{
		try
		{
			StringBuffer sb=new StringBuffer("");
			String s=null;

			/* Protokollteil erstellen, wenn vorhanden */
			if (myProtocol!=null) sb.append(myProtocol);
			
			/* Userangabe erzeugen, wenn vorhanden */
			if (myUser!=null)
			{
				sb.append(myUser);
			}

			/* Passworangabe erzeugen, wenn vorhanden */
			if (myPassword!=null)
			{
				sb.append(":");
				sb.append(myPassword);
			}

			/* abschließendes @ */
			if (myUser!=null || myPassword!=null) sb.append("@");

			/* Servername und Port */
			if (myServer!=null) sb.append(myServer);
			// -1 means no port, so only positive ports are written back.
			if (myPort>0)
			{
				sb.append(":");
				sb.append(String.valueOf(myPort));
			}
			/* Pfad */
			if (myPath!=null) sb.append(myPath);

			/* Parameter */
			if (myParameters!=null)
			{
				sb.append("?");
				sb.append(myParameters);
			}

			/* Anchor */
			if (myAnchor!=null) 
			{
				sb.append("#");
				sb.append(myAnchor);
			}

			s=sb.toString().trim();
			if (Check.isEmpty(s)) myUrl=null;
			else myUrl=s;
	
		} catch (Exception e)
		{
			Error.Add(e);
		}
	}

	/**
	 * Setzt myPath auf newMyPath.
	 *
	 * @param newMyPath the myPath to set
	 * @uml.property   name="myPath"
	 */
	public void setMyPath(String newMyPath) {
		// Only this field changes. myUrl and the other parts are not rebuilt.
		myPath = newMyPath;
	}

	/**
	 * Setzt eine neue URL und analysiert diese.
	 *
	 * @param parUrl
	 */
	public void setUrl(String parUrl)
	{
		myUrl=parUrl;

		initUrl();
	}

	/**
	 * Setzt eine neue URL und analysiert diese.
	 *
	 * @param parUrl
	 */
	public void setUrl(URL parUrl)
	{
		myUrl=parUrl.toString();

		initUrl();
	}

	/**
	 * Returns null when the URL was empty.
	 */
	@Override
	public String toString()
	{
		return getUrl();
	}

}

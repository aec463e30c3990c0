package de.galtato.lib.jfc.io.transfer;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.common.Error;
import de.galtato.lib.jfc.net.UrlFileConverter;

import java.io.File;
import java.net.URL;

/**
 * TransferInfo contains all relevant information for a file transfer
 * 
 *  - Source
 *    - String is file path (if PROTOCOL_FILE) or URL
 *    - File object (equals String)
 *    - URL object (equals String)
 *    - Byte array: In case there is no real source available.  Source may be a string though for better information
 *    - Char array: In case there is no real source (no file) available. Source may be a string though for better information
 * 
 *  - Destination
 *    - String
 *    - File object
 *    - URL object
 * 
 *  - Content type of source-string/byte-array OR destination info
 *    - unknown
 *    - text
 *    - binary
 * 
 *  - Protocol of source and/or destination
 *    - unknown
 *    - File:/ (File)
 *    - http://  (HyperText Transfer Protocol)
 *    - https:// (HyperText Transfer Protocol Secure)
 *    - ftp://   (File Transfer Protocol)
 *    - ftps://  (File Transfer Protocol Secure)
 *    - smb://   (Server Message Block, Samba/CIFS)
 *    - nfs://   (Network File System)
 * 
 * 
 */
public class TransferInfo
	{
	private String mySrc = null; // Source is a string
	private Object mySrcObj = null; // Source is an object
	/**
	 * Holds a PROTOCOL_* value; stays PROTOCOL_UNKNOWN (0) when neither a source string nor a
	 * source object is given.
	 */
	private int mySrcType = 0; // Source type

	private   byte[] mySrcDataBin  = null; // Source data if any like from memory
	private   char[] mySrcDataChar = null; // Source data if any like from memory

	private   String myDst    = null; // Destination is a string
	private   Object myDstObj = null; // Destination is an object

	private   int myDstType = 0; // Destination type
	/**
	 * Holds a CONTENT_* value; only the byte[]/char[] constructors and setContentType change it.
	 */
	private int myContentType = 0; // Content type of destination
	
	
	//** Protocol types
	//**************************************************************************
	public static int PROTOCOL_UNKNOWN = 0; // Unknown
	public static int PROTOCOL_FILE    = 1; // File:/     (File)
	public static int PROTOCOL_HTTP    = 2; // http://    (HyperText Transfer Protocol)
	public static int PROTOCOL_HTTPS   = 3; // https://   (HyperText Transfer Protocol Secure)
	public static int PROTOCOL_FTP     = 4; // ftp://     (File Transfer Protocol)
	public static int PROTOCOL_FTPS    = 5; // ftps://    (File Transfer Protocol Secure)
	public static int PROTOCOL_SMB     = 6; // smb://     (Server Message Block, Samba/CIFS)
	public static int PROTOCOL_NFS     = 7; // nfs://     (Network File System)
	
	//** Content types 
	//**************************************************************************
	public static int CONTENT_UNKNOWN  = 0; // Unknown
	public static int CONTENT_TEXT     = 1; // Text file
	public static int CONTENT_BINARY   = 2; // Binary file
	
	
	/**
	 * Constructor<br>
	 * For binary data<br>
	 * 
	 * Content type will be automatically binary!
	 *
	 * @param parSourceData Data to store
	 * @param parDestination Destination to save to
	 * 
	 * @throws IllegalArgumentException If no Data or no Destination was given or invalid destination
	 */
	public TransferInfo(byte[] parSourceData, String parDestination) throws IllegalArgumentException
		{
		// An empty array counts as missing data, the same as null.
		if ((parSourceData == null) || (parSourceData.length <= 0))
			{
			throw new IllegalArgumentException("parSourceData is null/empty!");
			}
		else if (Check.isEmpty(parDestination) == true)
			{
			throw new IllegalArgumentException("parDestination is null/empty!");
			}
		else if (this.initDestination(parDestination) == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parDestination is unknown!");
			}

		// Store binary data directly
		mySrcDataBin = parSourceData;

		myDst =  parDestination;

		// mySrc and mySrcType are never set in this form, so getSource returns null and
		// getSourceType returns PROTOCOL_UNKNOWN.
		myContentType = CONTENT_BINARY;
		}


	/**
	 * Constructor<br>
	 * For text/string data<br>
	 * 
	 * Content type will be automatically text/string!
	 *
	 * @param parSourceData Data to store
	 * @param parDestination Destination to save to
	 * 
	 * @throws IllegalArgumentException If no Data or no Destination was given or invalid destination
	 */
	public TransferInfo(char[] parSourceData, String parDestination) throws IllegalArgumentException
		{
		if ((parSourceData == null) || (parSourceData.length <= 0))
			{
			throw new IllegalArgumentException("parSourceData is null/empty!");
			}
		else if (Check.isEmpty(parDestination) == true)
			{
			throw new IllegalArgumentException("parDestination is null/empty!");
			}
		else if (this.initDestination(parDestination) == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parDestination is unknown!");
			}

		// Store char data directly
		mySrcDataChar = parSourceData;

		myDst =  parDestination;

		// As with binary data, no source string or source type is recorded here.
		myContentType = CONTENT_TEXT;
		}

	
	/**
	 * Constructor<br>
	 *
	 * @param parSource Source as object
	 * @param parDestination Destination to save to
	 * 
	 * @throws IllegalArgumentException If no source or no destination was given or invalid source/destination
	 */
	public TransferInfo(File parSource, File parDestination) throws IllegalArgumentException
		{
		if ((parSource == null) || (parSource == null))
			{
			throw new IllegalArgumentException("parSource is null!");
			}
		else if ((parDestination == null) || (parDestination == null))
			{
			throw new IllegalArgumentException("parDestination is null!");
			}

		// Store source
		this.mySrcObj = parSource;
		// A File source needs no parsing: its type is always PROTOCOL_FILE, and mySrc stays null.
		mySrcType =PROTOCOL_FILE;

		// Store destination
		this.myDstObj = parDestination;
		this.myDstType = PROTOCOL_FILE;
		}

	
	/**
	 * Constructor<br>
	 *
	 * @param parSource Source as object
	 * @param parDestination Destination to save to
	 * 
	 * @throws IllegalArgumentException If no source or no destination was given or invalid source/destination
	 */
	public TransferInfo(File parSource, URL parDestination) throws IllegalArgumentException
		{
		if ((parSource == null) || (parSource == null))
			{
			throw new IllegalArgumentException("parSource is null!");
			}
		else if ((parDestination == null) || (parDestination == null))
			{
			throw new IllegalArgumentException("parDestination is null!");
			}

		// Store source
		this.mySrcObj = parSource;
		mySrcType =PROTOCOL_FILE;

		// Store destination
		this.myDstObj = parDestination;
		// URL destinations are classified by scheme, and unmapped schemes are rejected just below.
		this.myDstType = this.getProtocolType(parDestination);
	
		if (this.myDstType == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parDestination is unknown!");
			}
		}

	
	/**
	 * Constructor<br>
	 *
	 * @param parSource Source as object
	 * @param parDestination Destination to save to
	 * 
	 * @throws IllegalArgumentException If no source or no destination was given or invalid source/destination
	 */
	public TransferInfo(Object parSource, Object parDestination) throws IllegalArgumentException
		{
		if (parSource == null)
			{
			throw new IllegalArgumentException("parSource is null!");
			}
		else if (this.initSource(parSource) == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parSource is unknown!");
			}
		else if (parDestination == null)
			{
			throw new IllegalArgumentException("parDestination is null!");
			}
		else if (this.initDestination(parDestination) == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parDestination is unknown!");
			}

		// Store source, its type was found by initSource
		this.mySrcObj = parSource;

		// Store destination, its type was found by initDestination
		this.myDstObj = parDestination;
		}

	
	/**
	 * Constructor<br>
	 * For binary data<br>
	 * 
	 * Content type will always be binary!
	 *
	 * @param parSource Fake source
	 * @param parSourceData Data to store
	 * @param parDestination Destination to save to
	 * 
	 * @throws IllegalArgumentException If no Data or no Destination was given or invalid destination
	 */
	public TransferInfo(String parSource, byte[] parSourceData, String parDestination) throws IllegalArgumentException
		{
		// In the data forms the source string is for information only but must still parse.
		// initSource builds mySrcObj and mySrcType from it.
		if (Check.isEmpty(parSource) == true)
			{
			throw new IllegalArgumentException("parSource is null/empty!");
			}
		else if (this.initSource(parSource) == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parSource is unknown!");
			}
		else if ((parSourceData == null) || (parSourceData.length <= 0))
			{
			throw new IllegalArgumentException("parSourceData is null/empty!");
			}
		else if (Check.isEmpty(parDestination) == true)
			{
			throw new IllegalArgumentException("parDestination is null/empty!");
			}
		else if (this.initDestination(parDestination) == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parDestination is unknown!");
			}

		// Store source as you want it
		this.mySrc = parSource;

		// Store binary data directly
		mySrcDataBin = parSourceData;

		myDst =  parDestination;

		myContentType = CONTENT_BINARY;
		}

	
	/**
	 * Constructor<br>
	 * For char/text data<br>
	 * 
	 * Content type will always be txt/char!
	 *
	 * @param parSource Fake source
	 * @param parSourceData Data to store
	 * @param parDestination Destination to save to
	 * 
	 * @throws IllegalArgumentException If no Data or no Destination was given or invalid destination
	 */
	public TransferInfo(String parSource, char[] parSourceData, String parDestination) throws IllegalArgumentException
		{
		if (Check.isEmpty(parSource) == true)
			{
			throw new IllegalArgumentException("parSource is null/empty!");
			}
		else if (this.initSource(parSource) == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parSource is unknown!");
			}
		else if ((parSourceData == null) || (parSourceData.length <= 0))
			{
			throw new IllegalArgumentException("parSourceData is null/empty!");
			}
		else if (Check.isEmpty(parDestination) == true)
			{
			throw new IllegalArgumentException("parDestination is null/empty!");
			}
		else if (this.initDestination(parDestination) == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parDestination is unknown!");
			}

		// Store source as you want it
		this.mySrc = parSource;

		// Store char data directly
		mySrcDataChar = parSourceData;

		myDst =  parDestination;

		myContentType = CONTENT_TEXT;
		}

	
	/**
	 * Constructor<br>
	 * Standard constructor for files or URLs
	 *
	 * @param parSource Source
	 * @param parDestination Destination to save to
	 * 
	 * @throws IllegalArgumentException If no source or no destination was given or invalid source/destination
	 */
	public TransferInfo(String parSource, String parDestination) throws IllegalArgumentException
		{
		if (Check.isEmpty(parSource) == true)
			{
			throw new IllegalArgumentException("parSource is null/empty!");
			}
		else if (this.initSource(parSource) == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parSource is unknown!");
			}
		else if (Check.isEmpty(parDestination) == true)
			{
			throw new IllegalArgumentException("parDestination is null/empty!");
			}
		else if (this.initDestination(parDestination) == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parDestination is unknown!");
			}

		// Store source
		this.mySrc = parSource;

		// Store destination
		this.myDst = parDestination;
		}

	
	/**
	 * Constructor<br>
	 *
	 * @param parSource Source as object
	 * @param parDestination Destination to save to
	 * 
	 * @throws IllegalArgumentException If no source or no destination was given or invalid source/destination
	 */
	public TransferInfo(URL parSource, File parDestination) throws IllegalArgumentException
		{
		if ((parSource == null) || (parSource == null))
			{
			throw new IllegalArgumentException("parSource is null!");
			}
		else if ((parDestination == null) || (parDestination == null))
			{
			throw new IllegalArgumentException("parDestination is null!");
			}

		// Store source
		this.mySrcObj = parSource;
		// The type must be found before the check. An unmapped scheme aborts construction even
		// though the object was already stored.
		this.mySrcType = this.getProtocolType(parSource);
		if (this.mySrcType == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parSource is unknown!");
			}
		
		// Store destination
		this.myDstObj = parDestination;
		this.myDstType = PROTOCOL_FILE;
		}

	
	/**
	 * Constructor<br>
	 *
	 * @param parSource Source as object
	 * @param parDestination Destination to save to
	 * 
	 * @throws IllegalArgumentException If no source or no destination was given or invalid source/destination
	 */
	public TransferInfo(URL parSource, URL parDestination) throws IllegalArgumentException
		{
		if ((parSource == null) || (parSource == null))
			{
			throw new IllegalArgumentException("parSource is null!");
			}
		else if ((parDestination == null) || (parDestination == null))
			{
			throw new IllegalArgumentException("parDestination is null!");
			}

		// Store source
		this.mySrcObj = parSource;
		this.mySrcType = this.getProtocolType(parSource);
		if (this.mySrcType == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parSource is unknown!");
			}
		
		// Store destination
		this.myDstObj = parDestination;
		this.myDstType = this.getProtocolType(parDestination);
		if (this.myDstType == PROTOCOL_UNKNOWN)
			{
			throw new IllegalArgumentException("parDestination is unknown!");
			}
		}

	
	/**
	 * Retrieve content type of text or binary data
	 * 
	 * @return Content type CONTENT_*
	 */
	public int getContentType()
		{
		// Stays CONTENT_UNKNOWN for the File, URL and plain-string forms unless setContentType is
		// called.
		return(myContentType);
		}

	
	/**
	 * Retrieve destination as string
	 * 
	 * @return Destination to save to
	 */
	public String getDestination()
		{
		// Null when the destination was given as a File or URL object; use getDestinationObject
		// then.
		return(myDst);
		}

	
	/**
	 * Retrieve destination object
	 * 
	 * @return Destination object
	 */
	public Object getDestinationObject()
		{
		// Set for every form, because string destinations are parsed into a File or URL.
		return(myDstObj);
		}

	
	/**
	 * Retrieve type of destination
	 * 
	 * @return Type
	 */
	public int getDestinationType()
		{
		return(myDstType);
		}

	
	/**
	 * Retrieve the protocol from a URL
	 * 
	 * @param parUrl URL to use
	 * 
	 * @return PROTOCOL_HTTP etc, PROTOCOL_UNKNOWN
	 */
	private int getProtocolType(URL parUrl)
		{
		try
			{
			if (parUrl == null)
				{
				return(PROTOCOL_UNKNOWN);
				}

			// Protocol name without ":" or "//", e.g. "http"
			String myProtocol = parUrl.getProtocol();
			if (myProtocol == null)
				{
				return(PROTOCOL_UNKNOWN);
				}
				
			// Compared in lower case so the scheme matches in any case.
			myProtocol = myProtocol.toLowerCase();

			// Only file, http, https, ftp and ftps are mapped. smb and nfs end in PROTOCOL_UNKNOWN
			// here, so the URL constructors reject them.
			if (myProtocol.equals("file"))
				{
				return(PROTOCOL_FILE);
				}
			else if (myProtocol.equals("http"))
				{
				return(PROTOCOL_HTTP);
				}
			else if (myProtocol.equals("https"))
				{
				return(PROTOCOL_HTTPS);
				}
			else if (myProtocol.equals("ftp"))
				{
				return(PROTOCOL_FTP);
				}
			else if (myProtocol.equals("ftps"))
				{
				return(PROTOCOL_FTPS);
				}
			else
				{
				return(PROTOCOL_UNKNOWN); // Default
				}
			}
		catch(Exception e)
			{
			// Any exception is logged and mapped to PROTOCOL_UNKNOWN rather than passed on.
			Error.Add(e);
			return(PROTOCOL_UNKNOWN);
			}
		}

	
	/**
	 * Retrieve source as string
	 * 
	 * @return Source
	 */
	public String getSource()
		{
		// Null unless one of the String-source constructors was used.
		return(mySrc);
		}

	
	/**
	 * Retrieve source binary data if any
	 * 
	 * @return Data
	 */
	public byte[] getSourceDataBin()
		{
		// Null unless a byte[] constructor was used; never empty when set.
		return(mySrcDataBin);
		}


	/**
	 * Retrieve source char data if any
	 * 
	 * @return Data
	 */
	public char[] getSourceDataChar()
		{
		// Null unless a char[] constructor was used; never empty when set.
		return(mySrcDataChar);
		}

	
	/**
	 * Retrieve source as object
	 * 
	 * @return Source object
	 */
	public Object getSourceObject()
		{
		return(mySrcObj);
		}


	/**
	 * Retrieve type of source
	 * 
	 * @return Type
	 */
	public int getSourceType()
		{
		return(mySrcType);
		}


	/**
	 * Init destination as object
	 * 
	 * @param parInput Object
	 * 
	 * @return Type of object, PROTOCOL_UNKNOWN
	 */
	private int initDestination(Object parInput)
		{
		try
			{
			if (parInput == null)
				{
				myDstType = PROTOCOL_UNKNOWN;
				}
			else if (parInput instanceof File)
				{
				myDstType = PROTOCOL_FILE;
				}
			else if (parInput instanceof URL)
				{
				// A URL whose scheme is not mapped yields PROTOCOL_UNKNOWN, and the caller rejects
				// it.
				myDstType = this.getProtocolType((URL) parInput);
				}
			else
				{ // Unknown file type
				myDstType = PROTOCOL_UNKNOWN;
				}

			return(myDstType);
			}
		catch(Exception e)
			{
			Error.Add(e);
			return(PROTOCOL_UNKNOWN);
			}
		}


	/**
	 * Analyze a given string and store related object.
	 * Destination can only be a file or normal URL!
	 * 
	 * @param parInput String, file path or URL
	 * 
	 * @return Type of protocol, PROTOCOL_UNKNOWN
	 */
	private int initDestination(String parInput)
		{
		try
			{
			// Null or empty text is reported as unknown before any prefix check.
			if (Check.isEmpty(parInput) == true)
				{
				myDstType = PROTOCOL_UNKNOWN;
				return(myDstType);
				}

			String lowerInput = parInput.toLowerCase();

			if (lowerInput.startsWith("file:"))
				{
				String myFile = UrlFileConverter.FileUrlToFile(parInput);
				if (myFile == null)
					{
					myDstObj = null;
					myDstType = PROTOCOL_UNKNOWN;
					}
				else
					{
					myDstObj = new File(myFile);
					myDstType = PROTOCOL_FILE;
					}
				}
			else if (lowerInput.startsWith("http://"))
				{
				myDstObj = new URL(parInput);
				myDstType = PROTOCOL_HTTP;
				}
			else if (lowerInput.startsWith("https://"))
				{
				myDstObj = new URL(parInput);
				myDstType = PROTOCOL_HTTPS;
				}
			else if (lowerInput.startsWith("ftp://"))
				{
				myDstObj = new URL(parInput);
				myDstType = PROTOCOL_FTP;
				}
			else if (lowerInput.startsWith("ftps://"))
				{
				myDstObj = new URL(parInput);
				myDstType = PROTOCOL_FTPS;
				}
			else
				{ // Default unknown or file!
				myDstObj = new File(parInput);
				myDstType = PROTOCOL_FILE;
				}

			// Keeps object and type consistent: no destination object always means
			// PROTOCOL_UNKNOWN.
			if (myDstObj == null)
				{
				myDstType = PROTOCOL_UNKNOWN;
				}

			return(myDstType);
			}
		catch(Exception e)
			{
			// A malformed URL or other failure is logged through Error.Add and reported as
			// PROTOCOL_UNKNOWN, which the constructors turn into IllegalArgumentException.
			Error.Add(e);
			myDstType = PROTOCOL_UNKNOWN;
			return(myDstType);
			}
		}

	
	/**
	 * Init source as object
	 * 
	 * @param parInput Object
	 * 
	 * @return Type of object, PROTOCOL_UNKNOWN
	 */
	private int initSource(Object parInput)
		{
		try
			{
			if (parInput == null)
				{
				mySrcType = PROTOCOL_UNKNOWN;
				}
			else if (parInput instanceof File)
				{
				mySrcType = PROTOCOL_FILE;
				}
			else if (parInput instanceof URL)
				{
				mySrcType = this.getProtocolType((URL) parInput);
				}
			else
				{ // Unknown file type
				mySrcType = PROTOCOL_UNKNOWN;
				}

			return(mySrcType);
			}
		catch(Exception e)
			{
			Error.Add(e);
			return(PROTOCOL_UNKNOWN);
			}
		}


	/**
	 * Analyze a given string and store related object.
	 * Source can only be a file or normal URL!
	 * 
	 * @param parInput String, file path or URL
	 * 
	 * @return Type of protocol, PROTOCOL_UNKNOWN
	 */
	private int initSource(String parInput)
		{
		try
			{
			// Null or empty text is reported as unknown before any prefix check.
			if (Check.isEmpty(parInput) == true)
				{
				mySrcType = PROTOCOL_UNKNOWN;
				return(mySrcType);
				}

			String lowerInput = parInput.toLowerCase();

			// Same prefix rules as initDestination(String), applied to mySrcObj and mySrcType.
			if (lowerInput.startsWith("file:"))
				{
				String myFile = UrlFileConverter.FileUrlToFile(parInput);
				if (myFile == null)
					{
					mySrcObj = null;
					mySrcType = PROTOCOL_UNKNOWN;
					}
				else
					{
					mySrcObj = new File(myFile);
					mySrcType = PROTOCOL_FILE;
					}
				}
			else if (lowerInput.startsWith("http://"))
				{
				mySrcObj = new URL(parInput);
				mySrcType = PROTOCOL_HTTP;
				}
			else if (lowerInput.startsWith("https://"))
				{
				mySrcObj = new URL(parInput);
				mySrcType = PROTOCOL_HTTPS;
				}
			else if (lowerInput.startsWith("ftp://"))
				{
				mySrcObj = new URL(parInput);
				mySrcType = PROTOCOL_FTP;
				}
			else if (lowerInput.startsWith("ftps://"))
				{
				mySrcObj = new URL(parInput);
				mySrcType = PROTOCOL_FTPS;
				}
			else
				{ // Default unknown or file!
				mySrcObj = new File(parInput);
				mySrcType = PROTOCOL_FILE;
				}

			if (mySrcObj == null)
				{
				mySrcType = PROTOCOL_UNKNOWN;
				}

			return(mySrcType);
			}
		catch(Exception e)
			{
			// Failures are logged and reported as PROTOCOL_UNKNOWN, as for the destination.
			Error.Add(e);
			mySrcType = PROTOCOL_UNKNOWN;
			return(mySrcType);
			}
		}


	/**
	 * Define manually content type
	 * 
	 * @param myContentType New type CONTENT_*
	 */
	public void setContentType(int myContentType)
		{
		// Out-of-range values are clamped: -3 becomes CONTENT_UNKNOWN and 5 becomes
		// CONTENT_BINARY. The parameter shadows the field, hence this. below.
		if ((myContentType < 0))
			{
			myContentType = CONTENT_UNKNOWN;
			}

		if ((myContentType > CONTENT_BINARY))
			{
			myContentType = CONTENT_BINARY;
			}

		this.myContentType = myContentType;
		}
	}

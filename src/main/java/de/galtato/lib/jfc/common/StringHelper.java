package de.galtato.lib.jfc.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * StringHelper ...<br>
 * <br>
 */
public final class StringHelper {
	
	/**
	 * LOG
	 */
	private final static Logger LOG = LogManager.getLogger(StringHelper.class);	

	/**
	 * Zeilentrenner des Systems
	 */
	public static final String CRLF = System.getProperty("line.separator");
	
	/**
	 * whitespace chars
	 */
	public static final String whitespace_chars = " \t\n\u000B\f\r\u0085\u00A0\u1680\u180E\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200A\u2028\u2029\u202F\u205F\u3000";
	
	/**
	 * whitespace charclass
	 */
	public static final String whitespace_charclass = "";
	
	/**
	 * not whitespace charclass
	 */
	public static final String not_whitespace_charclass = "";

	/************************************************************************************************
	* Ermittle, ob mehrteiliges Suchzeichen im richtigen Modus an der Position POS enthalten ist.<br/>
	* --> ChkPosInText</br/>
	* <br/>
	* @param parSource Quellstring</br>
	* @param parPos Position im Textstring, welche gepürft werden soll</br>
	* @param parQuotes Modus (0, 1 oder 2)</br>
	* @return true: Ja, es ist enthalten False: Nein oder sonstiger Fehler</br>
	*/
	public static boolean ChkPosInText(String parSource, int parPos, int parQuotes)
	{
		boolean myResult = false;
		long myCount = 0;
	
		if (Check.isEmpty(parSource)) 
		{
			// vermutlich Leer-String (--> Null)
			return false;
		}
		
		if (parPos < 0)
		{
			// Negative Startposition wird auf Startposition korrigiert
			parPos = 0;
		}
		
		if (parSource.length() <= parPos)
		{
			// Startposition ist zu groß
			return false;
		}
	
		if (parQuotes==0)
		{
			//-----------------------------------------------------------------------------------------------------------------
			// Modus 0
			//-----------------------------------------------------------------------------------------------------------------
			myCount = CountString(parSource, "", parPos);
			if (myCount <= 0) 
			{
				return false;
			}
			
			if ((myCount % 2) != 0) 
			{				
				return true;
			}
		}
		else if (parQuotes==1)
		{
			//-----------------------------------------------------------------------------------------------------------------
			// Modus 1
			//-----------------------------------------------------------------------------------------------------------------
			myCount = CountString(parSource, "", parPos);
			if (myCount <= 0) 
			{				
				return false;
			}
			
			if ((myCount % 2) != 0) 
			{
				return true;
			}
			
		}
		else if (parQuotes==2)
		{
			//-----------------------------------------------------------------------------------------------------------------
			// Modus 2
			//-----------------------------------------------------------------------------------------------------------------
			myCount = CountString(parSource, "", parPos);
			if (myCount == 0)
			{
				myCount = CountString(parSource, "", parPos);
				if (myCount <= 0)
				{
					return false;
				}
				
				if ((myCount % 2) != 0)
				{
					return true;
				}
				
			}
			else
			{
				if ((myCount % 2) != 0) 
				{
					return true;
				}
				
			}
			
		}
		else
		{		
			return false;
		}
		
		return myResult;
	}
	
	/**
	* Ermittle die Anzahl eines mehrteiligen Suchzeichens (Such-String), dass innerhalb des Source-
	* Strings enthalten ist. Diese Funktion ermöglich u.a. die Suche nach mehreren Zeichen nebeneinander im Text.<br/>
	* --> CountString<br/>
	* <br/>
	* @param parSource Quellstring<br/>
	* @param parSearch enthaltener String<br/>
	* @return Anzahl Anzahl der String, die im Source-String enthalten sind<br/>
	*/
	public static int CountString(String parSource, String parSearch)
	{
		return CountString(parSource, parSearch, 0, false);
		
	}
	
	/**
	* Ermittle die Anzahl eines mehrteiligen Suchzeichens (Such-String), dass innerhalb des Source-
	* Strings enthalten ist. Diese Funktion ermöglich u.a. die Suche nach mehreren Zeichen nebeneinander im Text.<br/>
	* --> CountString<br/>
	* <br/>
	* @param parSource Quellstring<br/>
	* @param parSearch enthaltener String<br/>
	* @param parSearchStart Such-Start im Source-String<br/>
	* @return Anzahl Anzahl der String, die im Source-String enthalten sind<br/>
	*/
	public static int CountString(String parSource, String parSearch, int parSearchStart)
	{
		return CountString(parSource, parSearch, parSearchStart, false);
		
	}
	
	/**
	 * Ermittle die Anzahl eines mehrteiligen Suchzeichens (Such-String), dass innerhalb des Source-
	 * Strings enthalten ist. Diese Funktion ermöglich u.a. die Suche nach mehreren Zeichen nebeneinander im Text.<br/>
	 * --> CountString<br/>
	 * <br/>
	 * @param parSource Quellstring<br/>
	 * @param parSearch enthaltener String<br/>
	 * @param parSearchStart Such-Start im Source-String<br/>
	 * @param parCaseSens - true = Groß-/Kleinschreibung beachten<br/>
	 * @return Anzahl Anzahl der String, die im Source-String enthalten sind<br/>
	 */
	public static int CountString(String parSource, String parSearch, int parSearchStart, boolean parCaseSens)
	{
		int myIndex = 0;
		int myReturn = 0;
		int mySearchIndex = 0;
		
		if (Check.isEmpty(parSource))
		{
			return 0;
		}
		
		if (Check.isEmpty(parSearch))
		{
			return 0;
		}
		
		if (parSearchStart < 0)
		{
			parSearchStart = 0;
		}
		
		if (parSource.length() < (parSearchStart + parSearch.length()))
		{
			return 0;
		}
		
		if (parSource.length() < (parSearch.length()))
		{
			return 0;
		}
		
		if (!parCaseSens)
		{
		    parSource = parSource.toLowerCase();
		    parSearch = parSearch.toLowerCase();
		}
			
		mySearchIndex = parSearchStart;
		
		do {
			
			myIndex = parSource.indexOf(parSearch, mySearchIndex);
			if (myIndex != -1) 
			{
				myReturn++;
				mySearchIndex = myIndex + 1;
				
			}
			
		} while (myIndex != -1);
		
		return myReturn;
	}
	
	/**
	 * Ermittle die Anzahl eines mehrteiligen Suchzeichens (Such-String), dass innerhalb des Source-
	 * Strings enthalten ist. Diese Funktion ermöglich u.a. die Suche nach mehreren Zeichen nebeneinander im Text.<br/>
	 * --> CountString<br/>
	 * <br/>
	 * @param parSource Quellstring<br/>
	 * @param parSearch enthaltener String<br/>
	 * @param parCaseSens - true = Groß-/Kleinschreibung beachten<br/>
	 * @return Anzahl Anzahl der String, die im Source-String enthalten sind<br/>
	 */
	public static int CountString(String parSource, String parSearch, boolean parCaseSens)
	{
		return CountString(parSource, parSearch, 0, parCaseSens);
		
	}
	
	/************************************************************************************************
	* cut big from small.<br/>
	* --> Cut<br/>
	* <br/>
	* @param parBig big string.<br/>
	* @param parSmall small cut string.<br/>
	* @return Ergebnis, sonst Null (Fehler).<br/>
	* @see java.lang.String#replace(CharSequence target,CharSequence replacement)
	*/
	public static String Cut(String parBig, String parSmall)
	{
		String s = Replace(parBig, parSmall, null);
		
		return s;
	}

	/************************************************************************************************
	* Funktion zum ermitteln von "C"-Strings (Null-terminierte String)<br/>
	* --> CString<br/>
	* <br/>
	* @param parCString: String, der konvertiert werden soll<br/>
	* @return: String ohne Nullcharacter am Ende<br/>
	*/
	public static String GetCString(char parCString[])
	{
		String myResult = "";
		char myChar = Character.MIN_VALUE;
		StringBuffer myStr = new StringBuffer("");
	
		if (parCString.length <= 0) 
		{
			return null;
		}
		
		//-----------------------------------------------
		// Schleife übers Byte-Array
		//-----------------------------------------------
		for(char c : parCString) {
			
			myChar = c;
			
			// bis Ende #0 oder Maxbytes Erreicher
			if (myChar == Character.MIN_VALUE)
			{
				//----------------------------------------
				// Ende 
				//----------------------------------------
				break;
				
			}
			else 
			{
				myStr.append(myChar);
			}
		}
		
		myResult = myStr.toString();
		if (Check.isEmpty(myResult))
		{
			return null;
		}
		
		return myResult;
	}

	/************************************************************************************************
	* Funktion zum ermitteln von "C"-Strings (Null-terminierte String)<br/>
	* <br/>
	* @param parCString String, der konvertiert werden soll<br/>
	* @return String ohne Nullcharacter am Ende<br/> 
	*/
	public static String GetCString(String parCString)
	{
		String myResult = "";
		char myChar = Character.MIN_VALUE;
		StringBuffer myStr = new StringBuffer("");
	
		if (Check.isEmpty(parCString))
		{
			return null;
		}
		 
		//-----------------------------------------------
		// Schleife übers Byte-Array
		//-----------------------------------------------
		for(char c : parCString.toCharArray()) {
			
			myChar = c;
			
			// bis Ende #0 oder Maxbytes Erreicher
			if (myChar == Character.MIN_VALUE)
			{
				//----------------------------------------
				// Ende 
				//----------------------------------------
				break;
				
			}
			else 
			{
				myStr.append(myChar);
			}
		}
		
		myResult = myStr.toString();
		if (Check.isEmpty(myResult))
		{
			return null;
		}
		
		return myResult;
	}
	
	/************************************************************************************************
	* Empty String <br/>
	* <br/>
	* @param s String, der geprueft werden soll auf "", "null" oder null.<br/>
	*/
	public static String GetEmpty(String s)
	{
		if(Check.isEmpty(s) || s.equalsIgnoreCase("null"))
		{
			return "";
		}
		
		return s;
	}

	/************************************************************************************************
	* Erstelle eine Status-Bar für FunText<br/>
	* --> Stateber.<br/>
	* <br/>
	* @param parActValue Aktuelle Position (zB Prozentanzeige) Wertebereich zwischen und einschließlich 0 bis parMaxValue.<br/>
	* @param parMaxValue maximaler Wert für parActValue.<br/>
	* @param parSize maximale Anzahl von (*)-Zeichen bei parActValue = parMaxValue.<br/>
	* @return NULL oder Ergebnis das einen Füll-String (zB. mit *) darstellt (Fehler. = null).<br/>
	*/
	public static String GetStateBar(int parActValue, int parMaxValue, int parSize)
	{
		String myReturn = "";
		int mySetChars = 0;
		float myOnePercent = 0;
		float myActPercent = 0;
		int myActSteps = 0;
		float myOneUnit = 0;
		float myActUnit = 0;
		
		myOnePercent = ((float)parMaxValue / (float)100);
		myActPercent = ((float)parActValue / myOnePercent);
		
		long myactsteplong = Math.round(myActPercent);
		myActSteps = (int)myactsteplong;
		
		myOneUnit = ((float)parSize / (float)100);
		myActUnit = ((float)myActSteps * myOneUnit);
		
		myactsteplong = Math.round(myActUnit);
		mySetChars = (int)myactsteplong;

		myReturn = GetStringNChar('*', mySetChars);
		
		return myReturn;
		
	}
	
	/************************************************************************************************
	* Erstelle eine Status-Bar für FunText<br/>
	* --> Stateber.<br/>
	* <br/>
	* @param parActValue Aktuelle Position (zB Prozentanzeige) Wertebereich zwischen und einschließlich 0 bis parMaxValue.<br/>
	* @param parMaxValue maximaler Wert für parActValue.<br/>
	* @param parLastValue letzter Wert von parActValue zum Vergleich.<br/>
	* @param parMaxSize maximale Anzahl von (*)-Zeichen bei parActValue = parMaxValue.<br/>
	* @return NULL oder Ergebnis das einen Füll-String (zB. mit *) darstellt (Fehler. = null).<br/>
	*/
	public static String GetStateBarAdd(int parActValue, int parMaxValue, int parLastValue, int parMaxSize)
	{
		String myReturn = "";
		
		if (parLastValue>parActValue)
		{
			return null;
		}
		
		String myStart = GetStateBar(parLastValue, parMaxValue, parMaxSize);
		String myEnd = GetStateBar(parActValue, parMaxValue, parMaxSize);
		
		int myStartSize = 0;
		if (myStart != null) 
			myStartSize = myStart.length();
		
		int myEndSize = 0;
		if (myEnd != null) 
			myEndSize = myEnd.length();
		
		myReturn = GetStringNChar('*', (myEndSize - myStartSize) );
		
		return myReturn;
		
	}
	
	/************************************************************************************************
	* Funktion zum bilden eines Strings mit n Zeichen<br/>
	* --> StringNChar<br/>
	* <br/>
	* @param parChar Zeichen, welches mehrmals wiederholt werden soll.<br/>
	* @param parCount Zeichen Anzahl.<br/>
	* @return NULL oder Ergebnis das einen Füll-String (zB. mit *) darstellt (Fehler. = null).<br/>
	*/
	public static String GetStringNChar(char parChar, int parCount)
	{
		StringBuffer myBuffer = new StringBuffer("");
		
		if (parChar == Character.MIN_VALUE)
		{
			return null;
		}
		
		if(parCount<1)
		{
			return null;
		}
		
		for (int i=0; i<parCount; i++)
		{
				myBuffer.append(parChar);			
		}
		
		String myResult = myBuffer.toString();
		
		return myResult;
	}

	/************************************************************************************************
	* Funktion zum ermitteln der ersten Stelle, die nicht das Zeichen parChar enthält.<br/>
	* Die Funktion liefert -1, wenn der String nur aus dem Zeichen parChar besteht ( also auch "  ")<br/>
	* --> IndexOfNot<br/>
	* <br/>
	* @param parTarget zu durchsuchender String.<br/>
	* @param parChar Zeichen, welches im String gesucht wird.<br/>
	* @return -1=nicht gefunden, sonst Position.<br/>
	*/
	public static int IndexOfNot(String parTarget, char parChar)
	{
		char[] chaarray = null;
		
		if (parTarget == null) 
		{
			return -1;
		}
		
		chaarray = parTarget.toCharArray();
		if (chaarray == null)
		{
			return -1;
		}
		if (chaarray.length <= 0)
		{
			return -1;
		}
		
		int ii = 0;
		for (ii=0; ii< chaarray.length; ii++)
		{
			if (chaarray[ii] != parChar)
			{
				return ii;
			}
		}
		
		return -1;
	}
	
	/**
	* Funktion zum ermitteln der ersten Stelle ab parStart, die nicht das Zeichen parChar enthält.<br/>
	* Die Funktion liefert -1, wenn der String ab parStart nur aus dem Zeichen parChar besteht ( also auch "  ")<br/>
	* --> IndexOfNot<br/>
	* <br/>
	* @param parTarget zu durchsuchender String.<br/>
	* @param parChar Zeichen, welches im String gesucht wird.<br/>
	* @param parStart Startposition (negativ = 0).<br/>
	* @return -1=nicht gefunden, sonst Position.<br/>
	*/
	public static int IndexOfNot(String parTarget, char parChar, int parStart)
	{
		char[] chaarray = null;
		
		if (parTarget == null)
		{
		return -1;
		}
		
		if (parStart < 0)
		{
		parStart = 0;
		}
		
		if (parStart >= parTarget.length())
		{
		return -1;
		}

		chaarray = parTarget.toCharArray();
		
		if (chaarray == null)
		{
		return -1;
		}

		if (chaarray.length <= 0)
		{
		return -1;
		}
		
		int ii = 0;
		for (ii=parStart; ii< chaarray.length; ii++)
		{
			if (chaarray[ii] != parChar)
			{
				return ii;
			}
		}
		
		return -1;
	}
	
	/************************************************************************************************
	* Erstelle einen numerierten String mit führenden Nullen<br/>
	* <br/>
	* @param parCount Zahl<br/>
	* @param parMax Maximalwert, aus dem Ergebnis-Stringlänge errechnet wird<br/>
	*/
	public static final String LeadingZero(int parCount, int parMax)
	{
		long myMax = 0;
		long myCount = 0;
		String myString = "";
		String myFill = "";
		
		if (parCount >= 0)
		{
			myCount = parCount;
		}
		else
		{
			myCount = parCount * (-1);
		}
		
		if (parMax >= 0)
		{
			myMax = parMax;
		}
		else
		{
			myMax = parMax * (-1);
		}
		
		if (myCount >= myMax)
		{
			myString = String.valueOf(myCount);
			return myString;
		}
		
		myString = String.valueOf(myCount);
		
		String myMaxStr = String.valueOf(myMax);
		
		int myFillLen = myMaxStr.length() - myString.length();

		myFill = GetStringNChar('0', myFillLen);
		
		if (myFill != null)
			myString = myFill + myString;
		
		return myString;
	}
	
	/************************************************************************************************
	* Trennt eine Zahl asl Long mit Punkten (.00.00.00.00.) <br/>
	* --> PointedString<br/>
	* <br/>
	* @param parLong zahl vom Typ long.<br/>
	* @return NULL oder String des Long mit Punkten, um den Wert besser lesbar zu machen.<br/>
	*/
	public static final String PointedString(long parLong)
	{
		try {
			String myString;
			int i = 0;
			int i2 = 0;
			int i3 = 0;
			int myTest = 0;
			boolean myDoubleZero = false, myDoubleZero2 = false, myDiff = false;
			
			myString = String.valueOf(parLong);
			if (myString == null)
			{
				return null;
			}
		
			char[] myInputchars = myString.toCharArray();
			char[] myPointChars = new char[myInputchars.length*2];
			char[] myTempchar = new char[myInputchars.length*2];
		
			char [] myOneArray = new char[2];
		
			for (i=0; i < myInputchars.length; i++)
			{
				myTest = i % 2;
				
				if (myTest == 0)  
				{
					myOneArray[0] = myInputchars[i]; 
					
				    if( myInputchars[i] == '0')
				    {
				    	 myDoubleZero = true;//Start Flag
				    }
				}
				else
				{
					myOneArray[1] = myInputchars[i];
					
					if( myInputchars[i] == '0')
				    {
				    	myDoubleZero2 = true; //Ende Flag
				    }
					
					if ( myDoubleZero && myDoubleZero2 )
					    myDiff = true;
					else
						myDiff = false;
					
					myDoubleZero =  false;
					myDoubleZero2 = false;
					
					myTempchar[i3++] = '.';
					myTempchar[i3++] = myOneArray[0];
					myTempchar[i3++] = myOneArray[1];
					
					if(myDiff==false)
					{
						System.arraycopy(myTempchar, 0, myPointChars, i2, i3);
						
						// wieder freigeben....
						myTempchar = new char[myInputchars.length*2];
						
						i2 += i3;
						i3 = 0;
					}
								
					myDiff = false;					
				}
				
			} // for ende
			
			if (myTest == 0) // odd count of digits: the last one stands alone
			{
				myTempchar[i3++] = '.';
				myTempchar[i3++] = myOneArray[0];
				System.arraycopy(myTempchar, 0, myPointChars, i2, i3);
				i2 += i3;
			}
			
			//----------------------
			// Punkt-Platzhalter raus
			//----------------------
			char [] myOut = new char[i2-1]; 
			
			System.arraycopy(myPointChars, 1, myOut, 0, i2-1); // start bei 1
			
			myString = String.valueOf(myOut);
			
			return myString;
			
		} catch (Exception e) {
			LOG.error(e.toString(), e);
		}
		
		return null;
	}
	
	/************************************************************************************************
	* Gibt den Text in Anführungszeichen hinter POS in Parsource als String zurück.<br/>
	* --> ReadText</br/>
	* <br/>
	* @param parSource: Quellstring</br/>
	* @param parPos: Position im Textstring, Start der Suche</br/>
	* @return Ergebnis</br/>
	*/
	public static String ReadText(String parSource, int parPos)
	{
		int myStart = 0;
		int myEnd = 0;
		int myQuoteDouble = 0;
		int myQuoteDoubleEnd = 0;
		int myQuoteSingle = 0;
		int myQuoteSingleEnd = 0;
		int myType = 0;
		boolean myDoubleFound = false;
		boolean mySingleFound = false;
		
		String myText = "";
	
		if (Check.isEmpty(parSource)) 
		{
			return null;
		}
		
		myText = parSource;
		
		if (parPos < 0) 
		{
			parPos = 0;
		}
		
		if (parSource.length() <= parPos)
		{
			return null;
		}
		
		//--------------------------------------------------
		// Start ermitteln
		//--------------------------------------------------
		myQuoteDouble = myText.indexOf('\"', parPos);
		
		myDoubleFound = myQuoteDouble >= 0;

		myQuoteSingle = myText.indexOf('\'', parPos);
		mySingleFound = myQuoteSingle >= 0;

		if(myDoubleFound)
		{
			myType = 1;
			myStart = myQuoteDouble;
		}
		else if(mySingleFound)
		{
			myType = 2;
			myStart = myQuoteSingle;
		}
		else
		{
			return null;
		}

		if (myType == 0)
		{
			return null;
		}
		
		else if (myType == 1)
		{
			//-----------------------------------------------------------------------------
			// Start nur bei Doppelten
			//-----------------------------------------------------------------------------
			myQuoteDoubleEnd = myText.indexOf('\"', (myQuoteDouble+1) );
			
			if (myQuoteDoubleEnd <= 0)
			{
				// Ende nicht gefunden
				return null;
			}
			
			myEnd = myQuoteDoubleEnd;
		}
		
		else if(myType == 2)
		{
			//-----------------------------------------------------------------------------
			// Start nur bei Einfachen
			//-----------------------------------------------------------------------------
			myQuoteSingleEnd = myText.indexOf('\'', (myQuoteSingle+1) );
			
			if (myQuoteSingleEnd <= 0)
			{
				// Ende nicht gefunden
				return null;
			}
			
			myEnd = myQuoteSingleEnd;
		}
		
		myText = myText.substring(myStart+1, myEnd);
		
		return myText;
	}
	
	/************************************************************************************************
	* Diese Funktion ersetzt in einem String den ersten String-Parameter durch den zweiten String Parameter und gibt das Ergebnis dann als String zurück.<br/>
	* --> Replace<br/>
	* <br/>
	* @param parSource Quellstring.<br/>
	* @param parOld Zu ersetzender String innerhalb des s1</br>
	* @param parNew Neuer String für den ersetzten String.</br>
	* @return Ergebnis (Fehler. = null).<br/>
	*/
	public static String Replace(String parSource,String parOld,String parNew)
	{
	    int p1 = 0;
	    int p2 = 0;
	        
	    int lenStrOld = 0;
	    StringBuffer string = new StringBuffer("");
	    
	    if (parSource == null)
	    {
	        //----------------------------------------------------------
	        // Null
	        //----------------------------------------------------------
	        return null;
	    }
	    
	    else 
	    {
	    	//--------------------------------------------------------------
	    	// Prüfen
	    	//--------------------------------------------------------------
	    	if (parOld == null)
	    	{
	    		return parSource;
	    	}
	    	
	    	lenStrOld = parOld.length();
	        if (lenStrOld <= 0)
	        {
	            return parSource;	
	        }
	        
	        if (parOld.equals(parNew))
	        {
	        	return parSource;
	        }
	        
	        do
	        {
	            
	            //--------------------------------------------------------------
	            // Anfangsposition
	            //--------------------------------------------------------------
	            p2 = parSource.indexOf(parOld, p1);
	            if (p2 != -1)
	            {
	                //----------------------------------------------------------
	                // Nicht das Ende, also Teil bis Stück ansteuern
	                //----------------------------------------------------------
	                string.append(parSource.substring(p1, p2));
	                
	                //----------------------------------------------------------
	                // Ersetzer anhängen
	                //----------------------------------------------------------
	                if(parNew != null)
	                {
	                	string.append(parNew);
	                }
	                
	                //----------------------------------------------------------
	                // Stelle ermitteln nächster Suchlauf
	                //----------------------------------------------------------
	                p1 = p2 + lenStrOld;
	                
	            }
	            else
	            {
	                //----------------------------------------------------------
	                // Ende anhängen
	                //----------------------------------------------------------
	                string.append(parSource.substring(p1));
	                
	            }
	            
	        } while (p2!=-1);
	       
	    }
	    
	    return string.toString();
	    
	}
	
	/**********************************************************************
	* Wandelt einen String in seine Hex-Zeichen-Darstellung um!<br/>
	* --> ToHex</br>
	* <br/>
	* @param parSource Quellstring<br/>
	* @param parTypeOut: Darstellungs-Typ (0=UTF16 im Unicode-Format, 1=Einzel-Byte im Extended-ASCII Format, darüber hinausgehende Codes werden unterschlagen (zB ß = "")!)</br>
	* @param parCharDiff Trennzeichen zwischen den Zeichen</br>
	* @return String mit darzustellendem Hex-Code</br>
	*/
	public static String ToHex(String parSource, int parTypeOut, char parCharDiff)
	{
		StringBuffer strHex = null;
		
		String s1 = "";
		char c1 = Character.MIN_VALUE;
		char[] ca1 = {Character.MIN_VALUE};
		int i = 0;
		
		if (Check.isEmpty(parSource)) 
		{
			return null;
		}
		
		if( (parTypeOut < 0) || (parTypeOut > 1) )
		{
			//----------------------------------------
			// Ungültiger Typ: UTF-16 als Standard
			//----------------------------------------
			parTypeOut = 0;
		}
	
		strHex = new StringBuffer("");
		
		ca1 = parSource.toCharArray();

		for(i=0; i<parSource.length(); i++)
		{
			
			// ASCII-Wert 16 Bit UTF-16 des Characters
			c1 = ca1[i];
			
			//------------------------------------------------------
			// Character in Hex wandeln:
			// NB: 0-9A-F und aber kein 0x o.ä davor
			//------------------------------------------------------
			s1 = Integer.toHexString(c1);
			
			if (parTypeOut == 0)
			{
				//----------------------------------------------
				// UTF-16 (Standard) Konvertierung
				//----------------------------------------------
				if(c1<0x1000)
				{
					//---------------------------------------------------
					// 0 als Anfang
					//---------------------------------------------------
					strHex.append('0');
				}
				
				if(c1<0x100)
				{
					//---------------------------------------------------
					// 0 als Anfang
					//---------------------------------------------------
					strHex.append('0');
				}
				
				if(c1<0x10)
				{
					//---------------------------------------------------
					// 0 als Anfang
					//---------------------------------------------------
					strHex.append('0');
				}
				
			}
			else 
			{
				//----------------------------------------------
				// Type ANSI Einzel-Byte Konvertierung
				//----------------------------------------------
				if (c1 > 0xFF)
				{
					//---------------------------------------------------
					// > Extended-ASCII alles unter-schlagen!
					//---------------------------------------------------
					s1 ="";
				}
				else if (c1 < 0x10)
				{
					//---------------------------------------------------
					// 0 als Anfang
					//---------------------------------------------------
					strHex.append('0');
				}
				
			}

			//------------------------------------------------------
			// Ergebnis anhängen
			//------------------------------------------------------
			strHex.append(s1);
			strHex.append(parCharDiff);
			
		} // for
		
		return strHex.toString();
	}
	
	/**********************************************************************
	* Funktion für Trim und Leerstring zu Null.<br/>
	* --> trim2Null</br>
	* <br/>
	* @param parString: String, welcher kein Null-Bytes innerhalb des Strings enthält.
	* @return String: S oder Null &lt;false>
	*/
	public static final String trim2Null(String parString)
	{
		String s = null;
		
		if (parString == null)
		{
			return null;
		}
		
		s = parString;
		s = s.trim();
		
		if (s.length() == 0)
		{
			return null;
		}
		
		if (s.equals(""))
		{
			return null;
		}
		
		return s;
	}

	/************************************************************************************************
	* Empty String <br/>
	* <br/>
	* @param s String, der geprueft werden soll auf null.<br/>
	* @return String 
	*/
	public static String GetEmptyString(String s)
	{
		if (s == null)
		{
			return "";
		}
		
		return s;
	}
	
	/**
	 * Berechnet, ob der String leer ist.
	 *
	 * @param s: String.
	 * @return empty y/n (true/false)
	 */
	public static final boolean isEmpty(String s) 
	{
		if (s==null)
		{
			//leerer String
			return true;
		}
		else if (s.isEmpty())
		{
			//leerer String ""
			return true;
		}
		else if (s.length()==0)
		{
			//String mit Länge = 0
			return true;
		}
		
		return false;
	}

	/**
	 * Berechnet, ob der, um Leerstellen bereinigte, String leer ist.
	 *
	 * @param s: String.
	 * @return empty y/n (true/false)
	 */
	public static final boolean isEmptyTrim(String s) 
	{
		if (s==null)
		{
			//leerer String
			return true;
		}
		else if (s.trim().isEmpty())
		{
			//leerer String ""
			return true;
		}
		else if (s.trim().length()==0)
		{
			//String mit Länge = 0
			return true;
		}
		
		return false;
	}
	
	/**
	 * Konvertiert einen in Unicode-String zu UTF-8.
	 *
	 * @param unicodeString Unicode-Zeichen.
	 * @return UTF-8-Zeichen.
	 */
	public static final String convertUnicodeToUTF8(String unicodeString) {
		
		try {

			if (unicodeString == null)
				return null;
			
			byte[] charset = unicodeString.getBytes("UTF-8");
			return new String(charset, "UTF-8");
			
		} catch (Exception e) {
			LOG.error(e);
		}
		
		return null;
	}

	/**
	 * Erkennt Whitespace-Zeichen in einem String.
	 *
	 * @param c Zeichen als String.
	 * @return true, wenn Whitespace.
	 */
	public static final Boolean isWhitespace(String c) {
		
		try {
			if (c==null)
				return null;
			
			String utf8Whitespaces = convertUnicodeToUTF8(whitespace_chars);
			return utf8Whitespaces.contains(c);
			
		} catch (Exception e) {
			LOG.error(e);
		}
		
		return null;
	}

	/**
	 * Liefert die Zeile, in der die Position liegt, ohne führenden Zeilenumbruch.
	 *
	 * @param text Text.
	 * @param pos Position.
	 * @return Zeile.
	 */
	public static final String getLine(String text, int pos) {
		
		try {
			
			if (text ==null || pos <0 || pos >= text.length())
				return null;
				
			int posStart =0;
			if (pos > 0) {
				posStart = text.lastIndexOf("\n", pos);
				if (posStart <0)
					posStart =0;
			}
				
			int posEnd  = text.length();
			if (pos < posEnd) {
				posEnd = text.indexOf("\n", pos);
				if (posEnd <0)
					posEnd = text.length(); 
			}
				
			text = text.substring(posStart, posEnd);

			if (text.startsWith("\n\r") || text.startsWith("\r\n")) {
				text = text.substring(2, text.length());
			}
			else if (text.startsWith("\n") || text.startsWith("\r")) {
					text = text.substring(1, text.length());
			}
				
			return text;
			
		} catch (Exception e) {
			LOG.error(e);
		}
		
		return null;
	}
	
}

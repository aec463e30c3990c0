package de.galtato.lib.jfc.doc.html;

import de.galtato.lib.jfc.common.Check;

/**
 * Trennt den Html-Code vom Text
 */
public class HtmlSeparator {
	
	/** Holds value of property myHtml. */
	private String myHtml = null;
	
	/** Holds value of property myCancel. */
	private boolean myCancel = false;

     //'*** SaveWSCode *****************
     //' Speichern von Whitespaces und dergleichen zwischen Code.
     //' true (Default)   = Whitespaces werden vor den folgenden htmlCode gehaengt
     //' false            = Whitespaces feuern ein eigenes EventSeparation (HTML_CODE_WHITE)
     //' *******************************
    private boolean mySaveWSCode = true;
	
     //'*** SaveWSContent **************
     //' Speichern von Whitespaces und dergleichen zwischen Text.
     //' *******************************
    private boolean mySaveWSContent = true;
	
     /**
      * These are the type codes passed to eventSeparation. separate() only ever sends HTML_CODE,
      * HTML_CODE_WHITE and HTML_CONTENT.
      */
     public static final int HTML_CODE = 0;
	 public static final int HTML_CODE_WHITE = 1;
	
	 public static final int HTML_CONTENT = 2;
	 public static final int HTML_CONTENT_WHITE_LFT = 3;
	 public static final int HTML_CONTENT_WHITE_MID = 4;
	 public static final int HTML_CONTENT_WHITE_RGT = 5;

   //'=============================================
   public void eventException(Exception parException)
   // '=============================================
   {
      // '---- EventException -------------------------------
   }
   
   //'=============================================
   public void eventSeparation(String parText, int parType)
   // '=============================================
   {
      // '---- EventSeparation --------------------------------------
   }

    /**
     * Creates new HtmlSeparator
     */
    public HtmlSeparator(String parHtml) throws Exception {
		if (parHtml == null) new Exception("Parameter 'parHtml' is null!");
        myHtml = parHtml;
    }

    /**
     * Getter for property myCancel.
     * @return Value of property myCancel.
     */
    public boolean isCancel() {
        return this.myCancel;
    }

    /**
     * Setter for property myCancel.
     * @param newMyCancel New value of property myCancel.
     */
    public void setCancel(boolean newMyCancel) {
        // separate() checks this flag before each char and before the last event. A handler
        // setting it to true stops the walk.
        this.myCancel = newMyCancel;
    }

    //'=============================================
    public void separate()
    //'=============================================
    {
		try { 
			int idx = 0;
			boolean htmlFlag = false;
			
			char[] caSource = null;
			
			String s = null;
			
			StringBuffer sb = null;
			
			//'*** htmlContent ****************
			//' htmlContent : Text zwischen den Tags
			//' *******************************\
			StringBuffer htmlContent = null;
			
			//'*** htmlCode ********************
			//' htmlCode    : HTML-Code Content (z.b. <html> oder </html>
			//' *******************************\
			StringBuffer htmlCode = null;
			
			//'*** htmlWork ********************
			//' htmlWork    : Temp. Work-Buffer
			//' *******************************\
			StringBuffer htmlWork = null;

			// '*** htmlSource *****************
			// ' htmlSource: 
			// ' *******************************\
			String htmlSource = null;
	
            htmlSource = myHtml;
            if (Check.isEmpty(htmlSource)) return;
			
			caSource = htmlSource.toCharArray();
			if (caSource == null || caSource.length <= 0)
			   return;
				
			htmlWork = new StringBuffer("");
				
			// '= Content Erstellen =
            for (idx = 0; idx < caSource.length && !myCancel; idx++)
			{
				if (htmlFlag)
				{
					// '-- Achtung, HTMl-Code
					if (caSource[idx] == '>')
					{
					  // A tag ends at the first '>' after its '<'. Quotes are not tracked, and a
					  // '<' inside a tag is just collected.
					  htmlFlag = false;
					  sb = new StringBuffer("");
					  if( htmlCode != null && htmlCode.length() > 0 )
					  {
					     sb.append(htmlCode);
					  }
					  sb.append(caSource[idx]);

					  // ''-- Nun Received !
                      eventSeparation(sb.toString(), HTML_CODE);
					  // Cleared so that the next '<' starts a fresh tag.
					  htmlCode = null;
					} else
					{
					   if (htmlCode == null) htmlCode = new StringBuffer("");
					   htmlCode.append(caSource[idx]);
					}
				} else
				{
				  // '-- Jetzt Neuer Content
				  if (caSource[idx] == '<')
				  {
					htmlFlag = true;
					htmlCode = new StringBuffer("");
					htmlCode.append(caSource[idx]);
					
					// '-- Bisher gesammelten Content abgeben
					// ''-- Am Anfang gibt es noch keinen Content
					if (idx != 0)
					{
                       // Text is reported only when a '<' ends it. Text before a '<' at index 0
                       // cannot exist.
                       if( htmlContent != null )
                       {
					       s = htmlContent.toString();
					   
					       // Whitespace-only text goes one of two ways. With mySaveWSCode it is
					       // put in front of the tag being read and reported with it: "<a>  <b>"
					       // gives "<a>" and then "  <b>". Without it, the whitespace gets its own
					       // HTML_CODE_WHITE event.
					       if (Check.isEmptyTrim( s))
					       {
						      if (mySaveWSCode)
						      {
							     // ''-- Vor den Code haengen
							     sb = new StringBuffer("");
							     sb.append(s);
							     sb.append(htmlCode.toString());
							     htmlCode = sb;
						      } else
						      {
						         // ''-- Event für Whitespaces | Received
                                 eventSeparation( htmlContent.toString(), HTML_CODE_WHITE);                                                           
							  }
						      htmlContent = null;
					       } else
					       {
					          // ''-- Valider Content
                              eventSeparation( htmlContent.toString(), HTML_CONTENT);                                                           
                              
                              // Non-blank text is reported with its surrounding whitespace intact.
                              htmlContent = null;
					       }
				        }
					}
				  } else
				  {
				     if (htmlContent == null)
				        htmlContent = new StringBuffer("");
				        htmlContent.append(caSource[idx]);
				  }
			   }
			}	   
			
			// '-- Text hinter dem letzten Tag abgeben
			if (htmlContent != null && !myCancel)
			   eventSeparation(htmlContent.toString(), Check.isEmptyTrim(htmlContent.toString()) ? HTML_CODE_WHITE : HTML_CONTENT);
				
		} catch (Exception e)
		{
			// An exception, including one thrown by a handler, ends the walk. It is passed to
			// eventException.
			eventException(e);
		}
	}

    /**
     * Getter for property mySaveWSCode.
     * @return Value of property mySaveWSCode.
     */
    public boolean isSaveWSCode() {
        return this.mySaveWSCode;
    }

    /**
     * Setter for property mySaveWSCode.
     * @param newMySaveWSCode New value of property mySaveWSCode.
     */
    public void setSaveWSCode(boolean newMySaveWSCode) {
        this.mySaveWSCode = newMySaveWSCode;
    }

    /**
     * Getter for property mySaveWSContent.
     * @return Value of property mySaveWSContent.
     */
    public boolean isSaveWSContent() {
        return this.mySaveWSContent;
    }

    /**
     * Setter for property mySaveWSContent.
     * @param newMySaveWSContent New value of property mySaveWSContent.
     */
    public void setSaveWSContent(boolean newMySaveWSContent) {
        this.mySaveWSContent = newMySaveWSContent;
    }
    
}

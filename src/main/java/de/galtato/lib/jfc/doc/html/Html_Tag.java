package de.galtato.lib.jfc.doc.html;

import de.galtato.lib.jfc.common.Array;
import de.galtato.lib.jfc.text.General;

/**
 * Html_Tag is for working with HTML Tags
 */
public class Html_Tag
{

     // ''-- Version Number 
     public static final int TAG_VERSION = 1;
     
  /**
   * Html_Tag finds tags in a string and keeps the parts of the last match. tagLastPos carries over
   * between calls, so repeated calls move forward through the text.
   */
  private String   tagComplete = null;
  private String   tagStart = null;
  private String   tagContent = null;
  private String   tagEnd = null;
  /**
   * Starts at -1 so that the first search begins at position 0.
   */
  private int      tagLastPos = -1;                      // ''-- Last Pos in all File

  //'=============================================
  public Html_Tag( )
  //'=============================================
  {
  }
  
  //'=============================================
  public Html_Tag( String parHtml )
  //'=============================================
  {
  }

  public final static int ENDTAG_EXIST = 1;

     // ' Sucht nächste gewünschte Tag (parTag = 'title', 'body', 'p', 'script'
     // ' usw.)
     // ' Liefert auch End-Tag, wenn parEndTagExist != 0
     // ' Kein Start- oder Ende-Tag im Innern !!
     // ' return True = Found
     // ' *******************************
     public boolean findNextTag(String parHtml, String parTag, int parEndTagExist)
     {
        // The search starts one position after the last tag found. setTagLastPos(-1) restarts it
        // from the beginning.
        int tagP1 = tagLastPos;                                                 // ''-- Pointer auf Anfang des Tags
        int tagP2 = 0;                                                          // ''-- Pointer auf Ende Anfang-Tag
        int tagP3 = 0;                                                          // ''-- Pointer auf Anfang End-Tag
        int tagP4 = 0;                                                          // ''-- Pointer auf Ende End-Tag
        int tagP5 = 0;                                                          // ''-- Pointer auf nächstes gleiches Anfang-Tag
        String htmlWork = null;                                                 // ''-- Working Copy of HTML-Page
        String searchTagEnd = null;                                             // ''-- Search TAG Ende

        // ''-- No Tag Exist
        if (General.IsEmpty(parTag)) return false;
        parTag = parTag.toLowerCase();

        // ''-- No HTML-Content
        if (General.IsEmpty(parHtml)) return false;

        // Whitespace is compacted first. All positions and returned parts refer to the compacted
        // text, so parHtml must be the same text on each call.
        parHtml = Html.CompactWhiteSpaces( parHtml );
        htmlWork = parHtml.toLowerCase();

        // ''-- Wrong parEndTagExist
        if( parEndTagExist < 0 ) return false;
        if( parEndTagExist > 2 ) return false;

        searchTagEnd = "</" + parTag;

        // ''-- Search Tag Begin
        tagP1 = IndexOfTag(htmlWork, parTag, tagP1 + 1);
        // If no tag is found, the earlier results and tagLastPos stay unchanged.
        if (tagP1 < 0) return false;

        // ''-- Search Tag Reset
        // ''-------------------
        tagLastPos = tagP1;

        // ''--------------------
        setTagStart( null );                                                    
        // tagLastPos is already moved and the old parts are cleared. A later false return leaves
        // null parts, or only tagStart.
        tagEnd = null;
        tagContent = null;
        tagComplete = null;

        // ''-- Search Tag End (Tag Begin)
        tagP2 = htmlWork.indexOf(">", tagP1);
  	    if (tagP2 < 0) return false;

  	    // ''-- Reset Start Content
        setTagStart( parHtml.substring( tagP1, tagP2+1) );                      // ''-- Start Content

  	    // ''-- Alles Ok und In parTag stehen NUR die Eckigen Klammern                                                                               
        if( parEndTagExist == 0  )
        {
            // With parEndTagExist 0, the whole match is just the start tag.
            tagComplete = tagStart;
            return true;
        }

        // ''--Search Tag Begin (End Tag)                                       
        tagP3 = htmlWork.indexOf(searchTagEnd, tagP2);                          

        if( tagP3 < 0 ) return false;

        // ''-- Nun Prüfen, ob zwischen tagP2 ud tagP3 ein weiteres gleiches Tag vorkommt                                               
        tagP5 = IndexOfTag(htmlWork, parTag, tagP2);                             
        if( tagP5 >= 0 )
        {
           // A nested tag of the same name before the end tag returns true. tagContent, tagEnd and
           // tagComplete are then left null.
           if( tagP5 <= tagP3 )
           {
              // ''-- Tag Ende ist gar nicht das Ende von dse TAg
              return true;
           }
        }

        // ''-- Reset Content
        tagContent = parHtml.substring( tagP2+1, tagP3);                        // ''-- Tag Content

        // ''-- Search Tag End (End Tag)
        tagP4 = parHtml.indexOf(">", tagP3);
        // For "<p class=x>Hi</p>" the parts are: tagStart "<p class=x>", tagContent "Hi", tagEnd
        // "</p>", and tagComplete the whole string.
        if( tagP4 < 0 ) return false;

        // ''-- Reset End Content
        tagEnd = parHtml.substring(tagP3, tagP4 + 1);

        tagComplete = parHtml.substring(tagP1, tagP4 + 1);
        return true;
    
     } // ''--- findNextTag()
     
     
    // '*** IndexOfTag *************
    // ' Position of the start tag parTag (lower case) from parFrom on,
    // ' with or without attributes; -1 if there is none.
    // ' *******************************
     static int IndexOfTag( String parHtml, String parTag, int parFrom )
     {
        // The name must be followed by whitespace, '>' or '/', so "p" does not match "<pre>".
        // quote() makes regex chars in the name literal. The match is case sensitive, so callers
        // pass lower-cased text.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile( "<" + java.util.regex.Pattern.quote( parTag ) + "[\\s>/]" ).matcher( parHtml );
        // parFrom is clamped to 0..length, so -1 or a position past the end cannot throw.
        return m.find( Math.max( 0, Math.min( parFrom, parHtml.length() ) ) ) ? m.start() : -1;
     }

    // '*** GetAllTagAttr *************
    // ' Liest alle attribute eines Tages und speichert diese ab.
    // ' Erwartet eine gültige TAG mit '<' und '>'.
    // ' Resultat wird immer KLEIN !!
    // ' return Array der Attribut-Namen
    // ' *******************************
     public static String[] GetAllTagAttr( String parTag )
     {
        // Example: "<a href=\"x\" id=1>" gives {"href", "id"}.
        int eqPos = 0;                                                          // Position Equal
        int spacePos = 0;                                                       // Position Space
        int idx = 0;                                                            // Endidx
        String attr = null;                                                     // Attribut-Name
        
        // Resultat 
        String[] sa = new String[ parTag.length() ];
        
        if( General.IsEmpty( parTag ) ) return null;

        while( true)
        {
            
            // Each name is found by working back from an '='. The search stops at the first '='
            // with no space before its name.
            eqPos = parTag.indexOf( '=', eqPos );
            if( eqPos == -1 ) break;
            
            // Searching from eqPos-2 skips one space directly before '=', so "href =x" still finds
            // "href".
            spacePos = parTag.lastIndexOf( ' ', eqPos -2);
            if( spacePos == -1 ) break;
            
            attr = parTag.substring( spacePos+1, eqPos );
            attr = attr.trim();
            attr = attr.toLowerCase();
            
            sa[idx] = attr;
            idx++;
            
            // Init, behind the value, which may hold '=' itself
            eqPos ++;
            while( eqPos < parTag.length() && parTag.charAt( eqPos ) == ' ' ) eqPos++;
            // A quoted value is skipped up to its closing quote, so an '=' inside it is not read
            // as a new attribute. An unquoted value is skipped up to the next space.
            if( eqPos < parTag.length() && ( parTag.charAt( eqPos ) == '"' || parTag.charAt( eqPos ) == '\'' ) )
                eqPos = parTag.indexOf( parTag.charAt( eqPos ), eqPos + 1 );
            else
                eqPos = parTag.indexOf( ' ', eqPos );
            // A missing closing quote or end space ends the scan. Names found so far are kept.
            if( eqPos == -1 ) break;
        }
      
        
      //cut long Array
      sa = Array.ReDim( sa, idx);
      
        return sa;
     }
     
  // '===============================================================
     public static String GetTagAttrValue( String parTag, String parTagAttr)
  // '===============================================================
     {
        // Returns the attribute value with its case kept. Returns null when the tag, the name or
        // its '=' is missing.
        int p1 = 0;                                                             // Pointer to the attribute and then to its '='
        int p2 = 0;                                                             // Pointer to the closing '>'
        int quotePos = 0;
        int endPos = 0;
       
        String s1 = "";
        String s2 = "";
        String par1 = "";
        String par2 = "";
       
        String myReturn = "";

         if (General.IsEmpty(parTag)) return null;
         par1 = parTag;

         if( General.IsEmpty( parTagAttr ) ) return null;
         par2 = parTagAttr;

         par1 = par1.toLowerCase();
         par2 = par2.toLowerCase();

         // the attribute name as a whole word before its '='
         java.util.regex.Matcher m = java.util.regex.Pattern.compile( "(?<![\\w-])" + java.util.regex.Pattern.quote( par2 ) + "\\s*=" ).matcher( par1 );
         // The name matches regardless of case, only as a whole word followed by optional spaces
         // and '='. "id" does not match "data-id".
         p1 = m.find() ? m.start() : -1;
         if( p1 < 0 ) return null;

        // '--- p1 = Position of '=' -------
        p1 = par1.indexOf( '=', p1);
        if( p1 < 0 ) return null;
        
        // ''-- Search > !
        p2 = par1.indexOf ( '>', p1);
        // Without a '>', the value may run to the end of the string.
        if( p2 < 0 ) p2 = parTag.length();

        // '--- String right of '=' ---
        s1 = par1.substring( p1+1 );
        s1 = s1.trim();
        // The first char after '=', ignoring spaces, decides between double-quoted, single-quoted
        // and bare values.
        char c1 = s1.charAt( 0);

        if( c1 == '"')
        {
           // quotePos = Position of the opening "
           quotePos = parTag.indexOf( '"' , p1);
           // endPos = Position of the closing "
           endPos = parTag.indexOf( '"' , quotePos+1 );
           // The value ends at its closing quote or at the first '>' after '=', whichever comes
           // first.
           if( p2 >= 0 && p2 < endPos) endPos = p2;

           myReturn = parTag.substring( quotePos+1, endPos);
         } else if( c1 == '\'' )
         {
           quotePos = parTag.indexOf( '\'', p1);
           endPos = parTag.indexOf( '\'', quotePos+1);

           if( p2 >= 0 && p2 < endPos ) endPos = p2;

           myReturn = parTag.substring( quotePos +1, endPos);
          } else
          {
             // ''-- Anfang des Wertes ohne Quote suchen
             quotePos = parTag.indexOf( c1, p1);
             // c1 comes from the lower-cased copy. If the original has that char in upper case, it
             // is searched for in that form.
             if( quotePos < 0 )
             {
                s2 = java.lang.String.valueOf( c1); 
                s2 = s2.toUpperCase();
                quotePos = parTag.indexOf( s2, p1);
             }
             
             // ''-- End !
             endPos = parTag.indexOf( ' ', quotePos);
             // A bare value ends at the next space, at '>', or at the end of the tag. Example:
             // "<td width=100>" gives "100".
             if( endPos == -1 ) endPos = parTag.length();
             
             if( p2 >= 0 && p2 < endPos ) endPos = p2;

             myReturn = parTag.substring( quotePos, endPos);
          }

         return myReturn;

   }  // ''-----------------------------

   /**
    * Getter for property tagComplete.
    * @return Value of property tagComplete.
    */
   public String getTagComplete()
   {
      return this.tagComplete;
   }

   /**
    * Getter for property tagContent.
    * @return Value of property tagContent.
    */
   public String getTagContent()
   {
      return this.tagContent;
   }

   /**
    * Getter for property tagEnd.
    * @return Value of property tagEnd.
    */
   public String getTagEnd()
   {
      return this.tagEnd;
   }

   /**
    * Getter for property tagLastPos.
    * @return Value of property tagLastPos.
    */
   public int getTagLastPos()
   {
      // This is a position in the compacted, lower-cased text of the last start tag found, or -1
      // before any.
      return this.tagLastPos;
   }

   /**
    * Getter for property tagStart.
    * @return Value of property tagStart.
    */
   public String getTagStart()
   {
      return this.tagStart;
   }

   /**
    * Setter for property tagLastPos.
    * @param parPos New value of property tagLastPos.
    */
   void setTagLastPos( int parPos)
   {
      tagLastPos = parPos;
   }

   /**
    * Setter for property tagStart.
    * @param parTag New value of property tagStart.
    */
   void setTagStart( String parTag)
   {
      tagStart = parTag;
   }
   
} // ''---- public class Html_Tag

package de.galtato.lib.jfc.doc.html;

import de.galtato.lib.jfc.text.General;

import java.net.URL;

/**
 * Html holds one page as a string. Its search methods work on a lower-cased copy, so tag names
 * match regardless of case.
 */
public class Html {
	
	private String page;
	private URL myUrl;
	
	public Html(String html)
	{
		setPage(html);
	}
	
	public Html()
	{}

	public String getPage() {
		return page;
	}
	
	
	public void setPage(String html) {
		page=html;		
	}
	
	
    // '*** findNextTag ****************
    // ' Sucht nächste gewünschte Tag (parTag = 'title', 'body', 'p', 'script'
    // ' usw.)
    // ' Prüft auch das End-Tag, wenn parEndTagExist != 0
    // ' Kein Start- oder Ende-Tag im Innern !!
    // ' return True = Found
    // ' *******************************
    public boolean findNextTag(String parTag, int parEndTagExist)
    {
        int tagP1 = 0;// ''-- Pointer auf Anfang des Tags
        int tagP2 = 0;// ''-- Pointer auf Ende Anfang-Tag
        int tagP3 = 0;// ''-- Pointer auf Anfang End-Tag
        int tagP4 = 0;// ''-- Pointer auf Ende End-Tag
        int tagP5 = 0;// ''-- Pointer auf nächstes gleiches Anfang-Tag
        String html = getPage();// ''-- HTML Page Content
        String htmlWork = null;// ''-- Working Copy of HTML-Page
        String searchTagEnd = null;

        // ''-- No Tag Exist
        if (General.IsEmpty(parTag))
            return false;

        // Tag names are compared in lower case against the lower-cased page copy.
        parTag = parTag.toLowerCase();

        // ''-- No HTML-Content
        if (General.IsEmpty(html))
            return false;

        htmlWork = html.toLowerCase();

        // ''-- Wrong parEndTagExist
        if (parEndTagExist < 0)
            return false;
        // Only 0, 1 and 2 are accepted. Both 1 and 2 require an end tag.
        if (parEndTagExist > 2)
            return false;

        searchTagEnd = "</" + parTag;

        // ''-- Search Tag Begin
        tagP1 = Html_Tag.IndexOfTag(htmlWork, parTag, tagP1 + 1);
        // Only whether a match exists is returned. No positions are kept, so every call searches
        // from the same start.
        if (tagP1 < 0)
            return false;

        // ''-- Search Tag End (Tag Begin)
        tagP2 = htmlWork.indexOf(">", tagP1);
        if (tagP2 < 0)
            return false;

        // ''-- Alles Ok und In parTag stehen NUR die Eckigen Klammern
        if (parEndTagExist == 0)
            return true;

        // ''--Search Tag Begin (End Tag)
        tagP3 = htmlWork.indexOf(searchTagEnd, tagP2);

        if (tagP3 < 0)
            return false;

        // ''-- Nun Prüfen, ob zwischen tagP2 ud tagP3 ein weiteres gleiches Tag
        // vorkommt
        tagP5 = Html_Tag.IndexOfTag(htmlWork, parTag, tagP2);
        // If another start tag of the same name comes before the end tag, true is returned without
        // looking for the end tag's '>'.
        if (tagP5 >= 0)
        {
            if (tagP5 <= tagP3)
            {
                // ''-- Tag Ende ist gar nicht das Ende von diesem TAg
                return true;
            }
        }

        // ''-- Search Tag End (End Tag)
        tagP4 = html.indexOf(">", tagP3);
        if (tagP4 < 0)
            return false;

        return true;

    } // ''--- findNextTag()


    // '*** findAllLinks() ****************
    // ' Nicht implementiert
    // ' return immer -1
    // ' *******************************

    public int findAllLinks()
    {
        // Always -1; no links are searched.
        return -1;
    } // ''-- findAllLinks()
    
    
    // '*** CompactWhiteSpaces ****************
    // ' Loescht zu Spaces
    // ' Parameter = Html Source
    // ' return Kompakter Code
    // ' *******************************
     public static String CompactWhiteSpaces(String parHtml)
     {
        char[] ca = null;                                                       // ''-- In-chars
        char[] can = null;                                                      // ''-- Out-chars
        int i = 0;                                                              // ''-- Loop-Idx
        int in = 0;                                                             // ''-- Loop-Idx can
        boolean spc = false;                                                    // ''-- Letztes Zeichen war Whitespace

         // Null or empty input returns null, not an empty string.
         if (General.IsEmpty(parHtml)) return null;
         ca = parHtml.toCharArray();
         can = new char[parHtml.length()];

          // Every run of chars up to code 32 (space, tab, CR, LF and other control chars) becomes
          // one space. Runs at the start and end are kept as one space. Example: "a \r\n  b"
          // becomes "a b".
          for (i = 0; i < ca.length; i++)
          {
            // ''-- Steuerzeichen und Spaces zu einem Space zusammenfassen
            if (ca[i] > 32)
            {
               can[in] = ca[i];
               in++;
               spc = false;
            } else
            {
               if (!spc)
               {
                  can[in] = ' ';
                  in++;
               }
               spc = true;
            }
         }

        // The output is never longer than the input, so the buffer sized to the input is enough.
        return String.valueOf(can, 0, in);

     }

}

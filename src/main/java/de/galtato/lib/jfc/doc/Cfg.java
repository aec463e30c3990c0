/*
 * Looks up values in INI-style text held in memory. getValue walks the text line by line and skips
 * blank lines and lines that start with ';', '#' or '//'. Each other line goes to sepLine, which
 * cuts off any trailing ';' or '#' remark and splits at the first '='. The first line whose key
 * matches the requested name, ignoring case, supplies the value, so later duplicates are never
 * reached. Any exception is passed to the common Error.Add and becomes a null result.
 */
package de.galtato.lib.jfc.doc;

import de.galtato.lib.jfc.common.Check;

public final class Cfg
{

   /**
    * Set only by the one-argument constructor; while it is null, as after the no-argument
    * constructor, every lookup returns null.
    */
   private String  myContent = null;

   // '=============================================
   public Cfg()
   // '=============================================
   {
   }

  // '=============================================
  public Cfg(String parContent)
  // '=============================================
  {
     myContent = parContent;
  }

   // '=============================================
   public String getValue(String parVar)
   // '=============================================
   {
      try
      {
         String   line     = null;                   // '---- Line from string
         String   content  = null;                   // '---- string content
         int      length   = 0;                      // '---- String length
         int      lineStart = 0;
         int      lineEnd  = 0;                      // '---- end of current line
         boolean  lastline = false;
         String[] res      = null;                  // '---- Read result

         if (myContent == null) return null;
         if (parVar == null) return null;

         content = myContent;

         length = content.length();
         if (length <= 0) return null;

         // '----- until end of content ---------
   SUCH_SCHLEIFE:
         do
         {
            // Lines end at '\n' only; a '\r' before it is removed by the trim below, so CRLF text
            // works too.
            lineEnd = content.indexOf("\n", lineStart);
            if ( lineEnd < 0)
            {
               lineEnd = length;       // '-- Letzte Zeile ohne Zeilenumbruch
               lastline = true;
            }

            // Reached when the text ends with '\n' or its last line was skipped: for "a=1\n"
            // (length 4) the second pass finds no '\n' and sets lineEnd to 4, and lineStart is
            // already 4, so the search ends with null.
            if (lineStart >= length ) return null;
            line = content.substring(lineStart, lineEnd);
            line = line.trim();

            // Moves past the '\n'; after the last line this is length + 1, which only the check
            // above handles.
            lineStart = lineEnd + 1;

            // A continue in this do-while(true) jumps to the always-true condition, so a skipped
            // line simply starts the next pass.
            if (Check.isEmpty(line)) continue;                  // '-- Empty line
            if (line.startsWith(";")) continue;                 // '-- comment
            if (line.startsWith("#")) continue;                 // '-- comment
            if (line.startsWith("//")) continue;                 // '-- comment

            res = sepLine(line);

            // Example: "Port = 80 ; main" yields key "Port" and value "80", so getValue("port")
            // returns "80"; a matching line without '=' has a null value, so the lookup returns
            // null.
            if (res[0].equalsIgnoreCase(parVar)) return res[1];
            if (lastline) return null;

         } while (true);

      } catch (Exception e)
      {
          de.galtato.lib.jfc.common.Error.Add(e);
          return null;
      }
   } // '================= public String getValue() ===========================


     // '=============================================
      private String[] sepLine(String parLine)
     // '=============================================
      {
         try
         {
            String[] res = new String[2];                                       // '-- Result Array

            String work = null;                                                 // '-- String works with
            int length = 0;                                                     // '-- Length of parLine
            int pos = 0;

            if (parLine == null) return null;                                   // '-- No parameter
            if (Check.isEmpty(parLine)) return null;                            // '-- Parameter is empty

            work = parLine;

            // Everything from the first ';' or '#' is a remark, even inside a value, so "url=a#b"
            // gives the value "a".
            pos = work.indexOf(";");                                            // '-- Search for remarks #1
            if (pos >= 0) work = work.substring(0, pos);
            pos = work.indexOf("#");                                            // '-- Search for remarks #2
            if (pos >= 0) work = work.substring(0, pos);

            work = work.trim();
            if (Check.isEmpty(work)) return null;

            length = work.length();

            // Only the first '=' splits, so "k=a=b" gives key "k" and value "a=b".
            pos = work.indexOf("=");                                         // '---- Separation at '=' !
            if (pos >= 0)
            {
               res[0] = work.substring(0, pos).trim();
               res[1] = work.substring(pos + 1, length).trim();
            } else
            {
               res[0] = work;
               res[1] = null;
            }
            return res;

         } catch (Exception e)
         {
             de.galtato.lib.jfc.common.Error.Add (e);
             return null;
         }
      } // '=============== private String[] sepLine() ===========

} // '************** public final class Cfg ***********************************

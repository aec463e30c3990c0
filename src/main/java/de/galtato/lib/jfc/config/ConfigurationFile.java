package de.galtato.lib.jfc.config;

import de.galtato.lib.jfc.common.Check;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Erzeugt ein ConfigurationFile-Objekt. Dazu wird der ganze Text uebergeben.
 */
public final class ConfigurationFile {
  private static final Logger LOG = LogManager.getLogger(ConfigurationFile.class); 
  //-- Variables -- -- Variables -- -- Variables -- -- Variables -- -- Variables -- -- Variables --
  private String myContent = null;

  //-- CLASS -- -- CLASS -- -- CLASS -- -- CLASS -- -- CLASS -- -- CLASS -- -- CLASS -- -- CLASS --
  public ConfigurationFile(){
  }
  
  /**
   * Erzeugt ein ConfigurationFile-Objekt. Dazu wird der ganze Text uebergeben.
   * @param  parContent
   *         gesamter Text der Content-Datei
   */
  public ConfigurationFile(String parContent){
    // The text is kept as given. getValue splits it into lines again on each call.
    myContent = parContent;
  }

  //-- GET -- GET -- GET -- GET -- GET -- GET -- GET -- GET -- GET -- GET -- GET -- GET -- GET --
  /**
   * Liefert den Value zu einem Parameter aus der ConfigurationFile
   * @param  parVar
   *         Name des Parameters des gesuchten Values
   * @return Value des Parameters oder null
   */
  public String getValue(String parVar){
    // Returns the value from the first line whose name matches, ignoring case. For "Port = 80",
    // getValue("port") gives "80".
    try{
      //-- Init -- Init -- Init -- Init -- Init -- Init -- Init -- Init -- Init -- Init -- Init --
      String   line    = null;
      String   content = null;
      int      length     = 0;
      int      start      = 0;
      int      end        = 0;
      boolean  lastline   = false;
      String[] res        = null;


      //-- Work -- Work -- Work -- Work -- Work -- Work -- Work -- Work -- Work -- Work -- Work -- 
      if (myContent==null) return null;
      if (parVar==null) return null;
      content = myContent;
      length  = content.length();
      if (length<=0) return null;

      //-- durchsuche den Text
      while(true) {
        //-- den naechsten Zeilenumbruch suchen
        end = content.indexOf("\n",start);
        // With no further line break this is the last line, taken up to the end of the text.
        if (end<0) {
          end = length;
          lastline = true;
        }

        //-- greife eine Zeile raus
        if (start<length) {
          line = content.substring(start,end);
        }
        else {
          // Reached after a trailing line break or a skipped last line, once start is past the end
          // of the text.
          return null;
        }
        // trim also drops the "\r" at the end of CRLF lines.
        line = line.trim();
        start = end+1;

        //-- ist sie gueltig?
        if (Check.isEmpty(line))        continue;
        if (line.startsWith(";"))       continue;
        if (line.startsWith("#"))       continue;
        if (line.startsWith("//"))      continue;
        
        //-- und schauen, ob es mit dem gesuchten Namen anfaengt
        res = sepLine(line);
        // A line without "=" gives a null value, the same answer as a missing name.
        if (res[0].equalsIgnoreCase(parVar)) return res[1];
        
        // Am Ende muss die Schleife enden
        if (lastline) return null;
      } // while(true)

    } catch (Exception ex) {
      LOG.error(ex.toString(),ex);
      return null;
    }
  }

  //-- INTERN -- INTERN -- INTERN -- INTERN -- INTERN -- INTERN -- INTERN -- INTERN -- INTERN -- 
  private String[] sepLine(String parLine){
    try{
          String[] res       = new String[2];
          String   text      = null;
      final int    CL_NAME  = 0;
      final int    CL_VALUE = 1;
          int      length    = 0;
          int      pos       = 0;
  
  
  
      if (parLine==null) return null;
      if (Check.isEmpty(parLine)) return null;
      text=parLine;
      
      //-- Kommentare aus dem Text werfen
      pos = text.indexOf(";");
      if (pos>=0) {
        text = text.substring(0,pos);
      }
      pos = text.indexOf("#");
      if (pos>=0) {
        text = text.substring(0,pos);
      }
      text = text.trim();
      if (Check.isEmpty(text)) return null;
      
      length=text.length();
  
      //-- Name und Value trennen
      pos = text.indexOf("=");
      // Splits at the first "=", so "a=b=c" gives name "a" and value "b=c".
      if (pos>=0) {
        res[CL_NAME ] = text.substring(0,pos).trim();
        res[CL_VALUE] = text.substring(pos+1,length).trim();
      } else {
        res[CL_NAME ] = text;
        res[CL_VALUE] = null;
      }
      
      //-- Die Daten liegen jetzt in res vor
      return res;
    } catch (Exception ex) {
      LOG.error(ex.toString(),ex);
      return null;
    }
  }

} // class ConfigurationFile

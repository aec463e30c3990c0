/*
 * Converts between local file names and file: URLs, and maps a URL parsed by UrlAnalyzer onto a
 * bracketed, directory-like string. urlToProtocol and urlToConnection build the bracketed pieces,
 * which urlToDirectory, urlToPath and urlToString join with the platform separator. urlToString
 * also swaps the query for a generated key and keeps both in fields, so the getCgi methods reflect
 * only its latest call. On failure the exception goes to Error.Add and null is returned.
 */
package de.galtato.lib.jfc.net;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.common.Index;
import de.galtato.lib.jfc.file.Directory;
import de.galtato.lib.jfc.text.General;

import java.io.File;
import java.net.URL;

public class UrlFileConverter
{


  private UrlAnalyzer myUrl = null;
  /**
   * Query last read by urlToString, and the key that replaced it in the output; both stay null
   * until then.
   */
  private String myCgiOriginal = null;
  private String myCgiAlternative = null;





  public UrlFileConverter(String parUrl) throws Exception 
  {
    if(parUrl == null)
      throw new IllegalArgumentException("parUrl is null!");
    myUrl = new UrlAnalyzer(parUrl);
  }





  public UrlFileConverter(URL parUrl) throws Exception 
  {
    if(parUrl == null)
      throw new IllegalArgumentException("parUrl is null!");
    myUrl = new UrlAnalyzer(parUrl);
  }





  /**
   * Input that already starts with file:, in any case, is returned unchanged; anything else goes
   * through java.io.File to build the URL.
   */
  public static final String FileToFileUrl(String parFile)
  {
    try
    {
      if(parFile == null)
        return null;
      
      File f = null;
      String s = null;
      URL u = null;
            
      s = parFile;
      s = s.toLowerCase();
      if(s.startsWith("file:"))
        return parFile;
      
      f = new File(parFile);
      u = f.toURL();
      return u.toString();
    }
    catch(Exception e)
      {de.galtato.lib.jfc.common.Error.Add(e); return null;}
  }





  /**
   * Cuts the five characters of file:, drops leading slashes from the index given by
   * General.IndexOfNot, and switches to the platform separator. Without drive-letter roots, a
   * leading separator is added. With them, a bar in the second position becomes a colon, so c|\dir
   * gives c:\dir, and a name with no colon gets Directory.GetRootLetter and a separator in front.
   */
  public static final String FileUrlToFile(String parUrl)
  {
    try
    {
      if(parUrl == null)
        return null;
      
      boolean drive_letter = false;
      char chars[] = null;
      int end = 0, start = 0;
      StringBuffer s = null;
      String myFile = parUrl; 
      String t = null;
      
      t = myFile.toLowerCase();
      if(!t.startsWith("file:"))
        return myFile;

      end = myFile.length();
      myFile = myFile.substring(5, end);
      start = General.IndexOfNot(myFile, '/');
      if(start >= 0)
      {
        end = myFile.length();
        myFile = myFile.substring(start, end);
      }
      
      if(File.separatorChar != '/')
        myFile = myFile.replace('/', File.separatorChar);
      
      drive_letter = Directory.IsRootWithLetters();
      if(!drive_letter)
      {
        myFile = File.separatorChar + myFile;
        return myFile;
      }
      
      if(myFile.length() > 1 && myFile.charAt(1) == '|')
      {
        chars = myFile.toCharArray();
        if(chars == null || chars.length <= 0)
          return null;
        
        chars[1] = ':';
        myFile = String.valueOf(chars);
        return myFile;
      }
      
      if(myFile.indexOf(':') < 0)
      {
        t = Directory.GetRootLetter();
        if(t != null)
        {
          s = new StringBuffer("");
          s.append(t);
          s.append(File.separatorChar);
          s.append(myFile);
          myFile = s.toString();
          return myFile;
        }      
      }
      
      return myFile;
    }
    catch(Exception e)
      {de.galtato.lib.jfc.common.Error.Add(e); return null;}
  }





  public static final String FileUrlToFileUrl(String parUrl)
  {
    try
    {
      if(parUrl == null)
        return null;
      
      String s = parUrl;
      
      if(parUrl.startsWith("file:/"))
        s = s.substring(6);
      
      s = s.replace('\\','/');
      s = "\"file://" + s + '\"';
      return s; 
    }
    catch(Exception e)
      {de.galtato.lib.jfc.common.Error.Add(e); return null;}
  }





  public UrlAnalyzer getAnalyzedUrl()
  {
    return myUrl;
  }





  /**
   * Gives key=query; before urlToString has set the fields, StringBuffer writes each null as the
   * text null.
   */
  public String getCgi()
  {
    StringBuffer s = new StringBuffer("");
    
    s.append(myCgiAlternative);
    s.append("=");
    s.append(myCgiOriginal);
    return s.toString();
  }





  public String getCgiAlternative()
  {
    return myCgiAlternative;
  }





  public String getCgiOriginal()
  {
    return myCgiOriginal;
  }





  @Override
  public String toString()
  {
    return urlToString();
  }





  /**
   * Builds [user@server|port], leaving out each missing part; a port is added only when getPort is
   * zero or more. For example, user u, server h and port 8080 give [u@h|8080].
   */
  public String urlToConnection()
  {
    try
    {
      if(myUrl == null)
        return null;

      String s = null, text = null;
      int port = 0;
      StringBuffer connection = new StringBuffer("");
      
      if(myUrl == null)
        return null; 
      
      connection.append("[");
      text = myUrl.getUser();
      if(text != null)
      {
        connection.append(text);
        connection.append("@");
      }
      text = myUrl.getServer();
      if(text != null)
        connection.append(text);
      port = myUrl.getPort();
      if(port >= 0)
        connection.append("|").append(String.valueOf(port));
                
      connection.append("]");
      s = connection.toString();
      if(!Check.isEmpty(s))
        return s;
      else
        return null;
    }
    catch(Exception e)
      {de.galtato.lib.jfc.common.Error.Add(e); return null;}
  }





  public String urlToDirectory()
  {
    try
    {
      if(myUrl == null)
        return null;

      String s = null;
      StringBuffer d = new StringBuffer("");
      
      s = urlToProtocol();
      if(s == null)
        return null;
      d.append(s);

      d.append(File.separatorChar);

      s = urlToConnection();
      if(s == null)
        return d.toString();
      d.append(s);
      
      s = myUrl.getDirectory();
      if(s != null)
      {
        if(File.separatorChar == '\\')
          s = s.replace('/','\\');
        d.append(s);
      }

      return d.toString();
    }
    catch(Exception e)
      {de.galtato.lib.jfc.common.Error.Add(e); return null;}
  }





  /**
   * Same layout as urlToDirectory, but ends with the full path from getPath.
   */
  public String urlToPath()
  {
    try
    {
      if(myUrl == null)
        return null;

      String s = null;
      StringBuffer connection = new StringBuffer("");
      
      s = urlToProtocol();
      if(s == null)
        return null;
      connection.append(s);

      connection.append(File.separatorChar);

      s = urlToConnection();
      if(s == null)
        return connection.toString();
      connection.append(s);
      
      s = myUrl.getPath();
      if(s != null)
      {
        if(File.separatorChar == '\\')
          s = s.replace('/','\\');
        connection.append(s);
      }

      return connection.toString();
    }
    catch(Exception e)
      {de.galtato.lib.jfc.common.Error.Add(e); return null;}
  }





  public String urlToProtocol()
  {
    try
    {
      if(myUrl == null)
        return null;

      String s = myUrl.getProtocol();
      if(s == null)
        return null;

      int pos = s.indexOf(':');
      if(pos >= 0)
        s = s.substring(0, pos);

      StringBuffer connection = new StringBuffer("");
      
      connection.append("[");
      connection.append(s);
      connection.append("]");
      return connection.toString();
    }
    catch(Exception e)
      {de.galtato.lib.jfc.common.Error.Add(e); return null;}
  }





  /**
   * Extends urlToPath with query and anchor. The query itself is stored in myCgiOriginal and
   * written as ?cgiparam= plus the key from Index.CreateCharIndex(10), so each call overwrites the
   * pair read by getCgi.
   */
  public String urlToString()
  {
    try
    {
      if(myUrl == null)
        return null;

      String s = null;
      StringBuffer d = new StringBuffer("");
      
      s = urlToProtocol();
      if(s == null)
        return null;
      d.append(s);

      d.append(File.separatorChar);

      s = urlToConnection();
      if(s == null)
        return d.toString();
      d.append(s);
      
      s = myUrl.getPath();
      if(s != null)
      {
        if(File.separatorChar == '\\')
          s = s.replace('/','\\');
        d.append(s);
      }

      s = myUrl.getParameters();
      if(s != null)
      {
        myCgiOriginal = s;
        myCgiAlternative = Index.CreateCharIndex(10);
        d.append("?cgiparam=").append(myCgiAlternative);
      }

      s = myUrl.getAnchor();
      if(s != null)
        d.append("#").append(s);

      return d.toString();
    }
    catch(Exception e)
      {de.galtato.lib.jfc.common.Error.Add(e); return null;}
  }


}

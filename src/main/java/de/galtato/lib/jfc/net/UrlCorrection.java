/*
 * Guesses and tidies the scheme of a URL held in the inherited UrlAnalyzer fields such as myUrl,
 * myProtocol, myServer and myUser. correct runs findProtocol first, which adds a scheme only when
 * none was parsed. It then runs cleanUrl, which drops fields that do not fit the result and
 * rebuilds the URL. Any exception goes to Error.Add and is swallowed, leaving the fields as far as
 * they got.
 */
package de.galtato.lib.jfc.net;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.text.General;

import java.net.URL;

public class UrlCorrection extends UrlAnalyzer
{





  public UrlCorrection(String parUrl)
  {
    super(parUrl);
  }





  public UrlCorrection(URL parUrl)
  {
    super(parUrl);
  }





  /**
   * With neither connection nor path the URL is cleared. Otherwise the password is dropped when
   * there is no user, and parameters are dropped for file: URLs. recreateUrl runs before initUrl
   * so that the fields are derived again from the rebuilt string.
   */
  private void cleanUrl()
  {
    try
    {
      if(Check.isEmpty(myUrl))
        {myUrl = null; return;}
      
      String protocol = null;
      boolean isToRecreateUrl = false;
      boolean isToInitUrl = false;
      
      if(myConnection == null
      && myPath == null)
        {myUrl = null; initUrl(); return;}

      if(myUser == null)
      {
        myPassword = null;
        isToRecreateUrl = true;
        isToInitUrl = true;
      }
      
      // Lowercased first, so FILE: is matched as well.
      protocol = (myProtocol == null) ? null : myProtocol.toLowerCase();
      if("file:".equals(protocol))
      {
        myParameters = null;
        isToRecreateUrl = true;
        isToInitUrl = true;
      }
      
      if(isToRecreateUrl)
        recreateUrl();
      if(isToInitUrl)
        initUrl();
    }
    catch(Exception e)
      {de.galtato.lib.jfc.common.Error.Add(e);}
  }
  
  



  public void correct()
  {
    findProtocol();
    cleanUrl();
  }





  private void findProtocol()
  {
    try
    {
      if(Check.isEmpty(myUrl))
        {myUrl = null; return;}
      
      int dotCount = 0;
      String server = null;
      String host = null;
      String path = null;
      String user = null;
      String password = null;
      String parameters = null;
      String anchor = null;
      
      if(myProtocol != null)
        return;
        
      host = (myHost == null) ? null : myHost.toLowerCase();
      server = (myServer == null) ? null : myServer.toLowerCase();
      path = (myPath == null) ? null : myPath.toLowerCase();
      user = (myUser == null) ? null : myUser.toLowerCase();
      password = (myPassword == null) ? null : myPassword.toLowerCase();
      parameters = (myParameters == null) ? null : myParameters.toLowerCase();
      anchor = (myAnchor == null) ? null : myAnchor.toLowerCase();

      
      if(user != null  
      && server != null)
      {
        if(password == null
        && path == null
        && parameters == null
        && anchor == null)
        {
          myProtocol = "mailto:";
          myUrl = myProtocol + myUrl;
          return;
        }

        myProtocol = "http://";
        myUrl = myProtocol + myUrl;
        return;
      }

      
      if((host != null)
      && (host.equals("www")))
      {
        myProtocol = "http://";
        myUrl = myProtocol + myUrl;
        return;
      }

      
      if(server != null)
      {
        dotCount = General.CountString(server, ".");
        if(dotCount >= 2)
        {
          myProtocol = "http://";
          myUrl = myProtocol + myUrl;
          initUrl();
        }
        return;
      }

      
      if(path == null)
        return;

      if(user == null
      && password == null
      && parameters == null)
      {
        myProtocol = "file:";
        myUrl = myProtocol + myUrl;
      }
      else
      {  
        myProtocol = "http://";
        myUrl = myProtocol + myUrl;
        initUrl();
      }

      return;
    }
    catch(Exception e)
      {de.galtato.lib.jfc.common.Error.Add(e);}
  }



}

/*
 * Loads a ResourceBundle whose base name is the concrete subclass's fully qualified name and
 * caches it in mBundle, which both methods share. The no-argument form returns the cached bundle
 * whatever its locale, and any failure returns null.
 */
package de.galtato.lib.jfc.obfuscate;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("javadoc")
public abstract class ResourceBundleAsClass
{
  protected ResourceBundle mBundle;
  private static final Logger LOG = LogManager.getLogger(ResourceBundleAsClass.class);
  
  public ResourceBundle getResourceBundle()
  {
    try
    {      
      if(mBundle != null)
        return mBundle;
      
      mBundle = ResourceBundle.getBundle(getClass().getName());
      return mBundle;
    }
    catch(Exception e)
      {return null;}
  }
  
  
  
  
  public ResourceBundle getResourceBundle(Locale loc)
  {
    try
    {      
      // A bundle is fetched again, replacing the cached one, unless the cached locale equals loc
      // exactly.
      if(mBundle != null && mBundle.getLocale().equals(loc))
        return mBundle;
      
      String className = getClass().getName();
      mBundle = ResourceBundle.getBundle(className, loc);
      return mBundle;
    }
    catch(Exception e)
      {return null;}
  }
  
  
  
}

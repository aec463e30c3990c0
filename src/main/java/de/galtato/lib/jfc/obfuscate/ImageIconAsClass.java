/*
 * Loads an icon stored beside the concrete subclass on first use and caches it in mImageIcon. The
 * resource name is the class name with dots as slashes plus the suffix, so class a.b.C with suffix
 * gif looks up /a/b/C.gif; a suffix without a dot gets one.
 */
package de.galtato.lib.jfc.obfuscate;

import java.net.URL;

import javax.swing.ImageIcon;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("javadoc")
public abstract class ImageIconAsClass
{
  protected ImageIcon mImageIcon;
  private static final Logger LOG = LogManager.getLogger(ImageIconAsClass.class);
  
  public ImageIcon getImageIcon(String imageSuffix)
  {
    try
    {      
      // Once cached, the icon is returned whatever suffix is passed later; a missing resource or
      // an exception yields null and caches nothing.
      if(mImageIcon != null)
        return mImageIcon;
      
      if(imageSuffix == null)
        imageSuffix = ".gif";
      if(imageSuffix.startsWith(".") == false)
        imageSuffix = "."+imageSuffix;
      
      String className = getClass().getName();
      className = className.replace('.', '/');
      className = "/"+className+imageSuffix;
      URL imageUrl = getClass().getResource(className);
      if(imageUrl == null)
        return null;
      
      mImageIcon = new ImageIcon(imageUrl);
      return mImageIcon;
    }
    catch(Exception e)
      {return null;}
  }
  
  
  
}

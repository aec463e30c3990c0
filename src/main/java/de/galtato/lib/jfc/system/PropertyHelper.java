/*
 * Finds a properties file for an application, reads it into myProperties and writes it back on
 * saveProperties. Each constructor sets whichever of caller class and JRE version it takes, then
 * runs initPropertiesFile to choose the file and loadProperties to read it. The name comes from
 * the jar holding the caller class, else a default; the folder is an explicit path, else the class
 * or jar folder, else a java folder under the user home.
 */
package de.galtato.lib.jfc.system;

import de.galtato.lib.jfc.common.Convert;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Set;

final public class PropertyHelper {
	
	
	/**
	 * Class whose .class resource locates the application; when null, getApplicationPath uses
	 * PropertyHelper's own class.
	 */
	private Class myCallerClass = null;
	private boolean myClassInArchiv = false;
	private String myPropertiesPath = null;
	private String myPropertiesFileName = null;
	private String myArchivFileName = null;
	private String myArchivName = null;
	private String myResourceUrl = null;
	private String myResourceFile = null;
	private File myPropertiesFile = null;
	private Properties myProperties = null;
	/**
	 * A null version counts as 1.2 or newer in every version check except sortProperties, which
	 * then sorts.
	 */
	private JREVersion myJREVersion = null;
	
	
	public PropertyHelper()
		throws Exception
	{
		
		myJREVersion = new JREVersion();
		myProperties = new Properties();
		this.initPropertiesFile();
		this.loadProperties();

	}
	
	
	public PropertyHelper(Class parCallerClass)
		throws Exception
	{
		
		myCallerClass = parCallerClass;
		myJREVersion = new JREVersion();
		myProperties = new Properties();
		this.initPropertiesFile();
		this.loadProperties();

	}
	
	
	public PropertyHelper(Class parCallerClass, JREVersion parJREVersion)
		throws Exception
	{
		
		myCallerClass = parCallerClass;
		myJREVersion = parJREVersion;
		myProperties = new Properties();
		this.initPropertiesFile();
		this.loadProperties();

	}
	
	
	public PropertyHelper(JREVersion parJREVersion)
		throws Exception
	{
		
		myJREVersion = parJREVersion;
		myProperties = new Properties();
		this.initPropertiesFile();
		this.loadProperties();

	}
	
	
	public String getArchivFileName() {
		return myArchivFileName;
	}


	public String getArchivName() {
		return myArchivName;
	}



	/**
	 * Pairs the next key with the next value from two separate enumerations of the same table.
	 * Repeated values collapse to one entry keyed by the last matching key seen. Null or empty
	 * input is returned as is, not copied.
	 */
	public static Properties Reverse(Properties parProperties) {
	
		if( parProperties == null || parProperties.size() < 1 )
			return parProperties;
		
		Enumeration keys = parProperties.keys();
		Enumeration values = parProperties.elements();
		Properties reversed = new Properties();
		

		while( keys.hasMoreElements() )
			reversed.put(values.nextElement(), keys.nextElement());


		return reversed;

	}
	
	
	public static final char GetFileSeparator() {
		
		try {
			
			char separator = 0;
			Properties systemProps = System.getProperties();
			String separatorText = systemProps.getProperty("file.separator");
			if( separatorText == null ) {
				separator = '/';
			} else {
				separator = separatorText.charAt(0);
			}
			return separator;
			
		} catch( Exception e ) {
			de.galtato.lib.jfc.common.Error.Add(e);
		}
		
		return '/';
		
	}


	public JREVersion getJREVersion() {
		return myJREVersion;
	}


	public Properties getProperties()
	{
		return myProperties;
	}
	
	public File getPropertiesFile() {
		return myPropertiesFile;
	}
	
	public String getPropertiesFileName() {
		return myPropertiesFileName;
	}
	
	public String getPropertiesPath()
	{
		return myPropertiesPath;
	}
	
	
	public String getResourceFile() {
		return myResourceFile;
	}
	

	public String getResourceUrl() {
		return myResourceUrl;
	}
	

	/**
	 * Resolves the caller class file as a resource and cuts its URL back to the containing folder.
	 * Example: 'file:/opt/lib/app.jar!/de/x/App.class' with resource name '/de/x/App.class' gives
	 * directory 'file:/opt/lib/app.jar!/', archive name 'app.jar' and folder 'file:/opt/lib/'.
	 * Also sets the resource, archive and in-archive fields; returns null if the resource is not
	 * found or any step throws.
	 */
	public File getApplicationPath()
	{
		
		try
		{
			
			int index = 0;
			int slashIndex = 0;
			int bangIndex = 0;
			StringBuffer builder = null;
			String className = null;
			String resourceName = null;
			String fileUrl = null;
			URL url = null;
			File file = null;
			
			if( myCallerClass != null )
			{
				className = myCallerClass.getName();
			}
			else
			{
				className = this.getClass().getName();
			}
			className = className.replace('.','/');
			builder = new StringBuffer("");
			builder.append("/");
			builder.append(className);
			builder.append(".class");
			resourceName = builder.toString();
			url = this.getClass().getResource(resourceName);
			myResourceUrl = url.toString();
			fileUrl = url.getFile();
			myResourceFile = fileUrl;
			// index is where the resource name starts in the URL, so the substring keeps the
			// folder with its trailing slash.
			index = fileUrl.length() - resourceName.length();
			String directory = fileUrl.substring(0, index + 1);
			// '!' trennt in einer jar-URL das Archiv vom Eintrag
			bangIndex = directory.lastIndexOf('!');
			if (bangIndex != -1)
			{
				myClassInArchiv = true;
				slashIndex = directory.lastIndexOf('/', bangIndex);
				// With no slash before the '!', slashIndex falls back to index, which lies past
				// the '!', so no archive name is set and the directory is kept whole.
				if (slashIndex == -1)
					slashIndex = index;
				if (slashIndex < bangIndex)
					myArchivFileName = directory.substring(slashIndex + 1, bangIndex);
			}
			else
				slashIndex = index;
			directory = directory.substring(0, slashIndex + 1);
			file = new File(directory);
			String path = file.toString();
			path = Convert.FileUrltoFile(path);
			file = new File(path);
			return file;
			
		}
		catch (Exception e)
		{
			de.galtato.lib.jfc.common.Error.Add(e);
		}
		
		return null;
		
	}
	

	
	public static final String GetUserHomePath() {
		
		try {
			
			Properties systemProps = System.getProperties();
			String homePath = systemProps.getProperty("user.home");

			return homePath;
			
		} catch( Exception e ) {
			de.galtato.lib.jfc.common.Error.Add(e);
		}
		
		return null;
		
	}
	


	public void initPropertiesFile() {

		try {
			
			int dotIndex = 0;
			File file = null;
			String baseName = null;
			String homePath = null;
			String userName = null;
			Properties systemProps = System.getProperties();

			// The name is chosen only while none is set; getApplicationPath runs here partly for
			// its side effect of setting myArchivFileName.
			if (myPropertiesFileName == null) {
				if( myJREVersion == null || myJREVersion.getNumericD() >= 1.2 )
					file = this.getApplicationPath();
				if (myArchivFileName != null) {
					dotIndex = myArchivFileName.lastIndexOf(".");
					// For 'app.jar' the archive name becomes 'app' and the file name
					// 'app.properties'.
					if( dotIndex > 0 )
						baseName = myArchivFileName.substring(0, dotIndex);
					myArchivName = baseName;
					baseName += ".properties";
					myPropertiesFileName = baseName;
				} else {
					myPropertiesFileName = "inter-net.properties";
				}
			}

			// An explicit folder wins outright; these File objects are not checked against the
			// disk.
			if (myPropertiesPath != null)
			{
				try {
					file = new File(myPropertiesPath);
					file = new File(file, myPropertiesFileName);
					myPropertiesFile = file;
					return;
				} catch (Exception e) {
					myPropertiesFile = null;
				}
			}

			if( myJREVersion == null || myJREVersion.getNumericD() >= 1.2 )
			{
				if (file == null)
					file = this.getApplicationPath();
				// The class or jar folder is used only if it is an existing directory, and it is
				// stored as myPropertiesPath so later searches take the explicit-path branch.
				if( file != null && file.isDirectory() ) {
					myPropertiesPath = file.toString();
					try {
						file = new File(file, myPropertiesFileName);
						myPropertiesFile = file;
						return;
					} catch( Exception e ) {
						myPropertiesFile = null;
					}
				}
			}

			homePath = GetUserHomePath();

			if( homePath == null )
				return;
			
			file = new File(homePath);
			if( file == null || file.isDirectory() == false )
				return;

			userName = systemProps.getProperty("user.name");
			if( userName == null )
				userName = "";

			// Adds a per-user subfolder when the home path lacks the user name: home '/srv/home'
			// with user 'bob' gives '/srv/home/java/bob', while '/home/bob' gives
			// '/home/bob/java'; an empty name always matches.
			if( homePath.indexOf(userName) < 0 ) {
				char separator = GetFileSeparator();
				String separatorText = String.valueOf(separator);
				file = new File(file, "java" + separatorText + userName);
			} else {
				file = new File(file, "java");
			}

			file.mkdirs();

			myPropertiesPath = file.toString();
			try {
				file = new File(file, myPropertiesFileName);
				// createNewFile makes an empty file only if absent, so a first run still has a
				// file to load and save.
				if( myJREVersion == null || myJREVersion.getNumericD() >= 1.2 )
					file.createNewFile();
				myPropertiesFile = file;
				return;
			} catch (Exception e) {
				myPropertiesFile = null;
			}
			
		} catch( Exception e ) {
			de.galtato.lib.jfc.common.Error.Add(e);
		}
		
		return;

	}


	public boolean isClassInArchiv()
	{
		return myClassInArchiv;
	}
	
	
	/**
	 * Any failure, such as an unreadable file, is ignored and leaves myProperties as it was;
	 * loaded entries merge into the current ones, overwriting equal keys.
	 */
	public void loadProperties() {
		
		try {

			if( myPropertiesFile == null )
				return;

			FileInputStream fin = new FileInputStream(myPropertiesFile);
			myProperties.load(fin);
			fin.close();


		} catch( Exception e ) {
		}
 		
		return;
		
	}
	

	/**
	 * With version 1.2 or newer, sortProperties returns null and store writes the file; only a
	 * null version reaches the sorted FileWriter branch, and older versions use save.
	 */
	public void saveProperties() {
		
		String sorted = null;
		
		try {

			if( myJREVersion == null || myJREVersion.getNumericD() >= 1.2 ) {

				sorted = this.sortProperties(myProperties);
				if( sorted == null ) {
					FileOutputStream fout = new FileOutputStream(myPropertiesFile);
					myProperties.store(fout, null);
					fout.close();
				} else {
					FileWriter fout = new FileWriter(myPropertiesFile);
					fout.write(sorted);
					fout.close();
				}
				
			} else {
				FileOutputStream fout = new FileOutputStream(myPropertiesFile);
				myProperties.save(fout, null);
				fout.close();
			}

		} catch( Exception e ) {
			de.galtato.lib.jfc.common.Error.Add(e);
		}
		
		return;
		
	}
	
	
	public void setProperties(Properties parProperties)
	{
		myProperties = parProperties;
	}
	
	
	public void setPropertiesFile(File parPropertiesFile)
	{
		myPropertiesFile = parPropertiesFile;
	}
	
	/**
	 * Rerunning the search with a name already set skips archive detection and only chooses the
	 * folder.
	 */
	public void setPropertiesFileName(String parPropertiesFileName)
	{
		myPropertiesFileName = parPropertiesFileName;
		this.initPropertiesFile();
	}
	
	public void setPropertiesPath(String parPropertiesPath)
	{
		myPropertiesPath = parPropertiesPath;
		this.initPropertiesFile();
	}
	

	/**
	 * Writes each entry as key=value plus CRLF in natural key order, e.g. {b=2, a=1} gives
	 * 'a=1\r\nb=2\r\n'. Returns null for version 1.2 or newer, and also when sorting fails, such
	 * as for keys that are not mutually comparable.
	 */
	public String sortProperties(Properties parProperties) {

		try {

			// Ab JRE 1.2 wird nicht sortiert (Rueckgabe null)
			if( myJREVersion != null && myJREVersion.getNumericD() >= 1.2 )
				return null;

			StringBuffer builder = new StringBuffer("");
			Set mySet = parProperties.keySet();
			ArrayList keyList = new ArrayList(mySet);
			keyList.trimToSize();
			List sortedKeys = keyList;
			Collections.sort(sortedKeys);
			for( int i = 0; i < sortedKeys.size() ; ++i ) {
				builder.append(sortedKeys.get(i).toString());
				builder.append("=");
				builder.append(parProperties.getProperty(sortedKeys.get(i).toString()));
				builder.append("\r\n");
			}

			return builder.toString();

		} catch (Exception e) {
		}
		
		return null;
		
	}
	

}

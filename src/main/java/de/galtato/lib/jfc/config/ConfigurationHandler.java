package de.galtato.lib.jfc.config;

import de.galtato.lib.jfc.application.ApplicationHelper;
import de.galtato.lib.jfc.application.ApplicationInfo;
import de.galtato.lib.jfc.common.TypeConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Konfigurations-Helferklasse
 */
class ConfigurationHandler {
  private static final Logger LOG = LogManager.getLogger(ConfigurationHandler.class);
  private static final TypeConverter CONVERT = new TypeConverter(false);
  /**
   * One store for the whole process. Every ConfigurationHelper reads and writes these same
   * entries.
   */
  private static Properties prop = new Properties();
  private static ApplicationInfo appInfo;

  private static ConfigurationHandler ME;

  /**
   * Lazy singleton. It is synchronized so that parallel first calls create only one instance.
   */
  static final synchronized ConfigurationHandler getInstance() {
    if (ME == null) {
      ME = new ConfigurationHandler();
    }
    return ME;
  }

  /**
   * Set the {@link ApplicationInfo} to the singleton.<br>
   * Information is needed by the default config directory. Only the first one is kept.
   * 
   * @param info ApplicationInfo
   */
  static final void addAppInfo(ApplicationInfo info) {
    if (info == null) {
      throw new ConfigurationException("ApplicationInfo is null!");
    }
    // Later infos are ignored, so the first one fixes the config directory for the process.
    if (ConfigurationHandler.appInfo == null) {
      ConfigurationHandler.appInfo = info;
    }
  }

  /**
   * prop is never reassigned here, so this only tells whether any key is set.
   */
  static final boolean isEmpty() {
    if ((prop != null) && !prop.isEmpty()) {
      return false;
    }
    return true;
  }

  /**
   * Read the config file. A missing config file is created empty.<br>
   * All config files saved and loaded as UTF-8 format.
   * 
   * @throws ConfigurationException
   */
  static void load() throws ConfigurationException {
    if (appInfo == null) {
      throw new ConfigurationException("MainInfo is null!");
    }
    // defaultConfigFile creates the file if it is missing, so the stream below opens an existing
    // file.
    File file = defaultConfigFile();
    if (file == null) {
      return;
    }

    try {
      FileInputStream in = new FileInputStream(file);
      InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8.name());
      // load adds to the entries already held. Keys set earlier are kept unless the file sets them
      // too.
      prop.load(reader);
      in.close();
      LOG.info("Read config file: " + file.toString());
    } catch (Exception ex) {
      LOG.error(ex.toString(), ex);
      throw new ConfigurationException(ex);
    }
  }

  /**
   * Save the config file with the keys in sorted order.<br>
   * All config files saved and loaded as UTF-8 format.
   * 
   * @throws ConfigurationException
   */
  static void store() throws ConfigurationException {
    if (appInfo == null) {
      throw new ConfigurationException("MainInfo is null!");
    }
    File file = defaultConfigFile();
    if (file == null) {
      return;
    }
    try {
      // This copy returns its keys() in TreeSet order, and prop itself is left unchanged. The
      // TreeSet needs comparable keys, and prop only gets String keys, through load and
      // setProperty.
      Properties tmp = new Properties() {
        @Override
        public synchronized Enumeration<Object> keys() {
          return Collections.enumeration(new TreeSet<>(super.keySet()));
        }
      };
      tmp.putAll(prop);
      FileOutputStream out = new FileOutputStream(file);
      OutputStreamWriter writer = new OutputStreamWriter(out, StandardCharsets.UTF_8.name());
      tmp.store(writer, null);
      LOG.info("Save config file: " + file.toString());
    } catch (Exception ex) {
      LOG.error(ex.toString(), ex);
      throw new ConfigurationException(ex);
    }
  }

  static final String getString(String key) {
    return prop.getProperty(key);
  }

  static final String getString(String key, String def) {
    return prop.getProperty(key, def);
  }

  static final void setString(String key, String value) {
    prop.setProperty(key, value);
  }

  /** The converter answers 0 for text that is no number: only a stored zero is 0. */
  private static boolean isZero(String s) {
    try {
      return Double.parseDouble(s.trim()) == 0;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  static final Integer getInteger(String key) {
    String s = prop.getProperty(key);
    return CONVERT.toInteger(s);
  }

  /**
   * A missing key gives def. A converted 0 is replaced by def only when the text does not parse as
   * zero, so "0" or "0.0" gives 0.
   */
  static final Integer getInteger(String key, Integer def) {
    String s = prop.getProperty(key);
    if (s == null) {
      return def;
    }
    int v = CONVERT.toInteger(s);
    if (v == 0 && !isZero(s)) {
      return def;
    }
    return v;
  }

  static final void setInteger(String key, Integer value) {
    String s = CONVERT.toString(value);
    prop.setProperty(key, s);
  }

  static final Long getLong(String key) {
    String s = prop.getProperty(key);
    return CONVERT.toLong(s);
  }

  static final Long getLong(String key, Long def) {
    String s = prop.getProperty(key);
    if (s == null) {
      return def;
    }
    long v = CONVERT.toLong(s);
    if (v == 0 && !isZero(s)) {
      return def;
    }
    return v;
  }

  static final void setLong(String key, Long value) {
    String s = CONVERT.toString(value);
    prop.setProperty(key, s);
  }

  static final Short getShort(String key) {
    String s = prop.getProperty(key);
    return CONVERT.toShort(s);
  }

  static final Short getShort(String key, Short def) {
    String s = prop.getProperty(key);
    if (s == null) {
      return def;
    }
    short v = CONVERT.toShort(s);
    if (v == 0 && !isZero(s)) {
      return def;
    }
    return v;
  }

  static final void setShort(String key, Short value) {
    String s = CONVERT.toString(value);
    prop.setProperty(key, s);
  }

  static final Double getDouble(String key) {
    String s = prop.getProperty(key);
    return CONVERT.toDouble(s);
  }

  static final Double getDouble(String key, Double def) {
    String s = prop.getProperty(key);
    if (s == null) {
      return def;
    }
    double v = CONVERT.toDouble(s);
    if (v == 0 && !isZero(s)) {
      return def;
    }
    return v;
  }

  static final void setDouble(String key, Double value) {
    String s = CONVERT.toString(value);
    prop.setProperty(key, s);
  }

  static final Boolean getBoolean(String key) {
    String s = prop.getProperty(key);
    return CONVERT.toBoolean(s);
  }

  /**
   * Unlike the numeric getters, def is used only when the key is missing. Any stored text goes to
   * the converter.
   */
  static final Boolean getBoolean(String key, Boolean def) {
    String s = prop.getProperty(key);
    if (s == null) {
      return def;
    }
    return CONVERT.toBoolean(s);
  }

  static final void setBoolean(String key, Boolean value) {
    String s = CONVERT.toString(value);
    prop.setProperty(key, s);
  }

  /**
   * Return the user configuration directory.<br>
   * Information is needed by the default config directory. First 
   * {@link ApplicationHelper#defaultApplicationUserDirectory()} is called, 
   * after a subdirectory ".group/app/config" is created.
   * If the directory does not exist, it is created. An exception is thrown if the 
   * directory could not be created or the user data directory is void.<br>
   * Each occurring exception causes an {@link ConfigurationException}.
   * 
   * @return config directory, never null
   * @throws ConfigurationException
   */
  static final File defaultConfigDirectory() throws ConfigurationException {
    if (appInfo == null) {
      throw new ConfigurationException("MainInfo is null!");
    }
    return defaultConfigDirectory(appInfo);
  }

  /**
   * Return the user configuration directory for the given application info.<br>
   * First {@link ApplicationHelper#defaultApplicationUserDirectory()} is called, 
   * after a subdirectory ".group/app/config" is created.
   * If the directory does not exist, it is created. An exception is thrown if the 
   * directory could not be created or the user data directory is void.<br>
   * Each occurring exception causes an {@link ConfigurationException}.
   * 
   * @return config directory, or null if appInfo is null
   * @throws ConfigurationException
   */
  static final File defaultConfigDirectory(ApplicationInfo appInfo) throws ConfigurationException {
    File appConfigDir = null;

    try {
      if (appInfo == null) {
        return null;
      }
      File appUserDir = ApplicationHelper.defaultApplicationUserDirectory();
      // Can't create the user data directory.
      if (appUserDir == null) {
        // This is thrown inside the try, so the catch below wraps it once more in a
        // ConfigurationException.
        throw new ConfigurationException("User directory is null!");
      }
      // The names come from static ApplicationInfo methods, so the info passed in only decides
      // null or not. With group G and app A the result is appUserDir/.G/A/config/.
      StringBuilder sb = new StringBuilder(".");
      sb.append(ApplicationInfo.getGroupNameTechnical());
      sb.append("/");
      sb.append(ApplicationInfo.getAppNameTechnical());
      sb.append("/config/");
      appConfigDir = new File(appUserDir, sb.toString());
      if (!appConfigDir.exists()) {
        // The result of mkdirs is not checked. The exists() test after the try decides.
        appConfigDir.mkdirs();
      }
    } catch (Exception ex) {
      LOG.error(ex.toString(), ex);
      throw new ConfigurationException(ex);
    }

    if (!appConfigDir.exists()) {
      throw new ConfigurationException(
          "Can't cread the user configuration directory: " + appConfigDir.toString());
    } else {
      return appConfigDir;
    }

  }

  static final File defaultConfigFile() throws ConfigurationException {
    // Throws ConfigurationException while no ApplicationInfo has been added.
    File file = defaultConfigDirectory();
    if (file == null) {
      return null;
    }

    try {
      // With a parent given, the leading "/" still resolves below the directory, giving
      // dir/config.properties.
      file = new File(file, "/config.properties");
      if (!file.exists()) {
        // Creates an empty file so that load can always open it.
        file.createNewFile();
      }
      return file;
    } catch (Exception ex) {
      LOG.error(ex.toString(), ex);
      throw new ConfigurationException(ex);
    }
  }

} // class ConfigurationHandler

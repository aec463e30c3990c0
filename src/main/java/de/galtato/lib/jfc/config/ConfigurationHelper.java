package de.galtato.lib.jfc.config;

import de.galtato.lib.jfc.application.ApplicationInfo;

import java.io.File;

/**
 * User configuration.<br>
 * 
 * This is a helper class of configuration.<br>
 * It provides all methods for reading and writing of application configuration 
 * ({@link ConfigurationHandler}). The configuration file is located by default in a user directory, 
 * for details see {@link ConfigurationHandler#defaultConfigDirectory()}.<br>
 * All config files saved and loaded as UTF-8 format.
 */
public class ConfigurationHelper {
  /**
   * Static and shared. Each constructor call stores the same singleton here.
   */
  private static ConfigurationHandler cfgHandler;
  private String keyPrefix;

  /**
   * Use the {@link #getConfig(ApplicationInfo)} to get the instance.
   */
  private ConfigurationHelper() {
    cfgHandler = ConfigurationHandler.getInstance();
  }

  /**
   * appInfo is only checked for null. The names come from static ApplicationInfo methods, so every
   * instance gets the same prefix, "G.A." for group G and app A.
   */
  private static String getKeyPrefix(ApplicationInfo appInfo) {
    if (appInfo == null) {
      return null;
    }
    StringBuffer sb = new StringBuffer("");
    sb.append(ApplicationInfo.getGroupNameTechnical());
    sb.append(".");
    sb.append(ApplicationInfo.getAppNameTechnical());
    sb.append(".");
    return sb.toString();
  }

  /**
   * Return a configuration handler. The parameters for the creation of the configuration are taken
   * from this ApplicationInfo. Information is needed by the default config directory and the
   * key prefix.
   * 
   * @param appInfo ApplicationInfo
   * @return an {@link ConfigurationHelper} instance, or null if appInfo is null.
   */
  public static final ConfigurationHelper getConfig(ApplicationInfo appInfo) {
    if (appInfo == null) {
      return null;
    }
    String keyPrefix = getKeyPrefix(appInfo);
    if (keyPrefix == null) {
      return null;
    }
    // addAppInfo is static, so this works even while cfgHandler is still null on the first call.
    // Only the first ApplicationInfo is kept for the directory.
    cfgHandler.addAppInfo(appInfo);
    ConfigurationHelper cfg = new ConfigurationHelper();
    cfg.keyPrefix = keyPrefix;
    return cfg;
  }

  /**
   * Read the config file. A missing config file is created empty.<br>
   * All config files saved and loaded as UTF-8 format.
   * 
   * @throws ConfigurationException
   */
  public final void load() throws ConfigurationException {
    // All instances share one store, so this loads the entries for every instance at once.
    ConfigurationHandler.load();
  }

  /**
   * Save the config file.<br>
   * All config files saved and loaded as UTF-8 format.
   * 
   * @throws ConfigurationException
   */
  public final void store() throws ConfigurationException {
    // Writes every key of every instance, not only those with this prefix.
    ConfigurationHandler.store();
  }

  /**
   * Shows whether the configuration contains any properties.
   * 
   * @return  'true' if no properties are present, otherwise 'false'
   */
  public final boolean isEmpty() throws ConfigurationException {
    // Counts keys of every prefix, not only those of this instance.
    return ConfigurationHandler.isEmpty();
  }

  /**
   * Get the configuration for string.<br>
   * If no entries `null` return.
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @return value or `null`
   */
  public final String getString(String key) {
    // With prefix "G.A." the key "width" is stored as "G.A.width".
    String keyConfig = keyPrefix + key;
    return ConfigurationHandler.getString(keyConfig);
  }

  /**
   * Get the configuration for string. If no entries the default value is return.
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param def default value for missing config key
   * @return value config value
   */
  public final String getString(String key, String def) {
    String keyConfig = keyPrefix + key;
    return ConfigurationHandler.getString(keyConfig, def);
  }

  /**
   * Set the configuration for string.
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param value config value
   */
  public final void setString(String key, String value) {
    String keyConfig = keyPrefix + key;
    // A null value throws NullPointerException, since Properties accepts no null values.
    ConfigurationHandler.setString(keyConfig, value);
  }

  /**
   * Get the configuration for Integer.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @return value
   */
  public final Integer getInteger(String key) {
    String keyConfig = keyPrefix + key;
    return ConfigurationHandler.getInteger(keyConfig);
  }

  /**
   * Get the configuration for Integer. If no entries the default value is return. If the entry
   * converts to the number `0`, then the default value is return.
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param def (value)
   * @return value
   */
  public final Integer getInteger(String key, Integer def) {
    String keyConfig = keyPrefix + key;
    // A stored zero such as "0" returns 0. def replaces a converted 0 only when the text does not
    // parse as zero.
    return ConfigurationHandler.getInteger(keyConfig, def);
  }

  /**
   * Set the configuration for Integer.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param value config value
   */
  public final void setInteger(String key, Integer value) {
    String keyConfig = keyPrefix + key;
    ConfigurationHandler.setInteger(keyConfig, value);
  }

  /**
   * Get the configuration for Long.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @return value
   */
  public final Long getLong(String key) {
    String keyConfig = keyPrefix + key;
    return ConfigurationHandler.getLong(keyConfig);
  }

  /**
   * Get the configuration for Long. If no entries the default value is return. If the entry
   * converts to the number `0`, then the default value is return.
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param def (value)
   * @return value
   */
  public final Long getLong(String key, Long def) {
    String keyConfig = keyPrefix + key;
    // Same rule as getInteger: a stored zero returns 0, not def.
    return ConfigurationHandler.getLong(keyConfig, def);
  }

  /**
   * Set the configuration for Long.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param value config value
   */
  public final void setLong(String key, Long value) {
    String keyConfig = keyPrefix + key;
    ConfigurationHandler.setLong(keyConfig, value);
  }

  /**
   * Get the configuration for Short.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @return value
   */
  public final Short getShort(String key) {
    String keyConfig = keyPrefix + key;
    return ConfigurationHandler.getShort(keyConfig);
  }

  /**
   * Get the configuration for Short. If no entries the default value is return. If the entry
   * converts to the number `0`, then the default value is return.
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param def (value)
   * @return value
   */
  public final Short getShort(String key, Short def) {
    String keyConfig = keyPrefix + key;
    // Same rule as getInteger: a stored zero returns 0, not def.
    return ConfigurationHandler.getShort(keyConfig, def);
  }

  /**
   * Set the configuration for Short.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param value config value
   */
  public final void setShort(String key, Short value) {
    String keyConfig = keyPrefix + key;
    ConfigurationHandler.setShort(keyConfig, value);
  }

  /**
   * Get the configuration for Double.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @return value
   */
  public final Double getDouble(String key) {
    String keyConfig = keyPrefix + key;
    return ConfigurationHandler.getDouble(keyConfig);
  }

  /**
   * Get the configuration for Double. If no entries the default value is return. If
   * the entry converts to the number `0`, then the default value is return.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param def (value)
   * @return value
   */
  public final Double getDouble(String key, Double def) {
    String keyConfig = keyPrefix + key;
    // Same rule as getInteger: a stored zero such as "0.0" returns 0.0, not def.
    return ConfigurationHandler.getDouble(keyConfig, def);
  }

  /**
   * Set the configuration for Double.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param value config value
   */
  public final void setDouble(String key, Double value) {
    String keyConfig = keyPrefix + key;
    ConfigurationHandler.setDouble(keyConfig, value);
  }

  /**
   * Get the configuration for Boolean.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @return value
   */
  public final Boolean getBoolean(String key) {
    String keyConfig = keyPrefix + key;
    return ConfigurationHandler.getBoolean(keyConfig);
  }

  /**
   * Get the configuration for Boolean. If no entries the default value is return.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param def (value)
   * @return value
   */
  public final Boolean getBoolean(String key, Boolean def) {
    String keyConfig = keyPrefix + key;
    // def is used only for a missing key. The zero rule of the numeric getters does not apply
    // here.
    return ConfigurationHandler.getBoolean(keyConfig, def);
  }

  /**
   * Set the configuration for Boolean.<br>
   * As key the prefix and given (key) string were put togather.
   * 
   * @param key config key
   * @param value config value
   */
  public final void setBoolean(String key, Boolean value) {
    String keyConfig = keyPrefix + key;
    ConfigurationHandler.setBoolean(keyConfig, value);
  }
  
  /**
   * Return the user configuration directory. Information is needed by the default config directory.
   * First {@link ApplicationHelper#defaultApplicationUserDirectory()} is called, after a 
   * subdirectory ".group/app/config" is created. If the directory does not
   * exist, it is created. An exception is thrown if the directory could not be created or the user
   * data directory is void.
   * 
   * @return config directory, never null
   * @throws ConfigurationException
   */
  public static final File defaultConfigDirectory() throws ConfigurationException {
    // Throws ConfigurationException until a getConfig call has added an ApplicationInfo.
    return ConfigurationHandler.defaultConfigDirectory();
  }

  /**
   * Return the user configuration directory. First {@link ApplicationHelper#defaultApplicationUserDirectory()} 
   * is called, after a subdirectory ".group/app/config" is created. If the directory does not
   * exist, it is created. An exception is thrown if the directory could not be created or the user
   * data directory is void.
   * 
   * @return config directory, or null if appInfo is null
   * @throws ConfigurationException
   */
  public static final File defaultConfigDirectory(ApplicationInfo appInfo) 
      throws ConfigurationException {
    // Any non-null info gives the same directory, since the names come from static ApplicationInfo
    // methods.
    return ConfigurationHandler.defaultConfigDirectory(appInfo);
  }

  /**
   * Return the user configuration file.<br>
   * If the configuration file not exists, it is created.
   * 
   * @return config {@link File}, never null
   * @throws ConfigurationException
   */
  public static final File defaultConfigFile() throws ConfigurationException {
    // Same precondition as defaultConfigDirectory(): getConfig must have been called first.
    return ConfigurationHandler.defaultConfigFile();
  }

} // class ConfigurationHelper

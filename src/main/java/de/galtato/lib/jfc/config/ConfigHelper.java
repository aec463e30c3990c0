package de.galtato.lib.jfc.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Einfacher Konfigurationsspeicher, legt eine Properties-Datei im User-Verzeichnis an
 */
public class ConfigHelper {
  private static final Logger LOG = LogManager.getLogger(ConfigHelper.class);
  /**
   * Set once at class load. Without user.home the path is relative to the working directory.
   */
  private static final File configFile;
  private static final Properties config = new Properties();
  static {
    String userHome = System.getProperty("user.home");
    if (userHome == null) {
      userHome = "";
    } else {
      if (!(userHome.endsWith("/") || userHome.endsWith("\\"))) {
        userHome = userHome + File.separator;
      }
    }
    // For "/home/u" this gives "/home/u/./maker-tools.example/tools/AddLicence/config.properties".
    // The "./" resolves to the home directory itself.
    configFile = new File(userHome + "./maker-tools.example/tools/AddLicence/config.properties");
  }

  /**
   * Liest die Konfigurationsdatei im User-Verzeichnis in ein Properties-Objekt
   */
  public static final void readConfig() {
    try {
      // If the file is missing, config keeps whatever it holds.
      if (!configFile.exists()) {
        return;
      }
      System.out.println("Read configuration: " + configFile);
      FileReader reader = new FileReader(configFile);
      // load adds to the entries already in config and does not clear them first.
      config.load(reader);
      reader.close();
    } catch (IOException e) {
      // Im Fehlerfall den Speicher löschen, um "halbe" oder fehlerhafte Daten zu vermeiden
      config.clear();
      // The clear above also drops entries that were set before this call.
      LOG.error(e.toString(), e);
    }
  }

  /**
   * Speichert die Properties in die Konfigurationsdatei im User-Verzeichnis.
   */
  public static final void saveConfig() {
    try {
      System.out.println("Write configuration: " + configFile);
      // Parent folders are created so the writer can open the file on a first save.
      if (!configFile.getParentFile().exists()) {
        configFile.getParentFile().mkdirs();
      }
      FileWriter writer = new FileWriter(configFile);
      config.store(writer, null);
      writer.close();
    } catch (IOException e) {
      LOG.error(e.toString(), e);
    }
  }

  /**
   * liefert die Konfiguration
   * @return Konfiguration
   */
  public static final Properties getConfig() {
    // Returns the shared object itself, and saveConfig writes changes made to it.
    return config;
  }

}

package de.galtato.lib.jfc.config;

import java.util.Hashtable;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Kleine Helper-Klasse, um an der Kommandozeile uebergebene, nicht-standard-Parameter in ein
 * <code>Properties</code>-Objekt zu uebersetzen. 
 */
public class ParameterToProperties {
  private static final Logger LOG = LogManager.getLogger(ParameterToProperties.class);
  /**
   * Raw Hashtable from command-line name to property key. Hashtable takes no null keys or values,
   * hence the checks in addSynonym and delSynonym.
   */
  private Hashtable mySynonyms = null;

  /**
   * Konstruktor
   */
  public ParameterToProperties() {
    super();
    mySynonyms = new Hashtable();
  }

  //-----------------------------------------------------------------------------
  /**
   * Fuegt ein Synonym-Paar hinzu.
   * 
   * @param cmdParameterName -- Parametername, wie er von der Kommandozeile kommt<br>
   *   Dabei sollte man bei Parametern mit Parameterwerten das Doppelpunktzeichen (:) mit angeben,
   *   dann wird auch die Syntax MeinParameter:MeinWert unterstuetzt.
   * @param propertyKey -- Schluessel im Properties-Dictionary fuer den Parameter
   */
  public void addSynonym(String cmdParameterName, String propertyKey) {
    if (mySynonyms == null) return;
    if (propertyKey == null) return;
    if (cmdParameterName == null) return;
    // addSynonym("-out:", "output") lets "-out:x.txt" set output=x.txt. "-out" alone does not
    // match "-out:".
    mySynonyms.put(cmdParameterName, propertyKey);
  } //main_addSynonym

  //-----------------------------------------------------------------------------
  /**
   * Loescht ein Synonym-Paar.
   * 
   * @param propertyKey -- Kommandozeilenparametername des zu loeschenden Synonym-Paars
   */
  public void delSynonym(String propertyKey) {
    if (mySynonyms == null) return;
    if (propertyKey == null) return;
    // Removes by command-line name, which is the key of the table.
    mySynonyms.remove(propertyKey);
  } //main_delSynonym

  //-----------------------------------------------------------------------------
  /**
   * 'Uebersetzt' eine Kommandozeilenparameterliste anhand der Synonym-Liste in eine 
   * <code>Properties</code>-Liste.
   * 
   * @param cmdParameters -- Kommandozeilenparameterliste ('main(String[] args)')
   * @param targetProperties -- Ziel-Liste oder <code>null</code>, dann wird eine neue erzeugt
   * @return -- 'targetProperties' mit den uebersetzten Kommandozeilenparametern
   */
  public Properties fillProperties(String[] cmdParameters, Properties targetProperties) {
    // Uses the live table, so synonyms added later take effect on the next call.
    return fillProperties(cmdParameters, targetProperties, mySynonyms);
  } //main_fillProperties

  
  //-----------------------------------------------------------------------------
  public static Properties fillProperties(String[] cmdParameters, Hashtable synonyms) {
    return fillProperties(cmdParameters, null, synonyms);
  }
  
  
  //-----------------------------------------------------------------------------
  /**
   * 'Uebersetzt' eine Kommandozeilenparameterliste anhand der Synonym-Liste in eine 
   * <code>Properties</code>-Liste.
   * 
   * @param cmdParameters -- Kommandozeilenparameterliste ('main(String[] args)')<br>
   *   Jeder Parameter wird untersucht, ob er einen Doppelpunkt (:) enthält, dann wird der Teil bis
   *   einschliesslich zum Doppelpunkt als Parameter und der Rest als Parameterwert verwendet.<br>
   *   Ohne Doppelpunkt enthaelt der Parameterwert "true".
   * @param targetProperties -- Ziel-Liste oder <code>null</code>, dann wird eine neue erzeugt
   * @param synonyms -- Synonym-Liste
   * @return -- 'targetProperties' mit den uebersetzten Kommandozeilenparametern<br>
   *   oder unveraendert 'targetProperties', wenn keine Synonyme oder Parameter vorliegen
   */
  public static Properties fillProperties(String[] cmdParameters, Properties targetProperties, Hashtable synonyms) {
    int colon = 0;
    int idx = 0;
    String targetKey = null;
    String parKey = null;
    String parValue = null;
    Object synonym = null;

    // Each of these cases returns targetProperties as passed, which may still be null.
    if (synonyms == null) {
      return targetProperties;
    }
    if (synonyms.size() <= 0) {
      return targetProperties;
    }
    if (cmdParameters == null) {
      return targetProperties; 
    }
    if (cmdParameters.length <= 0) {
      return targetProperties; 
    }

    // Ziel-Properties erzeugen
    if (targetProperties == null) {
      targetProperties = new Properties();
    }
    
    // Parameter durchgehen
    for (idx=0; idx<cmdParameters.length; idx++) {
      parKey = cmdParameters[idx];
      // Splits at the first colon, so "-f:C:\dir" gives key "-f:" and value "C:\dir".
      colon = parKey.indexOf(':');
      if (colon >= 0) {
        parValue = parKey.substring(colon+1, parKey.length());
        parKey = parKey.substring(0, colon+1);
      } else {
        parValue = null;
      }
      synonym = synonyms.get(parKey);
      // Arguments without a synonym are ignored, and so are non-String values, which the raw table
      // can hold.
      if ((synonym != null) && (synonym instanceof String)) {
        targetKey = (String)synonym;
        if (parValue == null) {
          parValue = "true";
        }
        // A repeated parameter overwrites the earlier one, so the last occurrence wins.
        targetProperties.put(targetKey, parValue);
      }
    } //for (idx=0; idx<args.length; idx++)
    return targetProperties;
  } //main_fillProperties
  
  
  //-----------------------------------------------------------------------------
  /**
   * Liefert die Synonym-Liste zurueck.
   * 
   * @return -- Synonym-Liste
   */
  public Hashtable getSynonyms() {
    // Returns the table itself. Changes to it affect later fillProperties calls.
    return mySynonyms;
  } //main_getSynonyms

} //main_class ParameterToProperties

/*
 * Holds the whole state of one HTTP/HTTPS transfer: source and target links, upload and download
 * data, server response values, sizes, per-phase timings, options and the error and cancel flags.
 * transferMain starts one HTTPTransferThread per attempt, handing it this object, and supervises
 * it in 10 ms polls against an idle timeout measured from trTimeActive and an absolute timeout
 * measured from trTimeStart. An attempt that hits the idle timeout is stopped and retried up to
 * trOptRetry times. Equality, hashing and ordering look only at the string form of the source
 * link. Most methods record failures in trError and trErrorMsg instead of throwing.
 */
package de.galtato.lib.jfc.web.http;

import java.io.Serializable;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * jfc-HTTPTransfer objects hold the source and target links, the upload and
 * download data, the server responses, the timing information and the options
 * of a http/https transfer.<br>
 * The transfer itself runs in a HTTPTransferThread which is started and
 * controlled by the "transferMain" method.<br>
 * Setting the parameter of the "transferMain" method, a test of the settings for sender
 * and requested target is possible.
 *
 */


public class HTTPTransfer implements Serializable
{

    /**
     * Both are static and thus shared by every instance; each constructor reloads them, so the
     * default locale at the latest construction decides which messages all instances read.
     */
    static  Locale myLocale = null;
    static  ResourceBundle myResource = null;

    // form/upload Daten
    Object cntLinkSource = null;
    /**
     * Upload payload and its MIME type are stored exactly as given by setULData and setULMimeType;
     * nothing in this class reads or converts them.
     */
    Object cntULData = null;
    String cntULMimeType = null;
    // download Daten
    Object cntLinkTarget = null;
    /**
     * initFields clears cntDLData and cntDLMimeType before a new run but leaves
     * cntDLMimeTypeStream untouched.
     */
    Object cntDLData = null;
    String cntDLMimeType = null;                                                // mime-type
    String cntDLMimeTypeStream = null;                                          // stream-type
    // http/https - server rückgaben
    String cntSrvHeader = null;
    /**
     * -1 means no response has been recorded; initFields puts it back to -1 together with the
     * header and message.
     */
    int cntSrvResponseCode = -1;
    String cntSrvResponseMsg = null;
    String cntSrvContentEncoding = null;                                        //   z.B. gzip
    /**
     * Server timestamps start at -1 and are not reset by initFields, so after a rerun they keep
     * whatever an earlier run left.
     */
    long cntSrvDate = -1;
    long cntSrvExpiration  = -1;
    long cntSrvLastModified  = -1;
    // größen/mengen Angaben
    int cntSizeUL = 0;
    /**
     * Byte counters all start at 0 and initFields sets them back to 0 before each run.
     */
    int cntSizeHead = 0;
    int cntSizeDL = 0;
    int cntSizeDLHeadInfo = 0;
    // Zeitmessung
    long trTimeStart = -1;
    /**
     * Set whenever transferMain or a forced transferCancel ends the supervision, so trTimeEnd
     * minus trTimeStart gives the total duration including retry pauses.
     */
    long trTimeEnd = -1;
    /**
     * The idle timeout in transferMain is computed from this value; it is set at start and before
     * each attempt, so any later refresh of it during an attempt postpones the idle timeout.
     */
    long trTimeActive = -1;                                                     // letztes Zeitstatement (System.currentTimeMillis())
    /**
     * Per-phase durations, reset to 0 by initFields.
     */
    long trTimeConnect = 0;
    long trTimeUL = 0;
    long trTimeHeader = 0;
    long trTimeDL = 0;
    // Optionen
    int trOptDLTarget = 0;
    boolean trOptDLBuffer = false;
    /**
     * A value of 0 disables the idle check; setOptTimeOutThread turns negative values into 0.
     */
    int trOptTimeOutThread = 30;                                                // Zeitkontrolle zum letzten ActivityZeitpunkt in Sekunden
    /**
     * The default of 3600 seconds is one hour; 0 disables the absolute check.
     */
    int trOptTimeOutAbsolut = 3600;                                             // Zeitkontrolle absolut in Sekunden
    /**
     * setOptMaxData clamps negative values to 0.
     */
    int trOptMaxData = 0;
    /**
     * setOptRequestMethod only clamps negatives; initFields additionally resets anything above 6
     * to 0.
     */
    int trOptRequestMethod = 1;
    /**
     * Counts extra attempts after an idle timeout: transferMain runs up to trOptRetry + 1
     * attempts, so the default 1 allows two.
     */
    int trOptRetry = 1;
    boolean trOptJdk118 = true;
    boolean trOptRedirect = true;                                               // follow "MOVED_PERMANENTLY or TEMP_MOVED" redirects
    // Fehler-behandlung
    boolean trError = false;
    String trErrorMsg = null;                                                   // letzten Errormeldung
    /**
     * Written by setCancel and transferCancel and polled by transferMain every 10 ms.
     */
    boolean trCancel = false;                                                   // Request to Stop
    //
    transient HTTPTransferThread myTransferThread = null;
    //
    public static final int TEST_NONE = 0;                                      // kein Test des Servers
    /**
     * transferMain clamps its test mode argument into 0..2, which matches these three values.
     */
    public static final int TEST_HEAD = 1;                                      // nur Abgleich Server vs. Request
    public static final int TEST_GET = 2;                                       // Abgleich mit Gegenstelle

    ///////////////////////////////////////////////////////////////////////////
    /**
     * Constructor (String) create an empty transfer-object
     */
        public HTTPTransfer(String parUrl) {
            // The string is stored as given and only parsed into a URL by initSourceLink, so a
            // malformed link is not detected here. If the resource bundle cannot be loaded,
            // trError is set and a later transferMain returns at once.
            try {
                cntLinkSource = parUrl;
                myLocale = Locale.getDefault();
                myResource = ResourceBundle.getBundle("de/galtato/lib/jfc/web/http/locale", myLocale );
            } catch (Exception e) {
                trError = true;
                trErrorMsg = e.getMessage();
            }
        }
    // Constructor
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Constructor (URL) create an empty transfer-Object
     */
        public HTTPTransfer(URL parUrl) {
            // Same as the String constructor; a URL source skips parsing later in initSourceLink.
            try {
                cntLinkSource = parUrl;
                myLocale = Locale.getDefault();
                myResource = ResourceBundle.getBundle("de/galtato/lib/jfc/web/http/locale", myLocale );
            } catch (Exception e) {
                trError = true;
                trErrorMsg = e.getMessage();
            }
        }
    // HTTPTransfer
    ///////////////////////////////////////////////////////////////////////////
    /**
     *  <br>
     *  Die Comparable-Funktionen sind Speicherinhaltuneabhängig, basierend
     *  auf der <b>Quell-Adresse</b>.
     *
     *
     *
     * @param   o
     *
     * @return          <B>int</B> Vergleich der Quell-Adressen
     */
    ///////////////////////////////////////////////////////////////////////////
	    public int compareTo(Object o) {
		    // The cast accepts only HTTPTransfer: any other argument, a String included, raises
		    // ClassCastException, while null passes the cast and ends in the
		    // IllegalArgumentException of the typed overload.
		    return compareTo((HTTPTransfer)o);
	    }
    /**
     * @param parValue
     */
        public int compareTo(String parValue) {

            if (parValue == null) {
                throw new IllegalArgumentException("Null");
            }
            if (cntLinkSource == null) {
                throw new IllegalArgumentException("'cntLinkSource' is null");
            }

            URL u = null;
            String s1 = null;

            // this
            if (cntLinkSource instanceof String) {
                s1 = (String)cntLinkSource;
            } else
            if (cntLinkSource instanceof URL) {
                u = (URL)cntLinkSource;
                s1 = u.toString();
            } else {
                // A source link that is neither String nor URL throws instead of being compared.
                throw new ClassCastException();
            }
            // Parameter
            return s1.compareTo(parValue);

        }
    // compareTo
    ///////////////////////////////////////////////////////////////////////////
    /**
     *  <br>
     *  Die Comparable-Funktionen sind Speicherinhaltuneabhängig, basierend
     *  auf der <b>Quell-Adresse</b>.
     *
     */
        public int compareTo(HTTPTransfer parValue) {

            // Both links are turned into strings; a null source on parValue matches neither
            // instanceof test and therefore ends in ClassCastException rather than
            // IllegalArgumentException.
            if (parValue == null) {
                throw new IllegalArgumentException("Null");
            }
            if (cntLinkSource == null) {
                throw new IllegalArgumentException("'cntLinkSource' is null");
            }

            URL u = null;
            String s1 = null;
            String s2 = null;

            // this
            if (cntLinkSource instanceof String) {
                s1 = (String)cntLinkSource;
            } else
            if (cntLinkSource instanceof URL) {
                u = (URL)cntLinkSource;
                s1 = u.toString();
            } else {
                throw new ClassCastException();
            }
            // Parameter
            if (parValue.cntLinkSource instanceof String) {
                s2 = (String)parValue.cntLinkSource;
            } else
            if (parValue.cntLinkSource instanceof URL) {
                u = (URL)parValue.cntLinkSource;
                s2 = u.toString();
            } else {
                throw new ClassCastException();
            }

            return s1.compareTo(s2);

        }
    // compareTo
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Copiert und darin die Referenzen enthaltenen Daten eines
     * Transfer-Buffers in eine existierende weitere Buffer-Variable.
     *
     *
     * @param   parTrans
     *
     */
        public void copyData(HTTPTransfer parTrans) {

            // Copies references only, so upload and download data objects end up shared between
            // both transfers; options and the transfer thread are not copied, so this object keeps
            // its own settings. A null argument leaves everything unchanged.
            try {

                if (parTrans == null) {
                    return;
                }

                cntLinkSource = parTrans.cntLinkSource;

                cntULData = parTrans.cntULData;
                cntULMimeType = parTrans.cntULMimeType;

                cntLinkTarget = parTrans.cntLinkTarget;
                cntDLData = parTrans.cntDLData;
                cntDLMimeType = parTrans.cntDLMimeType;
                cntDLMimeTypeStream = parTrans.cntDLMimeTypeStream;

                cntSrvHeader = parTrans.cntSrvHeader;
                cntSrvResponseCode = parTrans.cntSrvResponseCode;
                cntSrvResponseMsg = parTrans.cntSrvResponseMsg;
                cntSrvContentEncoding = parTrans.cntSrvContentEncoding;
                cntSrvDate = parTrans.cntSrvDate;
                cntSrvExpiration = parTrans.cntSrvExpiration;
                cntSrvLastModified = parTrans.cntSrvLastModified;

                cntSizeUL = parTrans.cntSizeUL;
                cntSizeHead = parTrans.cntSizeHead;
                cntSizeDL = parTrans.cntSizeDL;
                cntSizeDLHeadInfo = parTrans.cntSizeDLHeadInfo;

                trTimeStart = parTrans.trTimeStart;
                trTimeEnd = parTrans.trTimeEnd;
                trTimeActive = parTrans.trTimeActive;
                trTimeConnect = parTrans.trTimeConnect;
                trTimeUL = parTrans.trTimeUL;
                trTimeHeader = parTrans.trTimeHeader;
                trTimeDL = parTrans.trTimeDL;

                trError = parTrans.trError;
                trErrorMsg = parTrans.trErrorMsg;
                trCancel = parTrans.trCancel;

            } catch (Exception e) {
                // Failures are recorded on this object, the copy target, not on parTrans.
                trError = true;
                trErrorMsg = e.toString();
                return;
            }

        }
    // copyData
    ///////////////////////////////////////////////////////////////////////////
    /**
     *  Liefert <i>boolean</i>
     *      <LI><B>true</B> : gleiche Adressen\
     *      <LI><B>false</B> : abweichende Adressen\Parameter
     *
     */
        public boolean equals(Object o) {

            // Requires the exact same runtime class, so a subclass instance never equals a
            // base-class instance; the typed overload then compares the source links ignoring
            // case.
            try {

                if (o == null) { return false; }
                // Type-Abgleich in Erweiterungen mit anderen Klassen-Typen als Strings
                if (o.getClass() != this.getClass()) {
                    return false;
                }
				return equals((HTTPTransfer)o);
    
			} catch (Exception e) {
    			return false;
            }
    
        }
    // equals
    ///////////////////////////////////////////////////////////////////////////
        /**
         *  The same for equal source addresses, whose case is ignored
         *
         */
        public int hashCode() {
            return (cntLinkSource == null) ? 0 : cntLinkSource.toString().toLowerCase().hashCode();
        }
    // hashCode
    ///////////////////////////////////////////////////////////////////////////
        public boolean equals(String parValue) {

            try {

                // A null argument or a null source link gives false; unlike compareTo, this never
                // throws.
                if (parValue == null) { return false; }
                if (cntLinkSource == null) { return false; }

                URL u = null;
                String s1 = null;

                // this
                if (cntLinkSource instanceof String) {
                    s1 = (String)cntLinkSource;
                } else
                if (cntLinkSource instanceof URL) {
                    u = (URL)cntLinkSource;
                    s1 = u.toString();
                } else {
                    return false;
                }
                // Parameter
                return s1.equalsIgnoreCase(parValue);

            } catch (Exception e) {
                return false;
            }

        }
    // equals
    ///////////////////////////////////////////////////////////////////////////
        public boolean equals(HTTPTransfer parValue) {

            // A String source and a URL source with the same text are equal here, because URLs are
            // compared through toString.
            try {

                if (parValue == null) { return false; }
                if (cntLinkSource == null) { return false; }

                URL u = null;
                String s1 = null;
                String s2 = null;

                // this
                if (cntLinkSource instanceof String) {
                    s1 = (String)cntLinkSource;
                } else
                if (cntLinkSource instanceof URL) {
                    u = (URL)cntLinkSource;
                    s1 = u.toString();
                } else {
                    return false;
                }
                // Parameter
                if (parValue.cntLinkSource instanceof String) {
                    s2 = (String)parValue.cntLinkSource;
                } else
                if (parValue.cntLinkSource instanceof URL) {
                    u = (URL)parValue.cntLinkSource;
                    s2 = u.toString();
                } else {
                    return false;
                }
                return s1.equalsIgnoreCase(s2);

            } catch (Exception e) {
                return false;
            }

        }
    // equals
    ///////////////////////////////////////////////////////////////////////////
        public Object getDLData() {

            // Returns the stored reference itself, whatever type setDLData received.
            return cntDLData;

        }
    // getDLData
    ///////////////////////////////////////////////////////////////////////////
        public String getDLMimeType() {

            return cntDLMimeType;

        }
    // getDLMimeType
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return String
         */
            public String getDLMimeTypeStream() { return cntDLMimeTypeStream; }
        // getDLMimeTypeStream
    ///////////////////////////////////////////////////////////////////////////
        public String getErrorMsg() {

            return trErrorMsg;

        }
    // getErrorMsg
    ///////////////////////////////////////////////////////////////////////////
        public Object getLinkSource() {
            return cntLinkSource;
        }
    // getLinkSource
    ///////////////////////////////////////////////////////////////////////////
        public Object getLinkTarget() {
            return cntLinkTarget;
        }
    // getLinkTarget
    ///////////////////////////////////////////////////////////////////////////
        public int getOptDLTarget() {
            // After initFields this is 0 or 1; 1 requires a target link.
            return trOptDLTarget;
        }
    // getOptDLTarget
    ///////////////////////////////////////////////////////////////////////////
        public int getOptMaxData() {
            return trOptMaxData;
        }
    // getOptMaxData
    ///////////////////////////////////////////////////////////////////////////
        public int getOptRequestMethod() {
            return trOptRequestMethod;
        }
    // getOptRequestMethod
    ///////////////////////////////////////////////////////////////////////////
        public int getOptRetry() {
            return trOptRetry;
        }
    // getOptRetry
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return int
         */
            public int getOptTimeOutAbsolut() {
                return trOptTimeOutAbsolut;
            }
        // getOptTimeOutAbsolut
    ///////////////////////////////////////////////////////////////////////////
        public int getOptTimeOutThread() {
            return trOptTimeOutThread;
        }
    // getOptTimeOutThread
    ///////////////////////////////////////////////////////////////////////////
        public int getSizeDL() {
            return cntSizeDL;
        }
    // getSizeDL
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return int
         */
            public int getSizeDLHeadInfo() {
                return cntSizeDLHeadInfo;
            }
        // getSizeDLHeadInfo
    ///////////////////////////////////////////////////////////////////////////
        public int getSizeHead() {
            return cntSizeHead;
        }
    // getSizeHead
    ///////////////////////////////////////////////////////////////////////////
        public int getSizeUL() { return cntSizeUL; }
    // getSizeUL
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return String
         */
            public String getSrvContentEncoding() { return cntSrvContentEncoding; }
        // getSrvContentEncoding
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return long
         */
            public long getSrvDate() {
                return cntSrvDate;
            }        
        // getSrvDate
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return long
         */
            public long getSrvDateExpiration() {
                return cntSrvExpiration;
            }
        // getSrvDateExpiration
    ///////////////////////////////////////////////////////////////////////////
        /**
        * @return long
        */
            public long getSrvDateLastModified() {
                return cntSrvLastModified;
            }
        // getSrvDateLastModified
    ///////////////////////////////////////////////////////////////////////////
        public String getSrvHeader() {
            return cntSrvHeader;
        }
    // getSrvHeader
    ///////////////////////////////////////////////////////////////////////////
        public int getSrvResponseCode() {
            return cntSrvResponseCode;
        }
    // getSrvResponseCode
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return String
         */
            public String getSrvResponseMsg() { return cntSrvResponseMsg; }
        // getSrvResponseMsg
    ///////////////////////////////////////////////////////////////////////////
        public long getTimeConnect() { return trTimeConnect; }
    // getTimeConnect
    ///////////////////////////////////////////////////////////////////////////
        public long getTimeDL() {
            return trTimeDL;
        }
    // getTimeDL
    ///////////////////////////////////////////////////////////////////////////
        public long getTimeEnd() {
            return trTimeEnd;
        }
    // getTimeEnd
    ///////////////////////////////////////////////////////////////////////////
        public long getTimeHeader() {
            return trTimeHeader;
        }
    // getTimeHeader
    ///////////////////////////////////////////////////////////////////////////
        public long getTimeStart() {
            return trTimeStart;
        }
    // getTimeStart
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return long
         */
            public long getTimeUL() {
                return trTimeUL;
            }
        // getTimeUL
    ///////////////////////////////////////////////////////////////////////////
        public HTTPTransferThread getTransferThread() {
            // Holds the thread of the latest attempt; transferStop sets it to null when its calls
            // succeed.
            return myTransferThread;
        }
    // getTransferThread
    ///////////////////////////////////////////////////////////////////////////
        public Object getULData() {
            return cntULData;
        }
    // getULData
    ///////////////////////////////////////////////////////////////////////////
        public String getULMimeType() { return cntULMimeType; }
    // getULMimeType
    ///////////////////////////////////////////////////////////////////////////
        /** initFields
         *  bereitet die Variablen für den folgenden weiteren Modus vor
         *
         * @return
         * <li> true : fehler-/problemlose Initialisierung aller Werte</li>
         */
            boolean initFields() {

                // A missing source link fails before anything is reset, so results of an earlier
                // run stay in place.
                if (cntLinkSource == null) {
                    trError = true;
                    // The message comes from the static bundle loaded in the constructor.
                    trErrorMsg = myResource.getString("msg_missing_sourcelink");
                    return false;
                }

                // Datenfelder löschen
                cntDLData = null;
                cntDLMimeType = null;

                //
                cntSizeUL = 0;
                cntSizeDL = 0;
                cntSizeHead = 0;
                cntSizeDLHeadInfo = 0;
                trTimeConnect = 0;
                trTimeUL = 0;
                trTimeHeader = 0;
                trTimeDL = 0;

                // Optionen: Download in eine Datei braucht ein Ziel
                if (trOptDLTarget == 1) {
                    if (cntLinkTarget == null) {
                        trError = true;
                        trErrorMsg = myResource.getString("msg_missing_targetlink");
                        return false;
                    }
                }
                // Ergebnisse
                cntSrvHeader = null;
                cntSrvResponseCode = -1;
                cntSrvResponseMsg = null;
                // Error/Cancel
                trError = false;
                trErrorMsg = null;
                trCancel = false;
                // Option
                if (trOptDLTarget < 0 || trOptDLTarget > 1) {
                    trOptDLTarget = 0;
                }
                if (trOptRequestMethod < 0 || trOptRequestMethod > 6) {
                    trOptRequestMethod = 0;
                }
                //
                return true;

        }
    // initFields
    ///////////////////////////////////////////////////////////////////////////
        /** initSourceLink
         *  überprüft, ermittelt den Linktyp
         *
         * @return URL
         */
            URL initSourceLink() {

                String s1 = null;		            // lokaler Hilfsstring
                URL u1 = null;

                try
                {

                    // Exact class comparison: a String is parsed with new URL, whose
                    // MalformedURLException for text without a protocol is caught below; a null
                    // source throws NullPointerException on getClass, which the catch records as
                    // well.
                    if (cntLinkSource.getClass() == Class.forName("java.lang.String")) {
                        s1 = (String)cntLinkSource;
                        u1 = new URL(s1);
                        
                        return u1;
                    } else {
                        // A source of any other type returns null without setting trError, so
                        // callers must test the result and not only the flag.
                        if (cntLinkSource.getClass() == Class.forName("java.net.URL")) {
                            u1 = (URL)cntLinkSource;

                            return u1;
                        }
                        // nicht verarbeitbarer Type
                        return null;
                    }

                } catch (Exception e) {

                    // http String to URL
                    trError = true;
                    // toString keeps the exception class name in the message.
                    trErrorMsg = e.toString();

                    return null;
                }

        }
    // initSourceLink
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return boolean
         */
            public boolean isCancel() { return trCancel; }
        // isCancel
    ///////////////////////////////////////////////////////////////////////////
                public boolean isError() {

            return trError;

        }
    // isError
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return boolean
         */
            public boolean isOptDLBuffer() { return trOptDLBuffer; }
        // isOptDLBuffer
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return boolean
         */
            public boolean isOptJdk118() { return trOptJdk118; }
        // isOptJdk118
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @return boolean
         */
            public boolean isOptRedirect() { return trOptRedirect; }
        // isOptRedirect
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newTrCancel
         */
            public void setCancel(boolean newTrCancel) {
                // Only sets the flag; transferMain notices it within its next 10 ms poll but does
                // not stop the thread for it.
                trCancel = newTrCancel;
            }
            // setCancel
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newCntDLData
         */
            public void setDLData(Object newCntDLData) { cntDLData = newCntDLData; }
        // setDLData
    ///////////////////////////////////////////////////////////////////////////
        /** setLinkTarget
         *
         * @param   newCntLinkTarget
         *
         */
            public void setLinkTarget(Object newCntLinkTarget) {
                cntLinkTarget = newCntLinkTarget;
            }
            // setLinkTarget
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newTrOptDLBuffer
         */
            public void setOptDLBuffer(boolean newTrOptDLBuffer) { trOptDLBuffer = newTrOptDLBuffer; }
        // setOptDLBuffer
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newTrOptDLTarget
         */
            public void setOptDLTarget(int newTrOptDLTarget) {
                // Negatives become 0, while values above 1 are accepted here and reset to 0 later
                // by initFields.
                if (newTrOptDLTarget < 0) {
                    newTrOptDLTarget = 0;
                }
                trOptDLTarget = newTrOptDLTarget;
            }
        // setOptDLTarget
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newTrOptJdk118
         */
            public void setOptJdk118(boolean newTrOptJdk118) { trOptJdk118 = newTrOptJdk118; }
        // setOptJdk118
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newTrOptMaxData
         */
            public void setOptMaxData(int newTrOptMaxData) {
            // Negative limits become 0.
            if (newTrOptMaxData < 0) {
                newTrOptMaxData = 0;
            }
            trOptMaxData = newTrOptMaxData;
            }
        // setOptMaxData
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newTrOptRedirect
         */
            public void setOptRedirect(boolean newTrOptRedirect) { trOptRedirect = newTrOptRedirect; }
        // setOptRedirect
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newTrOptRequestMethod
         */
            public void setOptRequestMethod(int newTrOptRequestMethod) {
                // Negatives become 0; the upper bound 6 is enforced only in initFields.
                if (newTrOptRequestMethod < 0) {
                    newTrOptRequestMethod = 0;
                }
                trOptRequestMethod = newTrOptRequestMethod;
            }
        // setOptRequestMethod
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param   newTrOptRetry
         */
            public void setOptRetry(int newTrOptRetry) {
                // 0 means a single attempt with no retry.
                if (newTrOptRetry < 0) {
                    newTrOptRetry = 0;
                }
                trOptRetry = newTrOptRetry;
            }
        // setOptRetry
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newTrOptTimeOutAbsolut
         */
            public void setOptTimeOutAbsolut(int newTrOptTimeOutAbsolut) {
                // Negatives become 0, which disables the absolute timeout.
                if (newTrOptTimeOutAbsolut < 0) {
                    newTrOptTimeOutAbsolut = 0;
                }
                trOptTimeOutAbsolut = newTrOptTimeOutAbsolut;
            }
        // setOptTimeOutAbsolut
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newTrOptTimeOutThread
         */
            public void setOptTimeOutThread(int newTrOptTimeOutThread) {
                // Negatives become 0, which disables the idle timeout.
                if (newTrOptTimeOutThread < 0) {
                    newTrOptTimeOutThread = 0;
                }
                trOptTimeOutThread = newTrOptTimeOutThread;
            }
        // setOptTimeOutThread
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newCntULData
         */
            public void setULData(Object newCntULData) { cntULData = newCntULData; }
        // setULData
    ///////////////////////////////////////////////////////////////////////////
        /**
         * @param newCntULMimeType
         */
            public void setULMimeType(String newCntULMimeType) { cntULMimeType = newCntULMimeType; }
        // setULMimeType
    ///////////////////////////////////////////////////////////////////////////
        /**
         *  Setzt die Abbruch-Anforderung und wartet auf das Ende des
         *  Transfer-Threads; läuft er nach 3 Sekunden noch, wird er gestoppt.
         *
         */
            public void transferCancel() {

                // Needs a transfer thread: with none, the NullPointerException is caught below and
                // recorded as an error.
                try {

                    long t1 = System.currentTimeMillis();
                    long t2 = 0;

                    // The flag is set first so the transfer can end by itself; the loop then polls
                    // every 100 ms for up to 3000 ms, about 30 checks, before forcing
                    // transferStop.
                    trCancel = true;

                    // Warte bis der Thread beendet wurde
                    while (myTransferThread.isAlive()) {
                        // max. 3 Sekunden auf den Thread warten
                        t2 = System.currentTimeMillis() - t1;
                        // If the thread ends within the 3 seconds, trTimeEnd is not set here.
                        if (t2 >= 3000) {
                            transferStop();
                            trTimeEnd = System.currentTimeMillis();
                            // und beende hier den Vorgang
                            return;
                        }
                        // kurz warten
                        Thread.sleep(100);   // 1/10 Sekunden
                    }

                } catch (Exception e) {
                    // Catches, for example, an InterruptedException from the sleep.
                    trError = true;
                    trErrorMsg = e.toString();
                }

        } // transferCancel
    ///////////////////////////////////////////////////////////////////////////                
        /** transferMain
         *  sollte nicht direkt auf der Benutzeroberfläche eingesetzt werden, um
         *  das Programm von den Blockadefällen der Internetkommunikation zu befreien
         *  und  um Initialisierungen der Werte über den Zusatzmethoden anbieten zu
         *  können.
         *
         * @param   parTestMode
         *  0 -> kein Test
         *  1 -> HEADER nur ermitteln zum Vergleich mit Optionen
         *  2 -> BODY für Testzweck einsehen
         *
         */
            public void transferMain(int parTestMode) {

                // Blocks the caller until the transfer ends, fails, times out or is cancelled, so
                // it should run outside any user-interface thread.
                try {

                    int i = 0;
                    int c = 0;
                    long t = 0;
                    long k = 0;

                    // trTimeStart is taken even when the method returns immediately because of an
                    // earlier error.
                    trTimeStart = System.currentTimeMillis();
                    trTimeActive = trTimeStart;

                    if (trError) {
                        // Start mit einem Fehler abbrechen
                        return;
                    }

                    // Testmode korrigieren
                    if (parTestMode < 0) { parTestMode = 0; }
                    // Out-of-range modes are clamped: -3 becomes 0 and 7 becomes 2.
                    if (parTestMode > 2) { parTestMode = 2; }

                    // Schleife für Retry
                    i = trOptRetry +1 ; // das erste mal ist kein Retry!

                    // i counts remaining attempts and c numbers them; with the default trOptRetry
                    // of 1, i starts at 2.
                    retryLoop:
                    while (i > 0) {

                        c = c + 1;

                        // The thread name is the caller's thread name plus "_http_test" or
                        // "_http_data" and the attempt number, e.g. "main_http_data1".
                        StringBuffer sb = new StringBuffer("");
                        sb.append(Thread.currentThread().getName());

                        // Reset per attempt so the idle timeout counts from this attempt's start,
                        // not from an earlier stalled one.
                        trTimeActive = System.currentTimeMillis();

                        // Both branches construct the same thread with the test mode; only the
                        // name suffix differs.
                        if (parTestMode > 0) {
                            // http-Test-Dialog
                            sb.append("_http_test" + c);
                            myTransferThread = new HTTPTransferThread(this, parTestMode);
                        } else {
                            sb.append("_http_data" + c);
                            myTransferThread = new HTTPTransferThread(this, parTestMode);
                        }

                        // Thread startfertig
                        myTransferThread.setName(sb.toString());
                        // A new thread object is made for each attempt because a Java Thread
                        // cannot be started twice.
                        myTransferThread.start();
                        // Each pass sleeps 10 ms and then checks, in order, the idle timeout, the
                        // absolute timeout, thread end and cancel.
                        do {

                            // warten in 10 Millisekunden-Schritten
                            // Kontrolle der Zeit-Limite
                            Thread.sleep(10);
                            t = System.currentTimeMillis();

                            // Thread anhalten und Restart ausführen
                            if (trOptTimeOutThread > 0) {
                                // Idle time is cut to whole seconds by integer division: 30999 ms
                                // gives 30 and hits the default limit of 30, while 29999 ms gives
                                // 29 and does not.
                                if (t > trTimeActive) {
                                    if (myTransferThread.isAlive()) {
                                        k = ((t - trTimeActive)/1000);
                                        if (trOptTimeOutThread <= k) {
                                            // The stalled thread is stopped and the error recorded
                                            // before deciding about a retry.
                                            transferStop();
                                            trError = true;
                                            trErrorMsg = myResource.getString("timeout_thread");
                                            if (!trError) { trTimeEnd = System.currentTimeMillis(); return; };
                                            // A cancel during a timed-out attempt ends with the
                                            // cancel message while trError stays true.
                                            if (trCancel) {
                                                trErrorMsg = myResource.getString("cancel");
                                                trTimeEnd = System.currentTimeMillis();
                                                return;
                                            }
                                            if (myTransferThread != null && !myTransferThread.isAlive()) { trTimeEnd = System.currentTimeMillis(); return; };
                                            // Restart wenn Wiederholung noetig
                                            if (i > 1) {
                                                Thread.sleep(10000);        // 10 Sekunden warten
                                                trError = false;
                                                trErrorMsg = "";
                                            }
                                            // When i reaches 0, continue ends the outer loop; with
                                            // the default of two attempts, two idle timeouts end
                                            // with trError true and the timeout_thread message.
                                            i = i - 1;
                                            // Restart durchführen
                                            continue retryLoop;
                                        }
                                    }
                                }
                            }   // Timeout-Thread

                            // Timeout überschritten ?
                            if (trOptTimeOutAbsolut > 0) {
                                // Measured from trTimeStart over all attempts, including the 10
                                // second retry pauses, and never retried; with the default 3600
                                // this stops after one hour in total.
                                k = (t - trTimeStart);
                                k = k/1000;
                                if (trOptTimeOutAbsolut <= k) {
                                    transferStop();
                                    trError = true;
                                    trErrorMsg = myResource.getString("timeout_absolut");
                                    // Beende den Vorgang
                                    trTimeEnd = System.currentTimeMillis();
                                    return;
                                }
                            }   // Timeout-Absolut

                            // Thread beendet
                            if (!myTransferThread.isAlive()) {
                                // Normal exit: the thread ended by itself and trError keeps
                                // whatever was recorded.
                                trTimeEnd = System.currentTimeMillis();
                                return;
                            }
                            // Cancel durch Benutzer
                            if (trCancel) {
                                // Cancel only ends supervision here; the thread is not stopped by
                                // this branch.
                                trErrorMsg = myResource.getString("cancel");
                                trTimeEnd = System.currentTimeMillis();
                                return;
                            }

                        } while (true);     // Warteschleife auf Thread-Zeit

                    } // while - i>0
                    // Reached only after every attempt ended in an idle timeout.
                    trTimeEnd = System.currentTimeMillis();

                } catch (Exception e) {
                    // Catches, for example, an InterruptedException from a sleep or a missing
                    // resource key.
                    trError = true;
                    trErrorMsg = e.toString();
                }

        }
    // transferMain
    ///////////////////////////////////////////////////////////////////////////
        /**
         *  Stoppt physisch den aktuellen Thread
         *
         */
            private void transferStop() {
                // Renames the thread to "dead", interrupts it, lowers its priority and stops it,
                // then clears the field; any exception is swallowed so callers go on to record
                // their own error and end time.
                try {
                    myTransferThread.setName("dead");
                    myTransferThread.interrupt();
                    myTransferThread.setPriority(Thread.MIN_PRIORITY);
                    myTransferThread.stop();
                    myTransferThread = null;
                } catch (Exception e) {

                }
            }
        // transferStop
    ///////////////////////////////////////////////////////////////////////////

} // HTTPTransfer

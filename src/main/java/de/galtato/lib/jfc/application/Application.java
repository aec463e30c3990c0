package de.galtato.lib.jfc.application;

import de.galtato.lib.jfc.common.Version;
import de.galtato.lib.jfc.system.PropertyHelper;

import java.util.Locale;

/**
 * Application is a container during the lifecycle of an application. It
 * contains all, what is necessary during an application lifetime.
 * 
 */
public final class Application {
    /**
     * Container for information of an application
     * 
     */
    private ApplicationID myAppId = null;

    /**
     * Java-Class of current application for getting callback functions into
     * this applications. Nothing is taken from this class, only its instance
     * for callback purposes.
     * 
     */
    private Class myAppClass = null;

    /**
     * Amount of running applications in this virtual maschine
     * 
     */
    static int myAppCounter = 0;

    /**
     * Language and country of current application as Java-Locale
     * 
     */
    private Locale myLocale = null;

    /**
     * All properties of current application
     * 
     */
    private PropertyHelper myProperties = null;

    /**
     * Application
     * 
     * 
     * @param parAppType Application type
     *            <p>
     *            <i>SOP invariant </i> The application type MUST be in the
     *            range: AID_NORMAL <= parAppType <= AID_TEST
     *            </p>
     * @param parAppID Application ID
     *            <p>
     *            <i>SOP invariant </i> The application ID MUST NOT be empty!
     *            </p>
     * @throws ApplicationException
     */
    public Application(int parAppType, String parAppID, String parAppVer, String parAppGrpID, String parAppGrpVer,
            Class parAppClass) throws ApplicationException {
        // Every failure in this block is rethrown as an ApplicationException with the same generic
        // message, and the original exception is not attached. This includes the null checks below
        // and rejections from Version or ApplicationID, so callers cannot tell the causes apart.
        try {
            if (parAppID == null) {
                throw new ApplicationException("parAppID can't be null");
            }

            if (parAppGrpID == null) {
                throw new ApplicationException("parAppGrpID can't be null");
            }

            // ApplicationID checks the type range and that a non-blank ID has a version. Its
            // IllegalArgumentException reaches the catch below and becomes an
            // ApplicationException.
            myAppId =
                    new ApplicationID(parAppType, parAppID, new Version(parAppVer), parAppGrpID,
                            new Version(parAppGrpVer));
            myAppClass = parAppClass;

            // initialize runs only after myAppId and myAppClass are set, so it may rely on both.
            initialize();
        } catch (Exception e) {
            throw new ApplicationException("Error by creating object");
        }
    }

    /**
     * @throws ApplicationException
     */
    public Application(ApplicationID parAppId, Class parAppClass) throws ApplicationException {
        // As in the other constructor, a null ID or an error from initialize surfaces only as the
        // generic ApplicationException.
        try {
            if (parAppId == null) {
                throw new ApplicationException("parAppID can't be null");
            }

            myAppId = parAppId;
            myAppClass = parAppClass;

            initialize();
        } catch (Exception e) {
            throw new ApplicationException("Error by creating object");
        }
    }

    /**
     * Get the class for the application
     * 
     * @return Application class
     */
    public Class getAppClass() {
        return myAppClass;
    }

    /**
     * Amount of running applications in this single virtual machine
     * 
     * @return Counter of running applications {myAppCounter}
     */
    public static int getAppCounter() {
        return (myAppCounter);
    }

    /**
     * Get application ID
     * 
     * @return Application ID {myAppId}
     */
    public ApplicationID getAppID() {
        return myAppId;
    }

    /**
     * Get locale definition of current application
     * 
     * @return Application locale {myLocale}
     */
    public Locale getLocale() {
        return (myLocale);
    }

    /**
     * Get application properties
     * 
     * @return Application properties {myProperties}
     */
    public PropertyHelper getProperties() {
        return (myProperties);
    }

    /**
     * @throws ApplicationException
     */
    private void initialize() throws ApplicationException {

    }

    /**
     * Set amount of running applications in this single virtual machine
     * 
     * @param newMyAppCounter Counter of running applications {myAppCounter}
     */
    public static void setAppCounter(int newMyAppCounter) {
        // Neither constructor touches the counter, so it changes only through this setter.
        myAppCounter = newMyAppCounter;
    }
}

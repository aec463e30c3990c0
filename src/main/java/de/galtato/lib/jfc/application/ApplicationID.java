package de.galtato.lib.jfc.application;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.common.Version;

/**
 * All attributes, which are necessary to identify an application
 * 
 */
public final class ApplicationID {
    /**
     * Application group id
     * 
     */
    private String myAppGrpId = null;

    /**
     * Application group major version
     * 
     */
    private Version myAppGrpVer = null;

    /**
     * Application id
     * 
     */
    private String myAppId = null;

    /**
     * Application version
     * 
     */
    private Version myAppVer = null;

    /**
     * Application type
     * 
     */
    private int myAppType = AID_NORMAL;

    /**
     * Default constructor
     * 
     */
    private ApplicationID() {

    }

    /**
     * Create an applicationID
     * 
     * <p>
     * <i>SOP invariant of the constructor </i> The application type must be in
     * the range AID_NORMAL to AID_TEST. The application ID or the
     * application group ID must not be empty. If the application ID isn't empty,
     * the version must be set too. If the application group ID isn't empty, the
     * group version must be set too.
     * 
     * @param parAppType application type
     * @param parAppId application id
     * @param parAppVer application version
     * @param parAppGrpId application group id
     * @param parAppGrpVer application group major version
     */
    public ApplicationID(int parAppType, String parAppId, Version parAppVer, String parAppGrpId, Version parAppGrpVer) {

        // Check permitted range for application type
        if (parAppType < AID_NORMAL || parAppType > AID_TEST) {
            // Valid types run from 0 to 3: AID_NORMAL, AID_SHAREWARE, AID_BETA and AID_TEST. A new
            // type constant outside this range is rejected unless the bounds change.
            throw new IllegalArgumentException("AppType");
        }

        // Application id and application group id must not be null
        // At minimum one of them must be set.
        if (Check.isEmptyTrim(parAppId) && Check.isEmptyTrim(parAppGrpId)) {
            // One of the two is enough. An ID "x" with a null group ID passes, as long as the ID
            // has a version.
            throw new IllegalArgumentException("AppID/AppGroupID");
        }

        // A given application id needs a version
        if (!Check.isEmptyTrim(parAppId) && parAppVer == null) {
            // A version is required only for a non-blank ID. A blank ID may come with a null
            // version.
            throw new IllegalArgumentException("AppVersion");
        }

        // A given application group id needs a version
        if (!Check.isEmptyTrim(parAppGrpId) && parAppGrpVer == null) {
            // This uses the same message as the application version check, so the message alone
            // does not show which version was missing.
            throw new IllegalArgumentException("AppVersion");
        }

        myAppType = parAppType;

        // IDs are stored untrimmed, exactly as given. They may be null or blank when the other ID
        // carries the identity.
        myAppId = parAppId;

        myAppVer = parAppVer;
        myAppGrpId = parAppGrpId;
        myAppGrpVer = parAppGrpVer;
    }

    /**
     * Get application group ID
     * 
     * @return Application group ID {myAppGrpId}
     */
    public String getAppGrpId() {
        return (myAppGrpId);
    }

    /**
     * Get application group major version
     * 
     * @return Application group major version {myAppGrpVer}
     */
    public Version getAppGrpVer() {
        return (myAppGrpVer);
    }

    /**
     * Get application id
     * 
     * @return Application id {myAppId}
     */
    public String getAppId() {
        return (myAppId);
    }

    /**
     * Get application type
     * 
     * @return Application type {myAppType}
     */
    public int getAppType() {
        return (myAppType);
    }

    /**
     * Get application version
     * 
     * @return Application version {myAppVer}
     */
    public Version getAppVer() {
        return (myAppVer);
    }

    /**
     * The application is a normal project
     * 
     */
    public static final int AID_NORMAL = 0;

    /**
     * The application is a test project
     * 
     */
    public static final int AID_TEST = 3;

    /**
     * The application is a beta project
     * 
     */
    public static final int AID_BETA = 2;

    /**
     * The application is a shareware project
     * 
     */
    public static final int AID_SHAREWARE = 1;
}

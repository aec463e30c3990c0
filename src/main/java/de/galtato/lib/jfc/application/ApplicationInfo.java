package de.galtato.lib.jfc.application;

import de.galtato.lib.jfc.common.Version;

/**
 * Information about an application project
 * 
 */
public class ApplicationInfo {

    /**
     * Name of the group of this application
     */
    private static String groupNameReal;

    /**
     * Name of this application (without version)
     */
    private static String appNameReal;

    /**
     * Technical name of this application (without version)
     */
    private static String appNameTechnical;

    /**
     * Technical name of the group of this application
     */
    private static String groupNameTechnical;

    /**
     * Version of the application
     */
    private static Version appVersion;

    /**
     * Additional information about the vendor
     */
    private static VendorInfo vendorInfo;


    /**
     * Initialize the basic information about the application
     * 
     * @param appNameReal real name of the appplication
     * @param appNameTechnical technical name of the application
     * @param groupNameReal real name of the application group
     * @param groupNameTechnical technical name of the application group
     * @param vendorInfo additional information about the vendor
     * @param appVersion the application version
     * @return an initialized instance of the class
     */
    public static ApplicationInfo getInstance(String appNameReal, String appNameTechnical, String groupNameReal,
            String groupNameTechnical, VendorInfo vendorInfo, Version appVersion) {

        // Create application definitions
        ApplicationInfo appInfo = new ApplicationInfo();

        // All fields are static. Each call overwrites the values for every instance, including
        // with nulls, and the last call wins.
        ApplicationInfo.appNameReal = appNameReal;
        ApplicationInfo.appNameTechnical = appNameTechnical;
        ApplicationInfo.groupNameReal = groupNameReal;
        ApplicationInfo.groupNameTechnical = groupNameTechnical;
        ApplicationInfo.vendorInfo = vendorInfo;
        ApplicationInfo.appVersion = appVersion;

        // The returned object holds no state of its own. Every getter is static and reads the
        // shared values.
        return appInfo;
    }

    /**
     * Get application real name
     * 
     * @return the appNameReal {@link #appNameReal}
     */
    public static String getAppNameReal() {
        // The getters return null until getInstance has been called once.
        return appNameReal;
    }

    /**
     * Get application technical name
     * 
     * @return the appNameTechnical {@link #appNameTechnical}
     */
    public static String getAppNameTechnical() {
        return appNameTechnical;
    }

    /**
     * Get real name of the application group
     * 
     * @return the groupNameReal {@link #groupNameReal}
     */
    public static String getGroupNameReal() {
        return groupNameReal;
    }

    /**
     * Get technical name of the application specific group
     * 
     * @return the groupNameTechnical {@link #groupNameTechnical}
     */
    public static String getGroupNameTechnical() {
        return groupNameTechnical;
    }

    /**
     * Get information about the vendor
     * 
     * @return the vendor {@link #vendorInfo}
     */
    public static VendorInfo getVendorInfo() {
        return vendorInfo;
    }

    /**
     * Get application version
     * 
     * @return the appVersion {@link #appVersion}
     */
    public static Version getAppVersion() {
        return appVersion;
    }
}

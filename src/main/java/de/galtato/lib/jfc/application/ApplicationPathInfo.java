package de.galtato.lib.jfc.application;

import de.galtato.lib.jfc.config.ConfigurationHelper;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Returns an interpreted version of an application archive file URL.
 * 
 */
public final class ApplicationPathInfo {
    /**
     * Own log4j logger
     * 
     */
    private static final Logger LOG = LogManager.getLogger(ApplicationPathInfo.class);

    /**
     * The path of the temp directory of the current application
     * 
     */
    private static File tempPath = null;

    /**
     * The path of the user.home directory for the user of the current program
     * 
     */
    private static File userHome = null;

    /**
     * The path of the user.dir directory for the user of the current program
     * 
     */
    private static File userDir = null;

    /**
     * Application class for analyzing the archive
     * 
     */
    private static final Class ownClass = ApplicationPathInfo.class;

    /**
     * Is the application class in the archiv?
     * <p>
     * -1 = not analyzed <br>
     * 0 = false <br>
     * 1 = true
     */
    private static int classInArchiv = -1;

    /**
     * Complete filename of the archiv
     * 
     */
    private static String archivFileName = null;

    /**
     * Simple name of the archive without directory
     * 
     */
    private static String archivName = null;

    /**
     * Resource URL of the current program
     * 
     */
    private static String ownResourceUrl = null;

    /**
     * Resource file of the current program
     * 
     */
    private static String ownResourceFile = null;


    /**
     * Constructor
     */
    private ApplicationPathInfo() {
    }

    /**
     * Analyze archive file; currently does nothing
     * 
     */
    private static void analyzeArchive() {
    }

    /**
     * User specific home directory
     * 
     * @return User home directory or null on errors
     */
    public static File getUserHomePath() {
        try {
            String pathString = null;

            if (userHome == null) {
                pathString = System.getProperties().getProperty("user.home");
                // If user.home is absent, new File(null) throws a NullPointerException. The catch
                // then returns null and leaves the cache empty, so the next call tries again.
                userHome = new File(pathString);

                if (userHome == null) {
                    LOG.error("System properties contains no user.home!");
                }

                // These checks only log. The File is returned and cached even if it does not exist
                // or cannot be written, so callers must check it themselves.
                if (userHome.exists() == false) {
                    LOG.error("User home directory doesn't exist!");
                }

                if (userHome.canRead() == false) {
                    LOG.error("User home directory is read protected!");
                }

                if (userHome.canWrite() == false) {
                    LOG.error("User home directory is write protected!");
                }
            }
            return (userHome);
        } catch (Exception e) {
            LOG.error(e.toString(), e);
            return null;
        }
    }

    /**
     * Working directory of the user (user.dir)
     * 
     * @return User working directory or null on errors
     */
    public static File getUserDirPath() {
        try {
            String pathString = null;

            {
                // Unlike user.home and the temp directory, user.dir is read again on every call,
                // so a changed property is picked up. Only existence is checked.
                pathString = System.getProperties().getProperty("user.dir");
                userDir = new File(pathString);

                if (userDir == null) {
                    LOG.error("System properties contains no user.dir!");
                }

                if (userDir.exists() == false) {
                    LOG.error("User 'dir' directory doesn't exist!");
                }
            }
            return (userDir);
        } catch (Exception e) {
            LOG.error(e.toString(), e);
            return null;
        }
    }

    /**
     * Temp directory of the system
     * 
     * @param appName Application name (unused)
     * @return Temp directory or null on errors
     */
    public static File getTempPath(String appName) {
        try {
            String pathString = null;

            if (tempPath == null) {
                // The temp directory is read once and cached for the whole VM. appName is ignored,
                // so every caller gets the same directory.
                pathString = System.getProperties().getProperty("java.io.tmpdir");
                tempPath = new File(pathString);

                if (tempPath == null) {
                    LOG.error("System properties contains no java.io.tempdir!");
                }

                if (tempPath.exists() == false) {
                    LOG.error("Temp directory doesn't exist!");
                }

                if (tempPath.canRead() == false) {
                    LOG.error("Temp directory is read protected!");
                }

                if (tempPath.canWrite() == false) {
                    LOG.error("Temp directory is write protected!");
                }
            }
            return (tempPath);
        } catch (Exception e) {
            LOG.error(e.toString(), e);
            return null;
        }
    }

    /**
     * Is application archiv given?
     * 
     * @return Is application archiv given
     */
    public static boolean isClassInArchiv() {
        // -1 marks "not analyzed". Any value other than 1, including -1, is reported as false.
        if (classInArchiv < 0) {
            analyzeArchive();
        }

        if (classInArchiv == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Get archive file name or null
     * 
     * @return Archive file name
     */
    public static String getArchivFileName() {
        // This getter and the ones below use null as the not-analyzed marker. The analysis runs
        // again on every call for as long as the value stays null.
        if (archivFileName == null) {
            analyzeArchive();
        }

        return (archivFileName);
    }

    /**
     * Get archive name or null
     * 
     * @return Archive name
     */
    public static String getArchivName() {
        if (archivName == null) {
            analyzeArchive();
        }

        return (archivName);
    }

    /**
     * Get resource file of the current application
     * <p>
     * If the program runs embedded in an archive it will be the same as the
     * archive file. Otherwise it will be a directory.
     * 
     * @return Application resource string
     */
    public static String getResourceFile() {
        if (ownResourceFile == null) {
            analyzeArchive();
        }

        return (ownResourceFile);
    }

    /**
     * Get resource URL of the current application
     * <p>
     * e.g. file:/D:/projects/app/
     * 
     * @return Application resource url string
     */
    public static String getResourceUrl() {
        if (ownResourceUrl == null) {
            analyzeArchive();
        }

        return (ownResourceUrl);
    }

    /**
     * Application path
     */
    private static File applicationPath = null;

    /**
     * User defined application path
     */
    private static File applicationUserPath = null;

    /**
     * Get application path
     * 
     * @return Application path
     */
    public static File getApplicationPath() {
        if (applicationPath == null) {
            // "." is relative and resolves against the working directory each time it is used, not
            // when it is cached.
            applicationPath = new File(".");
        }
        return (applicationPath);
    }

    /**
     * Get user defined application path
     * 
     * @param appInfo Application information
     * @return Application path or null if no application information is given
     * @throws ApplicationException by errors
     */
    public static File getApplicationUserPath(ApplicationInfo appInfo) throws ApplicationException {
        // A null appInfo returns null without filling the cache.
        if (appInfo == null) {
            return null;
        }

        // Only the first successful call reaches ConfigurationHelper. Later calls ignore their
        // appInfo and return the first result. If defaultConfigDirectory throws, the cache stays
        // null and the next call tries again.
        if (applicationUserPath == null) {
            applicationUserPath = ConfigurationHelper.defaultConfigDirectory(appInfo);
        }

        return (applicationUserPath);
    }
}

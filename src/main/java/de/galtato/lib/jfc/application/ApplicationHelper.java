package de.galtato.lib.jfc.application;

import de.galtato.lib.jfc.common.StringHelper;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper class for accessing application specific properties and resources
 * 
 */
public class ApplicationHelper {
    /**
     * Logger for this class
     * 
     */
    private static final Logger LOG = LogManager.getLogger(ApplicationHelper.class);

    /**
     * Application specific directory for application data
     * <p>
     * 
     * @return Application specific directory for application data
     * @throws ApplicationException by errors
     */
    public static final File defaultApplicationUserDirectory() throws ApplicationException {
        // Returns user.home itself, not a subdirectory of it. Every error below, including the
        // ApplicationExceptions, is logged in the catch and wrapped again.
        try {
            String path = System.getProperty("user.home");

            // Remove empty settings to avoid problems
            path = StringHelper.trim2Null(path);
            // A missing or blank user.home stops here, before any File is built.
            if (path == null) {
                throw new IllegalArgumentException("User home variable is null!");
            }

            // Create file object
            File file = new File(path);

            // Check the directory
            if (file.exists() == false) {
                // The result of mkdirs is not checked. If the directory could not be created,
                // canRead below returns false and the call fails there.
                file.mkdirs();
            }

            if (file.canRead() == false) {
                String msg = "Application user directory is read protected!";
                // The catch below also catches this ApplicationException, so the error is logged
                // twice.
                LOG.error(msg);
                throw new ApplicationException(msg);
            }

            if (file.canWrite() == false) {
                String msg = "Application user directory is write protected!";
                LOG.error(msg);
                throw new ApplicationException(msg);
            }

            return file;
        } catch (Exception e) {
            LOG.error(e.toString(), e);
            throw new ApplicationException(e);
        }
    }
}

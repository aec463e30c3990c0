package de.galtato.lib.jfc.config;

/**
 * Exception on reading or writing the configuration.
 */
public class ConfigurationException extends RuntimeException {
    /**
     * @param message
     */
    public ConfigurationException(String message) {
        super(message);
    }

    /**
     * @param cause
     */
    public ConfigurationException(Throwable cause) {
        // Message becomes cause.toString(); a null cause leaves the message null.
        super(cause);
    }
}

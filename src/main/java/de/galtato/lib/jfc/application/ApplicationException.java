package de.galtato.lib.jfc.application;

/**
 * Basic application exception class
 * 
 */
public class ApplicationException extends RuntimeException {
    /**
     * Unchecked, so methods may throw it without declaring it and callers need not catch it.
     */
    public ApplicationException() {
        super();
    }

    /**
     * @param message
     */
    public ApplicationException(String message) {
        super(message);
    }

    /**
     * @param message
     * @param cause
     */
    public ApplicationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param cause
     */
    public ApplicationException(Throwable cause) {
        super(cause);
    }

    /**
     * @param message
     * @param cause
     * @param enableSuppression
     * @param writableStackTrace
     */
    protected ApplicationException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        // Lets subclasses turn off suppressed exceptions or the stack trace, as RuntimeException
        // allows.
        super(message, cause, enableSuppression, writableStackTrace);
    }
}

package de.galtato.lib.jfc.application;

/**
 * Basic application exception class
 * 
 */
public class ApplicationException_1 extends RuntimeException {
    public ApplicationException_1() {
        super();
    }

    /**
     * @param message
     */
    public ApplicationException_1(String message) {
        super(message);
    }

    /**
     * @param message
     * @param cause
     */
    public ApplicationException_1(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param cause
     */
    public ApplicationException_1(Throwable cause) {
        super(cause);
    }

    /**
     * @param message
     * @param cause
     * @param enableSuppression
     * @param writableStackTrace
     */
    protected ApplicationException_1(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}

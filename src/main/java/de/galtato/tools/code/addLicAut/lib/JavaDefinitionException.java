package de.galtato.tools.code.addLicAut.lib;

/**
 * This exception is thrown on problems in the configuration of the "Java-Definition".
 */
public class JavaDefinitionException extends Exception {
    /**
     * A private default constructor.
     */
    private JavaDefinitionException() {
        // Private default constructor.
    }

    /**
     * @param msg The message for this exception
     */
    public JavaDefinitionException(String msg) throws IllegalArgumentException {
        // The only constructor callers can use, so every instance carries a message.
        super(msg);
    }
}

package de.galtato.lib.jfc.common;

/**
 * Thrown by a {@link TypeConverter} created with exceptions, if a conversion fails.
 */
public class TypeConverterException extends RuntimeException {
	/**
	 * @param cause the exception of the conversion
	 */
	public TypeConverterException(Throwable cause) {
		// No own message: it becomes cause.toString(), or null for a null cause.
		super(cause);
	}
}

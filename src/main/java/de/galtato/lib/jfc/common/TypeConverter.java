/*
 * Converts between strings and boxed numbers or booleans, with one failure policy set when the
 * object is built. Each parse method first passes its input through StringHelper.trim2Null, so
 * surrounding whitespace is dropped and a blank string becomes null before parsing. Every
 * conversion runs inside a try block. When it throws, the instance either rethrows the error
 * wrapped in TypeConverterException or returns a fallback: null for toString and 0 for numeric
 * results.
 */
package de.galtato.lib.jfc.common;

import java.text.NumberFormat;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * TypeConverter ...
* <br>
 */
public final class TypeConverter {

	/**
	 * LOG
	 */
    private final static Logger LOG = LogManager.getLogger(TypeConverter.class);

    /**
     * defines convert behaviour: return zero-value or throw exception.
     */
    protected final boolean withException;
    
	/**
	 * TypeConverter ...<br>
	 *
	 * @param withException true=it throws a TypeConverterException.
	 */
	public TypeConverter(boolean withException) {
		super();
		// This is fixed for the object's lifetime, and every method reads it only inside its catch
		// block.
		this.withException =withException;
	}

	public String toString(Boolean x) {
		try {
			// A null argument throws NullPointerException here, which sends the call down the
			// failure path.
			return x.toString();
		}
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return null;
	}

	public boolean toBoolean(String s)  {
		try {
			s = StringHelper.trim2Null(s);
			// Boolean.parseBoolean gives true only for "true" in any letter case and false for
			// anything else, including null, so " TRUE " yields true and a blank string yields
			// false.
			boolean n = Boolean.parseBoolean(s);
			return n;
	    }
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return true;
	}

	public double toDouble(String s, java.util.Locale loc)  {
		try {
			s = StringHelper.trim2Null(s);
			final NumberFormat nf;
			// With no locale, the JVM's default locale decides the grouping and decimal
			// separators.
			if(loc == null)
				nf = NumberFormat.getNumberInstance();
			else
				nf = NumberFormat.getNumberInstance(loc);
			// NumberFormat.parse reads the longest valid prefix, so with Locale.GERMANY the input
			// "1.234,5x" yields 1234.5 instead of failing.
			final Number n = nf.parse(s);
			final double dn = n.doubleValue();
			return dn;
	    }
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return 0;
	}

	public double toDouble(String s) {
		try {
			s = StringHelper.trim2Null(s);
			final double n = Double.parseDouble(s);
			return n;
	    }
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return 0;
	}

	public String toString(Double x) {
		try {
			return x.toString();
		}
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return null;
	}

	public short toShort(String s, java.util.Locale loc)  {
		try {
			s = StringHelper.trim2Null(s);
			// Values outside -32768 to 32767, such as "40000", throw NumberFormatException here.
			final short n = Short.parseShort(s);
			return n;
	    }
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return 0;
	}

	public short toShort(String s)  {
		try {
			s = StringHelper.trim2Null(s);
			final short n = Short.parseShort(s);
			return n;
	    }
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return 0;
	}

	public String toString(Short x) {
		try {
			return x.toString();
		}
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return null;
	}

	public long toLong(String s)  {
		try {
			s = StringHelper.trim2Null(s);
			final long n = Long.parseLong(s);
			return n;
	    }
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return 0;
	}

	public String toString(Long x) {
		try {
			return x.toString();
		}
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return null;
	}

	public int toInteger(String s)  {
		try {
			s = StringHelper.trim2Null(s);
			// Only a plain signed decimal is accepted, so "1.5" or "0x10" throws.
			final int n = Integer.parseInt(s);
			return n;
	    }
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return 0;
	}

	public String toString(Integer x) {
		try {
			return x.toString();
		}
		catch (Exception e){
			if (withException)
				throw new TypeConverterException(e);
		}
		return null;
	}
}

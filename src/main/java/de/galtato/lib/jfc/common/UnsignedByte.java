/*
 * Holds one byte and reads it as an unsigned value from 0 to 255, while storing it in a signed
 * byte field. Each numeric accessor goes through convertUByte2Int, which shifts negative stored
 * values up by 256. The two string methods repeat that shift before formatting.
 */
package de.galtato.lib.jfc.common;

/**
 * UnsignedByte ...<br>
 * <br>
 */
public final class UnsignedByte extends Number {

    private byte value = (byte)(0); // unsigned byte def.

    // Konstruktoren ========================================================
    public UnsignedByte() {

        value = (byte) 0;
        
    }

    public UnsignedByte(byte b) {

        value = b;
        
    }

    public UnsignedByte(int i) {

        // The cast keeps only the low 8 bits, so 300 is stored as 44 and -1 reads back as 255.
        value = (byte) i;
        
    }


    public byte byteValue() {

        return value; 
        
    }

    public char charValue() {
        return (char) value;
    }

    /**
     * Orders by unsigned value, so 0xFF ranks above 0x01. An argument of another class compares as
     * equal, and null throws NullPointerException.
     */
    public int compareTo(Object parValue) {
        if (parValue.getClass() == getClass()) {
          UnsignedByte bo = (UnsignedByte) parValue;
          if (value == bo.value) {
            return 0;
          } else if (intValue() < bo.intValue()) {
            return -1;
          } else {
            return +1;
          }
        } else {
          return 0;
        }
    }

    private int convertUByte2Int() {
        int i = 0;
        i = value; // signed 8 bit
        if (i < 0) 
        {
            // For example, stored -1 becomes 255 and stored -128 becomes 128.
            i += 256; // unsigned 8 bit
        }

        return i;
    }

    public double doubleValue() {
        return convertUByte2Int();

    }

    public float floatValue() {
        return convertUByte2Int();

    }

    public int intValue() {
        return convertUByte2Int();

    }

    public long longValue() {
        return convertUByte2Int();

    }

    public void setByte(byte b) {
        value = b;

    }

    public void setByte(int i) {
        value = (byte) i;

    }

    /**
     * Literal.
     * 0..255
     * 
     * @return decimal-string
     */    
    public String stringValue() {
        
        int i = 0;
        
        String s2 = "";
      
        i = value; // signed 8 bit
        if (i < 0) 
        {
            i += 256; // unsigned 8 bit
        }

        // Only values below 16 get a zero, so 5 gives "05" while 100 gives "100"; the decimal text
        // has no fixed width.
        if (i < 16) 
        {
            s2 += '0'; // leading zero
        }
        s2 +=Integer.toString(i); // Dezimal
        
        return s2;


    }
    
    /**
     * Hex with leading zeros, size always 2.
     * 00..ff
     * 
     * @return hex-string.
     */
    public String stringValueHex() {
        
        int i = 0;
        
        String s2 = "";
      
        i = value; // signed 8 bit
        if (i < 0) 
        {
            i += 256; // unsigned 8 bit
        }

        if (i < 16) 
        {
            s2 += '0'; // leading zero
        }
        // toHexString writes lowercase digits, so 10 becomes "0a" and 255 becomes "ff".
        s2 += Integer.toHexString(i); // Hex
        
        return s2;


    }

}

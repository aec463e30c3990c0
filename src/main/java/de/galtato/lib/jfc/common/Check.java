package de.galtato.lib.jfc.common;

import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Validate different data formats.
 */
public final class Check
{

	/**
	 * Validate the boolean input of string
	 * @param parBoolean the boolean value to check for validity 
	 * @return true if parBoolean was valid
	 */
	public static boolean isBoolean (String parBoolean)
	{
		try
		{
			if (Check.isEmpty(parBoolean)) return false;

			// Only "true" or "false" in any case pass; "1" or "yes" give false.
			if (!"true".equalsIgnoreCase(parBoolean) && !"false".equalsIgnoreCase(parBoolean)) return false;

			return true;
		}
		catch (Exception e)
		{
		}
        return false;
	}
	

	/**
	 * Validate the date input of string
	 * @param parDate the date value to check for validity
	 * @return true if parDate was a valid date
	 */
	public static boolean isDate (String parDate)
	{
		try
		{
	        if (Check.isEmptyTrim(parDate)) return false;
	        parDate = parDate.trim();

	        int i = parDate.length();

	        DateFormat df = null;
	        Date d = null;

	        // The length picks the style in the default locale: 8 chars SHORT, 10 MEDIUM, anything
	        // else LONG.
	        if (i == 8)
	        {
	        	df = DateFormat.getDateInstance(DateFormat.SHORT);
	        }
	        else if (i == 10)
	        {
	        	df = DateFormat.getDateInstance(DateFormat.MEDIUM);
	        }
	        else
	        {
	        	df = DateFormat.getDateInstance(DateFormat.LONG);
	        }

	        d = df.parse(parDate);
	        
	        // Longer input is accepted once parsing succeeds, even if trailing text was ignored.
	        if (i > 10) return true;			// too much chars, thats ok

	        // For 8 and 10 chars the parsed value must format back to the same text, so lenient
	        // rollovers such as a 32nd day are rejected.
	        String s2 = df.format(d);		// only ok with exact the date format

	        if (s2.equalsIgnoreCase(parDate))
	        {
	        	return true;
	        }
			
			return false;
		}
		catch (Exception e)
		{
		}
        return false;
	}


	/**
	 * Validate the string for empty (incl: "" and NULL) input of string
	 * @param parString the String value to check for validity
	 * @return true if value was empty
	 */
	public static boolean isEmpty(String parString) 
	{
		if ((parString == null) || (parString.length() == 0) || (parString == ""))
		{
			return true;
		}
		return false;
	}


	/**
	 * Validate the string for empty (incl: " ", "" and NULL) input of string
	 * @param parString the String value to check for validity
	 * @return true if value was empty
	 */
	public static boolean isEmptyTrim(String parString) 
	{
		try
		{
			if (parString == null)
			{
				return true;
			}
			parString = parString.trim();
			if ((parString.length() == 0) || (parString == ""))
			{
				return true;
			}
		}
		catch (Exception e)
		{
			return true;
		}
		return false;
	}


	/**
	 * Validate the input of string
	 * @param parIP the IP address to check for validity
	 * @return true if parIP was a valid IP address
	 */
	public static boolean isIPAddress (String parIP)
	{
        try
        {
	        if (Check.isEmpty(parIP)) return false;

	        return isIPv4Address(parIP);
        }
        catch (Exception e)
        {
        	// swallow this exception
        }
        
        return false;
	}

	
    /**
     * Validate the input of string
     * @param parIP the IP address to check for validity
     * @return true if parIP was a valid IPv4 address
     */
    public static boolean isIPv4Address (String parIP)
    {
        try
        {
            if (Check.isEmpty(parIP)) return false;
            // StringTokenizer skips empty tokens, so without this check "1..2.3.4" would still
            // count as four parts.
            if (parIP.startsWith(".") || parIP.endsWith(".") || parIP.contains("..")) return false;

            int c = 0;
            int i = 0;
            
            String s = null;
            
            StringTokenizer st = new StringTokenizer(parIP, ".");
            
            while (st.hasMoreTokens())
            {
                s = st.nextToken();

                // A token that isNumeric accepts but parseInt rejects, such as "1e2", throws and
                // ends in false through the catch.
                if (!Check.isNumeric(s)) return false;
                
                i = Integer.parseInt(s);
                
                if ((i < 0) || i > 255) return false;
                
                if (c++ > 4) return false;
            }

            // Exactly four parts pass; "1.2.3" and "1.2.3.4.5" both fail.
            if (c == 4) return true;
            
            return false;
        }
        catch (Exception e)
        {
        }

        return false;
    }

    /**
     * Whitespace is trimmed, and anything Double accepts counts, such as "1e3", "NaN" or "1d".
     */
    public static boolean isNumeric(String parNum)
    {
    	try
    	{
    		if (Check.isEmptyTrim(parNum)) return false;
    		parNum = parNum.trim();
    		Double d = new Double(parNum);
    		return true;
    	}
    	catch (Exception e)
    	{
    	}
    	return false;
    }
}

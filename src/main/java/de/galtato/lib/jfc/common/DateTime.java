package de.galtato.lib.jfc.common;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Common date/time subs
 */
public final class DateTime
{

	/**
	 * Static but set only by the constructor; until an instance is created GetDateFormat returns
	 * the built-in names, and each new instance reloads the bundle into this shared field.
	 */
	private static ResourceBundle myResource = null;

	/**
	 * Values for parType; any other value makes the methods return null or -1.
	 */
	public final static int TYPE_DATETIME = 0;
	public final static int TYPE_DATE = 1;
	public final static int TYPE_TIME = 2;


	public DateTime()
	{
		try
		{
			myResource = ResourceBundle.getBundle("de/galtato/lib/jfc/common/locale");
		}
		catch (Exception e)
		{
			// nothing to do here, without resource file the built-in format names are used
		}
	};


	/**
	 * Show users date format in MEDIUM format
	 * @return format of date as string
	 */
	public static String GetDateFormat()
	{
		return GetDateFormat(DateFormat.MEDIUM);
	}


	/**
	 * Show users date format
	 * @return format of date as string
	 */
	public static String GetDateFormat(int parForm)
	{
		try
		{
			String s = null;
			Date d = null;

			// Tries one fixed date in several notations against the default locale; the first that
			// parses decides the answer, so the order matters.
			DateFormat df = DateFormat.getDateInstance(parForm, Locale.getDefault());

			try
			{
				d = df.parse("20.04.2002");
				if (myResource == null) return "dd.mm.yyyy";
				return myResource.getString("date_dd_mm_yyyy");
			}
			catch (Exception e)
			{
				try
				{
					d = df.parse("04/20/2002");
					if (myResource == null) return "mm/dd/yyyy";
					return myResource.getString("date_mm_dd_yyyy");
				}
				catch (Exception e1)
				{
					try
					{
						d = df.parse("04-20-02");
						if (myResource == null) return "mm-dd-yy";
						// There is no bundle key for this layout; the built-in name is returned
						// either way.
						return "mm-dd-yy";
					}
					catch (Exception e2)
					{
						try
						{
							d = df.parse("2002 04 20");
							if (myResource == null) return "yyyy mm dd";
							return "yyyy mm dd";
						}
						catch (Exception e3)
						{
							// When no layout parses, today's date in this style is returned
							// instead of a pattern.
							d = new Date();

							s = df.format(d);

							return s;
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			Error.Add(e);
		}
		return null;
	}


	/**
	 * Parse date string and return it as long (milliseconds)
	 * @param parDateTime date string
	 * @return return date value
	 */
	public static long GetDateLong(String parDateTime)
	{
		return GetDateTimeLong(TYPE_DATE, parDateTime);
	}


	/**
	 * Show users date format of given date
	 * @param parDateTime milliseconds
	 * @return date formatted as MEDIUM String
	 */
	public static String GetDateString(long parDateTime)
	{
		return GetDateString(parDateTime, DateFormat.MEDIUM);
	}


	/**
	 * Show users date format of given date
	 * @param parDateTime milliseconds
	 * @return date formatted as String
	 */
	public static String GetDateString(long parDateTime, int parForm)
	{
		return GetDateTimeString(TYPE_DATE, parDateTime, parForm);
	}


	/**
	 * Format date string in MEDIUM format
	 * @param parDateTime date string
	 * @return date formatted as String
	 */
	public static String GetDateString(String parDateTime)
	{
		return GetDateString(parDateTime, DateFormat.MEDIUM);
	}


	/**
	 * Format date string
	 * @param parDateTime date string
	 * @return date formatted as String
	 */
	public static String GetDateString(String parDateTime, int parForm)
	{
		return GetDateTimeString(TYPE_DATE, parDateTime, parForm);
	}


	/**
	 * Show users date format of given date
	 * @param parDateTime date object
	 * @return date formatted as MEDIUM String
	 */
	public static String GetDateString(Date parDateTime)
	{
		return GetDateString(parDateTime, DateFormat.MEDIUM);
	}


	/**
	 * Show users date format of given date
	 * @param parDateTime date object
	 * @return date formatted as string
	 */
	public static String GetDateString(Date parDateTime, int parForm)
	{
		return GetDateTimeString(TYPE_DATE, parDateTime, parForm);
	}


	/**
	 * Parse date/time string and return it as long (milliseconds)
	 * @param parDateTime date/time string
	 * @return date/time value
	 */
	public static long GetDateTimeLong(int parType, String parDateTime)
	{
		try
		{
			int i = 0;

			DateFormat df = null;

			// -1 signals failure, so an input that parses to exactly one millisecond before the
			// epoch cannot be told apart from an error.
			if (Check.isEmpty(parDateTime)) return -1;

			// Unlike Check.isDate the string is not trimmed, so surrounding blanks change its
			// length and so the style: 8 chars SHORT, 10 MEDIUM, anything else LONG.
			i = parDateTime.length();

			if (parType == TYPE_DATETIME)
			{
				if (i == 8)
				{
					df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
				}
				else if (i == 10)
				{
					df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
				}
				else
				{
					df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
				}
			}
			else if (parType == TYPE_DATE)
			{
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
			}
			else if (parType == TYPE_TIME)
			{
				if (i == 8)
				{
					df = DateFormat.getTimeInstance(DateFormat.SHORT);
				}
				else if (i == 10)
				{
					df = DateFormat.getTimeInstance(DateFormat.MEDIUM);
				}
				else
				{
					df = DateFormat.getTimeInstance(DateFormat.LONG);
				}
			}
			else
			{
				return -1;
			}

			// Parses in the default locale and time zone; a time-only string yields a moment on 1
			// January 1970.
			Date d = df.parse(parDateTime);

			return d.getTime();
		}
		catch (Exception e)
		{
			Error.Add(e);
		}
		return -1;
	}


	/**
	 * Parse date/time string and return it as long (milliseconds)
	 * @param parDateTime date/time string
	 * @return date/time value
	 */
	public static long GetDateTimeLong(String parDateTime)
	{
		return GetDateTimeLong(TYPE_DATETIME, parDateTime);
	}


	/**
	 * Parse date/time Date obj and return it as long (milliseconds)
	 * @param parDateTime date/time Date obj
	 * @return date/time value
	 */
	public static long GetDateTimeLong(Date parDateTime)
	{
		try
		{
			if (parDateTime == null) return -1;

			return parDateTime.getTime();
		}
		catch (Exception e)
		{
			Error.Add(e);
		}
		return -1;
	}


	/**
	 * Show users date/time or both format of given date/time
	 * @param parDateTime milliseconds
	 * @return date/time formatted as String
	 */
	public static String GetDateTimeString(int parType, long parDateTime, int parForm)
	{
		try
		{
			// Milliseconds since the epoch, formatted in the default locale and time zone.
			Date dat = new Date(parDateTime);

			DateFormat df = null;

			if (parType == TYPE_DATETIME)
			{
				// parForm serves as both date and time style and must be DateFormat FULL, LONG,
				// MEDIUM or SHORT; other values throw, are logged and give null.
				df = DateFormat.getDateTimeInstance(parForm, parForm);
			}
			else if (parType == TYPE_DATE)
			{
				df = DateFormat.getDateInstance(parForm);
			}
			else if (parType == TYPE_TIME)
			{
				df = DateFormat.getTimeInstance(parForm);
			}
			else
			{
				return null;
			}

			return df.format(dat);
		}
		catch (Exception e)
		{
			Error.Add(e);
		}
		return null;
	}


	/**
	 * Show users time/date or both format of given time/date
	 * @param parType what date/time format to use
	 * @param parDateTime as String
	 * @return date/time formated as String
	 */
	public static String GetDateTimeString(int parType, String parDateTime, int parForm)
	{
		try
		{
			if (Check.isEmpty(parDateTime)) return null;

			DateFormat df = null;

			if (parType == TYPE_DATETIME)
			{
				df = DateFormat.getDateTimeInstance(parForm, parForm);
			}
			else if (parType == TYPE_DATE)
			{
				df = DateFormat.getDateInstance(parForm);
			}
			else if (parType == TYPE_TIME)
			{
				df = DateFormat.getTimeInstance(parForm);
			}
			else
			{
				return null;
			}
			// The input is parsed in the style its length selects and reformatted with parForm, so
			// an 8-char SHORT date can come back in MEDIUM form.
			long l = GetDateTimeLong(parType, parDateTime);
			if (l == -1) return null;
			return df.format(new Date(l));
		}
		catch (Exception e)
		{
			Error.Add(e);
		}
		return null;
	}


	/**
	 * Show users time/date or both format of given time/date
	 * @param parType what date/time format to use
	 * @param parDateTime as Date
	 * @return date/time formated as String
	 */
	public static String GetDateTimeString(int parType, Date parDateTime, int parForm)
	{
		try
		{
			if (parDateTime == null) return null;

			DateFormat df = null;

			if (parType == TYPE_DATETIME)
			{
				df = DateFormat.getDateTimeInstance(parForm, parForm);
			}
			else if (parType == TYPE_DATE)
			{
				df = DateFormat.getDateInstance(parForm);
			}
			else if (parType == TYPE_TIME)
			{
				df = DateFormat.getTimeInstance(parForm);
			}
			else
			{
				return null;
			}
			return df.format(parDateTime);
		}
		catch (Exception e)
		{
			Error.Add(e);
		}
		return null;
	}


	/**
	 * Show users date/time or both format of given date/time
	 * @param parDateTime milliseconds
	 * @return date/time formatted as SHORT String
	 */
	public static String GetDateTimeString(long parDateTime)
	{
		// Date-time and time output default to SHORT, date output to MEDIUM.
		return GetDateTimeString(parDateTime, DateFormat.SHORT);
	}


	/**
	 * Show users date/time or both format of given date/time
	 * @param parDateTime milliseconds
	 * @return date/time formatted as String
	 */
	public static String GetDateTimeString(long parDateTime, int parForm)
	{
		return GetDateTimeString(TYPE_DATETIME, parDateTime, parForm);
	}


	/**
	 * Show users time/date or both format of given time/date
	 * @param parDateTime as String
	 * @return date/time formated as SHORT String
	 */
	public static String GetDateTimeString(String parDateTime)
	{
		return GetDateTimeString(parDateTime, DateFormat.SHORT);
	}


	/**
	 * Show users time/date or both format of given time/date
	 * @param parDateTime as String
	 * @return date/time formated as String
	 */
	public static String GetDateTimeString(String parDateTime, int parForm)
	{
		return GetDateTimeString(TYPE_DATETIME, parDateTime, parForm);
	}


	/**
	 * Show users time/date or both format of given time/date
	 * @param parDateTime as Date
	 * @return date/time formated as SHORT String
	 */
	public static String GetDateTimeString(Date parDateTime)
	{
		return GetDateTimeString(parDateTime, DateFormat.SHORT);
	}


	/**
	 * Show users time/date or both format of given time/date
	 * @param parDateTime as Date
	 * @return date/time formated as String
	 */
	public static String GetDateTimeString(Date parDateTime, int parForm)
	{
		return GetDateTimeString(TYPE_DATETIME, parDateTime, parForm);
	}


	/**
	 * Parse time string and return it as long (milliseconds)
	 * @param parDateTime time string
	 * @return return time value
	 */
	public static long GetTimeLong(String parDateTime)
	{
		return GetDateTimeLong(TYPE_TIME, parDateTime);
	}


	/**
	 * Show users time format of given time
	 * @param parDateTime milliseconds
	 * @return time formatted as SHORT String
	 */
	public static String GetTimeString(long parDateTime)
	{
		return GetTimeString(parDateTime, DateFormat.SHORT);
	}


	/**
	 * Show users time format of given time
	 * @param parDateTime milliseconds
	 * @return time formatted as String
	 */
	public static String GetTimeString(long parDateTime, int parForm)
	{
		return GetDateTimeString(TYPE_TIME, parDateTime, parForm);
	}


	/**
	 * Show users time format of given time
	 * @param parDateTime as String
	 * @return time formatted as SHORT String
	 */
	public static String GetTimeString(String parDateTime)
	{
		return GetTimeString(parDateTime, DateFormat.SHORT);
	}


	/**
	 * Show users time format of given time
	 * @param parDateTime as String
	 * @return time formatted as String
	 */
	public static String GetTimeString(String parDateTime, int parForm)
	{
		return GetDateTimeString(TYPE_TIME, parDateTime, parForm);
	}


	/**
	 * Show users time format of given time
	 * @param parDateTime as Date
	 * @return time formatted as SHORT String
	 */
	public static String GetTimeString(Date parDateTime)
	{
		return GetTimeString(parDateTime, DateFormat.SHORT);
	}


	/**
	 * Show users time format of given time
	 * @param parDateTime as Date
	 * @return time formatted as String
	 */
	public static String GetTimeString(Date parDateTime, int parForm)
	{
		return GetDateTimeString(TYPE_TIME, parDateTime, parForm);
	}


	/**
	 * Validate the strings input of date
	 * @param parDate the date value to check for validity
	 * @return true if parDate was a valid date
	 */
	public static boolean IsDate (String parDate)
	{
		// Check.isDate trims and requires a round trip while GetDateLong does neither, so a padded
		// date may pass here yet fail to parse there.
		return Check.isDate(parDate);
	}


}

package de.galtato.lib.jfc.common;

import de.galtato.lib.jfc.system.PropertyHelper;
import de.galtato.lib.jfc.text.General;

/**
 * Common convert subs
 */
public final class Convert
{

	/**
	 * Generate a valid systemdepended file URL
	 * @param parUrl a URL string
	 * @return URL as local file spec
	 */
	public static final String FileUrltoFile(String parUrl)
	{
		try
		{
			if (parUrl == null) return null;

			int i = 0;
			int w = 0;

			String s = parUrl;

			// The lower-cased copy only supplies the length; the returned path keeps the original
			// case.
			s = s.toLowerCase();

			if (parUrl.startsWith("file:"))
			{
				i = s.length();

				// Drops the slash before a drive letter: "file:/C:/dir" gives "C:/dir",
				// "file:/home/x" gives "/home/x". Strings under 8 chars throw and give null.
				if (parUrl.charAt(7) == ':') w = 1;

				s = parUrl.substring(5 + w, i);

				char c = PropertyHelper.GetFileSeparator();
				if (c != '/')
				{
					s = s.replace('/', c);
				}
			}
			else
			{
				s = parUrl;
			}

			return s;
		}
		catch (Exception e)
		{
			Error.Add(e);
		}
		return null;
	};


	/**
	 * Create a hexdump string from the posibly larger byte array
	 * @param parDump the byte buffer to convert to hex output
	 * @return formated hexdump (16 bytes per line)
	 */
	public static final String hexDump(byte[] parDump)
	{
		try
		{
			UnsignedByte ub = new UnsignedByte();

			StringBuffer txtDump = new StringBuffer("");
			StringBuffer txtDumpAddress = new StringBuffer("");
			StringBuffer txtDumpByte = new StringBuffer("");
			StringBuffer txtDumpText = new StringBuffer("");

			int forIdx = 0;
			int lenDump = 0;
			int zz = 0;					// number of the current line (16 bytes each)
			int bz = 0;

			String hex = "";

			lenDump = parDump.length;

			// An empty array gives null, not an empty string.
			if (lenDump == 0) return null;

			for (forIdx = 0; forIdx < lenDump; forIdx++)
			{
				// A line is written only when its 17th byte arrives, so the last line of 1 to 16
				// bytes is always written after the loop.
				if (bz == 16)
				{
					if (zz != 0) txtDump.append('\n');

					hex = Integer.toHexString(zz * 16);
					txtDumpAddress.append(General.GetStringNChar('0', 8 - hex.length()));
					txtDumpAddress.append(hex);
					txtDumpAddress.append(": ");

					txtDump.append(txtDumpAddress);
					hex = txtDumpByte.toString();
					hex = hex.toUpperCase();
					txtDump.append(hex);
					txtDump.append(txtDumpText);

					txtDumpAddress = new StringBuffer("");
					txtDumpByte = new StringBuffer("");
					txtDumpText = new StringBuffer("");

					zz++;
					bz = 0;
				}
				else if (bz == 8) txtDumpByte.append("- ");

				bz++;

				ub.setByte(parDump[forIdx]);

				txtDumpByte.append(ub.stringValueHex());
				txtDumpByte.append(' ');
				// The byte is signed, so values 0x80 to 0xFF are negative and are also shown as
				// '.'.
				txtDumpText.append(parDump[forIdx] < 32 ? '.' : ub.charValue());
			}

			if (bz != 0)
			{
				hex = Integer.toHexString(zz * 16);
				txtDumpAddress.append(General.GetStringNChar('0', 8 - hex.length()));
				txtDumpAddress.append(hex);
				txtDumpAddress.append(": ");
				// Pads the byte column to full width, 16 * 3 + 2 for "- " = 50, so the text column
				// of a short last line lines up.
				txtDumpByte.append(General.GetStringNChar(' ', 50 - txtDumpByte.length()));

				txtDump.append('\n');
				txtDump.append(txtDumpAddress);
				hex = txtDumpByte.toString();
				hex = hex.toUpperCase();
				txtDump.append(hex);
				txtDump.append(txtDumpText);
			}

			return txtDump.toString();
		}
		catch (Exception e)
		{
			Error.Add(e);
		}
		return null;
	}


	/**
	 * Construct rounded Long value of a double
	 * @param n double value to be rounded
	 * @return rounded long value
	 */
	public static long Round(double n)
	{
		// Rounds half up: 2.5 gives 3, -2.5 gives -2.
		n += 0.5;
		return (long)Math.floor(n);
	}


	/**
	 * Construct rounded Int value of a float
	 * @param n float value to be rounded
	 * @return rounded int value
	 */
	public static int Round(float n)
	{
		n += 0.5;
		return (int)Math.floor(n);
	}

}

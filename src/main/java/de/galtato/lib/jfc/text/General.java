package de.galtato.lib.jfc.text;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.common.Convert;

/**
 * Static string helpers for counting, quoting, padding and formatting.
 */
public final class General {

    /**
     * Read once at class load. It is "\n" on Unix and "\r\n" on Windows, whatever the name
     * suggests.
     */
    private static String myCRLF = System.getProperty("line.separator");

    /**
     * Checks the position if it is inside or outside
     * a quoted text
     *
     * @param parSource
     * @param parPos
     * @param parQuotes - Way to check for quotesigns
     *  * 0 = only double-quote
     * 1 = only single-quote
     * 2 = auto dectection of double lead
     *
     * @return True, if the position is inside a quoted text.
     */
    public static boolean ChkPosInText(final String parSource, int parPos, int parQuotes) {
        // Definition of local variables
        long count = 0;

        // Check parameter
        if (IsEmpty(parSource)) {
            // An empty source, or a position past the end, is never inside text. A negative
            // position is treated as 0.
            return false;
        } /* if (IsEmpty(parSource)) */
        // Check for first pos.
        if (parPos < 0) {
            parPos = 0;
        } /* if (parPos < 0) */
        // Invalid position.
        if (parSource.length() <= parPos) {
            return false;
        } /* if (parSource.length() <= parPos) */

        /*
         * The Way to check is limited.
         * A comparison of single-quotes in a sentence
         * that was introduced with a single quote,
         * will lead to wrong results.
         */
        if (parQuotes == 0) {
            // An odd count of quotes from parPos to the end means an unmatched quote lies after
            // the position, so the position is inside quoted text. For a "b" c, position 3 sees
            // one '"' and gives true, while position 0 sees two and gives false.
            count = CountString(parSource, "\"", parPos);
            if (count > 0 && (count % 2) != 0) {
                return true;
            } /* if (count > 0 && (count % 2) != 0) */
            else {
                return false;
            } /* else */
        } /* if (parQuotes == 0) */
        else if (parQuotes == 1) {
            count = CountString(parSource, "\'", parPos);
            if (count > 0 && (count % 2) != 0) {
                return true;
            } /* if (count > 0 && (count % 2) != 0) */
            else {
                return false;
            } /* else */
        } /* if (parQuotes == 1) */
        else if (parQuotes == 2) {
            // Count everything from parPos to the end
            count = CountString(parSource, "\"", parPos);
            // Double quotes take precedence. Single quotes are counted only when no double quote
            // follows parPos, so an apostrophe after a double-quoted part cannot flip the result.
            if (count == 0) {
                // Found no double-quote between parPos and the end
                count = CountString(parSource, "\'", parPos);
                if (count > 0 && (count % 2) != 0) {
                    return true;
                } /* if (count > 0 && (count % 2) != 0) */
                else {
                    return false;
                } /* else */
            } /* if (count == 0) */
            else {
                // Found some double-quote between parPos and the end
                if (count > 0 && (count % 2) != 0) {
                    return true;
                 } /* if (count > 0 && (count % 2) != 0) */
                 else {
                     return false;
                 } /* else */
             } /* else */
        } /* if (parQuotes == 2) */
        else {
            // Any other mode gives false.
            return false;
        } /* if (parQuotes == 2) */
    } /* ChkPosInText(final String, int, int) */

    /**
     * Count all occurences of the search string in source string.
     * @param parSource String that should be searched in.
     * @param parSearch Substring to search.
     * @return Count of occurencies.
     */
    public static int CountString(final String parSource, final String parSearch) {
        return (CountString(parSource, parSearch, 0, false));
    } /* CountString(final String, final String) */

    /**
     * Count all occurences of the search string in source string.
     * @param parSource String that should be searched in.
     * @param parSearch Substring to search.
     * @param parSearchStart Index to start search.
     * @return Count of occurencies.
     */
    public static int CountString(final String parSource, final String parSearch,
            int parSearchStart) {
        return (CountString(parSource, parSearch, parSearchStart, false));
    } /* CountString(final String, final String, int) */

    /**
     * Count all occurences of the search string in source string.
     * @param parSource String that should be searched in.
     * @param parSearch Substring to search.
     * @param parSearchStart Index to start search.
     * @param parCaseSens Selects if search is case sensitiv or case unsenitiv.
     * @return Count of occurencies.
     */
    public static int CountString(String parSource, String parSearch,
                  int parSearchStart, final boolean parCaseSens) {
        // Local definition of variables
        int p1 = 0;
        int p2 = 0;
        final int defValue = 0;
        int count = defValue;

        if (IsEmpty(parSource)) { return defValue; }
        if (IsEmpty(parSearch)) { return defValue; }
        if (parSearchStart < 0) { parSearchStart = 0; }
        // A start so close to the end that the search string cannot fit gives 0 before any search.
        if (parSource.length() < (parSearchStart + parSearch.length())) {
            return defValue;
        } /* if (parSource.length() < (parSearchStart + parSearch.length())) */
        if (parSource.length() < parSearch.length()) {
            return defValue;
        } /* if (parSource.length() < parSearch.length()) */

        // If not case sensitiv, decapatilize
        if (!parCaseSens) {
            // The two- and three-argument overloads pass false, so counting is case-insensitive by
            // default: "Ab" in "ab AB" counts 2.
            parSource = parSource.toLowerCase();
            parSearch = parSearch.toLowerCase();
        } /* if (!parCaseSens) */

        // Loop, till no occurence found
        p1 = parSearchStart;
        do {
            // Search for other occurences
            p2 = parSource.indexOf(parSearch, p1);
            if (p2 != -1) {
                // One more occurence found
                count++;
                // Set start to next position
                p1 = p2 + 1;
            } /* if (p2 != -1) */
        } while (p2 != -1);

        // Return result
        return count;
    } /* CountString(String, String, int, final boolean) */

    /**
     * Count all occurences of the search string in source string.
     * @param parSource String that should be searched in.
     * @param parSearch Substring to search.
     * @param parCaseSens Selects if search is case sensitiv or case unsenitiv.
     * @return Count of occurencies.
     */
    public static int CountString(final String parSource, final String parSearch,
            final boolean parCaseSens) {
        return (CountString(parSource, parSearch, 0, parCaseSens));
    } /* CountString(final String, final String, final boolean) */

    /**
     * Cuts all occurences of the search string in source string.<br><br>
     * This method is like Replace, but replace search with null.
     * @param parBig String that should be searched in.
     * @param parSmall Substring to search.
     * @return Returns a string with all occurencies of parSmall cut out of parBig.
     * @see #Replace(String, String, String)
     */
    public static String Cut(final String parBig, final String parSmall) {
        // A null replacement drops the matches: Cut("a-b-c", "-") gives "abc".
        return (Replace(parBig, parSmall, null));
    } /* Cut(final String, final String) */

    /**
     * Gets the CRLF (Carriage Return, Line Feed) of the system.
     * @return The CRLF of the system.
     */
    public static String GetCRLF() {
        return (myCRLF);
    } /* GetCRLF() */

    /**
     * This routine copies a C - string, which is ended with a NUL
     * into a Java - string
     *
     * @param parCString    C-String to be converted
     *
     * @return JAVA-String or null in case of any error (including empty string)
     */
    public static String GetCString(final char[] parCString)
    {
        String     str       = null;
        StringBuffer   myStrBld  = new StringBuffer("");
        char       myChar    = '\000';

        // Check parameter
        if(parCString.length <= 0) {
                return null;
        }

        // Copying stops at the first NUL, and later chars are ignored: {'a', '\0', 'b'} gives "a".
        for(char c : parCString) {
                myChar = c;
                if(myChar == '\000') {
                        break;
                }
                else {
                        myStrBld.append(myChar);
                }
        }
        // Convert to string
        str = myStrBld.toString();

        // Check return
        if(Check.isEmpty(str)) {
                // An empty array, or one starting with NUL, gives null, never "".
                return null;
        }

        return str;
    } /* GetCString(final char[]) */

    /**
     * This routine copies a C - string, which is ended with a NUL
     * into a Java - string
     *
     * @param parCString    C-String to be converted
     *
     * @return JAVA-String or null in case of any error (including empty string)
     */
    public static String GetCString(final String parCString)
    {
        String     str      = null;
        StringBuffer sb = new StringBuffer("");
        char       myChar   = '\000';

        // Check parameter
        if(Check.isEmpty(parCString)) {
                return null;
        }
        // Same rule as the char[] version: "ab" followed by NUL and "cd" gives "ab".
        final char [] myChars = parCString.toCharArray();

        for(char c : myChars) {
                myChar = c;
                if(myChar == '\000') {
                        break;
                }
                else {
                        sb.append(myChar);
                }
        }
        // Convert to string
        str = sb.toString();

        // Check return
        if(Check.isEmpty(str)) {
                return null;
        }

        return(str);
    } /* GetCString(final String) */

    /**
     * Gets an empty string, if a string is null or empty.
     * @param parString String that should be checked.
     * @return If parString null or empty, an empty string will be get.
     *         Otherwise, parString will be get.
     */
    public static String GetEmpty(final String parString) {
        String retVal = null;
        if (Check.isEmpty(parString)) {
            retVal = "";
        } /* if (Check.isEmpty(parString)) */
        else if (parString.equalsIgnoreCase("null")) {
            retVal = "";
        } /* if (parString.equalsIgnoreCase("null")) */
        else {
            retVal = parString;
        } /* if (parString.equalsIgnoreCase("null")) */
        return (retVal);
    } /* GetEmpty(final String) */

    /**
     * Generates a dynamic state bar.
     *
     * @param parActValue Actual value position (e.g. 1).
     * @param parMaxValue Maximum value of all steps (e.g. 5).
     * @param parSize Size of the state bar.
     *
     * @return String of a state bar with parSize size.
     */
    public static String GetStateBar(final int parActValue, final int parMaxValue,
            final int parSize){
        // Definition of local variables
        final float percent = parMaxValue / (float)100;
        final float ratio = ((float)parActValue) / percent;
        final int steps =  Convert.Round(ratio);
        final float sizePercent = parSize / (float)100;
        final float sizeValue = ((float)steps) * sizePercent;
        final int count =  Convert.Round(sizeValue);
        // A count below 1, e.g. act 0, yields null, not "".
        final String s = GetStringNChar('*', count);
	return s;
    } /* GetStateBar(final int, final int, final int) */

    /**
     * Generates a dynamic state bar.
     *
     * @param parActValue Actual value position (e.g. 1).
     * @param parMaxValue Maximum value of all steps (e.g. 5).
     * @param parLastValue Last value position (e.g. 1).
     * @param parMaxSize Maximum size of the state bar.
     *
     * @return String of a state bar with parMaxSize size.
     */
    public static String GetStateBarAdd(final int parActValue, final int parMaxValue,
            final int parLastValue, final int parMaxSize) {
        // Check parameter
        if (parLastValue > parActValue) {
            return null;
        } /* if (parLastValue > parActValue) */
        // Only the stars added since parLastValue are returned. With max 5 and size 20, last 1 and
        // act 2 give bars of 4 and 8 stars, so 4 stars are returned.
        final String s1 = GetStateBar(parLastValue, parMaxValue, parMaxSize);
	final String s2 = GetStateBar(parActValue, parMaxValue, parMaxSize);
        int len1 = 0;
        if (s1 != null){
            len1 = s1.length();
        }
        int len2 = 0;
        if (s2 != null){
            len2 = s2.length();
	}
        // A null bar counts as length 0. When the bar did not grow, the difference is below 1 and
        // null is returned.
        final String s3 = GetStringNChar('*', len2 - len1);
        return s3;
    } /* GetStateBarAdd(final int, final int, final int, final int) */

    /**
     * Gets a string of a specified character and it's count.
     * @param parChar Character of the string.
     * @param parCount Count of the character.
     * @return String with parCount times of parChar. If a
     *         parameter is wrong, a null value will be returnd.
     */
    public static String GetStringNChar(final char parChar, final int parCount) {
        // Definition of local variables
        StringBuffer sb = new StringBuffer("");
        int idx = 0;
        // Chck parameter
        if (parChar == 0) { return null; }
        if (parCount < 1) { return null; }
        // Fill string
        for (idx = 0; idx < parCount; idx++) { sb.append(parChar); }
        return sb.toString();
    } /* GetStringNChar(final char, final int) */

    /**
     * The 'indexOf' - method returns the index of the first occurrence of the 
     * character in the character sequence represented by the String object
     * (String.indexOf (int ch)).
     * This method returns the index of the first character, which is not parChar.
     * It returns '-1' if there is no such character.
     */
    public static int IndexOfNot(final String parTarget, final char parChar) {
        // Definition of local variables
        if (parTarget == null) { return (-1); }
        final char [] chars = parTarget.toCharArray();
        if (chars == null || chars.length <= 0) { return (-1); }
        // Loop through the array
        for (int i = 0; i < chars.length; i++) {
            // Example: ("  ab", ' ') gives 2. An empty string, or one made only of parChar, gives
            // -1.
            if (chars[i] != parChar) { return (i); }
        } /* for (int i=0; i < chars.length; i++) */
        return (-1);
    } /* IndexOfNot(String, char) */

    /**
     * The 'indexOf' - method returns the index of the first occurrence of the character
     * in the character sequence represented by the String object
     * (String.indexOf (int ch,int fromIndex)).
     * This method returns the index of the first character from parStart on,
     * which is not parChar.
     * It returns '-1' if there is no such character.
     */
    public static int IndexOfNot(final String parTarget, final char parChar, int parStart) {
        // Definition of local variables
        if (parTarget == null) { return (-1); }
        // Optimize parameter
        if (parStart < 0) { parStart = 0; }
        // A start at or past the end gives -1 before the array is built.
        if (parStart >= parTarget.length()) { return (-1); }
        // Build up and process
        final char [] chars = parTarget.toCharArray();
        if (chars == null || chars.length <= 0) { return (-1); }
        // Loop through the array
        for (int i = parStart; i < chars.length; i++) {
            if (chars[i] != parChar) { return (i); }
        } /* for (int i = parStart; i < chars.length; i++) */
        return (-1);
    } /* IndexOfNot(String, char, int) */

    /**
     * Checks a string, if it is null or empty.
     * @param parString String that should be checked.
     * @return True, if the string is null or empty,
     *         otherwise false.
     */
    public static boolean IsEmpty(final String parString) {
        // Only null and "" count as empty; whitespace does not.
        if ((parString == null) || (parString.length() == 0) || (parString == "")) {
            return true;
        } else {
            return false;
        }
    } /* IsEmpty(final String) */

    /**
     * Gets an string with a leading zero, according two the parMax highest value
     * @param parCount the current value which should get a leading zero
     * @param parMax the highest value, based on which the parCount gets its leading zero
     * @return String with correct layouted leading zero value as format
     */
    public static final String LeadingZero(int parCount, int parMax) {

        // If parameters are lower than 0, make a positive value
        parCount = (parCount >= 0) ? parCount : parCount * -1;
        parMax = (parMax >= 0) ? parMax : parMax * -1;
        // parCount is padded with zeros to the digit count of parMax: (7, 120) gives "007".
        // Negatives are taken as absolute values, and values at or above parMax are returned
        // unpadded.
        if (parCount >= parMax) {
            return String.valueOf(parCount);
        } /* if (parCount >= parMax) */

        // Generate the difference between both values
        String strCount = String.valueOf(parCount);
        String strMax = String.valueOf(parMax);
        int i = (strMax.length() - strCount.length());
        String strHelp = GetStringNChar('0', i);
        // With equal digit counts the pad length is 0, and GetStringNChar returns null for that,
        // hence this check.
        if (strHelp != null) {
            strCount = strHelp + strCount;
        } /* if (strHelp != null) */
        return strCount;
    } /* leadingZero(int, int) */

    /**
     * Gets a long value as a string of digit pairs (left to right), separated by '.'.
     * Pairs of two zeros are only stored, if a pair with a non-zero digit follows.
     * @param parLong Value that should be converted.
     * @return Converted string value.
     */
    public static final String PointedString(final long parLong) {
        try {
            // Definition of local variables
           String s = String.valueOf(parLong);
            if (s == null) {
                return null;
            } /* if (s == null) */
            int idx = 0;
            int outIdx = 0;
            int tempIdx = 0;
            int mod = 0;
            boolean zero = false;
            boolean zero2 = false;
            boolean zerozero = false;
            char [] digits = s.toCharArray();
            // Twice the digit count is enough, since each pair needs at most 3 chars (".dd") and a
            // lone last digit needs 2.
            char [] out = new char [digits.length * 2];
            char [] temp = new char [digits.length * 2];
            char [] pat = new char [2];
            // Digits are grouped in pairs from the left: 123456 gives "12.34.56" and 12345 gives
            // "12.34.5".
            for (idx = 0; idx < digits.length; idx++) {
                mod = (idx % 2);
                if (mod == 0) {
                    pat[0] = digits[idx];
                    if(digits[idx] == '0') {
                        zero = true;
                    } /* if(digits[idx] == '0') */
                } /* if (mod == 0) */
                else {
                    pat[1] = digits[idx];
                    if(digits[idx] == '0') {
                        zero2 = true;
                    } /* if(digits[idx] == '0') */
                    if (zero && zero2) {
                        zerozero = true;
                    } /* if (zero && zero2) */
                    else {
                        zerozero = false;
                    } /* if (zero && zero2) */
                    zero = false;
                    zero2 = false;
                    // Set by-character
                    temp[tempIdx] = '.';
                    temp[tempIdx+1] = pat[0];
                    temp[tempIdx+2] = pat[1];
                    // Add index
                    tempIdx = tempIdx + 3;
                    // If not two zero occurence in sequence, store
                    if (zerozero == false) {
                        System.arraycopy(temp, 0, out, outIdx, tempIdx);
                        temp = new char [digits.length * 2];
                        outIdx = outIdx + tempIdx;
                        tempIdx = 0;
                    } /* if (zerozero == false) */
                    // Reset zerozero flag
                    zerozero = false;
                } /* if (mod != 0) */
            } /* for (idx = 0; idx < digits.length; idx++) */
            // An odd count of digits: the last one stands alone
            if (mod == 0) {
                // mod keeps the parity of the last index, so 0 here means an odd digit count. The
                // lone digit also flushes any held "00" pairs: 10005 gives "10.00.5".
                temp[tempIdx++] = '.';
                temp[tempIdx++] = pat[0];
                System.arraycopy(temp, 0, out, outIdx, tempIdx);
                outIdx = outIdx + tempIdx;
            } /* if (mod == 0) */
            // Remove the leading '.'
            char [] arr = new char [outIdx-1];
            System.arraycopy(out, 1, arr, 0, outIdx-1);
            s = String.valueOf(arr);
            return s;
        } /* try */
        catch(Exception ex) {
            de.galtato.lib.jfc.common.Error.Add(ex);
            return null;
        } /* catch */
    } /* PointedString(final long) */

    /**
     * This method reads from a string parSource from parPos (index) to the
     * next occurrence of '"' or ''' sign.
     *
     * @param parSource
     * @param parPos - Starting position
     * @return The string, which was extracted from string parSource between
     * the occurrence of ''' and '"' between position parPos and the end of the string.
     */
    public static String ReadText(final String parSource, int parPos) {
        // Local definition of variables
        int     p1          = 0;
        int     p2          = 0;
        int     t1p1        = 0;
        int     t1p2        = 0;
        int     t2p1        = 0;
        int     t2p2        = 0;
        int     tType       = 0;
        boolean tTypeOk1    = false;
        boolean tTypeOk2    = false;
        String  myText      = "";

        // Check parameter
        if (IsEmpty(parSource)) {
            return null;
        } /* if (IsEmpty(parSource)) */
        myText = parSource;
        if (parPos < 0) {
            parPos = 0;
        } /* if (parPos < 0) */
        if (parSource.length() <= parPos) {
            return null;
        } /* if (parSource.length() <= parPos) */

        // Get the first occurence of " or '
        t1p1  = myText.indexOf('\"', parPos);
        tTypeOk1 = (t1p1 >= 0);
        t2p1 = myText.indexOf('\'', parPos);
        tTypeOk2 = (t2p1 >= 0);

        // Evaluate first occurence
        if (tTypeOk1 && (!tTypeOk2 || t1p1 < t2p1)) {
            // Indentified tType 1
            tType = 1; // "
            p1 = t1p1;
        } /* if (tType1Ok) */
        else if (tTypeOk2) {
            // Indentified tType 2
            tType = 2; // '
            p1 = t2p1;
        } /* if (tType2Ok) */
        else {
            // None occurence found
            return null;
        } /* if (tType1Ok) */

        // None occurence found?
        if (tType == 0) {
            return null;
        } /* if (tType == 0) */

        // Now search for the other opposite way
        if (tType == 1) {
            // Now search for '"'
            t1p2 = myText.indexOf('\"', t1p1+1);
            if (t1p2 > 0) {
                // End - occurence found
                p2 = t1p2;
            } /* if (t1p2 > 0) */
            else {
                // Not found => FAIL OUT !!!
                return null;
            } /* if (t1p2 > 0) */

        } /* if (tType == 1) */
        else if (tType == 2) {
            // Now search for "'"
            t2p2 = myText.indexOf('\'', t2p1+1);
            if (t2p2 > 0) {
                // End - occurence found
                p2 = t2p2;
            } /* if (t2p2 > 0) */
            else {
                // Not found => FAIL OUT !!!
                return null;
            } /* if (t2p2 > 0) */

        } /* if (tType == 2) */

        // Read all the text between opening quotesign and closing quotesign
        myText = myText.substring(p1+1, p2);

        // The enclosing quotes are excluded. A missing closing quote gives null.
        return myText;
    } /* readText(String, int) */

    /**
     * Replace all elements of a search string with a replace
     * string in a source string.
     *
     * @param parSource     Source string to be parsed
     * @param parOld        All elements which to be changed
     * @param parNew        All replacements
     *
     * @return String which has all elemets of the search string
     *         replaced by the replacement string.
     */
    public static String Replace(final String parSource,
                          final String parOld,
                          final String parNew) {
        // Definition of local variables
        int                     p1          = 0;
        int                     p2          = 0;
        int                     lenStrOld   = 0;
        StringBuffer            sb          = new StringBuffer("");

        // Check parameter
        if (parSource == null) {
            return null;
        } /* if (parSource == null) */

        // A null or empty search string returns the source unchanged.
        if ( parOld == null) { return parSource; }

        // Check length of the string which should be changed.
        lenStrOld = parOld.length();
        if (lenStrOld <= 0) {
            return parSource;
        } /* if (stringLength <= 0) */

        // Check, if the old and new values are the same.
        if (parOld.equals(parNew)) {
            // Identical old and new values return parSource itself.
            return parSource;
        } /* if (parOld.equals(parNew)) */

        // Loop through source string
        do {
            // Get occurrence index
            p2 = parSource.indexOf(parOld, p1);
            // Matches are taken left to right without overlap, because the search resumes after
            // the whole match: Replace("aaa", "aa", "b") gives "ba". A null parNew drops the
            // matches.
            if (p2 != -1) {
                // Found some occurencies
                sb.append(parSource.substring(p1, p2));
                if (parNew != null) {
                    sb.append(parNew);
                } /* if (parNew != null) */
                // Add index
                p1 = p2 + lenStrOld;
            } /* if (p2 != -1) */
            else {
                // None - occurencies, append all oter elements
                sb.append(parSource.substring(p1));
            } /* if (p2 != -1) */
        } while (p2 != -1);

        return sb.toString();
    } /* Replace(sttring, String, String) */

    /**
     * Gets a hex string from a given string in 'FFFF' notation.
     * @param parSource String that should be converted.
     * @param parTypeOut Defines the output of every part of string.
     *  * 0 = Always 4 spots
     * 1 = Only until 2 spots
     * @return Converted string. The parSource string will be used as
     *         UNICODE.
     */
    public static String ToHex(final String parSource, int parTypeOut,
            final char parCharDiff) {
        // Definition of local variables
        StringBuffer strHex = null;
        String hex = "";
        char c = '\0';
        char[] chars = { '\0' };
        int i = 0;
        // Check parameter
        if (IsEmpty(parSource)) { return null; }
            // An out-of-range mode falls back to 0.
            if ((parTypeOut < 0) || (parTypeOut > 1)) {
            parTypeOut = 0;
        } /* if ((parTypeOut < 0) || (parTypeOut > 1)) */
        // Init working
        strHex = new StringBuffer("");
        chars = parSource.toCharArray();
        // Loop through all character
        for (i = 0; i < parSource.length(); i++) {
            c = chars[i];
            hex = Integer.toHexString(c);
            // Check, at which way we should stop
            if (parTypeOut == 0) {
                // Mode 0 pads every char to 4 hex digits: 'A' (0x41) gives "0041".
                if (c < 4096) { strHex.append('0'); }
                if (c < 256)  { strHex.append('0'); }
                if (c < 16)   { strHex.append('0'); }
            } /* if (parTypeOut == 0) */
            else {
                // Represent all characters above 255 as a questionmark ?
                if (c > 255) {
                    // Mode 1 uses two digits, e.g. 'A' gives "41", and any char above 255 becomes
                    // "?".
                    hex = "?";
                } /* if (c > 255) */
                else {
                    if (c < 16) {
                        strHex.append('0');
                    } //Add first leading zero to hex-number, if necessary.
                } /* if (c > 255) */
            } /* if (parTypeOut == 0) */
            // Add the hex-value to the output stream
            strHex.append(hex);
            // The separator follows every char, the last one included: "AB" with ' ' in mode 0
            // gives "0041 0042 ".
            strHex.append(parCharDiff);
        } /* for (i = 0; i < parSource.length(); i++) */
        return strHex.toString();
    } /* toHex(String) */

    /**
     * Trims a string or get null.
     * @param parString String that should be trimmed.
     * @return Trimmed string or null, if empty.
     */
    public static String TrimNull(final String parString) {
        if (parString == null) { return null; }
        String s = parString;
        s = s.trim();
        // A string of only whitespace also gives null.
        if ((s.length() == 0) || (s.equals(""))) {
            return null;
        } else {
            return s;
        }
    } /* TrimNull(final String) */

} /* class General */

/*
 * Provides intersection, union and symmetric difference over arrays of bytes, chars, shorts, ints,
 * longs, floats, doubles, Objects and Strings, plus resizing, linear search and a stable in-place
 * sort. Each set method first handles null inputs. It then fills a scratch array sized for the
 * largest possible result and trims it to the filled count with ReDim. Membership comes from the
 * IndexOf overloads: primitive arrays use reflective element access and boxed equals, Object
 * arrays use equals with null entries skipped, and String arrays use equals or equalsIgnoreCase.
 * Sort clones its input so MergeSort can alternate between two buffers, and the sorted order ends
 * in the caller's array.
 */
package de.galtato.lib.jfc.common;

import de.galtato.lib.jfc.text.General;

import java.util.List;
import java.util.Vector;

/**
 * Holds only helpers that keep no state between calls. Every member except the Vector Swap is
 * static.
 */
public final class Array {

    /**
     * Returns the elements of the longer input that also occur in the shorter one, in the longer
     * input's order. With equal lengths, first drives the loop. Duplicates in the driving array
     * are kept, so {1,1,2} and {1} give {1,1}. A null on either side yields null rather than an
     * empty array.
     */
    public static byte[] ArrayAND(byte[] first, byte[] second) {
        byte[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return null;
        }
        if (second == null) {
            return null;
        }
        // The longer array bounds the result, so sizing tmp by its length means nTemp can never
        // overrun it.
        if (first.length >= second.length) {
            tmp = new byte[first.length];
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                // Passing the full length searches all of second. The byte is boxed and compared
                // by the reflective IndexOf.
                if (IndexOf(second, second.length, first[nIndex]) >= 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            tmp = new byte[second.length];
            // Here second is strictly longer, so its order and its duplicates decide the result.
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(first, first.length, second[nIndex]) >= 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        // Trims to the matches found. With no matches this is a zero-length array, and when every
        // element matched, the same tmp comes back uncopied.
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Same intersection as the byte version, applied to chars. For example, {'a','b','a'} against
     * {'a'} is driven by the first array and yields {'a','a'}.
     */
    public static char[] ArrayAND(char[] first, char[] second) {
        char[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return null;
        }
        if (second == null) {
            return null;
        }
        if (first.length >= second.length) {
            tmp = new char[first.length];
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(second, second.length, first[nIndex]) >= 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            tmp = new char[second.length];
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(first, first.length, second[nIndex]) >= 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Intersection of double arrays. Matching goes through Double.equals on boxed values, so NaN
     * matches NaN, while 0.0 and -0.0 do not match each other.
     */
    public static double[] ArrayAND(double[] first, double[] second) {
        double[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return null;
        }
        if (second == null) {
            return null;
        }
        if (first.length >= second.length) {
            tmp = new double[first.length];
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(second, second.length, first[nIndex]) >= 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            tmp = new double[second.length];
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(first, first.length, second[nIndex]) >= 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Intersection of float arrays using boxed Float.equals, so NaN matches NaN and 0.0f does not
     * match -0.0f.
     */
    public static float[] ArrayAND(float[] first, float[] second) {
        float[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return null;
        }
        if (second == null) {
            return null;
        }
        if (first.length >= second.length) {
            tmp = new float[first.length];
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(second, second.length, first[nIndex]) >= 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            tmp = new float[second.length];
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(first, first.length, second[nIndex]) >= 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Intersection of int arrays. With first {4,5} and second {5,6,7}, second is longer and drives
     * the loop: 5 is found in first, 6 and 7 are not, so the result is {5}.
     */
    public static int[] ArrayAND(int[] first, int[] second) {
        int[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return null;
        }
        if (second == null) {
            return null;
        }
        if (first.length >= second.length) {
            tmp = new int[first.length];
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(second, second.length, first[nIndex]) >= 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            tmp = new int[second.length];
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(first, first.length, second[nIndex]) >= 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Intersection of long arrays, driven by whichever input is longer. Equal lengths favour
     * first.
     */
    public static long[] ArrayAND(long[] first, long[] second) {
        long[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return null;
        }
        if (second == null) {
            return null;
        }
        if (first.length >= second.length) {
            tmp = new long[first.length];
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(second, second.length, first[nIndex]) >= 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            tmp = new long[second.length];
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(first, first.length, second[nIndex]) >= 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Intersection of Object arrays. Null elements never match, because IndexOf rejects a null
     * value and skips null entries, so nulls are dropped from the result.
     */
    public static Object[] ArrayAND(Object[] first, Object[] second) {
        Object[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return null;
        }
        if (second == null) {
            return null;
        }
        // Any exception raised while comparing, such as one thrown by an element's equals, makes
        // the whole call return null instead of a partial result.
        try {
            if (first.length >= second.length) {
                tmp = new Object[first.length];
                for (nIndex = 0; nIndex < first.length; nIndex++) {
                    // IndexOf calls equals on the elements of the searched array with
                    // first[nIndex] as the argument, so the searched array's element type decides
                    // equality.
                    if (IndexOf(second, first[nIndex]) >= 0) {
                        tmp[nTemp] = first[nIndex];
                        nTemp++;
                    }
                }
            }
            else {
                tmp = new Object[second.length];
                for (nIndex = 0; nIndex < second.length; nIndex++) {
                    if (IndexOf(first, second[nIndex]) >= 0) {
                        tmp[nTemp] = second[nIndex];
                        nTemp++;
                    }
                }
            }
            tmp = ReDim(tmp, nTemp);
            return tmp;
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Intersection of String arrays, where ignCase selects equalsIgnoreCase over equals. Values
     * that General.IsEmpty reports as empty never match and are dropped. The kept spelling comes
     * from the longer array: {"A","b"} with {"a"} and ignCase true gives {"A"}.
     */
    public static String[] ArrayAND(String[] first, String[] second,
                                    boolean ignCase) {
        String[] strArray = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return null;
        }
        if (second == null) {
            return null;
        }
        if (first.length >= second.length) {
            strArray = new String[first.length];
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(second, first[nIndex], ignCase) >= 0) {
                    strArray[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            strArray = new String[second.length];
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(first, second[nIndex], ignCase) >= 0) {
                    strArray[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        strArray = ReDim(strArray, nTemp);
        return strArray;
    }

    /**
     * Intersection of short arrays, following the same rule that the longer input drives the loop.
     */
    public static short[] ArrayAND(short[] first, short[] second) {
        short[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return null;
        }
        if (second == null) {
            return null;
        }
        if (first.length >= second.length) {
            tmp = new short[first.length];
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(second, second.length, first[nIndex]) >= 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            tmp = new short[second.length];
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(first, first.length, second[nIndex]) >= 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Union: copies the longer array whole, then appends each element of the shorter one that is
     * not yet present. When one input is null, the other is returned as the same array, not a
     * copy. For example, {1,2,2} and {2,3,3} have equal lengths, so first is copied, 2 is skipped
     * and 3 is appended once, giving {1,2,2,3}.
     */
    public static byte[] ArrayOR(byte[] first, byte[] second) {
        byte[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // The sum of both lengths is the largest possible union, so appends never run past tmp.
        nIndex = first.length + second.length;
        tmp = new byte[nIndex];
        if (first.length >= second.length) {
            System.arraycopy(first, 0, tmp, 0, first.length);
            nTemp = first.length;
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                // The search must stop at nTemp because the unfilled tail holds zeros; a
                // full-length search would treat a 0 from the shorter array as already present.
                // Including the slots already appended keeps repeats from the shorter array out.
                if (IndexOf(tmp, nTemp, second[nIndex]) < 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            System.arraycopy(second, 0, tmp, 0, second.length);
            nTemp = second.length;
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(tmp, nTemp, first[nIndex]) < 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        // Cuts the unused zero tail off the result.
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Union of char arrays. The unfilled tail of tmp holds zero chars, which is why lookups stop
     * at nTemp.
     */
    public static char[] ArrayOR(char[] first, char[] second) {
        char[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new char[nIndex];
        if (first.length >= second.length) {
            System.arraycopy(first, 0, tmp, 0, first.length);
            nTemp = first.length;
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(tmp, nTemp, second[nIndex]) < 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            System.arraycopy(second, 0, tmp, 0, second.length);
            nTemp = second.length;
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(tmp, nTemp, first[nIndex]) < 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Union of double arrays. A NaN already present blocks further NaNs, since boxed equals treats
     * NaNs as equal.
     */
    public static double[] ArrayOR(double[] first, double[] second) {
        double[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new double[nIndex];
        if (first.length >= second.length) {
            System.arraycopy(first, 0, tmp, 0, first.length);
            nTemp = first.length;
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(tmp, nTemp, second[nIndex]) < 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            System.arraycopy(second, 0, tmp, 0, second.length);
            nTemp = second.length;
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(tmp, nTemp, first[nIndex]) < 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Union of float arrays, with the same boxed-equality and prefix-only search rules as the
     * other primitive unions.
     */
    public static float[] ArrayOR(float[] first, float[] second) {
        float[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new float[nIndex];
        if (first.length >= second.length) {
            System.arraycopy(first, 0, tmp, 0, first.length);
            nTemp = first.length;
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(tmp, nTemp, second[nIndex]) < 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            System.arraycopy(second, 0, tmp, 0, second.length);
            nTemp = second.length;
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(tmp, nTemp, first[nIndex]) < 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Union of int arrays. With first {7} and second {0,7,0}, second is longer and is copied, then
     * 7 is found in the prefix, giving {0,7,0}.
     */
    public static int[] ArrayOR(int[] first, int[] second) {
        int[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new int[nIndex];
        if (first.length >= second.length) {
            System.arraycopy(first, 0, tmp, 0, first.length);
            nTemp = first.length;
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(tmp, nTemp, second[nIndex]) < 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            System.arraycopy(second, 0, tmp, 0, second.length);
            nTemp = second.length;
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(tmp, nTemp, first[nIndex]) < 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Union of long arrays. Equal lengths copy first and append from second.
     */
    public static long[] ArrayOR(long[] first, long[] second) {
        long[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new long[nIndex];
        if (first.length >= second.length) {
            System.arraycopy(first, 0, tmp, 0, first.length);
            nTemp = first.length;
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(tmp, nTemp, second[nIndex]) < 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            System.arraycopy(second, 0, tmp, 0, second.length);
            nTemp = second.length;
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(tmp, nTemp, first[nIndex]) < 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Union of Object arrays. The unfilled slots of tmp are null, and IndexOf skips nulls, so the
     * whole buffer can be searched. A null element of the shorter array is never found, so it is
     * appended each time it occurs.
     */
    public static Object[] ArrayOR(Object[] first, Object[] second) {
        Object[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // Any exception thrown during comparison makes the call return null instead of a partial
        // union.
        try {
            nIndex = first.length + second.length;
            tmp = new Object[nIndex];
            if (first.length >= second.length) {
                System.arraycopy(first, 0, tmp, 0, first.length);
                nTemp = first.length;
                for (nIndex = 0; nIndex < second.length; nIndex++) {
                    if (IndexOf(tmp, second[nIndex]) < 0) {
                        tmp[nTemp] = second[nIndex];
                        nTemp++;
                    }
                }
            }
            else {
                System.arraycopy(second, 0, tmp, 0, second.length);
                nTemp = second.length;
                for (nIndex = 0; nIndex < first.length; nIndex++) {
                    if (IndexOf(tmp, first[nIndex]) < 0) {
                        tmp[nTemp] = first[nIndex];
                        nTemp++;
                    }
                }
            }
            tmp = ReDim(tmp, nTemp);
            return tmp;
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Union of String arrays with optional case folding. The whole strArray can be searched
     * because unfilled slots are null and skipped. The longer array's spelling wins. A
     * shorter-array value that IndexOf cannot match, such as null or one General.IsEmpty rejects,
     * is appended every time it occurs.
     */
    public static String[] ArrayOR(String[] first, String[] second,
                                   boolean ignCase) {
        String[] strArray = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        strArray = new String[nIndex];
        if (first.length >= second.length) {
            System.arraycopy(first, 0, strArray, 0, first.length);
            nTemp = first.length;
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(strArray, second[nIndex], ignCase) < 0) {
                    strArray[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            System.arraycopy(second, 0, strArray, 0, second.length);
            nTemp = second.length;
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(strArray, first[nIndex], ignCase) < 0) {
                    strArray[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        strArray = ReDim(strArray, nTemp);
        return strArray;
    }

    /**
     * Union of short arrays. The search length nTemp keeps the zero-filled tail out of the lookup.
     */
    public static short[] ArrayOR(short[] first, short[] second) {
        short[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new short[nIndex];
        if (first.length >= second.length) {
            System.arraycopy(first, 0, tmp, 0, first.length);
            nTemp = first.length;
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(tmp, nTemp, second[nIndex]) < 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
        }
        else {
            System.arraycopy(second, 0, tmp, 0, second.length);
            nTemp = second.length;
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(tmp, nTemp, first[nIndex]) < 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Symmetric difference: elements of first absent from second, followed by elements of second
     * absent from first, each group in its own array's order. Duplicates survive, so {1,2,2,3} and
     * {3,4} give {1,2,2,4}. A null input returns the other array itself.
     */
    public static byte[] ArrayXOR(byte[] first, byte[] second) {
        byte[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // Sized for the case where the two inputs share nothing.
        nIndex = first.length + second.length;
        tmp = new byte[nIndex];
        for (nIndex = 0; nIndex < first.length; nIndex++) {
            // Membership is checked against the original inputs, not tmp, so both passes see
            // unchanged arrays.
            if (IndexOf(second, second.length, first[nIndex]) < 0) {
                tmp[nTemp] = first[nIndex];
                nTemp++;
            }
        }
        for (nIndex = 0; nIndex < second.length; nIndex++) {
            if (IndexOf(first, first.length, second[nIndex]) < 0) {
                tmp[nTemp] = second[nIndex];
                nTemp++;
            }
        }
        // Trims to the count of kept elements.
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Symmetric difference of char arrays, with first's leftovers placed before second's.
     */
    public static char[] ArrayXOR(char[] first, char[] second) {
        char[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new char[nIndex];
        for (nIndex = 0; nIndex < first.length; nIndex++) {
            if (IndexOf(second, second.length, first[nIndex]) < 0) {
                tmp[nTemp] = first[nIndex];
                nTemp++;
            }
        }
        for (nIndex = 0; nIndex < second.length; nIndex++) {
            if (IndexOf(first, first.length, second[nIndex]) < 0) {
                tmp[nTemp] = second[nIndex];
                nTemp++;
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Symmetric difference of double arrays. 0.0 and -0.0 count as different values and both
     * survive, while a NaN present in both inputs cancels out.
     */
    public static double[] ArrayXOR(double[] first, double[] second) {
        double[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new double[nIndex];
        for (nIndex = 0; nIndex < first.length; nIndex++) {
            if (IndexOf(second, second.length, first[nIndex]) < 0) {
                tmp[nTemp] = first[nIndex];
                nTemp++;
            }
        }
        for (nIndex = 0; nIndex < second.length; nIndex++) {
            if (IndexOf(first, first.length, second[nIndex]) < 0) {
                tmp[nTemp] = second[nIndex];
                nTemp++;
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Symmetric difference of float arrays under boxed Float equality.
     */
    public static float[] ArrayXOR(float[] first, float[] second) {
        float[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new float[nIndex];
        for (nIndex = 0; nIndex < first.length; nIndex++) {
            if (IndexOf(second, second.length, first[nIndex]) < 0) {
                tmp[nTemp] = first[nIndex];
                nTemp++;
            }
        }
        for (nIndex = 0; nIndex < second.length; nIndex++) {
            if (IndexOf(first, first.length, second[nIndex]) < 0) {
                tmp[nTemp] = second[nIndex];
                nTemp++;
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Symmetric difference of int arrays. With {1,2} and {2,3}, 1 is kept from first, 2 is dropped
     * from both, and 3 is kept from second, giving {1,3}.
     */
    public static int[] ArrayXOR(int[] first, int[] second) {
        int[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new int[nIndex];
        for (nIndex = 0; nIndex < first.length; nIndex++) {
            if (IndexOf(second, second.length, first[nIndex]) < 0) {
                tmp[nTemp] = first[nIndex];
                nTemp++;
            }
        }
        for (nIndex = 0; nIndex < second.length; nIndex++) {
            if (IndexOf(first, first.length, second[nIndex]) < 0) {
                tmp[nTemp] = second[nIndex];
                nTemp++;
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Symmetric difference of long arrays, first's leftovers then second's.
     */
    public static long[] ArrayXOR(long[] first, long[] second) {
        long[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new long[nIndex];
        for (nIndex = 0; nIndex < first.length; nIndex++) {
            if (IndexOf(second, second.length, first[nIndex]) < 0) {
                tmp[nTemp] = first[nIndex];
                nTemp++;
            }
        }
        for (nIndex = 0; nIndex < second.length; nIndex++) {
            if (IndexOf(first, first.length, second[nIndex]) < 0) {
                tmp[nTemp] = second[nIndex];
                nTemp++;
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Symmetric difference of Object arrays. Nulls in either input are always kept, because
     * IndexOf never reports a null as present.
     */
    public static Object[] ArrayXOR(Object[] first, Object[] second) {
        Object[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // An exception thrown by any equals call turns the result into null.
        try {
            nIndex = first.length + second.length;
            tmp = new Object[nIndex];
            for (nIndex = 0; nIndex < first.length; nIndex++) {
                if (IndexOf(second, first[nIndex]) < 0) {
                    tmp[nTemp] = first[nIndex];
                    nTemp++;
                }
            }
            for (nIndex = 0; nIndex < second.length; nIndex++) {
                if (IndexOf(first, second[nIndex]) < 0) {
                    tmp[nTemp] = second[nIndex];
                    nTemp++;
                }
            }
            tmp = ReDim(tmp, nTemp);
            return tmp;
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Symmetric difference of String arrays, where ignCase makes "a" and "A" cancel each other.
     * Here i serves both to size the buffer and as the loop index, and j counts kept entries.
     */
    public static String[] ArrayXOR(String[] first, String[] second,
                                    boolean ignCase) {
        int i = 0;
        int j = 0;
        String[] strArray = null;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        i = first.length + second.length;
        strArray = new String[i];
        for (i = 0; i < first.length; i++) {
            if (IndexOf(second, first[i], ignCase) < 0) {
                strArray[j] = first[i];
                j++;
            }
        }
        for (i = 0; i < second.length; i++) {
            if (IndexOf(first, second[i], ignCase) < 0) {
                strArray[j] = second[i];
                j++;
            }
        }
        strArray = ReDim(strArray, j);
        return strArray;
    }

    /**
     * Symmetric difference of short arrays, first's leftovers then second's.
     */
    public static short[] ArrayXOR(short[] first, short[] second) {
        short[] tmp = null;
        int nIndex = 0;
        int nTemp = 0;
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        nIndex = first.length + second.length;
        tmp = new short[nIndex];
        for (nIndex = 0; nIndex < first.length; nIndex++) {
            if (IndexOf(second, second.length, first[nIndex]) < 0) {
                tmp[nTemp] = first[nIndex];
                nTemp++;
            }
        }
        for (nIndex = 0; nIndex < second.length; nIndex++) {
            if (IndexOf(first, first.length, second[nIndex]) < 0) {
                tmp[nTemp] = second[nIndex];
                nTemp++;
            }
        }
        tmp = ReDim(tmp, nTemp);
        return tmp;
    }

    /**
     * Searches the first length elements of a primitive array passed as Object. Each element is
     * boxed into its wrapper, and a wrapper's equals only matches the same wrapper type; that
     * holds here because callers box value from the same element type. A length below the array
     * size lets the unions ignore unfilled slots, while a length beyond it throws.
     */
    private static int IndexOf(Object array, int length, Object value) {
        // linear search, the arrays are not sorted
        for (int i = 0; i < length; i++) {
            // The full package name is needed because the simple name Array means this class here.
            if (java.lang.reflect.Array.get(array, i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first index whose non-null element equals value by that element's equals, or -1.
     * A null array or a null value gives -1, so null can never be found.
     */
    public static int IndexOf(Object[] objArray, Object value) {
        int i = 0;
        if (objArray == null) {
            return -1;
        }
        if (value == null) {
            return -1;
        }
        for (i = 0; i < objArray.length; i++) {
            // Skipping null entries avoids a NullPointerException and lets the unions search
            // half-filled buffers padded with null.
            if (objArray[i] != null) {
                if (objArray[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Finds the first non-null entry equal to value, ignoring case when ignCase is set, or returns
     * -1. A null array gives -1, and so does any value General.IsEmpty reports as empty.
     */
    public static int IndexOf(String[] strArray, String value, boolean ignCase) {
        int i = 0;

        if (strArray == null) {
            return -1;
        }

        if (General.IsEmpty(value)) {
            return -1;
        }
        // The case choice is made once outside the loop instead of once per element.
        if (ignCase) {
            for (i = 0; i < strArray.length; i++) {
                if (strArray[i] != null) {
                    if (strArray[i].equalsIgnoreCase(value)) {
                        return i;
                    }
                }
            }
        }
        else {
            for (i = 0; i < strArray.length; i++) {
                if (strArray[i] != null) {
                    if (strArray[i].equals(value)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Sorts the range from low up to but excluding high into dest, using src as scratch. On entry,
     * both arrays must hold the same elements in that range. Each recursion swaps the roles of src
     * and dest, so the halves end up sorted in src and are merged back into dest. Elements must be
     * mutually Comparable; otherwise compareTo throws, and a null element throws as well.
     */
    private static void MergeSort(Object[] src, Object[] dest, int low,
                                  int high) {
        int length = high - low;

        // Ranges shorter than 7 are insertion-sorted directly in dest. Swapping only while the
        // left neighbour is strictly greater keeps equal elements in their original order.
        if (length < 7) {
            for (int i = low; i < high; i++) {
                for (int j = i; j > low && ((Comparable) dest[j - 1]).compareTo((Comparable)
                        dest[j]) > 0; j--) {
                    Swap(dest, j, j - 1);
                }
            }
            return;
        }
        // For low 0 and high 10, mid is 5, and the halves 0 to 5 and 5 to 10 are each sorted into
        // src.
        int mid = (low + high) / 2;
        MergeSort(dest, src, low, mid);
        MergeSort(dest, src, mid, high);
        // If the last element of the left half is not greater than the first of the right half,
        // the halves are already in order and a straight copy replaces the merge.
        if (((Comparable) src[mid - 1]).compareTo((Comparable) src[mid]) <= 0) {
            System.arraycopy(src, low, dest, low, length);
            return;
        }

        int p = low;
        int q = mid;
        // Two-way merge that takes from the right only when the left is exhausted or the left head
        // is strictly greater. Ties therefore take from the left, which keeps the sort stable.
        for (int i = low; i < high; i++) {
            if (q < high && (p >= mid || ((Comparable) src[p]).compareTo((Comparable)
                    src[q]) > 0)) {
                dest[i] = src[q++];
            }
            else {
                dest[i] = src[p++];
            }
        }
    }

    /**
     * Returns an array of the requested size holding the leading elements of src. A null src gives
     * null, and a negative size or the current size returns src itself, not a copy. Growing pads
     * with zeros and shrinking keeps the first size elements: {1,2,3} resized to 2 gives {1,2},
     * and to 5 gives {1,2,3,0,0}.
     */
    public static byte[] ReDim(byte[] src, int size) {
        int oldSize = 0;
        int i = 0;
        byte[] dest = null;
        if (src == null) {
            return null;
        }

        oldSize = src.length;

        // A negative size is ignored instead of raising NegativeArraySizeException.
        if (size < 0) {
            return src;
        }

        // Callers trimming a fully used buffer get the same array back without copying.
        if (size == oldSize) {
            return src;
        }

        if (size > oldSize) {
            dest = new byte[size];
            for (i = 0; i < oldSize; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        else if (size < oldSize) {
            dest = new byte[size];
            for (i = 0; i < size; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        return src;
    }

    /**
     * Resizes a char array. Added slots hold the zero char.
     */
    public static char[] ReDim(char[] src, int size) {
        int oldSize = 0;
        int i = 0;
        char[] dest = null;
        if (src == null) {
            return null;
        }

        oldSize = src.length;

        if (size < 0) {
            return src;
        }

        if (size == oldSize) {
            return src;
        }

        if (size > oldSize) {
            dest = new char[size];
            for (i = 0; i < oldSize; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        else if (size < oldSize) {
            dest = new char[size];
            for (i = 0; i < size; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        return src;
    }

    /**
     * Resizes a double array. Added slots are 0.0.
     */
    public static double[] ReDim(double[] src, int size) {
        int oldSize = 0;
        int i = 0;
        double[] dest = null;
        if (src == null) {
            return null;
        }

        oldSize = src.length;

        if (size < 0) {
            return src;
        }

        if (size == oldSize) {
            return src;
        }

        if (size > oldSize) {
            dest = new double[size];
            for (i = 0; i < oldSize; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        else if (size < oldSize) {
            dest = new double[size];
            for (i = 0; i < size; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        return src;
    }

    /**
     * Resizes a float array with 0.0f padding.
     */
    public static float[] ReDim(float[] src, int size) {
        int oldSize = 0;
        int i = 0;
        float[] dest = null;
        if (src == null) {
            return null;
        }

        oldSize = src.length;

        if (size < 0) {
            return src;
        }

        if (size == oldSize) {
            return src;
        }

        if (size > oldSize) {
            dest = new float[size];
            for (i = 0; i < oldSize; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        else if (size < oldSize) {
            dest = new float[size];
            for (i = 0; i < size; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        return src;
    }

    /**
     * Resizes an int array. Growing {9} to 3 returns {9,0,0}.
     */
    public static int[] ReDim(int[] src, int size) {
        int oldSize = 0;
        int i = 0;
        int[] dest = null;
        if (src == null) {
            return null;
        }

        oldSize = src.length;

        if (size < 0) {
            return src;
        }

        if (size == oldSize) {
            return src;
        }

        if (size > oldSize) {
            dest = new int[size];
            for (i = 0; i < oldSize; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        else if (size < oldSize) {
            dest = new int[size];
            for (i = 0; i < size; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        return src;
    }

    /**
     * Resizes a long array, zero-padded when grown.
     */
    public static long[] ReDim(long[] src, int size) {
        int oldSize = 0;
        int i = 0;
        long[] dest = null;
        if (src == null) {
            return null;
        }

        oldSize = src.length;

        if (size < 0) {
            return src;
        }

        if (size == oldSize) {
            return src;
        }

        if (size > oldSize) {
            dest = new long[size];
            for (i = 0; i < oldSize; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        else if (size < oldSize) {
            dest = new long[size];
            for (i = 0; i < size; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        return src;
    }

    /**
     * Resizes an Object array. A newly built array is a plain Object[] whatever src's runtime
     * type, and grown slots are null.
     */
    public static Object[] ReDim(Object[] src, int size) {
        int oldSize = 0;
        int i = 0;
        Object[] dest = null;
        if (src == null) {
            return null;
        }

        // Any exception during resizing returns null.
        try {
            oldSize = src.length;

            if (size < 0) {
                return src;
            }

            if (size == oldSize) {
                return src;
            }

            if (size > oldSize) {

                dest = new Object[size];
                for (i = 0; i < oldSize; i++) {
                    dest[i] = src[i];
                }
                return dest;
            }
            else if (oldSize - size >= 1) {
                dest = new Object[size];
                for (i = 0; i < size; i++) {
                    dest[i] = src[i];
                }
                return dest;
            }
            return src;
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Resizes a String array. Grown slots are null, which the String IndexOf skips.
     */
    public static String[] ReDim(String[] src, int size) {
        int oldSize = 0;
        int i = 0;
        String[] dest = null;
        if (src == null) {
            return null;
        }

        oldSize = src.length;

        if (size < 0) {
            return src;
        }

        if (size == oldSize) {
            return src;
        }

        if (size > oldSize) {
            dest = new String[size];
            for (i = 0; i < oldSize; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        else if (size < oldSize) {
            dest = new String[size];
            for (i = 0; i < size; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        return src;
    }

    /**
     * Resizes a short array, zero-padded when grown.
     */
    public static short[] ReDim(short[] src, int size) {
        int oldSize = 0;
        int i = 0;
        short[] dest = null;
        if (src == null) {
            return null;
        }

        oldSize = src.length;

        if (size < 0) {
            return src;
        }

        if (size == oldSize) {
            return src;
        }

        if (size > oldSize) {
            dest = new short[size];
            for (i = 0; i < oldSize; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        else if (size < oldSize) {
            dest = new short[size];
            for (i = 0; i < size; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        return src;
    }

    /**
     * Resizes a boolean array. Added slots are false.
     */
    public static boolean[] ReDim(boolean[] src, int size) {
        int oldSize = 0;
        int i = 0;
        boolean[] dest = null;
        if (src == null) {
            return null;
        }

        oldSize = src.length;

        if (size < 0) {
            return src;
        }

        if (size == oldSize) {
            return src;
        }

        if (size > oldSize) {
            dest = new boolean[size];
            for (i = 0; i < oldSize; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        else if (size < oldSize) {
            dest = new boolean[size];
            for (i = 0; i < size; i++) {
                dest[i] = src[i];
            }
            return dest;
        }
        return src;
    }

    /**
     * Sorts values in place into ascending natural order, keeping equal elements in their original
     * order. MergeSort's role swapping requires two buffers with the same elements, which the
     * clone supplies. A null values throws NullPointerException at clone, and elements must be
     * mutually Comparable.
     */
    public static void Sort(Object[] values) {
        // merge sort from a copy back into values
        Object[] src = values.clone();
        MergeSort(src, values, 0, values.length);
    }

    /**
     * Exchanges two entries of a byte array. An index outside the array throws.
     */
    private static void Swap(byte[] values, int index1, int index2) {
        byte tmp = values[index1];
        values[index1] = values[index2];
        values[index2] = tmp;
    }

    private static void Swap(char[] values, int index1, int index2) {
        char tmp = values[index1];
        values[index1] = values[index2];
        values[index2] = tmp;
    }

    private static void Swap(double[] values, int index1, int index2) {
        double tmp = values[index1];
        values[index1] = values[index2];
        values[index2] = tmp;
    }

    private static void Swap(float[] values, int index1, int index2) {
        float tmp = values[index1];
        values[index1] = values[index2];
        values[index2] = tmp;
    }

    private static void Swap(int[] values, int index1, int index2) {
        int tmp = values[index1];
        values[index1] = values[index2];
        values[index2] = tmp;
    }

    private static void Swap(long[] values, int index1, int index2) {
        long tmp = values[index1];
        values[index1] = values[index2];
        values[index2] = tmp;
    }

    /**
     * MergeSort's insertion pass uses this to move an element one step left.
     */
    private static void Swap(Object[] values, int index1, int index2) {
        Object tmp = values[index1];
        values[index1] = values[index2];
        values[index2] = tmp;
    }

    private static void Swap(short[] values, int index1, int index2) {
        short tmp = values[index1];
        values[index1] = values[index2];
        values[index2] = tmp;
    }

    /**
     * Exchanges two list positions through get and set. A list that does not support set throws
     * UnsupportedOperationException.
     */
    private static void Swap(List source, int index1, int index2) {
        Object tmp = source.get(index1);
        source.set(index1, source.get(index2));
        source.set(index2, tmp);
    }

    /**
     * Vector variant using elementAt and setElementAt, whose arguments are the element first and
     * then the index.
     */
    private void Swap(Vector source, int index1, int index2) {
        Object tmp = source.elementAt(index1);
        source.setElementAt(source.elementAt(index2), index1);
        source.setElementAt(tmp, index2);
    }

}

/*
 * Wraps a File so that files can be compared and sorted by their last-modification time, which is
 * read from the file system at each comparison. The static helpers build arrays of wrappers from
 * name lists, optionally prefixed with a directory. They also sort such arrays in place in
 * ascending time order through compareTo.
 */
package de.galtato.lib.jfc.file;

import java.io.File;
import java.util.Arrays;

import de.galtato.lib.jfc.common.Error;

public final class FileDate implements Comparable {

    // Member
    private File myFile = null;


    public FileDate(File parFile) {
        super();

        if (parFile == null) {
            throw new IllegalArgumentException("Parameter 'parFile' can't be null!");
        }
        myFile = parFile;
    }


    /**
     * Delegates to the typed overload. Any exception from the cast or the comparison is rethrown
     * as ClassCastException.
     */
    @Override
    public int compareTo(Object parObject) {
        FileDate fd;

        if (parObject == null) throw new IllegalArgumentException("Parameter 'parObject' can't be null!");

        try {
            fd = (FileDate) parObject;
            return compareTo(fd);
        } catch (Exception e) {
            throw new ClassCastException(e.getMessage());
        }
    }


    public int compareTo(FileDate parFileDate) {
        long    s1, s2;

        if (parFileDate == null) throw new IllegalArgumentException("Parameter 'parFile' can't be null!");

        // lastModified yields 0 for a missing file, so missing files compare equal to each other
        // and sort before files with a positive timestamp.
        s1 = myFile.lastModified();
        s2 = parFileDate.getFile().lastModified();

        if (s1 == s2) return 0;
        if (s1 > s2) {
            return 1;
        }
        return -1;
    }


    public static FileDate[] ConvertFileList(String[] parFileList) {
        return ConvertFileList(parFileList, null);
    }

    public static FileDate[] ConvertFileList(String[] parFileList, String parDir) {
        int      i = 0;
        String      s = null;
        File         f = null;
        FileDate[]   fda;

        try {
            // Null or empty input yields null rather than an empty array.
            if (parFileList == null) return null;
            if (parFileList.length == 0) return null;

            fda = new FileDate[parFileList.length];

            if (parDir != null) parDir = Directory.ChkPathEnd(parDir);

            for (i=0; i<parFileList.length; i++) {
                // Each name is concatenated directly to the string returned by
                // Directory.ChkPathEnd. Without a directory, the names are used as they are.
                if (parDir != null) s = parDir + parFileList[i];
                else s = parFileList[i];

                f = new File(s);
                fda[i] = new FileDate(f);
            }

            return fda;
        } catch (Exception e) {
            Error.Add(e);
            return null;
        }
    }


    public long getDate() {
        return myFile.lastModified();
    }


    public File getFile() {
        return myFile;
    }


    public void setDate(long parDate) {
        // Zero and negative times are ignored without error.
        if (parDate <= 0L) return;
        myFile.setLastModified(parDate);
    }


    public void setFile(File parFile) {
        if (parFile == null) throw new IllegalArgumentException("Parameter 'parFile' can't be null!");
        myFile = parFile;
    }


    public static FileDate[] Sort(FileDate[] parFD) {
        return Sort(parFD, true);
    }


    public static FileDate[] Sort(FileDate[] parFileDate, boolean parDirection) {

        try {
            // Sorts the given array in place, ascending by modification time. A null array or null
            // element throws, which leads to Error.Add and a null result.
            Arrays.sort(parFileDate);

            return parFileDate;
        } catch (Exception e) {
            Error.Add(e);
            return null;
        }
    }
}

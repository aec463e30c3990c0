/*
 * Static file utilities: deleting a file with retries, taking the bare name of a file from its
 * path, and turning a file: URL string into a local path. Caught exceptions are logged through
 * Log4j and reported as false or null.
 */
package de.galtato.lib.jfc.file;

import java.io.File;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.common.StringHelper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileHelper {

    private static final Logger LOG = LogManager.getLogger(FileHelper.class);

    public static boolean deleteFile (File parFile) {
        int i;
        String s;
        File f;

        try {
            // A null file counts as already deleted.
            if (parFile == null) return true;
            s = parFile.toString();

            f = new File(s);
            // Tries up to ten deletions 100 ms apart, about one second in total, so a deletion
            // that fails at first is retried before false is returned.
            for (i=0; i<10; i++) {
                f.delete();
                if (f.exists() == false) return true;
                Thread.sleep(100);
            }

            return (f.exists() == false);
        } catch (InterruptedException e) {
            LOG.error(e.toString(), e);
            return false;
        }
    }

    public static String getFileName (File parFile) {
        String d, fs, s, t;

        try {
            if (parFile == null) return null;
            // Directories and paths ending in the separator have no file name and give null.
            if (parFile.isDirectory()) return null;

            t = File.separator;

            fs = parFile.toString();
            if (Check.isEmpty(fs)) return null;

            if (fs.endsWith(t)) return null;

            // The name is what remains after cutting the parent directory, passed through
            // DirectoryHelper.CorrectDirectoryEnd, out of the full path string.
            d = parFile.getParent();
            d = DirectoryHelper.CorrectDirectoryEnd(d);

            s = StringHelper.Cut(fs, d);

            return s;
        } catch (Exception e) {
            LOG.error(e.toString(), e);
            return null;
        }
    }


    public static String getFileName (String parFile) {
        File f;

        try {
            if (parFile == null) return null;
            f = new File(parFile);
            return getFileName(f);
        } catch (Exception e) {
            LOG.error(e.toString(), e);
            return null;
        }
    }


    /**
     * Wandelt die URL in einen Pfad um. <br>
     * "file:/bla/blupp" wird z.B. in "/bla/blupp" gewandelt.
     * 
     * @param parUrl String
     * @return String
     */
    public static final String fileUrltoFile(String parUrl) {
        String s;
        char c;
        int i, w;

        try {
            if (parUrl == null) return null;

            w = 0;
            s = parUrl;

            s = s.toLowerCase();
            if (parUrl.startsWith("file:")) {
                i = s.length();

                // Index 7 is the drive colon in a URL like "file:/C:/dir", so the leading slash is
                // skipped as well, giving "C:/dir" rather than "/C:/dir".
                if (parUrl.charAt(5+2) == ':') w = 1;    // Windows
                s = parUrl.substring(5+w, i);

                c = File.separatorChar;
                if (c == '/') ; else {
                    // Where the separator isn't '/', the remaining slashes are converted, e.g.
                    // "C:/dir" becomes "C:\dir" on Windows.
                    s = s.replace('/', c);
                }
            } else {
                // Strings without the lowercase "file:" prefix are returned unchanged.
                s = parUrl;
            }

            return s;
        } catch (Exception e) {
            LOG.error(e.toString(), e);
            return null;
        }
    }
}

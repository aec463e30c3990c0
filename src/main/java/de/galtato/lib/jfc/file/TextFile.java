package de.galtato.lib.jfc.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.RandomAccessFile;

import de.galtato.lib.jfc.common.Error;

/**
 * Failures go to Error.Add and give false or null instead of an exception. A null file or null
 * content counts as success and writes nothing.
 */
public final class TextFile {


    public static boolean Append(File parFile, String parContent) {
        RandomAccessFile raf;
        long             i;

        try {
            if (parFile == null) return true;
            if (parContent == null) return true;

            // "rw" creates a missing file, and seeking to its length appends without truncating.
            raf = new RandomAccessFile(parFile, "rw");
            i = raf.length() ;
            raf.seek(i) ;
            // getBytes encodes with the platform default charset.
            raf.write(parContent.getBytes());
            raf.close() ;

            return true;
        } catch (Exception e) {
            Error.Add(e);
            return false;
        }
    }


    public static boolean Append(String parFile, String parContent) {
        RandomAccessFile    raf;
        long                i;

        try {
            if (parFile == null) return true;
            if (parContent == null) return true;

            raf = new RandomAccessFile(parFile, "rw");
            i = raf.length() ;
            raf.seek(i) ;
            raf.write(parContent.getBytes());
            raf.close() ;

            return true;
        } catch (Exception e) {
            Error.Add(e);
            return false;
        }
    }


    public static String Read(File f) {
        FileReader  fr;
        String      s;
        char[]      c;

        try {
            s = null;

            // A null file ends in the catch and yields null.
            if ((f.exists() == false)
            ||  (f.canRead() == false)) return null;

            // Puffer für Zeichen erzeugen
            c = new char[(int) (f.length() * 2)];

            // Datei einlesen
            fr = new FileReader(f);
            // The buffer holds twice the byte length, so it has spare room. Reads repeat because
            // one call may return fewer chars than asked, and only the n chars filled go into the
            // string.
            int n = 0, r = 0;
            while (n < c.length && (r = fr.read(c, n, c.length - n)) > 0) n += r;
            fr.close();

            s = String.valueOf(c, 0, n);

            return s;
        } catch(Exception e) {
            Error.Add(e);
            return null;
        }
    }


    public static String Read(String parFile) {
        File    f;

        try {
            if (parFile == null) return null;

            f = new File(parFile);

            return Read(f);
        } catch (Exception e) {
            Error.Add(e);
            return null;
        }
    }


    public static boolean Write(File parFile, String parContent) {
        FileWriter   fw;

        try {
            if (parFile == null) return true;
            if (parContent == null) return true;

            // FileWriter replaces existing content and encodes with the platform default charset.
            fw = new FileWriter(parFile);
            fw.write(parContent);
            fw.flush();
            fw.close();

            return true;
        } catch (Exception e) {
            Error.Add(e);
            return false;
        }
    }


    public static boolean Write(String parFile, String parContent) {
        FileWriter   fw;

        try {
            if (parFile == null) return true;
            if (parContent == null) return true;

            fw = new FileWriter(parFile);
            fw.write(parContent);
            fw.flush();
            fw.close();

            return true;
        } catch (Exception e) {
            Error.Add(e);
            return false;
        }
    }
}

/*
 * Static helpers for whole-file text input and output: appending strings to a file, reading a file
 * into one string or a list of lines, reading a classpath resource, and writing a string as UTF-8.
 * Each String-path overload opens the path directly or turns it into a File for the File variant.
 * Caught errors are logged through Log4j and reported as false for writes or null for reads. Null
 * arguments to appends and writes count as nothing to do and give true.
 */
package de.galtato.lib.jfc.file;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class TextFileHelper {

    private static final Logger LOG = LogManager.getLogger(TextFileHelper.class);

    public static boolean append(File parFile, String parContent) {
        RandomAccessFile raf;
        long             i;

        try {
            if (parFile == null) return true;
            if (parContent == null) return true;

            // Mode "rw" creates a missing file and keeps existing content; seeking to the current
            // length makes the write an append. getBytes() uses the platform default charset,
            // unlike writeUTF8.
            raf = new RandomAccessFile(parFile, "rw");

            i = raf.length();
            raf.seek(i);
            raf.write(parContent.getBytes());
            raf.close();

            return true;
        } catch (Exception e) {
            LOG.error(e.toString(), e);
            return false;
        }
    }


    public static boolean append(String parFile, String parContent) {
        RandomAccessFile    raf;
        long                i;

        try {
            if (parFile == null) return true;
            if (parContent == null) return true;

            // Same steps as the File overload, with the file opened by its path string.
            raf = new RandomAccessFile(parFile, "rw");
            i = raf.length() ;
            raf.seek(i) ;
            raf.write(parContent.getBytes());
            raf.close() ;

            return true;
        } catch (Exception e) {
            LOG.error(e.toString(), e);
            return false;
        }
    }


    public static String read(File f) {
        FileReader  fr;
        String      s;
        char[]      buf;

        try {
            s = null;

            // A missing or unreadable file gives null rather than an exception; a null File throws
            // here and also ends in null.
            if ((f.exists() == false)
            ||  (f.canRead() == false)) return null;

            // Puffer für Zeichen erzeugen
            int len = (int) f.length();
            // If decoded as UTF-8, a 10-byte file holding two two-byte characters fills n = 8
            // chars before end of file, and only those 8 go into the string.
            buf = new char[len];

            // Datei einlesen
            fr = new FileReader(f);
            int n = 0, r = 0;
            while (n < len && (r = fr.read(buf, n, len - n)) > 0) n += r; // chars, at most as many as bytes
            fr.close();

            s = new String(buf, 0, n) ;

            return s;
        } catch(Exception e) {
            LOG.error(e.toString(), e);
            return null;
        }
    }


    public static String read(String parFile) {
        File    f;

        try {
            if (parFile == null) return null;

            f = new File(parFile);
            return read(f);
        } catch (Exception e) {
            LOG.error(e);
            return null;
        }
    }


    public static List<String> readLines(File file) {
        try {
            FileReader      fileReader = new FileReader(file);
            BufferedReader  bufferedReader = new BufferedReader(fileReader);
            // readLine drops line terminators; a null or unopenable file ends in null after
            // logging.
            List<String>    lines = new ArrayList<String>();

            String line = null;
            while ((line = bufferedReader.readLine()) != null)
            {
                lines.add(line);
            }

            fileReader.close();
            bufferedReader.close();

            return lines;
        } catch (Exception e) {
            LOG.error(e);
            return null;
        }
    }


    public static List<String> readLines(String file) {
        File    f;

        try {
            if (file == null) return null;

            f = new File(file);
            return readLines(f);
        } catch (Exception e) {
            LOG.error(e);
            return null;
        }
    }


    public static String readResource(Class parClass, String parPath) {
        String          line;
        StringBuffer    text;

        try {
            text = new StringBuffer("");
            line = null;

            if (parClass == null) return null;
            if ((parPath == null)
            ||  (parPath.length() <= 0)) return null;

            // getResource resolves the path relative to the class's package unless it starts with
            // '/'. A resource that isn't found gives a null URL, whose openStream throws and leads
            // to a null result.
            URL fileURL = parClass.getResource(parPath);
            // Decodes with the platform default charset.
            BufferedReader in = new BufferedReader(new InputStreamReader(fileURL.openStream()));
            if (in == null) return null;
            while ((line = in.readLine()) != null) {
                text.append(line);
                // Every line, including the last, is followed by "\n", so content "a\r\nb" comes
                // back as "a\nb\n".
                text.append("\n");
            }
            in.close();

            return text.toString();
        } catch (Exception e) {
            LOG.error(e);
            return null;
        }
    }


    public static boolean writeUTF8(File parFile, String parContent) {
        Writer out;

        try {
            if (parFile == null) return true;
            if (parContent == null) return true;

            // FileOutputStream opened without append replaces any existing content of the file.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(parFile), StandardCharsets.UTF_8));

            out.write(parContent) ;
            out.flush();
            out.close() ;

            return true;
        } catch (Exception e) {
            LOG.error(e);
            return false;
        }
    }


    public static boolean writeUTF8(String parFile, String parContent) {
        File    file;

        try {
            if (parFile == null) return true;
            if (parContent == null) return true;

            file = new File(parFile);
            return writeUTF8(file, parContent);
        } catch (Exception e) {
            LOG.error(e.toString(), e);
            return false;
        }
    }
}

package de.galtato.tools.code.addLicAut.lib;

import de.galtato.lib.jfc.common.StringHelper;
import de.galtato.lib.jfc.file.TextFileHelper;
import de.galtato.tools.code.addLicAut.Main;
import de.galtato.tools.code.addLicAut.dto.DtoArgs;
import de.galtato.tools.code.addLicAut.view.FrmMain;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Base class which searches java files, changes their code and writes them to the destination directory.
 */
public abstract class AbstractJavaFileHelper {
    /**
     * Apache Log4j - {@link Logger}
     */
    protected static final Logger LOG = LogManager.getLogger(AbstractJavaFileHelper.class);

    /**
     * Null in command mode. Every status bar call checks for this first.
     */
    protected FrmMain frmMain;

    protected List<File> javaFileList;
    /**
     * Checked only before each file, so a cancel lets the current file finish.
     */
    protected boolean cancel;
    protected DtoArgs dtoArgs;

    /**
     * @param frmMain the GUI
     * @param javaFileList list of all java files which will be used for a migration
     * @param dtoArgs some configuration arguments
     * @throws IllegalArgumentException dtoArgs is null or javaFileList is null or empty
     */
    public AbstractJavaFileHelper(FrmMain frmMain, List<File> javaFileList, DtoArgs dtoArgs) throws IllegalArgumentException {
        // Both checks run at construction, so a missing source directory or one without java files
        // fails before any work starts.
        if (dtoArgs == null) {
            throw new IllegalArgumentException("dtoArgs is null");
        }

        if (javaFileList == null || javaFileList.isEmpty()) {
            throw new IllegalArgumentException("javaFileList is null or empty");
        }

        cancel = false;
        this.frmMain = frmMain;
        this.javaFileList = javaFileList;
        this.dtoArgs = dtoArgs;
    }

    /**
     * Changes all searched java classes.
     */
    public void changeJavaFiles() {
        try {
            int idx;
            cancel = false;

            // The list is static in Main and shared across runs. It is cleared here so the summary
            // counts only this run.
            Main.ignoredClazzList.clear();

            if (frmMain != null) {
                frmMain.getStatusBar().setValue(0);
            }

            // The licence comment is built before any file is touched. A missing or empty licence
            // file stops the run and writes nothing.
            if (false == addCommentsToLicence()) {
                return;
            }

            if (javaFileList == null || javaFileList.isEmpty()) {
                System.out.println("No Java files found!");
                return;
            }

            idx = 0;
            for (File nextJavaFile2Convert : javaFileList) {
                if (cancel) {
                    break;
                }

                idx++;
                if (javaFileList.size() <= 0) {
                    return;
                }

                // Integer division truncates. With 3 files the steps are 33, 66 and 100, and the
                // last file always reports 100.
                int percent = Math.round((idx * 100) / javaFileList.size());
                String msg = "Convert file (" + percent + " %), Index = " + idx;
                System.out.println(msg);

                if (frmMain != null) {
                    frmMain.getStatusBar().setValue(percent);
                }

                File srcFile = new File(nextJavaFile2Convert.toString());
                // Empty or unreadable files are skipped without an entry in the ignored list.
                if (srcFile == null || srcFile.length() <= 0 || !srcFile.canRead()) {
                    msg = "Error: Unreadable file: " + nextJavaFile2Convert.toString();
                    System.out.println(msg);
                    continue;
                }

                System.out.println("Read source file:" + nextJavaFile2Convert.toString());
                String javaCode = TextFileHelper.read(srcFile);
                if (javaCode == null || javaCode.isEmpty()) {
                    System.out.println("Error: Source file content is null! " + srcFile);
                    continue;
                }

                // Missing parent directories of the destination are created on demand.
                File destFile = createDestFile(nextJavaFile2Convert);
                File destDirectory = destFile.getParentFile();
                if (!destDirectory.isDirectory()) {
                    destDirectory.mkdirs();
                }

                System.out.println("Convert destination file: " + destFile.toString());

                try {
                    // A null result means the subclass chose to leave the file alone. Any
                    // Throwable skips only this file, and the run goes on.
                    javaCode = changeJavaCode(javaCode);
                    if (javaCode == null) {
                        Main.ignoredClazzList.add(destFile.toString());
                        continue;
                    }
                } catch (Throwable e) {
                    System.out.println("Error: Convert destination file! " + destFile.toString() + " " + e);
                    Main.ignoredClazzList.add(destFile.toString());
                    continue;
                }

                if (javaCode == null || javaCode.isEmpty()) {
                    System.out.println("Error: Destination file content is null or empty! " + destFile.toString());
                    Main.ignoredClazzList.add(destFile.toString());
                    continue;
                }

                // Leading and trailing whitespace, including a final line break, are removed
                // before writing.
                javaCode = javaCode.trim();

                // Written as UTF-8, matching Main.CHARSET.
                if (TextFileHelper.writeUTF8(destFile, javaCode)) {
                    System.out.println("Write destination file: " + destFile.toString());
                } else {
                    System.out.println("Error: Write destination file content! " + destFile.toString());
                    Main.ignoredClazzList.add(destFile.toString());
                    continue;
                }
            } // for

            if (Main.ignoredClazzList != null && !Main.ignoredClazzList.isEmpty()) {
                System.out.println(StringHelper.CRLF + "Ignored files:" + StringHelper.CRLF);
                for (String fileName : Main.ignoredClazzList) {
                    System.out.println("* " + fileName);
                }
            }

            System.out.println("" + StringHelper.CRLF + "Java files complete: " + javaFileList.size());
            // Changed is the total minus the ignored entries.
            System.out.println("Java files changed: " + (javaFileList.size() - Main.ignoredClazzList.size()));
            System.out.println("Java files unchanged: " + Main.ignoredClazzList.size());
            System.out.println("" + StringHelper.CRLF + "Migration finished");
        } catch (Throwable e) {
            LOG.error(e);
        }
    }

    /**
     * Searches (recursively) for all java files, beginning in the given directory.
     *
     * @param dir Directory
     * @return The list of all found java files. Can be empty! <b>No java files found</b>. Null if the directory
     *         is null or does not exist.
     */
    public static final List<File> searchJavaFiles(File dir) {
        // Null for a missing directory. An empty list means nothing was found.
        if (dir == null || !dir.exists()) {
            return null;
        }

        List<File> completeList = new ArrayList<>();
        searchRecursive(completeList, dir);
        // Sorting by path fixes the processing order and the progress numbering.
        Collections.sort(completeList);
        return completeList;
    }

    /**
     * Searches recursively for java files.
     *
     * @param completeList The list for all found java files
     * @param dir Directory
     */
    private static void searchRecursive(List<File> completeList, File dir) {
        // listFiles gives null for a non-directory or on an I/O error, and then that branch adds
        // nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f != null) {
                if (f.isDirectory()) {
                    searchRecursive(completeList, f);
                } else if (f.getName().endsWith(".java")) {
                    completeList.add(f);
                }
            }
        }
    }

    /**
     * Changes the java code of one source file.
     *
     * @param javaCode The code of the source file (java class)
     * @return The code which should be written to the destination, or null if the file is ignored
     */
    public abstract String changeJavaCode(String javaCode);

    /**
     * @param sourceFile Source of the java-file
     * @return The destination file
     */
    private File createDestFile(File sourceFile) {
        // The destination path is this file's path with the first dirSource-length characters cut
        // off. So every found path must start with exactly the dirSource string. With source
        // /a/src, file /a/src/x/Y.java and target /b, the result is /b/x/Y.java.
        int lenSrcDir = dtoArgs.getDirSource().length();
        int lenSrcFile = sourceFile.toString().length();

        String javaFilePath = sourceFile.toString().substring(lenSrcDir, lenSrcFile);
        File destFile = new File(Main.dtoArgs.getDirTarget(), javaFilePath);
        return destFile;
    }

    /**
     * Cancels the change of all java files, which are read from the required directory.
     */
    public void cancel() {
        cancel = true;
    }

    /**
     * Reads the licence file and stores its lines with comments around as licence text. <br>
     * <br>
     * Example: <br>
     * /* <br>
     * ... <br>
     * ...all lines... <br>
     * ... <br>
     * &#42&#47
     *
     * @return true if the licence text was created, false otherwise
     */
    private boolean addCommentsToLicence() {
        try {
            List<String> lines = TextFileHelper.readLines(dtoArgs.getFileLicence());

            if (lines == null || lines.isEmpty()) {
                return false;
            }

            StringBuffer sb = new StringBuffer("/*").append(StringHelper.CRLF);
            for (String line : lines) {
                line = line.trim();
                sb.append(" * ").append(line).append(StringHelper.CRLF);
            }
            sb.append(" */");

            dtoArgs.setTextLicence(sb.toString());
            return true;
        } catch (Exception e) {
            LOG.error(e);
        }

        return false;
    }
}

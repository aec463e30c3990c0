/*
 * Fills one shared argument object from a stored configuration, overridden by any "-key:value"
 * start arguments, then either rewrites the Java files under the source directory in the console
 * or opens the main window. main runs the two init steps in fixed order: the configuration lookup
 * in initConfiguration uses the application info that initApplicationInfo stores in APP. The
 * static dtoArgs and CFG are shared with the window, which can write the current values back
 * through saveConfig.
 */
package de.galtato.tools.code.addLicAut;

import de.galtato.lib.jfc.application.ApplicationInfo;
import de.galtato.lib.jfc.application.VendorInfo;
import de.galtato.lib.jfc.common.StringHelper;
import de.galtato.lib.jfc.common.Version;
import de.galtato.lib.jfc.config.ConfigurationException;
import de.galtato.lib.jfc.config.ConfigurationHelper;
import de.galtato.tools.code.addLicAut.dto.DtoArgs;
import de.galtato.tools.code.addLicAut.lib.AbstractJavaFileHelper;
import de.galtato.tools.code.addLicAut.view.FrmMain;
import de.galtato.tools.code.addlog4j.worker.JavaCodeChanger;

import java.awt.EventQueue;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Entry point of the tool, which adds a licence and an author to java classes.
 */
public class Main {
    /**
     * Apache Log4j - {@link Logger}
     */
    private static final Logger LOG = LogManager.getLogger(Main.class);

    /**
     * This is the reference to the {@link ApplicationInfo} instance of this application.
     */
    static ApplicationInfo APP;

    /**
     * The reference to the configuration file for the start arguments of this application.
     */
    static ConfigurationHelper CFG;

    /**
     * All java files will be saved in this encodings
     */
    public static final String CHARSET = "UTF-8";

    /**
     * The console/GUI start argument data.
     */
    public static final DtoArgs dtoArgs = new DtoArgs();

    /**
     * This list contains all ignored JAVA classes (no changes).
     */
    public static final List<String> ignoredClazzList = new ArrayList<>();

    /**
     * Configuration file: key: Source directory
     */
    public static final String KEY_SRC_DIR = "sourceDirectory";

    /**
     * Configuration file: key: Destination directory
     */
    public static final String KEY_DEST_DIR = "destinationDirectory";

    /**
     * Configuration file: key: Path to file, which contains the text for the "licence"
     */
    public static final String KEY_FILE_LIC = "licenceFile";

    /**
     * Configuration file: key: Text for the "@author"
     */
    public static final String KEY_TEXT_AUT = "textAuthor";

    /**
     * Starts the application in command line mode or GUI mode.
     *
     * @param args Console/command arguments. All arguments are <b>optional</b>. The start arguments are read from
     *             the configuration file first and are overridden by the delivered arguments.
     */
    public static void main(String[] args) {
        try {
            // Must run first, because initConfiguration looks up the configuration file through
            // APP.
            initApplicationInfo();
            initConfiguration(args);

            // Only a mode of "cmd", in any letter case, selects console processing; the empty
            // default mode or any other value opens the window.
            if (dtoArgs.getMode() != null && dtoArgs.getMode().equalsIgnoreCase("cmd")) {
                // All Java files found under the source directory are collected first and then
                // handed over with the shared arguments for one batch run.
                List<File> javaFiles = AbstractJavaFileHelper.searchJavaFiles(new File(dtoArgs.getDirSource()));
                JavaCodeChanger helper = new JavaCodeChanger(null, javaFiles, dtoArgs);
                helper.changeJavaFiles();
            } else {
                showFrmMain();
            }
        } catch (Exception e) {
            // Every failure ends here and is logged with its stack trace; the program then ends
            // without a window or a processing run.
            LOG.error(e.toString(), e);
        }
    }

    /**
     * Private default constructor.
     */
    private Main() {
        super();
    }

    /**
     * Prints the arguments for the command line mode
     */
    public static void printArguments() {
        System.out.println("*** Add licence and author to java classes ***");
        System.out.println("*** Copyright 2023 Jane Doe (www.vendor.example) ***" + StringHelper.CRLF);
        System.out.println("Arguments:");
        System.out.println("----------");
        System.out.println("-src:[dir]");
        System.out.println("-dest:[dir]");
        System.out.println("-licenceFile:[file]");
        System.out.println("-authorText:[text]");
        System.out.println("-mode:[cmd or gui, gui is default]" + StringHelper.CRLF);
        System.out.println("Example:");
        System.out.println("java -jar addLicenseAuthor.jar -mode:cmd");
        System.out.println("... this will use the file ~/.www-vendor-example/addLicAut/config/config.properties");
        System.out.print(StringHelper.CRLF);
    }

    /**
     * Shows the frmMain.
     */
    public static void showFrmMain() {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                // Nimbus is used only if it is installed; otherwise the loop ends without a change
                // and the platform default look and feel stays active.
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }

            // Swing components are built on the event dispatch thread, so the frame is created
            // inside invokeLater and not on the calling thread.
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // The private constructor can be called here because the anonymous class is
                    // nested in Main; the frame receives this instance.
                    Main me = new Main();
                    FrmMain frmMain = new FrmMain(me);
                    frmMain.setVisible(true);
                }
            });
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | UnsupportedLookAndFeelException e) {
            LOG.error(e);
        }
    }

    /**
     * Saves the local configuration file.
     */
    public static final void saveConfig() {
        try {
            // A null value is written as an empty string; on the next start initConfiguration
            // treats an empty or blank licence path as unset and falls back to the default licence
            // file.
            String src = (dtoArgs.getDirSource() == null) ? "" : dtoArgs.getDirSource();
            CFG.setString(KEY_SRC_DIR, src);

            String dest = (dtoArgs.getDirTarget() == null) ? "" : dtoArgs.getDirTarget();
            CFG.setString(KEY_DEST_DIR, dest);

            String lic = (dtoArgs.getFileLicence() == null) ? "" : dtoArgs.getFileLicence();
            CFG.setString(KEY_FILE_LIC, lic);

            String aut = (dtoArgs.getTextAuthor() == null) ? "" : dtoArgs.getTextAuthor();
            CFG.setString(KEY_TEXT_AUT, aut);
            // Only this call persists the values, so all four keys are set before it and are
            // written together.
            CFG.store();
        } catch (ConfigurationException e) {
            LOG.error(e);
        }
    }

    /**
     * Initializes the {@link ApplicationInfo} of this application.
     */
    private static void initApplicationInfo() throws Exception {
        try {
            Version appVersion = new Version("1.0.0");
            VendorInfo vendorInfo = VendorInfo.getInstance("www.vendor.example", "vendor-example", "https//www.vendor.example", "Jane Doe (www.vendor.example) ");
            // The result is kept in APP, which initConfiguration passes to
            // ConfigurationHelper.getConfig to find this tool's configuration file.
            APP = ApplicationInfo.getInstance("AddLicenceAuthor", "addLicAut", "www.vendor.example", "www-vendor-example", vendorInfo, appVersion);
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * Values are applied in two layers: first the four stored keys, then matching start arguments,
     * so an argument wins over the file. The mode is never read from or saved to the file and only
     * comes from "-mode:". Returns false only when loading the configuration fails.
     */
    private static boolean initConfiguration(String[] args) {
        try {
            if (args == null || args.length == 0) {
                // With no arguments only the usage text is printed; the stored configuration is
                // still loaded and used.
                printArguments();
            }

            File f;

            CFG = ConfigurationHelper.getConfig(APP);
            // Loaded before any read, so the getString calls below see the values stored on disk.
            CFG.load(); // Update the configuration

            dtoArgs.setDirSource(CFG.getString(KEY_SRC_DIR));
            dtoArgs.setDirTarget(CFG.getString(KEY_DEST_DIR));
            dtoArgs.setFileLicence(CFG.getString(KEY_FILE_LIC));
            dtoArgs.setTextAuthor(CFG.getString(KEY_TEXT_AUT));

            if (dtoArgs.getFileLicence() == null || dtoArgs.getFileLicence().trim().isEmpty()) {
                // new File(".") has no parent, so getParentFile gives null and the child path
                // resolves against the working directory; started in /home/u/tool this yields
                // /home/u/tool/doc/licence/default-lic.txt.
                f = new File(".");
                f = new File(f.getParentFile(), "doc/licence/default-lic.txt");
                dtoArgs.setFileLicence(f.getAbsoluteFile().toString());
            }

            System.out.println(StringHelper.CRLF);
            System.out.println("args[]");
            // Each argument is echoed and then matched by prefix; arguments with an unknown prefix
            // are ignored, and when a key is repeated the last non-blank value wins.
            for (int idx = 0; args.length > idx; idx++) {
                String arg = args[idx];
                System.out.println("arg[" + idx + "] = " + arg);

                if (arg.startsWith("-src:")) {
                    // The value is everything after the prefix, trimmed before use: "-src: /tmp/a
                    // " gives "/tmp/a".
                    String s = arg.substring(("-src:").length(), arg.length());

                    // A blank value such as "-src:" or "-src:   " keeps the value from the
                    // configuration file instead of clearing it.
                    if (!s.isEmpty() && !s.trim().isEmpty()) {
                        dtoArgs.setDirSource(s.trim());
                    }
                } else if (arg.startsWith("-dest:")) {
                    String s = arg.substring(("-dest:").length(), arg.length());

                    if (!s.isEmpty() && !s.trim().isEmpty()) {
                        dtoArgs.setDirTarget(s.trim());
                    }
                } else if (arg.startsWith("-licenceFile:")) {
                    String s = arg.substring(("-licenceFile:").length(), arg.length());

                    if (!s.isEmpty() && !s.trim().isEmpty()) {
                        dtoArgs.setFileLicence(s.trim());
                    }
                } else if (arg.startsWith("-authorText:")) {
                    String s = arg.substring(("-authorText:").length(), arg.length());

                    if (!s.isEmpty() && !s.trim().isEmpty()) {
                        dtoArgs.setTextAuthor(s.trim());
                    }
                } else if (arg.startsWith("-mode:")) {
                    String s = arg.substring(("-mode:").length(), arg.length());

                    if (!s.isEmpty() && !s.trim().isEmpty()) {
                        // The mode is stored as given after trimming; main compares it ignoring
                        // case, so "-mode:CMD" also selects console processing.
                        dtoArgs.setMode(s.trim());
                    }
                }
            }

            System.out.println(StringHelper.CRLF);
            return true;
        } catch (ConfigurationException e) {
            LOG.error(e);
            return false;
        }
    }
}

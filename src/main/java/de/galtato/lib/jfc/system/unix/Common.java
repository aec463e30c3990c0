package de.galtato.lib.jfc.system.unix;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.dialog.config.BrowserInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Helpers that locate programs by running the external whereis command and parsing its output.
 */
public class Common {

    /**
    * Checks, is the 'whereis'-command is available.
    *
    * @return true, if the  whereis' command is available, otherwise
    *         a value of false will be returned.
    */
    public static boolean chkCmdWhereIs() {
        // Define local working objects
        Process myWhereIsproc = null;

        // exec throws IOException when whereis cannot be started, giving false. If the process is
        // still running after the 100 ms pause, exitValue throws and also gives false. The exit
        // code itself is ignored.
        try {
            // Test the whereis-command and execute it.
            myWhereIsproc = Runtime.getRuntime().exec("whereis");
            // This code is exepted for the 'sleep' method.
            Thread.currentThread().sleep(100);
            Thread.currentThread().yield();
            // If the the above code has no exception, the 'whereis' seems to
            // exist.
            myWhereIsproc.exitValue();
            // Return a value 'true', to show, that the whereis-command may exist
            return true;
        } /* try */
        catch(Exception ex) {
            // If this exception occures, the whereis-command may not exist.
            return false;
        } /* catch */
    } /* chkCmdWhereIs() */

    /**
    * Runs the 'whereis' command.
    *
    * @param   parCommand    the name of the command to search for.
    *
    * @see  #getWhereIsCommand(String)
    */
    public static String cmdWhereIs(final String parCommand) {
        // Define local working objects
        String strTempCmd = null;
        String strTemp = null;
        StringBuffer sb = new StringBuffer("");
        Process myWhereIsProc = null;
        BufferedReader br = null;

        try {
            // Build the command line.
            if (parCommand == null) {
                // With no name, whereis looks itself up, so the call still produces output.
                strTempCmd = "whereis -b whereis";
            } else {
                // Runtime.exec(String) splits this line on whitespace, so a name containing spaces
                // becomes several arguments. -b limits the lookup to binaries.
                strTempCmd = "whereis -b " + parCommand;
            }

            // Call the ‘whereis’—command.
            myWhereIsProc = Runtime.getRuntime().exec(strTempCmd);
            // All output is read to the end of the stream before exitValue is consulted.
            br = new BufferedReader(new InputStreamReader(myWhereIsProc.getInputStream()));

            while ((strTemp = br.readLine()) != null) {
                sb.append(strTemp);
                // Every line gets a trailing newline, which getWhereIsCommand later removes with
                // trim.
                sb.append("\n");
            }

            // This code is exepted for the 'sleep' method.
            Thread.currentThread().sleep(100);
            // exitValue throws IllegalThreadStateException if whereis has not exited 100 ms after
            // its output ended. The catch then returns null and the collected output is discarded.
            Thread.currentThread().yield();
            // If the the above code has no exception, the process has terminated.
            // Read the exit value => if no exception has occured.
            myWhereIsProc.exitValue();

            // Return the result of the whereis-command.
            strTempCmd = sb.toString();
            return strTempCmd;
        } /* try */
        catch(Exception ex) {
            System.out.println("Error calling the 'whereis'-command.");
            de.galtato.lib.jfc.common.Error.Add(ex);
            return null;
        } /* catch */
    } /* cmdWhereIs(String) */

    /**
    * Checks the system for a browser.<br>
    *
    * This overloaded method searches for these common browsers:
    * - mozilla,
    * - netscape,
    * - opera.
    * - konqueror
    * - nautilus
    *
    * @return the BrowserInfo[]-object with the found netscape-information. If
    *         no browsers were found, a value of null will be returned.<br>
    *         The unix-command 'whereis' will be executed.
    */
    public static BrowserInfo[] findWebBrowser() {
        try {
            //Create an array of typical browsers.
            String[] sa = {"mozilla", "netscape", "opera", "konqueror", "nautilus"};
            // The five names are tried in this order, and found browsers keep that order in the
            // result.
            return findWebBrowser(sa);
        } /* try */
        catch(Exception ex) {
            de.galtato.lib.jfc.common.Error.Add(ex);
            return null;
        } /* catch */
    } /* findWebBrowser() */

    /**
    * Checks the system for a netscape-browser.
    *
    * @param   parBrowserSearch
    *             this parameter contains an array of strings with the
    *             names of all browsers, which should be searched for
    *             on the system.
    *
    * @return the BrowserInfo[]-object with the found netscape-information. If
    *         no browsers were found, a value of null will be returned.<br>
    *         The unix-command 'whereis' will be executed.
    *
    * @see  #getWhereIsCommand(String)
    */
    public static BrowserInfo[] findWebBrowser(final String[] parBrowserSearch) {
        // Define local working objects
        int intBrowserCount = 0;
        int intCounter = 0;
        String strNewCanditate = null;
        String strHelp = null;
        StringBuffer sb = null;
        File chkFile = null;
        // Fixed length of 10, matching the loop bound, so at most 10 names are tried and the array
        // cannot fill beyond its length. Unused slots stay null, so callers must stop at the first
        // null entry.
        BrowserInfo[] retVal = new BrowserInfo[10];
        BrowserInfo tempAnsw = null;

        try {


        	// Test parameters
            if (parBrowserSearch == null || parBrowserSearch.length == 0) {
                return null;
            }

            //Check, if the ‘whereis’—command is available.
            if (!chkCmdWhereIs()) {
                return null;
            }

            /*
            * Call the ‘whereis command for each browser and extract the
            * command, which must be called to load a file after calling
            * the unix-command whereis.
            */
            for (intCounter = 0; intCounter < parBrowserSearch.length && intCounter < 10;
                intCounter++) {

                strNewCanditate = parBrowserSearch[intCounter];

                if (strNewCanditate != null) {
                    // Run the unix—command 'whereis'.
                    strHelp = cmdWhereIs(strNewCanditate);
                    if (strHelp != null) {
                        // Get the 'real' command to access a file over a browser.
                        strHelp = getWhereIsCommand(strHelp);
                        if (strHelp != null) {
                            // Check, if the command really exists.
                            chkFile = new File(strHelp);
                            if (chkFile != null) {
                            	// whereis may report a directory, e.g. "/usr/lib/mozilla". The
                            	// search name is appended to give "/usr/lib/mozilla/mozilla", and
                            	// that path must then exist.
                            	if( chkFile.isDirectory()) {
                            		// Build complete program-name
                            		sb = new StringBuffer("");
                                            sb.append(strHelp);
                                            sb.append("/");
                                            sb.append(strNewCanditate);
                            		strHelp = sb.toString();
                            		// Check, if program exists
                            		chkFile = new File(strHelp);
                            		// If not, skip it.
                                    if (chkFile == null) {
                                    	continue;
                                    } /* if (chkFile == null) */
                                } /* if( chkFile.isDirectory()) */
                                // A direct path and a built one are both kept only if they exist.
                                // The entry keeps the search name as its name, not the path.
                                if( chkFile.exists()) {
                                    // The command seems to exist and seems valid.
                                    tempAnsw = new BrowserInfo(parBrowserSearch[intCounter],
                                    		strHelp, BrowserInfo.TYPE_SELECT_SYSTEM);
                                    retVal[intBrowserCount] = tempAnsw;
                                    intBrowserCount++;
                                } /* if( chkFile.exists()) */
                            } /* if (chkFile != null) */
                        } /* if (strHelp != null) */
                    } /* if (strHelp != null) */
                } /* if(strNewCanditate != null) */
            } /* for(intCounter=0... */

            // Return null, if the result array is empty.
            if (retVal == null || intBrowserCount <= 0) {
                return null;
            }
            return retVal;
        } /* try */
        catch(Exception ex) {
            de.galtato.lib.jfc.common.Error.Add(ex);
            return null;
        } /* catch */
    } /* findWebBrowser(String[]) */

    /**
    * Extract the 'whereis' command to load a file over the browser.<br>
    * Example: 'whereis showocx' results in the following output string:<br>
    * /usr/lib/showocx: /usr/bin/showocx.
    *
    * @param  parStream the String containing the output of the whereis-command.
    */
    public static String getWhereIsCommand(final String parStream) {
        // Define local working objects
        int intStart = 0;
        int intEnd = 0;
        String strRetVal = null;

        try {
            // Test, if parStream contains a value.
            if (Check.isEmptyTrim(parStream)) {
                // There is no valid stream => immediate leave.
                return null;
            }

            /*
            * Output of ‘whereis’ looks like that:<br>
            * /usr/lib/showocx: /usr/bin/showocx.
            *
            * The ':'- character is the separator between both outputs of
            * the complete output.
            * We're interested in the second output => result of ‘whereis’.
            * So, get the position of the ':'-character first.
            */
            intStart = parStream.indexOf(':');

            // Check, if the ':'-character was found.
            if (intStart == -1) {
                // Without a colon there is no "name:" header to split on.
                return null;
            }

            // Calculate the second part of the complete output.
            intEnd = parStream.length();

            // Example: "mozilla: /usr/bin/mozilla /usr/lib/mozilla\n" becomes "/usr/bin/mozilla
            // /usr/lib/mozilla" after the colon and trim, and then "/usr/bin/mozilla" after the
            // cut at the first space.
            strRetVal = parStream.substring(intStart+1, intEnd);
            strRetVal = strRetVal.trim();

            intStart = strRetVal.indexOf(' ');
            // After trim no space can sit at index 0, so a positive index means further locations
            // follow. Only the first location is kept.
            if( intStart > 0) {
                // Some more information after this string
                strRetVal = strRetVal.substring(0,intStart);
                strRetVal = strRetVal.trim();
            }
            // Check, if the resulting string is valid.
            if (!Check.isEmpty(strRetVal)) {
                return strRetVal;
            } else {
                return null;
            }
        } /* try */
        catch(Exception ex) {
            de.galtato.lib.jfc.common.Error.Add(ex);
            return null;
        } /* catch */
    } /* getWhereIsCommand(String) */

} /* class Common */

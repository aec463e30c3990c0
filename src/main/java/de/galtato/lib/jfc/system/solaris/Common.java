package de.galtato.lib.jfc.system.solaris;

import de.galtato.lib.jfc.dialog.config.BrowserInfo;

import java.io.File;

/**
 * Solaris variant of the browser lookup. Running and parsing whereis is delegated to the unix
 * Common.
 */
public class Common {

    /**
    * Checks, if the 'whereis'-command is available.
    *
    * @return true, if the  whereis' command is available, otherwise
    *         a value of false will be returned.
    */
    public static boolean chkCmdWhereIs() {
        return de.galtato.lib.jfc.system.unix.Common.chkCmdWhereIs();
    }

    /**
    * Runs the 'whereis' command.
    *
    * @param   parCommand    the name of the command to search for.
    *
    * @see  #getWhereIsCommand(String)
    */
    public static String cmdWhereIs(final String parCommand) {
        return de.galtato.lib.jfc.system.unix.Common.cmdWhereIs(parCommand);
    }

    /**
    * Checks the system for a netscape-browser.<br>
    *
    * @return the BrowserInfo[]-object with the found netscape-information. If
    *         no browsers were found, a value of null will be returned.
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
        String strNewCandidate = null;
        File chkFile = null;
        File execFile = null;
        // Fixed length of 10. Slots after the last found browser stay null, so callers must stop
        // at the first null entry.
        BrowserInfo[] retVal = new BrowserInfo[10];
        BrowserInfo tempAnsw = null;

        try {
            // Test parameters
            if (parBrowserSearch == null || parBrowserSearch.length == 0) {
                return null;
            }

            //Check anything relevant first
            try {
            	// The CDE location is probed before any whereis lookup, so a browser found there
            	// always takes slot 0 under the name "[default]". Any exception here is swallowed
            	// so that the whereis search still runs.
            	strNewCandidate = "/usr/dt/bin/netscape";
            	tempAnsw = new BrowserInfo("[default]", strNewCandidate, BrowserInfo.TYPE_SELECT_SYSTEM);
            	execFile = new File(strNewCandidate);
            	if(execFile.exists()) {
                    System.out.println("Found [default]:"+strNewCandidate);
                	retVal[intBrowserCount] = tempAnsw;
                	intBrowserCount=1;
            	}
            	else {
                    System.out.println("[default]-browser not found!"+strNewCandidate);
                    tempAnsw=null;
            	}
            }
            catch(Exception ex) {
            	// Ignore this error at all!!!
            }

            //Check, if the ‘whereis’—command is available.
            if (!chkCmdWhereIs()) {
                // Without whereis, null is returned even when the default entry has already been
                // stored.
                return null;
            }

            /*
            * Call the ‘whereis command for each browser and extract the
            * command, which must be called to load a file after calling
            * the unix-command whereis.
            */
            for (intCounter = 0; intCounter < parBrowserSearch.length && intCounter < 10;
                intCounter++) {

                // Only the first 10 names are examined, and null names are skipped.
                strNewCandidate = parBrowserSearch[intCounter];

                if (strNewCandidate != null) {
                    // Run the unix—command 'whereis'.
                    strNewCandidate = cmdWhereIs(strNewCandidate);
                    if (strNewCandidate != null) {
                        // Get the 'real' command to access a file over a browser.
                        strNewCandidate = getWhereIsCommand(strNewCandidate);
                        if (strNewCandidate != null) {
                            // Check, if the command really exists.
                            chkFile = new File(strNewCandidate);
                            // Unlike the default entry, a whereis result is not checked for
                            // existence. Only a path naming a directory is rejected.
                            if (chkFile != null && !chkFile.isDirectory()) {
                                // The command seems to exist and seems valid.
                                tempAnsw = new BrowserInfo(parBrowserSearch[intCounter],
                                        strNewCandidate, BrowserInfo.TYPE_SELECT_SYSTEM);
                                retVal[intBrowserCount] = tempAnsw;
                                intBrowserCount++;
                            }
                        }
                    }
                }
            } /* for(intCounter=0... */

            // Return null, if the result array is empty.
            if (retVal != null && intBrowserCount > 0) {
                return retVal;
            } else {
                return null;
            }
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
        return de.galtato.lib.jfc.system.unix.Common.getWhereIsCommand(parStream);
    }

} /* class Common */

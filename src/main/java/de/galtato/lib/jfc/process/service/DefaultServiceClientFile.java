/*
 * Client that hands a command to a running service by writing it into the shared communication
 * file, which the file server polls. The constructor validates the file and sets the init status.
 * send writes the trimmed command and ends in status end, or in error if writing fails.
 */
package de.galtato.lib.jfc.process.service;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.file.TextFile;

import java.io.File;

final class DefaultServiceClientFile extends AbstractServiceClient
{
    String myFile=null;
    DefaultServiceClientFile(AbstractService parService,String parFile) throws Exception
    {
        super(parService);
        myFile=parFile;
        initialize();
        setStatus(CL_STAT_INIT);        
        // Set after setStatus; a client's setStatus only stores the value.
        myType=DefaultService.COM_FILE;
    }
    // Fehler-Ereignis
    public void error(Exception parExc){myService.error(parExc);}
    /**
     * The file must already exist as a regular, readable and writable file. Otherwise an
     * IllegalArgumentException makes the constructor fail, which initClientFile reports as -1.
     */
    private void initialize() throws Exception
    {
        // Prüfe Parameter
        if(myFile==null)throw new IllegalArgumentException("Communication-File: Null!");
        File f=new File(myFile);
        if(f==null)throw new IllegalArgumentException("Communication-File: Null!");
        if(!f.isFile())throw new IllegalArgumentException("Communication-File: No correct file!");
        if(!f.canRead())throw new IllegalArgumentException("Communication-File: File is not readable!");
        if(!f.canWrite())throw new IllegalArgumentException("Communication-File: File is write-protected!");
    }    
    public void log(String parLog){myService.log("in (file): "+parLog);}
    // Senden
    public void send(String parCmd)
    {
        try
        {
            // Blank commands return early and keep the init status.
            if(Check.isEmptyTrim(parCmd))return;
            parCmd=parCmd.trim();            
            setStatus(CL_STAT_SEND);
            // The command goes into the file, where the server's next poll reads it.
            TextFile.Write(myFile,parCmd);
            setStatus(CL_STAT_END);
        } catch(Exception exc) {setStatus(CL_STAT_ERR); error(exc); return;}
    }
}

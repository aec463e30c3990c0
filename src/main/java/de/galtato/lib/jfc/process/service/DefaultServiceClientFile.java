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
        setStatus(0);        
        myType=DefaultService.COM_FILE;
    }
    // Fehler-Ereignis
    public void error(Exception parExc){myService.error(parExc);}
    private void initialize() throws Exception
    {
        boolean b=false;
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
            if(Check.isEmptyTrim(parCmd))return;
            parCmd=parCmd.trim();            
            setStatus(2);
            TextFile.Write(myFile,parCmd);
            setStatus(5);
        } catch(Exception exc) {setStatus(6); error(exc); return;}
    }
}

/*
 * Server thread that takes commands from a shared text file. The file doubles as a run marker:
 * empty or "0" means no server, and a running server writes "1" after every poll, so a second
 * server refuses to start. Each pass reads the file, fires any non-numeric text as a command to
 * the service, overwrites the file with "1" and sleeps for the watch interval. On "stop" it writes
 * "0" and finishes; after end() it does the same once the current pass completes.
 */
package de.galtato.lib.jfc.process.service;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.file.TextFile;

import java.io.File;

final class DefaultServiceServerFile extends AbstractServiceServer
{
    /**
     * Seconds between polls, 10 by default; setWatchIntervall keeps it within 1 to 60.
     */
    private int myWatchIntervall=10;
    DefaultServiceServerFile(AbstractService parService) throws Exception
    {
        super(parService);
        initialize();
        setStatus(SRV_STAT_INIT);        
        myType=DefaultService.COM_FILE;
    }
    // Fehler-Ereignis
    public void error(Exception parExc){myService.error(parExc);}
    // Lese Wach-Intervall
    int getWatchIntervall(){return myWatchIntervall;}
    // Initialisierung
    private void initialize() throws Exception
    {
        boolean b=false;
        // Prüfe Datei
        File f=myService.myFileCom;
        if(f==null)throw new IllegalArgumentException("Communication-File: Null!");
        // A missing file is created. An existing one must be a regular, readable and writable
        // file.
        if(!f.exists())b=f.createNewFile();
        else b=true;
        if(!b)throw new IllegalArgumentException("Communication-File: Can't create file!");
        if(!f.isFile())throw new IllegalArgumentException("Communication-File: No correct file!");
        if(!f.canRead())throw new IllegalArgumentException("Communication-File: File is not readable!");
        if(!f.canWrite())throw new IllegalArgumentException("Communication-File: File is write-protected!");
        // Prüfe auf Server
        String s=TextFile.Read(f);
        if(Check.isEmptyTrim(s))return;
        s=s.trim();
        // Any content other than empty or "0", such as the "1" a polling server writes, is treated
        // as a server already running. The ServiceException makes initServerFile return -1 without
        // logging.
        if(!s.equals("0"))throw new ServiceException("Server (file) is already running!");
    }
    // Log-Ereignis
    public void log(String parLog){myService.log("in (file): "+parLog);}
    public void run()
    {
        try
        {
            int t=0;
            boolean start=true; 
            setStatus(SRV_STAT_START);
            File myFile=myService.myFileCom;
            if(myFile==null)return;
            String s=null;
            while(myLife)
            {
              setStatus(SRV_STAT_WAITING);
	      s=TextFile.Read(myFile);
              // After the first pass, a "0" in the file is a stop request. On the first pass, a
              // "0" left by the last shutdown is just the idle marker.
              if(!start)
              {
                  if(s!=null && s.equals("0"))s="stop";
              }
              else start=false;              
              // Numbers such as the "1" marker are not commands. Text like "status" is trimmed,
              // logged and passed to the service.
              if(!Check.isEmptyTrim(s) && !Check.isNumeric(s))
	      {
                s=s.trim();
                setStatus(SRV_STAT_WORKING);
                log(s);
                fireCommand(s);                
	      }
              if(s!=null && s.equals("stop"))break;
              // Overwriting with "1" keeps the same command from firing again on the next poll and
              // marks the server as running.
              TextFile.Write(myFile,"1");
              setStatus(SRV_STAT_PAUSE);
              // Sleeps in one-second steps so that end() takes effect within about a second
              // instead of after the full interval.
              for(t=0;myLife && t<myWatchIntervall;t++)sleep(1000);
            }
            // Writing "0" marks the file as free again, so a later server can start on it.
            TextFile.Write(myFile,"0");            
            setStatus(SRV_STAT_END);
        } catch(Exception exc) {setStatus(SRV_STAT_ERR); error(exc); return;}
    }
    // Setze Wach-Intervall
    void setWatchIntervall(int parIntervall)
    {
        // Clamps the interval, e.g. 0 becomes 1 and 90 becomes 60.
        if(parIntervall<=0)parIntervall=1;
        if(parIntervall>60)parIntervall=60;
        myWatchIntervall=parIntervall;
    }
}

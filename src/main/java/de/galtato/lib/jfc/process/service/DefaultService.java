/*
 * Command-line service that either runs as a server or sends one command to a running instance.
 * The constructor builds the properties from the arguments plus an optional configuration file,
 * and sets up the log and error files. main() then checks the first argument. With "start" it
 * creates the file and UDP servers, starts those that initialised, and starts the service thread,
 * which idles until end(). Any other word is sent as a command through a UDP or file client, and
 * the instance ends. Servers report their state into myServerStatus, indexed by the COM_
 * constants, and endServer reads it to stop them.
 */
package de.galtato.lib.jfc.process.service;

import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.file.TextFile;
import de.galtato.lib.jfc.process.profile.PropertyOption;

import java.io.File;
import java.io.FileInputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.Properties;

public class DefaultService extends AbstractService
{
    /**
     * One status and one server per channel, indexed by COM_CON to COM_FILE; this class fills only
     * the UDP and file slots.
     */
    int[] myServerStatus=new int[4];
    AbstractServiceServer[] myServer=new AbstractServiceServer[4];   
    // Komunikations-Konstanten
    public static final int COM_CON=0;
    public static final int COM_STREAM=1;
    public static final int COM_UDP=2;
    public static final int COM_FILE=3;
    // Konstruktor
    public DefaultService(String[] parCmdArgs) throws Exception
    {
        super(parCmdArgs);
        initialize();
    }
    // Statische Prüfung der Consol-Argumente
    public static boolean chkArgs(String[] parCmd)
    {
        // Returns false, which makes main print the help, when there are no arguments or the first
        // one is "-h". Otherwise the first argument is the command, e.g. "start -comfile:svc.txt".
        if(parCmd==null)return false;
        if(parCmd.length<=0)return false;
        if(parCmd[0].equals("-h"))return false;
        return true;
    }
    // Fremder Befehl
    public void cmdOther(String parCommand)
    {
    }
    // Befehl: Reload
    public void cmdReload()
    {
    }
    // Befehl: Restart
    public void cmdRestart()
    {
    }
    // Befehl: Start
    public void cmdStart()
    {
        try
        {
            // Runs on myThread and polls the life flag once a second, so the thread ends about a
            // second after end().
            log("Service started");
            while(isLife())Thread.sleep(1000);            
        } catch(Exception exc){error(exc);}
    }
    // Befehl: Status
    public void cmdStatus()
    {
    }
    // Befehl: Stop
    public void cmdStop()
    {
        // end() stops the servers first; the log line is written afterwards.
        end();
        log("Service stopped");        
    }
    // Server beenden
    void endServer()
    {
        if(myServer==null)return;
        for(int i=0;i<myServer.length;i++)
        {
            if(myServer[i]!=null)
            {
                // Only servers that were set up and have not yet ended are told to end. Every
                // filled slot is cleared afterwards.
                if(myServerStatus[i]!=ServiceServer.SRV_STAT_UNDEF && myServerStatus[i]!=ServiceServer.SRV_STAT_END)
                {
                    myServer[i].end();
                    // For UDP, the command word is replaced by "stopdummy" and sent to the
                    // configured port through a UDP client, so the server thread receives one more
                    // datagram after its end() call.
                    if(i==DefaultService.COM_UDP)
                    {
                        myCmdArgs[0]="stopdummy";
                        initClientUdp();
                    }
                }
                myServer[i]=null;
                myServerStatus[i]=ServiceServer.SRV_STAT_UNDEF;
            }
        }
    }
    // Fehler-Event
    public void error(Exception parExc)
    {
        // Never throws. The error is queued with the common Error helper, and its last message is
        // appended to the error file if one is configured, creating the file first when missing.
        // Any failure along the way is ignored.
        try
        {
            // Wrapper-Fehler einreihen    
            de.galtato.lib.jfc.common.Error.Add(parExc);
            // Fehlermeldungen lesen
            StringBuffer sb=new StringBuffer("");
            sb.append(de.galtato.lib.jfc.common.Error.GetLastMsg());
            
            boolean b=false;
            if(myFileErr!=null)
            {
                if(!myFileErr.exists())b=myFileErr.createNewFile();
                else b=true;
                if(b && myFileErr.canWrite())TextFile.Append(myFileErr,sb.toString());
            }
        } catch(Exception exc){}
    }

    // Status feuern
    public void fireStatus(int parSerSrvType,int parStatus)
    {
        try
        {
            // The index is the server's myType. An out-of-range type such as the initial -1
            // throws, the exception is ignored, and nothing is recorded.
            myServerStatus[parSerSrvType]=parStatus;                    
        } catch(Exception exc){}
    }
    // Status feuern
    public void fireStatus(AbstractServiceServer parSerSrv,int parStatus)
    {
        fireStatus(parSerSrv.myType,parStatus);
    }
    // Status feuern
    public void fireStatus(ServiceServer parSerSrv,int parStatus)
    {
        // The cast means only AbstractServiceServer instances may be passed.
        AbstractServiceServer ass=(AbstractServiceServer)parSerSrv;
        fireStatus(ass.myType,parStatus);
    }
    
    // Service-Status abrufen
    public int getStatus()
    {
        return 0;
    }
    // Client starten
    private void initClient()
    {
        // Tries UDP first and falls back to the file only when UDP did not return 1. Each returns
        // 0 when its property is not set and -1 on error.
        if(initClientUdp()==1)return;
        if(initClientFile()==1)return;        
    }
    // Client über Datei
    private int initClientFile()
    {
        try
        {            
            String s=null;
            Object obj=null;                
            obj=myProperties.get("service.com.file");
            if(obj==null)return 0;
            s=(String)obj;
            if(Check.isEmptyTrim(s))return 0;
            s=s.trim();
            DefaultServiceClientFile cl=new DefaultServiceClientFile(this,s);
            cl.send(myCmdArgs[0]);
            // A blank command leaves the client in its init state, so 0 is returned.
            if(cl.getStatus()==ServiceClient.CL_STAT_END)return 1;
            else if(cl.getStatus()==ServiceClient.CL_STAT_ERR)return -1;
        }
        catch(Exception exc){error(exc); return -1;}
        return 0;
    }
    // Client über UDP
    private int initClientUdp()
    {
        try
        {            
            int i=0;
            String s=null;
            Object obj=null;                
            obj=myProperties.get("service.com.udp");
            if(obj==null)return 0;
            s=(String)obj;
            if(Check.isEmptyTrim(s))return 0;
            s=s.trim();
            // A port value that Check.isNumeric rejects counts as not configured. A numeric value
            // too large for int makes parseInt throw, which is logged and returns -1.
            if(!Check.isNumeric(s))return 0;          
            i=Integer.parseInt(s);
            DefaultServiceClientUDP cl=new DefaultServiceClientUDP(this,i);
            cl.send(myCmdArgs[0]);
            if(cl.getStatus()==ServiceClient.CL_STAT_END)return 1;
            else if(cl.getStatus()==ServiceClient.CL_STAT_ERR)return -1;
        }
        catch(Exception exc){error(exc); return -1;}
        return 0;
    }
    // Kommandozeilen-Parameter initialisieren
    private void initCmdParam() throws Exception
    {
        // Property-Parameter setzen
        PropertyOption po=new PropertyOption();
        // UDP-Port
        po.addSynonym("-comudp:","service.com.udp");
        // Kommunikations-Datei
        po.addSynonym("-comfile:", "service.com.file");
        // Log-Datei
        po.addSynonym("-log:","service.file.log");
        // Fehler-Datei
        po.addSynonym("-err:","service.file.err");
        // Konfigurations-Datei
        po.addSynonym("-cfg:","service.file.cfg");    
        // The synonyms include the trailing colon because fillProperties keeps it in the lookup
        // key, so "-log:svc.log" becomes service.file.log=svc.log.
        myProperties=po.fillProperties(myCmdArgs,myProperties);
    }
    // Kommunikations-Datei initialisieren
    private void initFileCom() throws Exception
    {
        String s=(String)myProperties.get("service.com.file");
        // Throws when no communication file is set, neither on the command line nor in the
        // configuration file.
        if(s==null)throw new IllegalArgumentException("Communication-File: Argument/Property not defined!");
        myFileCom=new File(s);
    }
    // Fehler-Datei initialisieren
    private void initFileErr() throws Exception
    {
        String s=(String)myProperties.get("service.file.err");
        if(s==null)return;
        myFileErr=new File(s);
    }
    // Log-Datei initialisieren
    private void initFileLog() throws Exception
    {
        String s=(String)myProperties.get("service.file.log");
        if(s==null)return;
        myFileLog=new File(s);
    }
    // Konstruktions-Aktionen
    private void initialize() throws Exception
    {
        // Order matters. Command-line values must be present before initProperties reads
        // service.file.cfg, and the error and log files are taken from the merged properties.
        myProperties=new Properties();
        // Parameter eintragen
        initCmdParam();
        // Properties aus Datei
        initProperties();
        // Fehler-Datei
        initFileErr();
        // Log-Datei
        initFileLog();
    }
    // Properties laden
    private void initProperties() throws Exception
    {
        if(myProperties==null)return;
        String f=(String)myProperties.get("service.file.cfg");
        if(f==null)return;
        File fi=new File(f);
        // A missing or unreadable configuration file is skipped silently.
        if(!fi.exists())return;
        if(!fi.canRead())return;        
        FileInputStream fis=new FileInputStream(fi);
        Properties p=new Properties();
        p.load(fis);
        fis.close();
        // Command-line values are copied over the file values, so they win. A config with
        // service.com.udp=5000 and the argument -comudp:6000 gives 6000.
        p.putAll(myProperties);
        myProperties=p;
    }
    // Server initialisieren
    private void initServer() throws Exception
    {
        boolean srv=false;
        // Server mit Datei-Kommunikation
        if(initServerFile()==1)srv=true;
        // Server mit UDP-Kommunikation
        if(initServerUDP()==1)srv=true;
        // Wenn kein Server
        if(!srv)throw new ServiceException("No server for communication defined!");
        // Server aktivieren / deaktivieren
        for(int i=0;i<myServer.length;i++)
        {
           if(srv)
           {               
              if(myServer[i]!=null)
              {                   
                 // Only servers whose recorded status is still init are started.
                 if(myServerStatus[i]==ServiceServer.SRV_STAT_INIT)myServer[i].start();
              }               
           }
           else
           {
               myServer[i]=null;
               myServerStatus[i]=ServiceServer.SRV_STAT_UNDEF;
           }
        }
        // Enables the endServer call in end().
        myServerActivation=srv;
    }
    // Server über Datei-Kommuniaktion
    private int initServerFile()
    {
        try
        {            
            String s=null;
            Object obj=null;                
            obj=myProperties.get("service.com.file");
            if(obj==null)return 0;
            s=(String)obj;
            if(Check.isEmptyTrim(s))return 0;
            s=s.trim();            
            myFileCom=new File(s);
            // The server constructor reports its status into myServerStatus, and 1 is returned
            // only if the file slot reads init. A ServiceException, such as a server already
            // running on the file, returns -1 without being logged; other failures go to error().
            myServer[DefaultService.COM_FILE]=new DefaultServiceServerFile(this);
            if(myServerStatus[DefaultService.COM_FILE]==ServiceServer.SRV_STAT_INIT)return 1;
            else if(myServerStatus[DefaultService.COM_FILE]==ServiceServer.SRV_STAT_ERR)return -1;
        } catch(ServiceException exc){return -1;}
        catch(Exception exc){error(exc); return -1;}
        return 0;
    }
    // Server über UDP
    private int initServerUDP()
    {
        try
        {            
            int i=0;
            String s=null;
            Object obj=null;                
            obj=myProperties.get("service.com.udp");
            if(obj==null)return 0;
            s=(String)obj;
            if(Check.isEmptyTrim(s))return 0;
            s=s.trim();
            if(!Check.isNumeric(s))return 0;          
            i=Integer.parseInt(s);
            // Same pattern as the file server, with the port parsed from service.com.udp.
            myServer[DefaultService.COM_UDP]=new DefaultServiceServerUDP(this,i);
            if(myServerStatus[DefaultService.COM_UDP]==ServiceServer.SRV_STAT_INIT)return 1;
            else if(myServerStatus[DefaultService.COM_UDP]==ServiceServer.SRV_STAT_ERR)return -1;
        } catch(ServiceException exc){return -1;}
        catch(Exception exc){error(exc); return -1;}
        return 0;        
    }
    // Log-Ereignis
    public void log(String parMsg)
    {
        try
        {
            // Every message goes to standard output. The log file line adds a short date-time
            // stamp and CRLF, e.g. "<date time>: Service started".
            System.out.println(parMsg);

            // Datum holen + formatieren
            DateFormat df=DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT);
            StringBuffer sb=new StringBuffer("");
            sb.append(df.format(new Date()));
            sb.append(": ");
            sb.append(parMsg);
            sb.append("\r\n");

            boolean b=false;
            if(myFileLog!=null)
            {
                // The log file is created on first use. Failures are ignored, so logging never
                // throws.
                if(!myFileLog.exists())b=myFileLog.createNewFile();
                else b=true;
                if(b && myFileLog.canWrite())TextFile.Append(myFileLog,sb.toString());
            }
        } catch(Exception exc){}
    }
    public void main()
    {
        try
        {
            if(myCmdArgs==null)end();
            if(myCmdArgs.length<1)end();
            // "start" is compared case-sensitively. Anything else, e.g. "stop" or "status", is
            // sent to a running instance.
            if(myCmdArgs[0].equals("start"))
            {
               initServer();
               // The service thread starts only when a server came up; otherwise initServer
               // throws, and the catch block calls error() and end().
               if(myServerActivation)myThread.start();
            }
            else
            {
               initClient();
               // Client mode is one-shot: after sending, the instance ends.
               end();
            }
        } catch(Exception exc)
        {
           error(exc);
           end();
        }
    }

    public static void main(String[] parsArgs)
    {
        try
        {            
            // Invalid arguments only print the help. Exceptions from construction print their
            // message.
            if(!chkArgs(parsArgs))printHelp();
            else
            {
                // Starte Service
                DefaultService me=new DefaultService(parsArgs);
                me.main();
            }
        }
        catch(Exception exc) {System.out.println(exc.getMessage());}
    }

    /**
     * Lists the arguments read by chkArgs and initCmdParam.
     */
    public static void printHelp()
    {
        System.out.println("*** Java-Service ***");
        System.out.println("java -jar [options] [jarfile] [args]");
        System.out.println("");
        System.out.println("[options]");
        System.out.println("   -server     start the service with the server-runtime");
        System.out.println("");
        System.out.println("[args]");
        System.out.println("   -h                      show this screen");
        System.out.println("   -comudp:[port]          communication over udp/port (optional)");
        System.out.println("   -comfile:[file]         communication over file (required)");
        System.out.println("   -log:[file]             log-file (optional)");
        System.out.println("   -err:[file]             error-file (optional)");
        System.out.println("   -cfg:[file]             configuration-file (optional)");
    }
}

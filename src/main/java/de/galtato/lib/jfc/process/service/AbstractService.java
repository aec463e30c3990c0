/*
 * Base for a service that runs its start command on its own thread and reacts to text commands.
 * The constructor wraps the object in a Thread whose run calls cmdStart. fireCommand maps command
 * words to the cmd methods. end stops the servers once they are activated and then clears the life
 * flag that start loops poll.
 */
package de.galtato.lib.jfc.process.service;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

// Abstrakter Basis-Service
public abstract class AbstractService implements Service,Runnable
{
    /**
     * Polled through isLife; end sets it to false.
     */
    boolean myLife = true;    
    boolean myPause = false;
    /**
     * Set once servers are started; end calls endServer only while it is true.
     */
    boolean myServerActivation=false;
    String myTitle = "JavaService";
    String[] myCmdArgs = null;
    Properties myProperties=null;
    Thread myThread=null;
    /**
     * Communication, configuration, log and error files. Subclasses set them from properties and
     * leave them null when not configured.
     */
    File myFileCom=null,myFileConf=null,myFileLog=null,myFileErr=null;
    InputStream myInputStream = System.in;
    OutputStream myOutputStream = System.out;
    OutputStream myErrorStream  = myOutputStream;
    OutputStream myLogStream = myOutputStream;
    AbstractService(String[] parCmdArgs)
    {
        myCmdArgs=parCmdArgs;
        // The thread is created here but not started; the subclass starts it after its servers are
        // up.
        myThread=new Thread(this);
    }
    // Befehl: Pause
    public void cmdPause()
    {
        myPause=true;
    }
    // Befehl: Wakeup
    public void cmdWakeup()
    {
        myPause=false;
    }
    // Beenden
    public void end()
    {
        if(myServerActivation)endServer();
        myLife=false;
    }
    // Abstrakter Befehl: Server killen
    abstract void endServer();
    // Befehl feuern
    public void fireCommand(ServiceServer parSerSrv,String parCommand)
    {
        // Matching ignores case, so "STOP" also stops. Any other word goes to cmdOther.
        if(parCommand.equalsIgnoreCase("start"))cmdStart();
        else if(parCommand.equalsIgnoreCase("restart"))cmdRestart();
        else if(parCommand.equalsIgnoreCase("reload"))cmdReload();
        else if(parCommand.equalsIgnoreCase("pause"))cmdPause();
        else if(parCommand.equalsIgnoreCase("wakeup"))cmdWakeup();
        else if(parCommand.equalsIgnoreCase("status"))cmdStatus();        
        else if(parCommand.equalsIgnoreCase("stop"))cmdStop();
        else cmdOther(parCommand);        
    }

    // Der Fehler-Outputstream
    public OutputStream getErrStream(){return myErrorStream;}
    // Der Inputstream
    public InputStream getInputStream(){return null;}
    // Der Log-Outputstream
    public OutputStream getLogStream(){return myOutputStream;}
    // Der Outputstream
    public OutputStream getOutStream(){return myOutputStream;}
    // Lebens-Status ?
    public boolean isLife() {return myLife;}
    // Ausführung
    public void run() { cmdStart();}
    // Parameter abrufen
    public Properties getProperties(){return myProperties;}    
}

/*
 * Base for server threads that receive commands for a service. A subclass run loop polls myLife,
 * which end clears. Received commands go through fireCommand to the service. Every setStatus both
 * stores the status and reports it to the service, which records it under this server's myType.
 */
package de.galtato.lib.jfc.process.service;

// Abstrakter Server
abstract class AbstractServiceServer extends Thread implements ServiceServer
{
    AbstractService myService=null;
    boolean myLife = true;
    /**
     * myType is this server's slot in the service's status table and stays -1 until a subclass
     * sets it.
     */
    int myStatus=-1,myType=-1;    
    AbstractServiceServer(AbstractService parService) throws Exception
    {
        if(parService==null)throw new IllegalArgumentException("parService is null!");
        myService=parService;
    }
    // Beenden
    public void end()
    {
        myLife=false;
    }
    // Fehler-Ereignis
    public void error(Exception parExc){myService.error(parExc);}
    // Befehl feuern
    public void fireCommand(String parOption)
    {
        if(myService!=null)myService.fireCommand(this,parOption);
    }
    // Status feuern
    public void fireStatus(int parStatus)
    {
        myService.fireStatus(this,parStatus);
    }
    // Status abfragen
    public int getStatus(){return myStatus;}
    // Log führen
    public void log(String parLog){myService.log("in: "+parLog);}
    // Status setzen
    public void setStatus(int parStatus){myStatus=parStatus;fireStatus(parStatus);}
}

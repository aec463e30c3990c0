/*
 * Base for clients that send one command to a running service. It keeps a status code and passes
 * errors and log lines to the owning service, adding an "in: " prefix to log lines.
 */
package de.galtato.lib.jfc.process.service;

// Abstrakter Client
abstract class AbstractServiceClient extends Thread implements ServiceClient
{
    AbstractService myService=null;
    /**
     * Both start at -1 until a subclass sets them.
     */
    int myStatus=-1,myType=-1;
    AbstractServiceClient(AbstractService parService) throws Exception
    {
        // Rejecting null here lets error and log call the service without further checks.
        if(parService==null)throw new IllegalArgumentException("parService is null!");
        myService=parService;
    }
    // Fehler-Ereignis
    public void error(Exception parExc){myService.error(parExc);}
    // Status abfragen
    public int getStatus(){return myStatus;}
    // Log führen
    public void log(String parLog){myService.log("in: "+parLog);}
    abstract public void send(String parLog);
    // Status setzen
    public void setStatus(int parStatus){myStatus=parStatus;}
}

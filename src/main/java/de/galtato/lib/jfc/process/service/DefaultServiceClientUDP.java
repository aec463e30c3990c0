/*
 * Client that sends one command as a UDP datagram to a service port, by default on the local host,
 * and briefly waits for a reply. Each send connects the socket, sends the trimmed command, waits
 * up to 10 ms for an answer to print, and closes the socket again. The status steps through
 * connect, send, receive and end, or goes to error on failure.
 */
package de.galtato.lib.jfc.process.service;

import de.galtato.lib.jfc.common.Check;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

final class DefaultServiceClientUDP extends AbstractServiceClient
{
    private DatagramSocket mySocket=null;
    private InetAddress myTargetUdpAdr=null;
    private int myTargetUdpPort=0;    
    DefaultServiceClientUDP(AbstractService parService,int parTargetUdpPort) throws Exception
    {
        super(parService);
        // Without an explicit address the target is the local host.
        myTargetUdpAdr=InetAddress.getLocalHost();
        myTargetUdpPort=parTargetUdpPort;
        mySocket=new DatagramSocket();        
        setStatus(CL_STAT_INIT);
        myType=DefaultService.COM_UDP;
    }
    DefaultServiceClientUDP(AbstractService parService,int parTargetUdpPort,InetAddress parTargetUdpAdr) throws Exception
    {
        super(parService);
        myTargetUdpAdr=parTargetUdpAdr;
        myTargetUdpPort=parTargetUdpPort;
        mySocket=new DatagramSocket();
        setStatus(CL_STAT_INIT);
        myType=DefaultService.COM_UDP;
    }    
    // Fehler-Ereignis
    public void error(Exception parExc){myService.error(parExc);}
    // Log-Ereignis
    public void log(String parLog){myService.log("in (udp): "+parLog);}
    // Senden
    public void send(String parCmd)
    {
        try
        {
            if(Check.isEmptyTrim(parCmd))return;
            parCmd=parCmd.trim();
            // Buffer of 1024 bytes; a longer reply is cut to fit.
            byte[] ba=new byte[1024];
            DatagramPacket dat=new DatagramPacket(ba,1024);
            setStatus(CL_STAT_CONNECT);            
            // send closes the socket when it finishes, so a second call opens a fresh one.
            if(mySocket.isClosed())mySocket=new DatagramSocket(); // closed by the send before
            mySocket.connect(myTargetUdpAdr,myTargetUdpPort);
            setStatus(CL_STAT_SEND);            
            // The command is encoded with the platform default charset.
            dat.setLength(parCmd.getBytes().length);
            dat.setData(parCmd.getBytes());
            mySocket.send(dat);
            // Warte auf Antwort             
            try
            {
                // Waits only 10 ms for a reply. A timeout or any other receive failure is ignored,
                // and the send still ends with status end.
                mySocket.setSoTimeout(10);
                setStatus(CL_STAT_RECEIVE);
                ba=new byte[1024];
                dat=new DatagramPacket(ba,1024);
                mySocket.receive(dat);
                String s=new String(dat.getData(),0,dat.getLength());
                // A reply of "stopdummy", the word endServer sends, is not printed.
                if(!s.equals("stopdummy"))System.out.println(s);
            }
            catch(Exception ece) {}
            mySocket.close();
            setStatus(CL_STAT_END);
        } catch(Exception exc) {mySocket.close(); setStatus(CL_STAT_ERR); error(exc); return;}
    }
}

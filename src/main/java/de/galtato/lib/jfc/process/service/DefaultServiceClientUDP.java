package de.galtato.lib.jfc.process.service;

import de.galtato.lib.jfc.common.Check;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

final class DefaultServiceClientUDP extends AbstractServiceClient
{
    private DatagramSocket mySocket=null;
    private InetAddress myTagetUdpAdr=null;
    private int myTagetUdpPort=0;    
    DefaultServiceClientUDP(AbstractService parService,int parTargetUdpPort) throws Exception
    {
        super(parService);
        myTagetUdpAdr=InetAddress.getLocalHost();
        myTagetUdpPort=parTargetUdpPort;
        mySocket=new DatagramSocket();        
        setStatus(0);
        myType=DefaultService.COM_UPD;
    }
    DefaultServiceClientUDP(AbstractService parService,int parTargetUdpPort,InetAddress parTargetUdpAdr) throws Exception
    {
        super(parService);
        myTagetUdpAdr=parTargetUdpAdr;
        myTagetUdpPort=parTargetUdpPort;
        mySocket=new DatagramSocket();
        setStatus(0);
        myType=DefaultService.COM_UPD;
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
            byte[] ba=new byte[1024];
            DatagramPacket dat=new DatagramPacket(ba,1024);
            setStatus(1);            
            if(mySocket.isClosed())mySocket=new DatagramSocket(); // closed by the send before
            mySocket.connect(myTagetUdpAdr,myTagetUdpPort);
            setStatus(2);            
            dat.setLength(parCmd.getBytes().length);
            dat.setData(parCmd.getBytes());
            mySocket.send(dat);
            // Warte auf Antwort             
            try
            {
                mySocket.setSoTimeout(10);
                setStatus(4);
                ba=new byte[1024];
                dat=new DatagramPacket(ba,1024);
                mySocket.receive(dat);
                String s=new String(dat.getData(),0,dat.getLength());
                if(!s.equals("stopdummy"))System.out.println(s);
            }
            catch(Exception ece) {}
            mySocket.close();
            setStatus(5);
        } catch(Exception exc) {mySocket.close(); setStatus(6); error(exc); return;}
    }
}

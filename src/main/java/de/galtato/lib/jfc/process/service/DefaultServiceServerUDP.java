/*
 * Serves UDP commands for a service. The constructor binds the port. Run loops receiving datagrams
 * and drops those whose sender address is on no local network interface. For each other datagram
 * it replies with the text prefixed "recieved: ", then logs the text and passes it to fireCommand.
 * "stop" is answered and forwarded before the loop ends, while "stopdummy" ends it with no reply
 * or forwarding. Status goes INIT, START, then WAITING and WORKING per datagram, and END after
 * close or ERR on any exception.
 */
package de.galtato.lib.jfc.process.service;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.NetworkInterface;

final class DefaultServiceServerUDP extends AbstractServiceServer {
	private DatagramSocket mySocket = null;

	// Konstruktor
	DefaultServiceServerUDP(AbstractService parService, int parUdpPort) throws Exception {
		// UDP

		super(parService);

		// A port that cannot be bound makes this throw to the caller, before
		// setStatus(SRV_STAT_INIT) runs.
		mySocket = new DatagramSocket(parUdpPort);

		super.setStatus(SRV_STAT_INIT);
		myType = DefaultService.COM_UDP;

	}

	public void error(Exception ex) {
		myService.error(ex);
	}

	public void log(String parLog) {
		myService.log("in (udp): " + parLog);
	}

	public void run() {
		try {
			super.setStatus(SRV_STAT_START);
			if (mySocket == null) {
				return;
			}

			String s_temp = null;
			String s_servercmd = null;
			int buffersize = 1024;

			byte[] buffer = null;
			DatagramPacket dat = null;

			while (myLife) {
				super.setStatus(SRV_STAT_WAITING);
				// A fresh buffer and packet are built each pass because the previous packet's data
				// was replaced by the reply; a datagram longer than 1024 bytes is cut to fit.
				buffer = new byte[buffersize];
				dat = new DatagramPacket(buffer, buffersize);
				mySocket.receive(dat);
				if (NetworkInterface.getByInetAddress(dat.getAddress()) == null) {
					continue; // commands come only from processes on this host
				}

				super.setStatus(SRV_STAT_WORKING);

				s_temp = new String(dat.getData(), 0, dat.getLength());
				if (s_temp.equals("stopdummy")) {
					break;
				}

				// Empfangenen String mit Praefix als Bestaetigung aufbauen
				s_servercmd = "recieved: " + s_temp;

				// und dem Client zurückgeschickt.
				byte[] ba = s_servercmd.getBytes();
				dat.setLength(ba.length);
				dat.setData(ba);
				// The packet still holds the sender's address and port from receive, so the reply
				// goes back to that sender.
				mySocket.send(dat);
				mySocket.disconnect();
				log(s_temp);
				super.fireCommand(s_temp);
				// Server stoppen?
				if (s_temp.equals("stop")) {
					break;
				}
				sleep(1000);
			}
			mySocket.close();
			super.setStatus(SRV_STAT_END);

		} catch (Exception e) {
			super.setStatus(SRV_STAT_ERR);
			error(e);
		}
	}
}

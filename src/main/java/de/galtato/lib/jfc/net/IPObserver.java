/*
 * Runs as a thread that polls a named network interface and calls update with an old and a new
 * address whenever its address list differs from the one seen on the previous poll. change
 * compares the current interface with the interface object kept in myOldIF and fills myAdrOld and
 * myAdrNew. run calls update only when change returns 1.
 */
package de.galtato.lib.jfc.net;

import de.galtato.lib.jfc.common.Error;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Observer für IP-Adressenänderungen.
 *
 */
public class IPObserver
	extends Thread
{

	private String myIF=null;
	private NetworkInterface myOldIF=null;
	private int myIntervall=60;
	private boolean myLife=true;
	private InetAddress myAdrOld=null;
	private InetAddress myAdrNew=null;

	public IPObserver(String parIF)
		throws Exception
	{
		super();

		if (parIF==null) throw new IllegalArgumentException("Interface is null!");
		myIF=parIF;
	}

	public IPObserver(String parIF, int parIntervall)
		throws Exception
	{
		super();

		if (parIF==null) throw new IllegalArgumentException("Interface is null!");

		myIF=parIF;
		setIntervall(parIntervall);
	}

	/**
	 * Clamps the value to 1..3600 seconds, so 0 becomes 1 and 5000 becomes 3600.
	 */
	public void setIntervall(int i)
	{
		if (i<=0) i=1;
		if (i>3600) i=3600;

		myIntervall=i;	
	}

	public int getIntervall()
	{
		return myIntervall;
	}

	/**
	 * Returns 1 on a change, 0 on none and -1 on an exception. Both address fields are reset
	 * first, so after a change either may stay null; for example, the first poll that finds the
	 * interface reports a null old address and its first address as new.
	 */
	private int change()
	{
		String s1=null, s2=null;
		NetworkInterface newIF=null;
		Enumeration newEnum=null, oldEnum=null;
		InetAddress newAdr=null, oldAdr=null;

		myAdrNew=null;
		myAdrOld=null;
		
		try
		{
			newIF=NetworkInterface.getByName(myIF);

			if (newIF==null)
			{
				if (myOldIF==null) return 0; // still not there: no change

				oldEnum=myOldIF.getInetAddresses();
				myOldIF=newIF;

				if (oldEnum!=null && oldEnum.hasMoreElements())
					myAdrOld=(InetAddress)oldEnum.nextElement();

				return 1;
			}

			newEnum=newIF.getInetAddresses();
	
			if (myOldIF==null)
			{
				myOldIF=newIF;

				if (newEnum!=null && newEnum.hasMoreElements())
					myAdrNew=(InetAddress)newEnum.nextElement();

				return 1;
			}
	
			oldEnum=myOldIF.getInetAddresses();
	
			// Addresses are paired by enumeration order, and the first differing pair or a new
			// address without a partner counts as a change.
			while (newEnum!=null && newEnum.hasMoreElements())
			{
				newAdr=(InetAddress)newEnum.nextElement();

				if (oldEnum!=null && oldEnum.hasMoreElements())
				{
					oldAdr=(InetAddress)oldEnum.nextElement();

					s1=newAdr.getHostAddress();
					s2=oldAdr.getHostAddress();

					if (!s1.equals(s2))
					{
						myOldIF=newIF;
						myAdrNew=newAdr;
						myAdrOld=oldAdr;

						return 1;
					}
				} else
				{
					myOldIF=newIF;
					myAdrNew=newAdr;

					return 1;
				}
			}
	
			// Old addresses left over mean one has gone.
			if (oldEnum!=null && oldEnum.hasMoreElements())
			{
				myOldIF=newIF;

				myAdrOld=(InetAddress)oldEnum.nextElement();

				return 1;
			}

			myOldIF=newIF;
		} catch (Exception e)
		{
			Error.Add(e);
			myOldIF=newIF;

			return -1;
		}

		return 0;
	}

	@Override
	public void run()
	{
		int t=0;

		while (myLife)
		{
			if (change()==1) update(myAdrOld, myAdrNew);

			t=0;
			// Waiting in one-second steps lets end take effect within about a second. An
			// interrupted sleep only cuts the current wait short.
			do
			{
				try
				{
				 sleep(1000);
				} catch (Exception e)
				{
					Error.Add(e);
					break;
				}

				++t;
			} while (myLife && t<myIntervall);
		}	
	}

	public void end()
	{
		myLife=false;
	}

	public void update(InetAddress parOld, InetAddress parNew)
	{
		/* abgeleitete Klasse sollte diese Methode overwriten */
	}

}

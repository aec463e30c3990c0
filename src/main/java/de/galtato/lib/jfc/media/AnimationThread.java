package de.galtato.lib.jfc.media;

import java.awt.Graphics;

/** Animiert die Bilder einer mitgegebenen Animation.
*/
public final class AnimationThread extends Thread
{
	/** Die zugeordnete Animation.
	*/
	private Animation myAnim = null;

	/** Lebensfähigkeit des Threads.
	*/
	private boolean myLife = true;

	/** Pausiere die Animation.
	*/
	private boolean myPause = true;

	/** Verzögerung in Millisekunden.
	*/
	private long myDelay = 0;

	/** Initialisiere das Bild.
	*/
	private boolean myInitImage = false;

	/** Allokiert ein neues Thread-Objekt.
	*/
	public AnimationThread(Animation parAnim)
	throws Exception
	{
		// Thread name shown in thread dumps.
		super("scp-ani");
		if (parAnim == null) throw new IllegalArgumentException("Parameter 'parAnim' can't be null");
		myAnim = parAnim;
		// Hinweis: Die Komponenten werden direkt aus "myAnim" entnommen!
		setPriority(myAnim.myPriority);
		// Needs myImg to be built already, so Animation must construct this thread only after its
		// own image setup.
		initialize();
	}


	/** Beendet den Thread.
	*/
	public void end()
	{
		// run() checks this flag after every sleep, so the thread stops within about 100 ms when
		// paused, or after the current delay when running.
		myLife = false;
	}


	/** Initialisiert den Thread.
	*/
	private void initialize()
	throws Exception
	{
		if (myAnim.myImg == null) throw new IllegalArgumentException("Parameter 'Image[]' can't be null");
		if (myAnim.myImg.length <= 0) throw new IllegalArgumentException("Parameter 'Image[]' can't be empty");
		if (myAnim.myComponent == null) throw new IllegalArgumentException("Parameter 'Component' can't be null");
		if (myAnim.myDelay < 0) myAnim.myDelay = 0;
		myDelay = myAnim.myDelay;
	}


	/** Veranlasst, dass wieder mit dem ersten Bild begonnen wird
		(im Pausenmodus wird es sofort gezeichnet).
	*/
	void initImage()
	{
		myInitImage = true;
	}


	/** Liefert den Wert des privaten Objektmembers "Life".
		@return
			Boolwert als primitiver Datentyp.
	*/
	boolean isLife()
	{
		return(myLife);
	}


	/** Liefert den Wert des privaten Objektmembers "Pause".
		@return
			Boolwert als primitiver Datentyp.
	*/
	boolean isPause()
	{
		return(myPause);
	}


	/** Führt die Thread Anwendungslogik aus.
	*/
	public void run()
	{
		try {

			// Vorbereiten.

			int idx = 0;
			int idxmax = myAnim.myImg.length;
			Graphics gra = null;

			// Schleife.

			while (myLife)
			{
				while (myPause && myLife) { sleep(100);
					// When paused, a pending initImage() draws the first image once, immediately.
					if (myInitImage)
					{
						idx = 0;
						if (myAnim.myComponent != null && myAnim.myImg[idx] != null)
						{
							gra = myAnim.myComponent.getGraphics();
							gra.drawImage(myAnim.myImg[idx], myAnim.myLeft, myAnim.myTop, myAnim.myComponent);
						}
						myInitImage = false;
					}
				}
				// Rechecked after the pause loop so that end() called during a pause draws no
				// further frame.
				if (myLife == false) return;

				if (myDelay > 0) sleep(myDelay);
				// When not paused, initImage() only resets the index, and the first image appears
				// on this draw.
				if (myInitImage) { idx = 0; myInitImage = false; }
				// Rechecked after the delay sleep so that end() called during it draws nothing
				// more.
				if (myLife == false) return;

				if (myAnim.myComponent != null && myAnim.myImg[idx] != null)
				{
					gra = myAnim.myComponent.getGraphics();
					gra.drawImage(myAnim.myImg[idx], myAnim.myLeft, myAnim.myTop, myAnim.myComponent);
				}

				// Wraps around. With 3 images the order is 0, 1, 2, 0, …
				if (++idx >= idxmax) idx = 0;
				this.yield();
			}

			// Beenden.

			myLife = false;

		} catch (Exception Err) { de.galtato.lib.jfc.common.Error.Add(Err); }
	}


	/** Setzt den Wert des privaten Objektmembers "Life".
		@param	newMyLife
			Boolwert als primitiver Datentyp.
	*/
	void setLife(boolean newMyLife)
	{
		myLife = newMyLife;
	}


	/** Setzt den Wert des privaten Objektmembers "Pause".
		@param	newMyPause
			Boolwert als primitiver Datentyp.
	*/
	void setPause(boolean newMyPause)
	{
		myPause = newMyPause;
	}


} // AnimationThread

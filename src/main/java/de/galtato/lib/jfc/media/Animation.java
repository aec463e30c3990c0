package de.galtato.lib.jfc.media;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/** Animiert ein mitgegebenes ImageIcon in der mitgegebenen Komponente.
*/
public final class Animation
{
	/** Das ImageIcon.
	*/
	ImageIcon[] myImgIco = null;

	/** Die Bilder.
	*/
	Image[] myImg = null;

	/** Die Komponente.
	*/
	JComponent myComponent = null;

	/** Die Verzögerung in Millisekunden.
	*/
	long myDelay = 0;

	/** Priorität des Threads.
	*/
	int myPriority = Thread.MIN_PRIORITY;

	/** Ort der Animation in Komponente (links).
	*/
	int myLeft = 0;

	/** Ort der Animation in Komponente (oben).
	*/
	int myTop = 0;

	/** Referenz zum Animations-Thread.
	*/
	private AnimationThread myAnimThread = null;


	/** Allokiert ein neues Objekt.
		@param	parImgIco
			Bilder die animiert werden sollen.
		@param	parComponent
			Komponente für die Animation.
		@param	parDelay
			Verzögerung der Animation.
	*/
	public Animation(ImageIcon[] parImgIco, JComponent parComponent, long parDelay)
	throws Exception
	{
		if (parImgIco == null) throw new IllegalArgumentException("Parameter 'parImageIcon' can't be null");
		// Rejected up front because initialize() needs at least one image.
		if (parImgIco.length <= 0) throw new IllegalArgumentException("Parameter 'parImageIcon' can't be empty");
		if (parComponent == null) throw new IllegalArgumentException("Parameter 'parComponent' can't be null");
		// A negative delay is clamped to 0, so frames follow each other with no sleep.
		if (parDelay < 0) parDelay = 0;
		myImgIco = parImgIco;
		myComponent = parComponent;
		myDelay = parDelay;
		// initialize() must run after the fields are set, because the thread reads myImg,
		// myComponent and myDelay while it is being constructed.
		initialize();
	}


	/** Destruktor.
		@throws	Throwable
			Wird von der Methode der Superklasse geworfen.
	*/
	protected void finalize()
	throws Throwable {
		// Only signals the thread to stop; it exits after its current sleep.
		if (myAnimThread != null) myAnimThread.end();
		super.finalize();
	}


	/** Liefert den Wert des Objektmembers "Component".
		@return
			Die Komponente.
	*/
	public JComponent getComponent()
	{
		return(myComponent);
	}


	/** Liefert den Wert des Objektmembers "Delay".
		@return
			Die Verzögerung in Millisekunden.
	*/
	public long getDelay()
	{
		return(myDelay);
	}


	/** Liefert den Wert des Objektmembers "ImageIcon".
		@return
			Die ImageIcons.
	*/
	public ImageIcon[] getImageIcon()
	{
		return(myImgIco);
	}


	/** Liefert den Wert des Objektmembers "LeftLocation".
		@return
			Linke Position.
	*/
	public int getLeft()
	{
		return(myLeft);
	}


	/** Liefert den Wert des Objektmembers "Priority".
		@return
			Priorität des Threads.
	*/
	public int getPriority()
	{
		return(myPriority);
	}


	/** Liefert den Wert des Objektmembers "TopLocation".
		@return
			Obere Position.
	*/
	public int getTop()
	{
		return(myTop);
	}


	/** Initialisiert den Thread.
	*/
	private void initialize()
	throws Exception
	{
		try
		{
			// Bilderanzahl in ImageIcon ermitteln.
			int idx = 0;
			int idx2 = 0;
			Image img = null;
			// Scratch array sized for the worst case; only the first idx2 entries are used.
			Image[] ia = new Image[myImgIco.length];
			for (idx = 0; idx < myImgIco.length; idx++)
			{
				try { img = myImgIco[idx].getImage(); } catch (Exception Ign) { }
				if (img != null) { ia[idx2] = img; idx2++; }
			}
			// At least one usable image is required, because the thread indexes myImg[0].
			if (idx2 <= 0) throw new IllegalArgumentException("Parameter 'parImageIcon' contains no correct images!");
			// Bilderanzahl allokieren und Bilder zuweisen.
			myImg = new Image[idx2];
			for (idx = 0; idx < idx2; idx++) myImg[idx] = ia[idx];
			// Thread initialisieren.
			if (myAnimThread == null)
			{
				// The thread starts immediately, but myPause is initially true, so it polls every
				// 100 ms until start() is called.
				myAnimThread = new AnimationThread(this);
				// Hinweis: Thread existiert, aber ist im Warteschlaf,
				// bis start() aufgerufen wird oder er beendet sich.
				myAnimThread.start();
			}
		}
		catch (Exception Err) { throw new Exception("Exception by initialize()!"); }
	}


	/** Zeichnet das erste Bild des ImageIcon.
	*/
	public void initImage()
	{
		// Requires a live thread. After stop() the field is null until start() runs again.
		myAnimThread.initImage();
	}


	/** Liefert den Wert "true", wenn die Animation gestartet wurde.
		@return
			Boolwert als primitiver Datentyp.
	*/
	public boolean isRunning()
	{
		if (myAnimThread == null) return(false);
		// True only when a thread exists and is not paused.
		if (myAnimThread.isPause() == false) return(true);
		return(false);
	}


	/** Pausiert den Animationsvorgang. Mit start() wird die Animation
		weitergeführt bzw. gestartet.
	*/
	public void pause()
	{
		try {
			if (myAnimThread == null) return;
			myAnimThread.setPause(true);
		} catch (Exception Err) { de.galtato.lib.jfc.common.Error.Add(Err); }
	}


	/** Setzt den Wert des Objektmembers "Component".
		@param	parComp
			Die Komponente.
	*/
	public void setComponent(JComponent parComp)
	{
		if (parComp == null) return;
		myComponent = parComp;
	}


	/** Setzt den Wert des Objektmembers "Delay".
		@param	newMyDelay
			Die Verzögerung in Millisekunden.
	*/
	public void setDelay(long newMyDelay)
	{
		// Values of 0 or less are ignored here, although the constructor accepts 0. The thread
		// copies the delay when it is created, so a change takes effect only after stop() and
		// start().
		if (newMyDelay <= 0) return;
		myDelay = newMyDelay;
	}


	/** Setzt den Wert des Objektmembers "ImageIcon".
		@param	newMyImgIco
			Die ImageIcons.
	*/
	public void setImageIcon(ImageIcon[] newMyImgIco)
	{
		if (newMyImgIco == null) return;
		if (newMyImgIco.length == 0) return;
		// Only the icon array is replaced. myImg is not rebuilt, so the running animation keeps
		// drawing the old images.
		myImgIco = newMyImgIco;
	}


	/** Setzt den Wert des Objektmembers "LeftLocation".
		@param	newMyLeft
			Linke Position.
	*/
	public void setLeft(int newMyLeft)
	{
		// Position values are read on every frame, so they take effect on the next draw.
		if (newMyLeft < 0) newMyLeft = 0;
		myLeft = newMyLeft;
	}


	/** Setzt den Wert des Objektmembers "Priority".
		@param	newMyPriority
			Priorität des Threads.
	*/
	public void setPriority(int newMyPriority)
	{
		// Clamped to the range MIN_PRIORITY to MAX_PRIORITY and applied to the running thread
		// immediately.
		if (newMyPriority <= Thread.MIN_PRIORITY) newMyPriority = Thread.MIN_PRIORITY;
		if (newMyPriority >= Thread.MAX_PRIORITY) newMyPriority = Thread.MAX_PRIORITY;
		myPriority = newMyPriority;
		if (myAnimThread != null) myAnimThread.setPriority(myPriority);
	}


	/** Setzt den Wert des Objektmembers "TopLocation".
		@param	newMyTop
			Obere Position.
	*/
	public void setTop(int newMyTop)
	{
		if (newMyTop < 0) newMyTop = 0;
		myTop = newMyTop;
	}


	/** Startet oder führt den Animationsvorgang weiter.
	*/
	public void start()
	{
		try {
			// A new thread takes a fresh snapshot of the delay and restarts at the first image.
			if (myAnimThread == null) { myAnimThread = new AnimationThread(this); myAnimThread.start(); }
			myAnimThread.setPause(false);
		} catch (Exception Err) { de.galtato.lib.jfc.common.Error.Add(Err); }
	}


	/** Stoppt den Animationsvorgang.
	*/
	public void stop()
	{
		try {
			if (myAnimThread == null) return;
			myAnimThread.end();
			// end() only sets a flag. The old thread exits after its current sleep, while start()
			// creates a separate new one.
			myAnimThread = null; // start() begins with a new thread
		} catch (Exception Err) { de.galtato.lib.jfc.common.Error.Add(Err); }
	}


} // Animation

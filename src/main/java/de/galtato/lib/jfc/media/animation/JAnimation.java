package de.galtato.lib.jfc.media.animation;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JComponent;

/**
 * Animations-Klasse fuer jedwede Art von Animationen<br>
 *
 *                          Beschreibung:
 *
 * <p>
 *    JAnimation ist eine einer Swing-Komponente konforme Komponente.
 *    In ihr werden Animationen dargestellt.
 *    Animationen werden in Animationsdaten-Klassen aufbereitet, mit denen
 *    man JAnimation konstruieren kann.
 * </p>
 *
 * @see de.galtato.lib.jfc.media.animation.AnimationData
 * @see de.galtato.lib.jfc.media.animation.AnimationSetup
 *
 */

public class JAnimation extends JComponent {
                           // Referenz auf Animations-Daten-Element
    private AnimationData myAniData = null;
                           // Referenz auf Animations-Setups
    private AnimationSetup myAniSetup = null;
                           // Referenz auf Animations-Engine
    private AnimationEngine myAniEngine = null;
                           // Referenz auf Image-Array-Tracker
    private MediaTracker myTracker = null;
                           // Name der Animation
    String myTitle = null;
                           // Start-Icon der Animation
    Image myStartImages = null;
                           // Bild-Array der Animation
    Image[] myImages = null;
                           // Aktuelles Bild
    int myCurrentImage = 0;
                           // Geschwindigkeit der Animation
    long myDelay = 30;
                           // Animations-Flag
    boolean isAnimation = false;


   /**
	 * Erzeugt ein neues JAnimation-Objekt ohne Inhalte<br>
	 *
	 * @<b>Methode</b>&nbsp; JAnimation()<br>
	 *
	 */
    public JAnimation( ) {
    }

   /**
	 * Erzeugt ein neues JAnimation-Objekt<br>
	 *
	 * @param  parAniData   AnimationData
	 *
	 * @<b>Methode</b>&nbsp; JAnimation(...)<br>
	 *
	 * @throws Exception Diverse Exceptions
	 *
	 */
    public JAnimation( AnimationData parAniData ) throws Exception {

        // Index 0 selects the first setup in the AnimationData.
        setAnimation( parAniData, 0 );
    }

   /**
	 * Erzeugt ein neues JAnimation-Objekt<br>
	 *
	 * @param  parAniData   AnimationData
     * @param  parIdx       int   (Animations-Setup)
	 *
	 * @<b>Methode</b>&nbsp; JAnimation(...)<br>
	 *
	 * @throws Exception Diverse Exceptions
	 *
	 */
    public JAnimation( AnimationData parAniData, int parIdx ) throws Exception {

        setAnimation( parAniData, parIdx );
    }

   /**
	 * Erzeugt ein neues JAnimation-Objekt<br>
	 *
	 * @param  parAniData   AnimationData
     * @param  parAniTitle  String (Animations-Setup)
	 *
	 * @<b>Methode</b>&nbsp; JAnimation(...)<br>
	 *
	 * @throws Exception Diverse Exceptions
	 *
	 */
    public JAnimation( AnimationData parAniData, String parAniTitle ) throws Exception {

        setAnimation( parAniData, parAniTitle );
    }

   /**
	 * Erzeugt ein neues JAnimation-Objekt<br>
	 *
	 * @param  parAniSetup  AnimationSetup
	 *
	 * @<b>Methode</b>&nbsp; JAnimation(...)<br>
	 *
	 * @throws Exception Diverse Exceptions
	 *
	 */
    public JAnimation( AnimationSetup parAniSetup ) throws Exception {

        setAnimation( parAniSetup );
    }

   /**
	 * Räumt die Animation auf<br>
	 *
	 * @<b>Methode</b>&nbsp; clearAnimation()<br>
	 *
	 */
    private void clearAnimation() {
        					 /* Engine stoppen */
        if( myAniEngine != null )
            myAniEngine.aniStop();

        // The engine is stopped above before the references are dropped, so no running loop is
        // left behind.
        myImages  = null;
        myStartImages = null;
        // Delay stays 0 until initAnimation reloads it from the setup.
        myDelay   = 0;
        myCurrentImage = 0;
        myTitle   = null;
        myTracker = null;
        myAniData = null;
        myAniSetup = null;
        myAniEngine = null;
    }

   /**
	 * Gibt Referenz auf die interne AnimationData zurück<br>
	 *
	 * @return  AnimationData
	 *
	 * @<b>Methode</b>&nbsp; getAnimationData()<br>
	 *
	 */
    public AnimationData getAnimationData(){
        return myAniData;
    }

   /**
	 * Gibt Referenz auf das interne Animations-Setup zurück<br>
	 *
	 * @return  AnimationSetup
	 *
	 * @<b>Methode</b>&nbsp; getAnimationSetup()<br>
	 *
	 */
    public AnimationSetup getAnimationSetup(){
        return myAniSetup;
    }

   /**
	 * Holt die Geschwindigkeit/Wartezeit zwischen den Bildern<br>
	 *
	 * @return  long delay
	 *
	 * @<b>Methode</b>&nbsp; getDelay()<br>
	 *
	 */
    public long getDelay(){
        return myDelay;
    }

   /**
	 * Initialisiert die Animation<br>
	 *
	 * @param  parInitAniImg    boolean (Neustart)
	 *
	 * @return boolean gelungen
	 *
	 * @<b>Methode</b>&nbsp; initAnimation(...)<br>
	 *
	 */
    private boolean initAnimation( boolean parInitAniImg ) {
        try{
                                             // Aktuelles Bild zurücksetzen
            if( parInitAniImg )
                myCurrentImage = 0;

            // Reloaded from the setup on every init, replacing any value set through setDelay; the
            // int is widened to long.
            myDelay = myAniSetup.getDelay();
											// Bilddaten ermitteln
            if( myImages == null ) {
            	// The index is looked up again by title, not taken from the setAnimation caller.
            	int i = myAniData.getIdx( myTitle );
                                             // Alle Bilder asynchron anfordern
                myAniData.asyncGetAll( i, 0 );
                                             // Warten bis Inhalt da
                myAniData.waitLoad( i, 10 );
                                             // Prüfen, ob geladen
                if( myAniData.chkState( i ) != 3 ){
                    // Any chkState result other than 3 counts as not loaded.
                    System.out.println( "Error loading animation: '" + myTitle + "'!" );
                	return false;
                }
                                             // PreviewImages übergeben
                myStartImages = myAniData.getPreview( i );
    											// Array anfordern
                myImages = myAniData.getAll( i );
                // A missing array aborts like a failed load; update() then shows only the preview.
                if( myImages == null ){
                    System.out.println( "Error loading animation: '" + myTitle + "'!" );
                	return false;
                }
                                             // Image-Array überwachen
                myTracker = new MediaTracker( this );
                                             // Images zählen
                for( int t = 0; t < myImages.length; t++ )
                                             // Image zählen
                    myTracker.addImage( myImages[ t ], 0 );
                                             // Lade-Überwachung
                myTracker.waitForID( 0, 30000 );
                                             // Lade-Informationen
                if( ( myTracker.statusID( 0, false ) & MediaTracker.ERRORED ) != 0 ){
                    // Only the ERRORED flag fails here; if the 30-second wait runs out while
                    // images are still loading, initialisation continues.
                    System.out.println( "Error tracking animation: '" + myTitle + "'!" );
                	return false;
                }
            }
                                 				// Engine initialisieren
            if( ! initEngine() )
                return false;

            return true;
        }catch( Exception e ){
            // Any exception, including an interrupted wait, is logged and turned into false, so
            // setAnimation reports it as "can't be loaded".
            de.galtato.lib.jfc.common.Error.Add( e );
        	return false;
		}
    }

   /**
	 * Initialisiert die Animations-Engine<br>
	 *
	 * @return boolean gelungen
	 *
	 * @<b>Methode</b>&nbsp; initEngine()<br>
	 *
	 */
    private boolean initEngine() {
        // An existing engine is reused, so repeated calls never start a second loop.
        try{
                                                // Schon initialisiert?
            if( myAniEngine != null )
                return true;
                                  				// Engine fixen
            switch( myAniSetup.getEngineType() ){
       			case AnimationSetup.ENGTYPE_LOOP:
                    // Only ENGTYPE_LOOP builds an engine, which is started immediately.
                    AnimationLoop al = new AnimationLoop( this );
                    myAniEngine = al;
                    al.start();
                    return true;
                // ENGTYPE_TIMER and unknown types leave myAniEngine null and return false.
                case AnimationSetup.ENGTYPE_TIMER:
                    break;
            }

            return false;
        }catch( Exception e ){
            de.galtato.lib.jfc.common.Error.Add( e );
        	return false;
		}
    }

   /**
	 * Setzt das aktuelle Bild auf das nächste Bild fort<br>
	 *
	 * @<b>Methode</b>&nbsp; nextCurrentImage()<br>
	 *
	 */
    void nextCurrentImage(){
                                    // Keine Bilder?
        if( myImages == null )
            return;
                                    // Image erhöhen
        myCurrentImage = ( myCurrentImage + 1 ) % myImages.length;
    }

   /**
	 * Zeichnet eine Animation ohne Hintergrund<br>
	 *
	 * @param g Graphics (von Java) auf dem gezeichnet wird
	 *
	 * @<b>Methode</b>&nbsp; paint(...)<br>
	 *
	 */
    @Override
    public void paint(Graphics g) {
                                    // An update() weiterreichen
        update( g );
    }

   /**
	 * Hält Animation an<br>
	 *
	 *  @<b>Methode</b>&nbsp; pause()<br>
	 *
	 */
	public void pause() {

        // Needs a loaded animation: if initEngine fails, myAniEngine stays null. After stop() this
        // creates and starts a fresh loop before pausing it.
        initEngine();                   // again after stop()
        myAniEngine.aniPause();
	}

   /**
	 * Setzt Animation fort<br>
	 *
	 *  @<b>Methode</b>&nbsp; restart()<br>
	 *
	 */
	public void restart() {

        initEngine();                   // again after stop()
        myAniEngine.aniRestart();
	}

   /**
	 * Setzt neue Animation (erste Animation der AnimationData)<br>
	 *
	 * @param parAniData  AnimationData (Animationsdaten)
	 * @throws Exception  diverse Exceptions
	 *
	 */
    public void setAnimation( AnimationData parAniData ) throws Exception {

    	setAnimation( parAniData, 0 );
    }

   /**
	 * Setzt neue Animation<br>
	 *
     * @param parAniData  AnimationData (Animationsdaten)
	 * @param parIdx int   (Index der Animation)
	 *
	 * @throws Exception  diverse Exceptions
	 *
	 */
    public void setAnimation( AnimationData parAniData, int parIdx ) throws Exception {
    	String s;

        if( parAniData == null )
            throw new IllegalArgumentException( "parAniData is null!" );
	    // Clamped into range; e.g. with 5 animations, -2 becomes 0 and 9 becomes 4. With an empty
	    // AnimationData the index ends at -1.
	    if( parIdx <= 0 ) parIdx = 0;
    	if( parIdx >= parAniData.getCount() ) parIdx = parAniData.getCount() - 1;
		s = parAniData.getTitle( parIdx );
	    // Checked before clearAnimation, so bad input leaves the current animation running.
	    if( s == null )
            throw new IllegalArgumentException( "parAniData.AniTitle doesn't exist in parAniData!" );
        // Stops the old engine and drops the old images before the new references are set.
        clearAnimation();
		myTitle = s;
		myAniData = parAniData;
		myAniSetup = parAniData.getAnimationSetup( parIdx );
		myStartImages = parAniData.getPreview( parIdx );
        // On failure, title, data and setup stay assigned while myImages may be null, so update()
        // falls back to the preview.
        if( ! initAnimation( true ) )
			throw new Exception( "Animation '" + myTitle + "'can't be loaded!" );
    }

   /**
	 * Setzt neue Animation<br>
	 *
	 * @param parAniData  AnimationData (Animationsdaten)
	 * @param parAniTitle String (Titel der Animation)
	 *
	 * @throws Exception  diverse Exceptions
	 *
	 */
    public void setAnimation( AnimationData parAniData, String parAniTitle ) throws Exception {
    	int i;

        if( parAniTitle == null )
            throw new IllegalArgumentException( "parAniTitle is null!" );
	    if( parAniData == null )
            throw new IllegalArgumentException( "parAniData is null!" );
        // A negative index means the title is not in the data; this is rejected before anything is
        // cleared.
        i = parAniData.getIdx( parAniTitle );
	    if( i < 0 )
            throw new IllegalArgumentException( "parAniTitle doesn't exist in parAniData!" );
        clearAnimation();
        myTitle = parAniTitle;
		myAniData = parAniData;
		myAniSetup = parAniData.getAnimationSetup( i );
		myStartImages = parAniData.getPreview( i );
        if( ! initAnimation( true ) )
			throw new Exception( "Animation '" + myTitle + "'can't be loaded!" );
    }

   /**
	 * Setzt neue Animation<br>
	 *
	 * @param parAniSetup   AnimationSetup
	 * @throws Exception    diverse Exceptions
	 *
	 */
    public void setAnimation( AnimationSetup parAniSetup) throws Exception {

        if( parAniSetup == null )
            throw new IllegalArgumentException( "parAniSetup is null!" );
        clearAnimation();
        myTitle		   = parAniSetup.getTitle();
		// A new AnimationData is built around this single setup, and the preview is then looked up
		// by its title.
		myAniData      = new AnimationData( parAniSetup );
        myAniSetup     = parAniSetup;
		myStartImages = myAniData.getPreview( myTitle );
        if( ! initAnimation( true ) )
			throw new Exception( "Animation '" + myTitle + "'can't be loaded!" );
    }

   /**
	 * Legt neue Geschwindigkeit fest<br>
	 *
     * @param parDelay long (neue Geschwindigkeit/Wartezeit)
	 *
	 */
    public void setDelay( long parDelay ){
        // Negative delays become 0; the value holds only until the next setAnimation reloads the
        // setup's delay.
        if( parDelay < 0 ) parDelay = 0;
        myDelay = parDelay;
    }

   /**
	 * Zeigt erstes Bild an.<br>
	 *
	 *  @<b>Methode</b>&nbsp; showFirst()<br>
	 *
	 */
	public void showFirst() {

        initEngine();                   // again after stop()
        myAniEngine.aniShowFirst();
	}

   /**
	 * Zeigt letztes Bild an.<br>
	 *
	 *  @<b>Methode</b>&nbsp; showLast()<br>
	 *
	 */
	public void showLast() {

        initEngine();                   // again after stop()
        myAniEngine.aniShowLast();
	}

   /**
	 * Zeigt nächstes Bild an.<br>
	 *
	 *  @<b>Methode</b>&nbsp; showNext()<br>
	 *
	 */
	public void showNext() {

        initEngine();                   // again after stop()
        myAniEngine.aniShowNext();
	}

   /**
	 * Zeigt Vorschaubild an.<br>
	 *
	 *  @<b>Methode</b>&nbsp; showPreview()<br>
	 *
	 */
	public void showPreview() {

        // Goes through the engine's first image, not myStartImages.
        showFirst();
	}

   /**
	 * Zeigt vorheriges Bild an.<br>
	 *
	 *  @<b>Methode</b>&nbsp; showPrevious()<br>
	 *
	 */
	public void showPrevious() {

        initEngine();                   // again after stop()
        myAniEngine.aniShowPrevious();
	}

   /**
	 * Startet Animation<br>
	 *
	 * @<b>Methode</b>&nbsp; start()<br>
	 *
	 */
    public void start() {

        // Reset before the engine starts so playback begins at frame 0.
        myCurrentImage = 0;
        initEngine();                   // again after stop()
        myAniEngine.aniStart();
    }

   /**
	 * Stoppt Animation<br>
	 *
	 * @<b>Methode</b>&nbsp; stop()<br>
	 *
	 */
    public void stop() {
       			  					 // Schon beendet?
        if( myAniEngine == null )
            return;

        myAniEngine.aniStop();
        // Cleared so the next control call builds a fresh engine through initEngine.
        myAniEngine = null;
    }

   /**
	 * Zeichnet Animation auf Hintergrund
	 * (ohne Bildinhalt wird das Vorschaubild gezeichnet)
	 *
	 * @param g       Graphics (von Java) auf dem gezeichnet wird
	 *
	 * @<b>Methode</b>&nbsp; update(...)<br>
	 *
	 */
    @Override
    public void update(Graphics g) {

        try{
                                       			// Bildinhalt da?
            if( myImages == null ) {
                // With neither frames nor preview, nothing is drawn.
                if( myStartImages == null )
                    return;
                // Drawn unscaled at the top-left corner, regardless of the component size.
                g.drawImage( myStartImages, 0, 0, this );
            }
            else
                g.drawImage( myImages[ myCurrentImage ], 0, 0, this );
        }catch( Exception e ){
            // Painting errors are logged with the frame index and swallowed, so one bad frame does
            // not break repainting.
            de.galtato.lib.jfc.common.Error.Add( e, "CurrentImage = "          + Integer.toString( myCurrentImage ) );
        }
    }
}

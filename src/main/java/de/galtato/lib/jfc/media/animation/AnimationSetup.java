package de.galtato.lib.jfc.media.animation;

import java.awt.Image;
import java.net.URL;

/**
 * Klasse, die ein Setup von Animationen darstellt<br>
 *
 *                          Beschreibung:
 *
 * <p>
 *    Diese Klasse stellt ein Setup von Daten dar, die von einer Animation
 *    benötigt werden, wenn sie ein Setup verwenden muss.<br>
 *    &nbsp;<br>
 *    Eine Animation, die ihre Daten von einer AnimationData bezieht, kann ein
 *    internes Setup über diese Klasse beziehen, muss sie aber nicht.<br>
 * </p>
 *
 * @see de.galtato.lib.jfc.media.animation.AnimationData
 * @see de.galtato.lib.jfc.media.animation.JAnimation
 *
 */
public class AnimationSetup {
							 // Manipulations-Schutz
	private boolean myLock    = false;
                             // Animations Name
    private String  myTitle           = null;
                             // Resourcen-Typ
    private Class   resClass          = null;
                             // File-Url
    private URL     urlStart          = null;
                             // Pfad zu Animation (ohne fortlaufende Nummer & Endung)
    private String  linkStart         = null;
                             // Filenamens-Endung
    private String  linkEnd           = null;
                             // Anzahl Bilder in der Animation
    private int     imgCount          = 0;
                             // Führende Nullen
    private boolean leadZero          = false;
                             // Diese Anzahl führender Nullen
    private int     leadZeroMax       = 0;
                             // Zählbasis
    private int     countBase         = 0;
                             // Animations-Geschwindigkeit
    private int     aniDelay          = 10;
                             // Alternative zum Laden
    private Image[] aniImages         = null;
                             // Animationstyp
    private int     aniType           = 0;
                             // Animationstyp-Quelle
    private int     aniContType       = 0;
                             // Animationsmaschinentyp
    private int     aniEngType        = 0;

    	                     // Animationstypen-Konstanten
    public static final int TYPE_IMAGEARRAY      = 0;
    /**
     * setType clamps into TYPE_IMAGEARRAY..TYPE_VECTOR_SIMPLE, so the type constants must stay
     * contiguous, with TYPE_IMAGEARRAY lowest and TYPE_VECTOR_SIMPLE highest.
     */
    public static final int TYPE_ANIIMG          = 1;
    public static final int TYPE_TEXT            = 2;
    public static final int TYPE_VECTOR_SIMPLE   = 3;

                             // Contenttypenen-Konstanten
    public static final int CONTTYPE_INFOS       = 0;
    /**
     * setContentType clamps into CONTTYPE_INFOS..CONTTYPE_DATA, so these two must stay the lowest
     * and highest content values.
     */
    public static final int CONTTYPE_DATA        = 1;

                             // Engine-Typen-Konstanten
    public static final int ENGTYPE_LOOP         = 0;
    /**
     * setEngineType maps every input to ENGTYPE_LOOP, so no setup holds this value through the
     * setters.
     */
    public static final int ENGTYPE_TIMER        = 1;

   /**
	 * Holt die An-/Ausschalt-Sperre<br>
	 *
	 * @return  boolean (Sperre)
     *
	 * @<b>Methode</b>&nbsp; isLock()<br>
     *
	 */
	protected boolean isLock(){

        return myLock;
	}

   /**
	 * Setzt die An-/Ausschaltsperre<br>
	 *
	 * @param   parMyLock   boolean (Sperre)
     *
	 * @<b>Methode</b>&nbsp; setLock(...)<br>
     *
	 */
	public void setLock(boolean parMyLock){

        // setLock has no guard of its own, so a locked setup can always be unlocked again; while
        // locked, every setter returns without changing anything.
        myLock = parMyLock;
	}

   /**
	 * Erzeugt ein Setup nur mit Titel<br>
	 *
     * @param   parTitle    String  (Titel der Gruppe/Animation)
	 *
	 * @<b>Methode</b>&nbsp; AnimationSetup(...)<br>
     *
     * @throws IllegalArgumentException
	 *
	 */
    public AnimationSetup( String parTitle ) throws IllegalArgumentException {

        // The title is only set in constructors and has no setter, so it stays fixed for the life
        // of the setup.
        if( parTitle == null )
            throw new IllegalArgumentException( "parTitle is null!" );

        myTitle = parTitle;
    }

   /**
	 * Setzt das Setup<br>
	 *
     * @param   parTitle    String  (Titel der Gruppe/Animation)
	 * @param   parImages   Image[] (Animationsbilder-Array)
     * @param   parDelay    int     (Geschwindigkeit)
     * @param   parEngine   int     (Animationsengine)
	 *
	 * @<b>Methode</b>&nbsp; AnimationSetup(...)<br>
     *
     * @throws IllegalArgumentException
	 *
     * @see AnimationData
     *
	 */
    public AnimationSetup( String parTitle, Image[] parImages, int parDelay, int parEngine ) throws IllegalArgumentException {

        if( parTitle == null )
            throw new IllegalArgumentException( "parTitle is null!" );
        if( parImages == null )
            throw new IllegalArgumentException( "parImages is null!" );
        // An empty array is rejected as well as null, so an image-array setup always has at least
        // one frame.
        if( parImages.length <= 0 )
            throw new IllegalArgumentException( "parImages is empty!" );

        myTitle = parTitle;
        // The array reference is stored as given, so later changes to the caller's array show up
        // in this setup.
        aniImages = parImages;
       	// Must run while aniContType is still CONTTYPE_INFOS; setImageCount ignores calls once the
       	// content type is CONTTYPE_DATA, so moving the assignment below above this line would
       	// leave imgCount at 0.
       	setImageCount( parImages.length );
        setDelay( parDelay );
        setEngineType( parEngine );

        // Type and content type are assigned directly, bypassing the clamping setters.
        aniType = TYPE_IMAGEARRAY;
        aniContType = CONTTYPE_DATA;
    }

   /**
	 * Setzt das Setup<br>
	 *
     * @param   parTitle        String (Animations-/Gruppen-Bezeichner)
     * @param   parResClass     Class  (Resourcen-Klasse - falls Image als File)
	 * @param   parLinkStart    String (Pfad zur Animation)
	 * @param   parLinkEnd      String (Teil von Animations-Bezeichnung hinter Zählung)
     * @param   parCount        int    (Anzahl Filenamens-Animationen)
     * @param   parCountBase    int    (Zählbasis)
     * @param   parLeadZero     boolean (true -> mit führenden Nullen)
	 * @param   parDelay        int    (Geschwindigkeit)
     * @param   parEngine       int    (Animationsengine)
	 *
	 * @<b>Methode</b>&nbsp; AnimationSetup(...)<br>
     *
     * @throws IllegalArgumentException
	 *
     * @see AnimationData
	 *
     */
    public AnimationSetup( String parTitle, Class parResClass, String parLinkStart, String parLinkEnd, int parCount, int parCountBase, boolean parLeadZero, int parDelay, int parEngine ) throws IllegalArgumentException {

        if( parTitle == null )
            throw new IllegalArgumentException( "parTitle is null!" );
        // Only this constructor requires a resource class; the constructors without one leave
        // resClass null.
        if( parResClass == null )
            throw new IllegalArgumentException( "parResClass is null!" );
        if( parLinkStart == null )
            throw new IllegalArgumentException( "parLinkStart is null!" );
        if( parLinkEnd == null )
            throw new IllegalArgumentException( "parLinkEnd is null!" );
        if( parCount <= 0 )
            throw new IllegalArgumentException( "parCount <= 0!" );

        myTitle = parTitle;
        setResourceClass( parResClass );
		// setLinkStart clears urlStart, so a link-based setup never also carries a URL.
		setLinkStart( parLinkStart );
		setLinkEnd( parLinkEnd );
        setImageCount( parCount );
        // Clamped to 0 or 1; e.g. a count base of 5 is stored as 1 and -3 as 0.
        setCountBase( parCountBase );
        setLeadingZero( parLeadZero );
        setDelay( parDelay );
        // Whatever engine value is passed, the setup ends up with ENGTYPE_LOOP.
        setEngineType( parEngine );

        aniType = TYPE_ANIIMG;
        aniContType = CONTTYPE_INFOS;
    }

   /**
	 * Setzt das Setup<br>
	 *
     * @param   parTitle    String (Animations-/Gruppen-Bezeichner)
	 * @param   parLinkStart    String (Pfad zur Animation)
	 * @param   parLinkEnd      String (Teil von Animations-Bezeichnung hinter Zählung)
     * @param   parCount        int    (Anzahl Filenamens-Animationen)
     * @param   parCountBase    int    (Zählbasis)
     * @param   parLeadZero     boolean (true -> mit führenden Nullen)
	 * @param   parDelay        int    (Geschwindigkeit)
     * @param   parEngine       int    (Animationsengine)
	 *
	 * @<b>Methode</b>&nbsp; AnimationSetup(...)<br>
     *
     * @throws IllegalArgumentException
	 *
     * @see AnimationData
     *
	 */
    public AnimationSetup( String parTitle, String parLinkStart, String parLinkEnd, int parCount, int parCountBase, boolean parLeadZero, int parDelay, int parEngine ) throws IllegalArgumentException {

        if( parTitle == null )
            throw new IllegalArgumentException( "parTitle is null!" );
        if( parLinkStart == null )
            throw new IllegalArgumentException( "parLinkStart is null!" );
        if( parLinkEnd == null )
            throw new IllegalArgumentException( "parLinkEnd is null!" );
        if( parCount <= 0 )
            throw new IllegalArgumentException( "parCount <= 0!" );

        myTitle = parTitle;
		setLinkStart( parLinkStart );
		setLinkEnd( parLinkEnd );
        setImageCount( parCount );
        setCountBase( parCountBase );
        setLeadingZero( parLeadZero );
        setDelay( parDelay );
        setEngineType( parEngine );

        aniType = TYPE_ANIIMG;
        aniContType = CONTTYPE_INFOS;
    }

   /**
	 * Setzt das Setup<br>
	 *
     * @param   parTitle    String (Animations-/Gruppen-Bezeichner)
	 * @param   parUrlStart URL    (Pfad zur Animation)
	 * @param   parLinkEnd  String (Teil von Animations-Bezeichnung hinter Zählung)
     * @param   parCount    int    (Anzahl Filenamens-Animationen)
     * @param   parCountBase    int    (Zählbasis)
     * @param   parLeadZero     boolean (true -> mit führenden Nullen)
	 * @param   parDelay    int    (Geschwindigkeit)
     * @param   parEngine   int    (Animationsengine)
	 *
	 * @<b>Methode</b>&nbsp; AnimationSetup(...)<br>
     *
	 * @throws Exception diverse Exceptions
     *
     * @see AnimationData
	 *
     */
    public AnimationSetup( String parTitle, URL parUrlStart, String parLinkEnd, int parCount, int parCountBase, boolean parLeadZero, int parDelay, int parEngine ) throws Exception {

        if( parTitle == null )
            throw new IllegalArgumentException( "parTitle is null!" );
        if( parUrlStart == null )
            throw new IllegalArgumentException( "parUrlStart is null!" );
        if( parLinkEnd == null )
            throw new IllegalArgumentException( "parLinkEnd is null!" );
        if( parCount <= 0 )
            throw new IllegalArgumentException( "parCount <= 0!" );

        myTitle = parTitle;
		// setUrlStart clears linkStart, so a URL-based setup never also carries a link path.
		setUrlStart( parUrlStart );
		setLinkEnd( parLinkEnd );
        setImageCount( parCount );
        setCountBase( parCountBase );
        setLeadingZero( parLeadZero );
        setDelay( parDelay );
        setEngineType( parEngine );

        aniType = TYPE_ANIIMG;
        aniContType = CONTTYPE_INFOS;
    }

   /**
	 * Holt den Animations-Typ<br>
	 *
	 * @return  int TYPE_xxx-Konstante
	 *
	 * @<b>Methode</b>&nbsp; getType()<br>
	 *
     * @see TYPE_IMAGEARRAY
     * @see TYPE_ANIIMG
     * @see TYPE_TEXT
     * @see TYPE_VECTOR_SIMPLE
     * @see setType(...)
     *
	 */
    public int getType(){
        return aniType;
    }

   /**
	 * Setzt den Animationstyp<br>
	 * (Werte werden auf den Bereich 0 bis 3 begrenzt)<br>
	 *
     * @param parAniType    int (TYPE_xxx-Konstante)
	 *
	 * @<b>Methode</b>&nbsp; setType(...)<br>
	 *
     * @see TYPE_IMAGEARRAY
     * @see TYPE_ANIIMG
     * @see TYPE_TEXT
     * @see TYPE_VECTOR_SIMPLE
     * @see getType(...)
     *
	 */
    public void setType(int parAniType){
        // Locked setups ignore the call entirely; the clamping below is not reached.
        if( myLock ) return;

        if( parAniType < TYPE_IMAGEARRAY ) parAniType = TYPE_IMAGEARRAY;
        // Out-of-range values are clamped rather than rejected; e.g. -1 becomes TYPE_IMAGEARRAY
        // and 7 becomes TYPE_VECTOR_SIMPLE.
        if( parAniType > TYPE_VECTOR_SIMPLE ) parAniType = TYPE_VECTOR_SIMPLE;

        aniType = parAniType;
    }

   /**
	 * Holt den Animations-Inhalts-Typ<br>
	 *
	 * @return  int CONTTYPE_xxx-Konstante
	 *
	 * @<b>Methode</b>&nbsp; getContentType()<br>
	 *
     * @see CONTTYPE_INFOS
     * @see CONTTYPE_DATA
     * @see setContentType(...)
     *
	 */
    public int getContentType(){
        return aniContType;
    }

   /**
	 * Setzt den Animations-Inhalts-Typ<br>
	 *
     * @param parAniContType    int CONTTYPE_xxx-Konstante
	 *
	 * @<b>Methode</b>&nbsp; setContentType(...)<br>
	 *
     * @see CONTTYPE_INFOS
     * @see CONTTYPE_DATA
     * @see getContentType(...)
     *
	 */
    public void setContentType(int parAniContType){
        if( myLock ) return;

        if( parAniContType < CONTTYPE_INFOS )    parAniContType = CONTTYPE_INFOS;
        // Clamped, not rejected; e.g. 4 becomes CONTTYPE_DATA.
        if( parAniContType > CONTTYPE_DATA )     parAniContType = CONTTYPE_DATA;

        aniContType = parAniContType;
    }

   /**
	 * Holt den Animations-Engine-Typ<br>
	 *
	 * @return  int ENGTYPE_xxx-Konstante
	 *
	 * @<b>Methode</b>&nbsp; getEngineType()<br>
	 *
     * @see ENGTYPE_LOOP
     * @see ENGTYPE_TIMER
     * @see setEngineType(...)
     *
	 */
    public int getEngineType(){
        return aniEngType;
    }

   /**
	 * Setzt den Animations-Engine-Typ<br>
	 * (Jeder Wert wird auf ENGTYPE_LOOP gesetzt)<br>
	 *
     * @param parAniEngType    int ENGTYPE_xxx-Konstante
	 *
	 * @<b>Methode</b>&nbsp; setEngineType(...)<br>
	 *
     * @see ENGTYPE_LOOP
     * @see ENGTYPE_TIMER
     * @see getEngineType(...)
     *
	 */
    public void setEngineType(int parAniEngType){
        if( myLock ) return;

        if( parAniEngType < ENGTYPE_LOOP )    parAniEngType = ENGTYPE_LOOP;
        // Both bounds collapse to ENGTYPE_LOOP, so any input, including ENGTYPE_TIMER, is stored
        // as ENGTYPE_LOOP.
        if( parAniEngType > ENGTYPE_LOOP )    parAniEngType = ENGTYPE_LOOP;

        aniEngType = parAniEngType;
    }

   /**
	 * Holt die Zählbasis bei CONTTYPE_INFOS<br>
	 *
	 * @return  int Zählbasis
	 *
	 * @<b>Methode</b>&nbsp; getCountBase()<br>
	 *
     * @see setCountBase(...)
     *
	 */
    public int getCountBase(){
        return countBase;
    }

   /**
	 * Setzt die Zählbasis bei CONTTYPE_INFOS<br>
	 *
     * @param parCountBase    int Zählbasis (0 -> von 0 anzählen,
     *                                       1 -> von 1 anzählen)
	 *
	 * @<b>Methode</b>&nbsp; setCountBase(...)<br>
     *
     * @see getCountBase(...)
     *
	 */
    public void setCountBase(int parCountBase){
        if( myLock ) return;

        if( parCountBase < 0 ) parCountBase = 0;
        // Only 0 and 1 are kept; e.g. 2 is stored as 1 and -1 as 0.
        if( parCountBase > 1 ) parCountBase = 1;

        countBase = parCountBase;
    }

   /**
	 * Holt die ResourcenClass für CONTTYPE_INFOS<br>
	 *
	 * @return  Class Resourcenklasse, in der die Daten in Form
     *                von Images gespeichert sind
	 *
	 * @<b>Methode</b>&nbsp; getResourceClass()<br>
	 *
     * @see setResourceClass(...)
     *
	 */
    public Class getResourceClass(){
        return resClass;
    }

   /**
	 * Setzt die Resourcenklasse für CONTTYPE_INFOS<br>
	 *
     * @param parResourceClass    Class Resourcenklasse, in der Daten
     *                                  in Form von Images gespeichert sind
	 *
	 * @<b>Methode</b>&nbsp; setResourceClass(...)<br>
     *
     * @see getResourceClass(...)
     *
	 */
    public void setResourceClass(Class parResourceClass){
        if( myLock ) return;

        // Unlike the constructor, this setter accepts null.
        resClass = parResourceClass;
    }

   /**
	 * Holt den AnimationsUrl für CONTTYPE_INFOS<br>
	 *
	 * @return  java.net.URL    URL, unter dem die Daten zu finden sind
	 *
	 * @<b>Methode</b>&nbsp; getUrlStart()<br>
	 *
     * @see setUrlStart(...)
     *
	 */
    public URL getUrlStart(){
        return urlStart;
	}

   /**
	 * Setzt den AnimationsUrl für CONTTYPE_INFOS<br>
	 * (Der Animationspfad wird dabei zurückgesetzt)<br>
	 *
     * @param parUrlStart   URL, unter dem die Daten zu finden sind
	 *
	 * @<b>Methode</b>&nbsp; setUrlStart(...)<br>
     *
     * @see getUrlStart(...)
     *
	 */
    public void setUrlStart(URL parUrlStart){
        if( myLock ) return;

        urlStart = parUrlStart;
        // URL and link path are mutually exclusive: setting one clears the other.
        linkStart = null;
	}

   /**
	 * Holt den Animationspfad für CONTTYPE_INFOS<br>
	 *
	 * @return  String  Pfad, an dem die Daten zu finden sind
	 *
	 * 	@<b>Methode</b>&nbsp; getLinkStart()<br>
	 *
     * 	@see setLinkStart(...)
     *
     */
    public String getLinkStart(){
        return linkStart;
	}

   /**
	 * Setzt den Animationspfad für CONTTYPE_INFOS<br>
	 * (Der AnimationsUrl wird dabei zurückgesetzt)<br>
	 *
     * @param parLinkStart  Pfad, unter dem die Daten zu finden sind
	 *
	 * 	@<b>Methode</b>&nbsp; setLinkStart(...)<br>
     *
     * 	@see getLinkStart(...)
	 *
	 */
    public void setLinkStart(String parLinkStart){
        if( myLock ) return;

        // Clears the URL first, so after this call only the link path is set.
        urlStart = null;
        linkStart = parLinkStart;
	}

   /**
	 * Holt das Namensende für CONTTYPE_INFOS<br>
	 *
	 * @return  String  Dateiname nach der fortlaufenden Zählung
	 *
	 * @<b>Methode</b>&nbsp; getLinkEnd()<br>
	 *
     * @see setLinkEnd(...)
     *
	 */
    public String getLinkEnd(){
        return linkEnd;
	}

   /**
	 * Setzt das Namensende für CONTTYPE_INFOS<br>
	 *
     * @param parLinkEnd    String  Dateiname nach der fortlaufenden Zählung
	 *
	 * @<b>Methode</b>&nbsp; setLinkEnd(...)<br>
     *
     * @see getLinkEnd(...)
     *
	 */
    public void setLinkEnd(String parLinkEnd){
        if( myLock ) return;

        linkEnd = parLinkEnd;
	}

   /**
	 * Holt die Anzahl der Animationen für CONTTYPE_INFOS oder CONTTYPE_DATA<br>
	 *
	 * @return  int Anzahl der Animationen
	 *
	 * @<b>Methode</b>&nbsp; getImageCount()<br>
	 *
     * @see setImageCount(...)
     *
	 */
    public int getImageCount(){
        return imgCount;
    }

   /**
	 * Setzt die Anzahl der Animationen für CONTTYPE_INFOS<br>
	 * (Bei CONTTYPE_DATA hat diese Methode keine Funktion und der
	 * Parameter wird ignoriert)<br>
	 *
     * @param parImgCount   int Anzahl der Animationen
	 *
	 * @<b>Methode</b>&nbsp; setImageCount(...)<br>
     *
     * @see getImageCount(...)
     *
	 */
    public void setImageCount(int parImgCount){
        if( myLock ) return;

        // For CONTTYPE_DATA the count stays equal to the image array length and cannot be changed
        // here.
        if( aniContType == CONTTYPE_DATA ) return;

        // No range check here, unlike the constructors, which reject counts of 0 or less.
        imgCount = parImgCount;
    }

   /**
	 * Fragt ab, ob bei CONTTYPE_INFOS führende Nullen definiert sind<br>
	 *
	 * @return  boolean true -> Definiert, false -> nicht definiert
	 *
	 * @<b>Methode</b>&nbsp; isLeadingZero()<br>
     *
     * @see setLeadingZero(...)
     *
	 */
    public boolean isLeadingZero(){
        return leadZero;
	}

   /**
	 * Setzt die führenden Nullen bei CONTTYPE_INFOS<br>
	 *
     * @param parLeadZero   boolean (true -> definiert, false -> nicht definiert)
	 *
	 * @<b>Methode</b>&nbsp; setLeadingZero(...)<br>
     *
     * @see isLeadingZero(...)
     *
	 */
    public void setLeadingZero(boolean parLeadZero){
        if( myLock ) return;

        leadZero = parLeadZero;
	}

   /**
	 * Holt die Anzahl der führenden Nullen bei CONTTYPE_INFOS<br>
	 *
	 * @return  int Anzahl der führenden Nullen<br>
     *              (bei 0 wird die Bildanzahl geliefert)
	 *
	 * @<b>Methode</b>&nbsp; getLeadingZeroMax()<br>
     *
     * @see setLeadingZeroMax(...)
     *
	 */
    public int getLeadingZeroMax(){
        // 0 means "not set": with leadZeroMax 0 and 120 images this returns 120.
        if( leadZeroMax == 0 )
            return imgCount;

        return leadZeroMax;
	}

   /**
	 * Setzt die Anzahl der führenden Nullen<br>
	 *
     * @param newLeadZeroMax    int Anzahl der führenden Nullen
     *                              (0 => Bildanzahl wird verwendet)
	 *
	 * @<b>Methode</b>&nbsp; setLeadingZeroMax(...)<br>
     *
     * @see getLeadingZeroMax(...)
     *
	 */
    public void setLeadingZeroMax(int newLeadZeroMax) {
        if( myLock ) return;

        // Negative values become 0, which makes the getter fall back to the image count.
        if( newLeadZeroMax < 0 ) newLeadZeroMax = 0;
        leadZeroMax = newLeadZeroMax;
    }

   /**
	 * Holt den Titel der Animation<br>
	 *
	 * @return  String  Titel der Animation
	 *
	 * @<b>Methode</b>&nbsp; getTitle()<br>
     *
     * @see AnimationData.getTitle(..)
     *
	 */
    public String getTitle(){
        return myTitle;
	}

   /**
	 * Holt die Geschwindigkeit dieser Animation<br>
	 *
	 * @return  int delay (Geschwindigkeit)
	 *
	 * @<b>Methode</b>&nbsp; getDelay()<br>
	 *
     * @see setDelay(...)
     *
	 */
    public int getDelay(){
        return aniDelay;
	}

   /**
	 * Setzt die Geschwindigkeit dieser Animation<br>
	 *
     * @param parAniDelay   int delay (Geschwindigkeit)
	 *
	 * @<b>Methode</b>&nbsp; setDelay(...)<br>
     *
     * @see getDelay(...)
     *
	 */
    public void setDelay(int parAniDelay){
        if( myLock ) return;

        // Negative delays become 0; there is no upper bound, and the default is 10.
        if( parAniDelay < 0 ) parAniDelay = 0;

        aniDelay = parAniDelay;
	}

   /**
	 * Holt die vordefinierten Images des Animations-Arrays<br>
	 * (Image[])<br>
	 *
	 * @return  Image[] oder null
	 *
	 * @<b>Methode</b>&nbsp; getImages()<br>
	 *
	 */
    public Image[] getImages(){
        // Returns the stored array itself, not a copy; it is null for setups built from a link or
        // URL.
        return aniImages;
	}
}

package de.galtato.lib.jfc.media.animation;

/**
 * Interface for engines with aniStart, aniStop and aniRestart
 * Engines control animation-run: everything is combinded
 * here, all methods for animation are declared.
 */
interface AnimationEngine {


  /**
   * Engine-Type = Timer-Event
   */
  public static final int   ENGINE_TIMER      =   1;

  /**
   * Engine-Type = Loop (Thread)
   */
  public static final int   ENGINE_LOOP       =   0;


  /**
   * Pause
   */
  public void     aniPause();
                                                                                                     
  /**
   * Restart with current image
   */
  public void     aniRestart();

  /**
   * Pause animation and show only the first loaded image
   */
  public void     aniShowFirst();

  /**
   * Pause animation and show only the last loaded image
   */
  public void     aniShowLast();

  /**
   * Pause animation and show only the next loaded image
   */
  public void     aniShowNext();

  /**
   * Pause animation and show only the previous loaded image
   */
  public void     aniShowPrevious();

  /**
   * Start animation
   */
  public void     aniStart();

  /**
   * Stop
   */
  public void     aniStop();

  /**
   * Get engine-type
   * @return int (Engine-Type: 0 = Loop (Thread), 1 = Timer)
   */
  public int      getType();

} // EOC

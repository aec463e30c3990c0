package de.galtato.lib.jfc.media.animation;

/**
 * Loop-Engine for JAnimation
 */
public class AnimationLoop
  extends        Thread
  implements     AnimationEngine
{
  /**
   * JAnimation for doing animation
   */
  private JAnimation   myAniComp =          null;

  /**
   * Life-flag: the loop runs while true
   */
  private volatile boolean myLife =    true;

  /**
   * Set Pause!
   */
  private volatile boolean myPause =   true;






  /**
   * Constructor
   * @param parJAnimation JAnimation
   * @throws IllegalArgumentException if null is passed in
   */
  public AnimationLoop(JAnimation parJAnimation)
         throws IllegalArgumentException
  {
    super();

  //
  // Test for Illegal Arguments...
  //
    if(parJAnimation == null)
    {
      throw new IllegalArgumentException("parJAnimation is null!");
    }
    // run() reads the image array from the component, so it must exist before the engine is built.
    if(parJAnimation.myImages == null)
    {
      throw new IllegalArgumentException("parJAnimation.Images is null!");
    }

  //
  // ...delay interpreted by parent component...
  //
    myAniComp = parJAnimation;
  }




  /**
   * Pause
   * -> activate pause
   */
  public void    aniPause()
  {
    myPause = true;
  }




  /**
   * Restart with current image
   * -> restart
   */
  public void    aniRestart()
  {
  //
  // Restart the thread, if it was stopped
  //
    if(!myLife)
    {
      // run() returns once the flag is false, so a stopped engine needs a new thread. new
      // Thread(this) runs this object's run() on it.
      myLife = true;
      if(!this.isAlive()) new Thread(this).start(); // a Thread object starts only once
    }
    myPause = false;
  }




  /**
   * -> pause and show the first image only
   */
  public void    aniShowFirst()
  {
    try
    {
    //
    // First, test for null-pointer...
    //
      if(myAniComp == null)
      {
        return;
      }

    //
    // I want to show the first image...
    //
    // Pause MUST be TRUE (not FALSE) to stop run()!
    //
      myPause = true;
      // The index is set directly and shown by the repaint below.
      myAniComp.myCurrentImage = 0;

    //
    // Repaint
    //
      myAniComp.repaint();
    }
    catch(Exception  ERROR)
    {
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
  }




  /**
   * -> pause and show the last image only
   */
  public void    aniShowLast()
  {
    try
    {
    //
    // First, test for null-pointer...
    //
      if(myAniComp == null)
      {
        return;
      }

    //
    // I want to show the last image...
    //
    // Pause MUST be TRUE (not FALSE) to stop run()!
    //
      myPause = true;
      myAniComp.myCurrentImage = (myAniComp.myImages.length - 1);

    //
    // Repaint
    //
      myAniComp.repaint();
    }
    catch(Exception  ERROR)
    {
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
  }




  /**
   * -> pause and show the next image only
   */
  public void    aniShowNext()
  {
    try
    {
    //
    // First, test for null-pointer...
    //
      if(myAniComp == null)
      {
        return;
      }

    //
    // I want to show the next image...
    //
    // Pause MUST be TRUE (not FALSE) to stop run()!
    //
      myPause = true;
      myAniComp.myCurrentImage++;
      if(myAniComp.myCurrentImage >= myAniComp.myImages.length)
      {
        // Clamped, not wrapped: with 5 images, next from index 4 stays at 4.
        myAniComp.myCurrentImage = (myAniComp.myImages.length - 1);
      }

    //
    // Repaint
    //
      myAniComp.repaint();
    }
    catch(Exception  ERROR)
    {
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
  }




  /**
   * -> pause and show the previous image only
   */
  public void    aniShowPrevious()
  {
    try
    {
    //
    // First, test for null-pointer...
    //
      if(myAniComp == null)
      {
        return;
      }

    //
    // I want to show the previous image...
    //
    // Pause MUST be TRUE (not FALSE) to stop run()!
    //
      myPause = true;
      myAniComp.myCurrentImage--;
      if(myAniComp.myCurrentImage < 0)
      {
        // Clamped at the first image; there is no wrap to the end.
        myAniComp.myCurrentImage = 0;
      }

    //
    // Repaint
    //
      myAniComp.repaint();
    }
    catch(Exception  ERROR)
    {
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
  }




  /**
   * Start following optional animation, when ready
   * -> start
   */
  public void     aniStart()
  {
    // Only the flags change. Unlike aniRestart no thread is started, so once run() has returned
    // nothing moves.
    if(!myLife)
    {
      myLife = true;
    }
    myPause = false;
  }




  /**
   * Stop all animations (terminate)
   * -> stop (wait for next check)
   */
  public void     aniStop()
  {
    // Takes effect at the next check in run(): within about 100 ms while paused, or after the
    // current delay while running.
    myLife = false;
  }




  /**
   * Get engine-type
   * -> return Loop (Thread)
   */
  public int      getType()
  {
    return ENGINE_LOOP;
  }




  /**
   * Animation loop
   */
  public void     run()
  {
    try
    {
      
    //
    // First, test for null-pointer...
    //
      if(myAniComp == null)
      {
        return;
      }
      if(myAniComp.myImages == null)
      {
        return;
      }


    //
    // Check if engine was stopped by the life-flag
    //
      if(!myLife)
      {
        return;
      }
    
    //
    // Working helper...
    //
      int     idxmax = myAniComp.myImages.length - 1;


    //                               
    // O==asynchron==O naked animation in loop
    //                               
      while(myLife)
      {

      //
      // Sleep until started again...
      //
        while(this.myPause)
        {
        //
        // Pause/Sleep, but stop when the life-flag is cleared
        //
          if(!myLife)
          {
            return;
          }
          // Polls every 100 ms. The pause flag starts true, so a started engine waits here until
          // aniStart or aniRestart.
          sleep(100);
        }

      //
      // First, test for null-pointer...
      //
        if(myAniComp == null)
        {
          return;
        }
        if(!myLife)
        {
          return;
        }
     //
     // Repaint
     //
        myAniComp.repaint();

      //
      // Wait for the delay of the component
      //
        if(myAniComp.myDelay > 0)
        {
          // myDelay is in milliseconds, as Thread.sleep expects. 0 or less means no wait between
          // frames.
          sleep(myAniComp.myDelay);
        }


      //
      // Increase image-counter...
      //
        if(myAniComp == null)
        {
          return;
        }
        // Rechecked after the delay, so a stop during the sleep does not advance the image.
        if(!myLife)
        {
          return;
        }
        // Advancing after repaint and delay means the image current at start is the first one
        // shown.
        myAniComp.nextCurrentImage();

      }

    
    //
    // Loop left: mark engine as stopped
    //
      myLife = false;
      return;
    

    }
    catch(Exception  ERROR)
    {
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
  }


} // AnimationLoop

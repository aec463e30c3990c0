package de.galtato.lib.jfc.media.animation;

import java.awt.Image;
import java.util.Vector;

/**
 * Job-Thread for AnimationData
 */
class AnimationJob extends Thread
{
  /**
   * My Master
   */
  private AnimationData   myMaster =            null;

  /**
   * AnimationJob (depends to AnimationData)
   */
  private int         myAniJob =                -1;

  /**
   * AnimationJob (depends to AnimationData)
   */
  private Vector      myAniJobParams =          null;

  /**
   * Return-Value
   */
  private Object      myAniJobReturn =          null;

  /**
   * Pause in [s]
   */
  private int         myAniJobPause =           0;





  /**
   * Constructor
   * @param parData AnimationData
   * @param parJob AnimationJob-type
   * @param parParams AnimationJob-parameter
   * @param parPause pause in [s] (0..60)
   * @throws IllegalArgumentException if null is passed in
   */
  public AnimationJob(AnimationData parData, int parJob, Vector parParams, int parPause)
                      throws IllegalArgumentException
  {
    super();

  //
  // Test for Illegal Arguments...
  //
    if(parData == null)
    {
      throw new IllegalArgumentException("parData is null!");
    }

  //
  // Cut pause to 0 before and 60 seconds after (max 1 min)
  //
    if(parPause < 0)
    {
      // Clamped to 0..60 s, so run() sleeps at most 60000 ms before working.
      parPause = 0;
    }
    if(parPause > 60)
    {
      parPause = 60;
    }

  //
  // ...Data...
  //
    myMaster =        parData;
    myAniJob =        parJob;
    myAniJobParams =  parParams;
    myAniJobPause =   parPause;
  }




  /**
   * Get return-object
   * @return Object (has to be cast by the caller to the correct return-object)
   */
  Object      getReturn()
  {
    // Null until run() has finished. It stays null after an exception or an unknown job type.
    return myAniJobReturn;
  }




  /**
   * Job types. run() fixes the parameter layout: GETALL none, GETALL_INT [Integer], GETALL_STR
   * [String], GETIMG_INTINTBOL [Integer, Integer, Boolean].
   */
  public static final int   JOB_GETALL =            0;
  public static final int   JOB_GETALL_INT =        1;
  public static final int   JOB_GETALL_STR =        2;
  public static final int   JOB_GETIMG_INTINTBOL =  3;

  @Override
  public void run()
  {
    try
    {
    //
    // First, test for null-pointer...
    //
      if(myMaster == null)
      {
        return;
      }

    //
    // Check pause-time...
    //
      if(myAniJobPause > 0)
      {
        // Pause is kept in seconds; sleep takes milliseconds.
        this.sleep(myAniJobPause * 1000);
      }

    //
    // Action by job-type -> call myMaster-Method
    //
      if(myAniJob == JOB_GETALL)
      {
      //
      // Returns ALL images for all animations
      //
        Image[]       images = myMaster.getAll();
        myAniJobReturn =      images;
      }
      else if(myAniJob == JOB_GETALL_INT)
      {
      //
      // Returns ALL images for one animation (by index)
      //
        Integer       aniIdxObj = (Integer) myAniJobParams.get(0);
        int           aniIdx = aniIdxObj.intValue();
        Image[]       images = myMaster.getAll(aniIdx);
        myAniJobReturn =      images;
      }
      else if(myAniJob == JOB_GETALL_STR)
      {
      //
      // Returns ALL images for one animation (by title)
      //
        String        ani =   (String)myAniJobParams.get(0);
        Image[]       images = myMaster.getAll(ani);
        myAniJobReturn =      images;
      }
      else if(myAniJob == JOB_GETIMG_INTINTBOL)
      {
      //
      // Returns image(s)
      //
        Integer       aniIdxObj =     (Integer)myAniJobParams.get(0);
        int           aniIdx =        aniIdxObj.intValue();
        Integer       imgIdxObj =     (Integer)myAniJobParams.get(1);
        int           imgIdx =        imgIdxObj.intValue();
        Boolean       reloadObj =     (Boolean)myAniJobParams.get(2);
        boolean       reload =        reloadObj.booleanValue();
        Image[]       images =        myMaster.getImage(aniIdx, imgIdx, reload);
        myAniJobReturn =              images;
      }
    }
    catch(Exception  ERROR)
    {
      // Errors are only logged; callers see a null return.
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
  }


} // AnimationJob

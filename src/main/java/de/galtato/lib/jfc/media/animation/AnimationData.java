package de.galtato.lib.jfc.media.animation;

import de.galtato.lib.jfc.text.General;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Vector;

/**
 * Placeholder for multiple animations + handler for reloading
 */
public class AnimationData
{
  /**
   * Vector for Title
   */
  Vector  myAniTitle  = null;

  /**
   * Vector for Setup of each animation
   */
  Vector  myAniSetup  = null;

  /**
   * Vector for data for each animation (Image[])
   */
  Vector  myAniData   = null;

  /**
   * Vector for states for each animation
   */
  Vector  myAniState  = null;

  /**
   * Number of animations
   */
  private int     myAniCount  =     0;

  /**
   * Loading State = undefined (0)
   */
  public static final int  LOAD_UNDEFINED  =   0;
  /**
   * Loading State = started (1)
   */
  public static final int  LOAD_STARTED    =   1;
  /**
   * Loading State = partially ok (2)
   */
  public static final int  LOAD_PARTOK     =   2;
  /**
   * Loading State = ok / loaded (3)
   */
  public static final int  LOAD_OK         =   3;
  /**
   * Loading State = error (4)
   */
  public static final int  LOAD_ERROR      =   4;


  /**
   * Constructor
   * @param parAniSetup AnimationSetup - [>=0]
   * @throws IllegalArgumentException if null is passed in
   */
  public AnimationData(AnimationSetup parAniSetup)
    throws IllegalArgumentException
  {
  //
  // Test for null
  //
    if(parAniSetup == null)
    {
      throw new IllegalArgumentException("parAniSetup is null!");
    }
    parAniSetup.setLock(true);

  //
  // Initialize vectors
  //
    myAniData =         new Vector();
    myAniSetup =        new Vector();
    myAniTitle =        new Vector();
    myAniState =        new Vector();

  //
  // Add first element
  //
    myAniTitle.addElement(parAniSetup.getTitle());
    // The four vectors are parallel: one animation sits at the same index in title, setup, data
    // and state. The entry is appended before myAniCount is raised. After construction getCount is
    // therefore at least 1.
    myAniSetup.addElement(parAniSetup);
    myAniData.addElement(null);
    myAniState.addElement(new Integer(LOAD_UNDEFINED));

  //
  // Preloaded?
  //
    if(parAniSetup.getContentType() == 1)
    {
      // A preloaded array is taken only if it holds at least one image. Otherwise the data slot
      // stays null and the state stays LOAD_UNDEFINED until getImage processes this animation.
      Image[]  ia = parAniSetup.getImages();
      if((ia != null) && (ia.length > 0))
      {
        // myAniCount has not been raised yet, so it is the index of the entry just appended.
        myAniData.setElementAt(ia, myAniCount);
        myAniState.setElementAt(new Integer(LOAD_OK), myAniCount);
      }
    }

  //
  // Last...
  //
    myAniCount++;
  }

  /**
   * Add another animation to the data
   * @param parAniSetup AnimationSetup [>=0]
   * @throws IllegalArgumentException if null is passed in
   */
  public void addAnimation(AnimationSetup parAniSetup)
    throws IllegalArgumentException
  {
  //
  // Test for null
  //
    if(parAniSetup == null)
    {
      throw new IllegalArgumentException("parAniSetup is null!");
    }
    parAniSetup.setLock(true);

  //
  // Add element
  //
    myAniTitle.addElement(parAniSetup.getTitle());
    // Same steps as the constructor, so the vectors stay parallel. Titles are not checked for
    // duplicates, and getIdx finds only the first of equal titles.
    myAniSetup.addElement(parAniSetup);
    myAniData.addElement(null);
    myAniState.addElement(new Integer(LOAD_UNDEFINED));

  //
  // Preloaded?
  //
    if(parAniSetup.getContentType() == 1)
    {
      Image[]  ia = parAniSetup.getImages();
      if((ia != null) && (ia.length > 0))
      {
        myAniData.setElementAt(ia, myAniCount);
        myAniState.setElementAt(new Integer(LOAD_OK), myAniCount);
      }
    }

  //
  // Last...
  //
    myAniCount++;
  }

  /**
   * Get all images for all animations, asynchron (test against null!)
   * @return Image[]
   */
  public Image[]    asyncGetAll()
  {                                                                                    
    try
    {                                                                                  
      // Pause 0: the job starts loading at once.
      return this.asyncGetAll(0);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get all images for all animations, asynchron with pause (test against null!)
   * @param parPause pause to wait in [s]
   * @return Image[]
   */
  public Image[]    asyncGetAll(int parPause)
  {                                                                                    
    try
    {
      AnimationJob    aj = new AnimationJob(this, AnimationJob.JOB_GETALL, null, parPause);
      aj.start();
      // There is no join, so this returns whatever the job has stored by now, often null. Loading
      // carries on in the job thread; use waitLoad or chkState to learn when it has finished.
      return (Image[])aj.getReturn();
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get all images for one animations (complete), asynchron with pause (test against null!)
   * @param parAniIdx animation-index [0..?]
   * @param parPause pause to wait in [s]
   * @return Image[]
   */
  public Image[]    asyncGetAll(int parAniIdx, int parPause)
  {                                                                                    
    try
    {
      // Priority -1 keeps the priority inherited from the calling thread.
      return this.asyncGetAll(parAniIdx, parPause, -1);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get all images for one animations (complete), asynchron with pause (test against null!)
   * @param parAniIdx animation-index [0..?]
   * @param parPause pause to wait in [s]
   * @param parPriority Thread-Priority (-1 = use default)
   * @return Image[]
   */
  public Image[]    asyncGetAll(int parAniIdx, int parPause, int parPriority)
  {                                                                                    
    try
    {
      Vector p = new Vector();
      // This layout must match what AnimationJob.run reads for JOB_GETALL_INT: element 0 is the
      // Integer animation index.
      p.addElement(new Integer(parAniIdx));
      AnimationJob  aj = new AnimationJob(this, AnimationJob.JOB_GETALL_INT, p, parPause);
      // Only non-negative values are applied. Thread.setPriority rejects values outside its
      // min..max range, and that exception is logged and gives a null return.
      if(parPriority >= 0)
      {
        aj.setPriority(parPriority);
      }
      aj.start();
      // Same as asyncGetAll(int): the result is read without waiting for the job.
      return (Image[])aj.getReturn();
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get all images for one animations (complete), asynchron (test against null!)
   * @param parAni animation-title [>=1]
   * @return Image[]
   */
  public Image[]    asyncGetAll(String parAni)
  {                                                                                    
    try
    {
      return this.asyncGetAll(parAni, 0);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get all images for one animations (complete), asynchron with pause (test against null!)
   * @param parAni animation-title [>=1]
   * @param parPause pause to wait in [s]
   * @return Image[]
   */
  public Image[]    asyncGetAll(String parAni, int parPause)
  {                                                                                    
    try
    {                                                                                  
      return this.asyncGetAll(parAni, parPause, -1);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get all images for one animations (complete), asynchron with pause (test against null!)
   * @param parAni animation-title [>=1]
   * @param parPause pause to wait in [s]
   * @param parPriority Thread-Priority (-1 = use default)
   * @return Image[]
   */
  public Image[]    asyncGetAll(String parAni, int parPause, int parPriority)
  {                                                                                    
    try
    {
      Vector p = new Vector();
      // Element 0 is the title String, as read for JOB_GETALL_STR.
      p.addElement(parAni);
      AnimationJob  aj = new AnimationJob(this, AnimationJob.JOB_GETALL_STR, p, parPause);
      if(parPriority >= 0)
      {
        aj.setPriority(parPriority);
      }
      aj.start();
      // Read without waiting for the job; see asyncGetAll(int).
      return (Image[])aj.getReturn();
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get any image from one animation, asynchron (test against null!)
   * @param parAniIdx animation-index [0..?] (or -1 = ALL)
   * @param parImgIdx image-index [0..?] (or -1 = ALL)
   * @param parReload reload image(s)? (not used, when already loaded)
   * @param parPause pause to wait in [s]
   * @return Image[]
   */
  public Image[]    asyncGetImages(int parAniIdx, int parImgIdx, boolean parReload, int parPause)
  {                                                                                    
    try
    {
      Vector p = new Vector();
      // The order must match AnimationJob.run for JOB_GETIMG_INTINTBOL: animation index, image
      // index, reload flag.
      p.addElement(new Integer(parAniIdx));
      p.addElement(new Integer(parImgIdx));
      p.addElement(new Boolean(parReload));
      AnimationJob  aj = new AnimationJob(this, AnimationJob.JOB_GETIMG_INTINTBOL, p, parPause);
      aj.start();
      // Read without waiting for the job; see asyncGetAll(int).
      return (Image[])aj.getReturn();
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Check if all animations are already loaded complete
   * @return int (LOAD_ERROR, if any animation failed, LOAD_OK, when all animations are loaded complete, -1 on error)
   * @see AnimationData.LOAD_UNDEFINED
   * @see AnimationData.LOAD_STARTED
   * @see AnimationData.LOAD_PARTOK
   * @see AnimationData.LOAD_OK
   * @see AnimationData.LOAD_ERROR
   */
  public int      chkState()
  {
    try
    {                                                                                  
      // Precedence: any error wins, then any animation still loading, then all OK. Everything else
      // gives LOAD_UNDEFINED, including LOAD_PARTOK, which falls into the unknown count. Example:
      // OK, OK, PARTOK gives LOAD_UNDEFINED; OK, STARTED, ERROR gives LOAD_ERROR.
      Integer  state =      null;
      int      unknownCount = 0;
      int      loadingCount = 0;
      int      okCount =    0;
      int      errorCount = 0;

    //
    // Check for loading and/or error...
    //                       
      for(int  idx = 0; idx < myAniCount; idx++)
      {
        state = (Integer)myAniState.get(idx);
        if(state.intValue() == LOAD_STARTED)
        {
          loadingCount++;
        }
        else if(state.intValue() == LOAD_OK)
        {
          okCount++;
        }
        else if(state.intValue() == LOAD_ERROR)
        {
          errorCount++;
        }
        else if(state.intValue() == LOAD_UNDEFINED)
        {
          unknownCount++;
        }
        else
        {
          unknownCount++;
        }
      }
    //
    // ...and return final state...
    //
      if(errorCount > 0)
      {
        return LOAD_ERROR;
      }
      else if(loadingCount > 0)
      {
        return LOAD_STARTED;
      }
      else if(okCount == myAniCount)
      {
        return LOAD_OK;
      }
      return LOAD_UNDEFINED;
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    // -1 only after an exception has been logged.
    return -1;
  }

  /**
   * Check loading state for a single animation
   * @param parIdx animation-index [0..?]
   * @return int (loading state, or -1 on error)
   * @see AnimationData.LOAD_UNDEFINED
   * @see AnimationData.LOAD_STARTED
   * @see AnimationData.LOAD_PARTOK
   * @see AnimationData.LOAD_OK
   * @see AnimationData.LOAD_ERROR
   */
  public int      chkState(int parIdx)
  {
    try
    {
    //                                      
    // Test for valid data
    //                       
      if(parIdx < 0)
      {
        return -1;
      }
      if(parIdx > myAniCount)
      {
        return -1;
      }                                            
                                    
    //
    // Get & return current state
    //
      Integer  state =    (Integer)myAniState.get(parIdx);
      return state.intValue();
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return -1;
  }

  /**
   * Check loading state for a single animation
   * @param parAni animation (title)
   * @return int (loading state, or -1 on error)
   * @see AnimationData.LOAD_UNDEFINED
   * @see AnimationData.LOAD_STARTED
   * @see AnimationData.LOAD_PARTOK
   * @see AnimationData.LOAD_OK
   * @see AnimationData.LOAD_ERROR
   */
  public int      chkState(String parAni)
  {
    try
    {
    //
    // Test for valid data
    //
      if(parAni == null)
      {
        return -1;
      }
                                    
    //
    // Find animation by title & return its state
    //
      int      i = this.getIdx(parAni);
      if(i < 0)
      {
        return -1;
      }
      return this.chkState(i);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return -1;
  }

  /**
   * Get all images for all animations (test against null!)
   * @return Image[]
   */
  public Image[]    getAll()
  {                                                                                    
    try
    {                                                                                  
      // Loads every animation, then collects from myAniData rather than from getImage's return,
      // which holds only the last animation processed. Slots still null add nothing. The rest is
      // concatenated in index order, e.g. 3 + 5 images give 8. If getImage throws for any
      // animation, the whole call logs it and returns null.
      this.getImage(-1, -1, false);
      java.util.ArrayList<Image> all = new java.util.ArrayList<Image>();
      for(int i = 0; i < myAniCount; i++)
        if(myAniData.get(i) != null) all.addAll(java.util.Arrays.asList((Image[])myAniData.get(i)));
      return all.toArray(new Image[0]);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get all images for one animations (complete) (test against null!)
   * @param parAniIdx animation-index [0..?]
   * @return Image[]
   */
  public Image[]    getAll(int parAniIdx)
  {                                                                                    
    try
    {                                                                                  
      // Image index -1 requests every image of this animation.
      return this.getImage(parAniIdx, -1, false);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get all images for one animations (complete) (test against null!)
   * @param parAni animation-title [>=1]
   * @return Image[]
   */
  public Image[]    getAll(String parAni)
  {                                                                                    
    try
    {                                                                                  
    //
    // Test for valid data
    //
      if(parAni == null)
      {
        return null;
      }

    //
    // Find animation by title & return its images
    //
      int      i = this.getIdx(parAni);
      if(i < 0)
      {
        return null;
      }
      return this.getAll(i);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Returns a animation-setup by idx
   * @param parIdx animation-index [0..?]
   * @return AnimationSetup
   */
  public AnimationSetup getAnimationSetup(int parIdx)
  {
    try
    {
    //                                      
    // Test for valid data
    //                       
      if(parIdx < 0)
      {
        return null;
      }
      if(parIdx > myAniCount)
      {
        return null;
      }                                            
                                    
    //
    // Find & return AnimationSetup by idx
    //
      return (AnimationSetup)myAniSetup.get(parIdx);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Returns a animation-setup by title
   * @param parAni animation (title)
   * @return AnimationSetup
   */
  public AnimationSetup getAnimationSetup(String parAni)
  {
    try
    {
    //
    // Test for valid data
    //
      if(parAni == null)
      {
        return null;
      }
                                    
    //
    // Find & return AnimationSetup by title
    //
      int      i = this.getIdx(parAni);
      if(i < 0)
      {
        return null;
      }
      return this.getAnimationSetup(i);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get count of animation-data sets
   * @return int [>=1]
   */
  public int        getCount()
  {                                                                                    
    // At least 1: the constructor always adds the first animation, and nothing in this class
    // removes entries.
    return myAniCount;
  }

  /**
   * Get idx for title
   * @param parTitle animation-title [>=1]
   * @return int
   */
  public int        getIdx(String parTitle)
  {
    try
    {
      if(parTitle == null)
      {
        return -1;
      }
      // Vector.indexOf compares with equals, so the match is exact and case-sensitive, and
      // duplicate titles resolve to the first.
      return myAniTitle.indexOf(parTitle);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return -1;
  }

  /**
   * Get any image from one animation (test against null!)
   * @param parAniIdx animation-index [0..?] (or -1 = ALL)
   * @param parImgIdx image-index [0..?] (or -1 = ALL)
   * @param parReload reload image(s)? (not used, when already loaded)
   * @return Image[]
   * @throws Exception on error
   */
  public Image[]    getImage(int parAniIdx, int parImgIdx, boolean parReload)
    throws Exception
  {
                                      
  //
  // Implement differently than simple idx...
  //
    int     contentType =       0;
    // Handles one animation (parAniIdx >= 0) or all (-1), and one image (parImgIdx >= 0) or all
    // (-1). Each animation processed goes to LOAD_STARTED, then to LOAD_OK, LOAD_PARTOK or
    // LOAD_ERROR. Every explicit failure sets LOAD_ERROR for its animation before throwing, which
    // skips the animations after it.
    int     myAniIdx =          0;
    int     myAniIdxMax =       0;
    int     myImgIdx =          0;
    int     myImgIdxMax =       0;
    int     myImgCount =        0;
    int     loaded =            0;
    boolean missing =           false;
    String  fileName =          null;
    StringBuffer  sb =          null;           
    Image   img =               null;
    Image[] images =            null;
    URL     url =               null;
    Class   resourceClass =     null;                         
                           
  //
  // Get ToolKit...
  //
    Toolkit tk = Toolkit.getDefaultToolkit();

  //
  // Now, dependend on type, get all image-files and fill the data-array...
  //
    myAniIdx =        ((parAniIdx >= 0) ? parAniIdx : 0);
    // For a single animation the upper bound is the index itself; the loop compensates by starting
    // one lower.
    myAniIdxMax =     ((parAniIdx >= 0) ? parAniIdx : myAniCount);

    myImgIdx =        0;
    myImgIdxMax =     0;
    myImgCount =      0;
                        
    // Single animation: the loop starts at parAniIdx - 1 and the body adds 1, so exactly one pass
    // runs. E.g. 2 starts at 1, uses 2, then 3 < 2 ends it. With -1 it is a plain 0..myAniCount-1.
    for(myAniIdx = ((parAniIdx > -1) ? myAniIdx - 1 : myAniIdx); myAniIdx < myAniIdxMax; myAniIdx++)
    {
    //
    // Set state...
    //
      myAniIdx =      ((parAniIdx > -1) ? myAniIdx + 1 : myAniIdx);
      // Set before any check, so chkState and waitLoad see this animation as loading while the
      // work runs.
      myAniState.setElementAt(new Integer(LOAD_STARTED), myAniIdx);

    //
    // Get setup...
    //
      AnimationSetup  as =  ((AnimationSetup)myAniSetup.get(myAniIdx));
      // A null setup fails only this animation; the loop continues with the next one.
      if(as == null)
      {
        myAniState.setElementAt(new Integer(LOAD_ERROR), myAniIdx);
        continue;
      }

    //
    // Image animation types (image array or image files)
    //
      if(as.getType() == AnimationSetup.TYPE_IMAGEARRAY || as.getType() == AnimationSetup.TYPE_ANIIMG)
      {

      //
      // Local vars...
      //
        myImgCount =    as.getImageCount();
        // Same single-index rule as for animations: the upper bound equals the index and the loop
        // starts one lower.
        myImgIdx =      ((parImgIdx >= 0) ? parImgIdx : 0);
        myImgIdxMax =   ((parImgIdx >= 0) ? parImgIdx : myImgCount);


      //
      // Test vector for imge-data
      //
        if(myAniIdx + 1 > myAniData.size())
        {
        //
        // Array is to small!
        //
          myAniState.setElementAt(new Integer(LOAD_ERROR), myAniIdx);
          // The data vector must already hold a slot at this index for the write-back below.
          throw new Exception("Error loading image (illegal vector-size)!");
        }

      //
      // Content-Type?
      //
        contentType = as.getContentType();
                                                  
      //
      // Load images... Add code for further content-types here...
      //
        if(contentType == AnimationSetup.CONTTYPE_INFOS)
        {
        //
        // File (one by one)
        //
        //
        // Look for existing image-Array or create new one
        //
          images = (Image[])myAniData.get(myAniIdx);
          // An existing array is reused, so images from earlier calls are kept and, without
          // parReload, counted rather than fetched again. The length is taken from getImageCount
          // only when the array is first created.
          if(images == null)
          {
            images = new Image[as.getImageCount()];
          }

        //
        // Loop...
        //
          for(myImgIdx = ((parImgIdx > -1) ? myImgIdx - 1 : myImgIdx); myImgIdx < myImgIdxMax; myImgIdx++)
          {

          //
          // Check if image is already loaded?
          //
            myImgIdx =    ((parImgIdx > -1) ? myImgIdx + 1 : myImgIdx);
            // Same single-index rule: e.g. parImgIdx 0 starts at -1 and the body uses 0.
            if((images[myImgIdx] != null) && (!parReload))
            {
            //
            // Image loaded: increase counter and continue loop...
            //
              loaded++;
              continue;
            }

          //
          // Build fileName...
          //
            sb =        new StringBuffer("");
            // contentType is reused as the file number: image index plus count base. E.g. index 4
            // with base 1 gives 5, and getLinkEnd is then appended.
            contentType = myImgIdx + as.getCountBase();
            if(as.isLeadingZero())
            {
              // Padding is done by General.LeadingZero up to getLeadingZeroMax digits.
              fileName =    General.LeadingZero(contentType, as.getLeadingZeroMax());
            }
            else
            {
              fileName = String.valueOf(contentType);
            }
            sb.append(fileName);
            sb.append(as.getLinkEnd());

          //
          // URL is AnimationSetup-defined?
          //
            url =     as.getUrlStart();
            // Without a URL base, getLinkStart is prefixed and the name is resolved as a class
            // resource or as a plain file path.
            if(url == null)
            {
            //
            // Check if filename is in place...
            //
              if(fileName == null)
              {
                myAniState.setElementAt(new Integer(LOAD_ERROR), myAniIdx);
                throw new Exception("Error loading image (empty startlink)!");
              }

            //
            // Load directly from startlink...
            //
              fileName =  as.getLinkStart() + sb.toString();
              resourceClass = as.getResourceClass();
              if(resourceClass != null)
              {
                // Class.getResource resolves a name without a leading slash relative to that
                // class's package; a leading slash starts at the classpath root. A missing
                // resource fails the whole animation.
                url =     resourceClass.getResource(fileName);
                if(url != null)
                {
                  img =     tk.getImage(url);
                }
                else
                {
                  //
                  // Couldn't find resource
                  //
                  myAniState.setElementAt(new Integer(LOAD_ERROR), myAniIdx);
                  throw new Exception("Error loading image (wrong resource)!\n" + resourceClass.toString() + " => " + fileName);
                }
              }
              else
              {
                // Toolkit images load lazily, so a wrong path is not detected here.
                img =     tk.getImage(fileName);
              }
            }
            else
            {
            //
            // Build URL & get image
            //
              url =       new URL(url, sb.toString());
              img =       tk.getImage(url);
            }

            // Toolkit.getImage hands back the image object before pixel data arrives. Loaded here
            // means requested, not decoded.
            if(img != null)
            {
          //
          // Add image to array and increase number of images loaded...
          //
              images[myImgIdx] = img;
              if(img != null)
              {
                loaded++;
              }
              continue;
            }
            else
            {
          //
          // Error loading image? Set error-state and stop loop...
          //
              myAniState.setElementAt(new Integer(LOAD_ERROR), myAniIdx);
              // A null image stops the loop for this animation; slots after it keep what they
              // held.
              break;
            }
          }

        //
        // Set correct state...
        //
          if(loaded == images.length)
          {
          //
          // Well, everything OK!
          //
            myAniState.setElementAt(new Integer(LOAD_OK), myAniIdx);
          }
          else
          {
          //
          // Somethings missing...
          //
            for(contentType = 0; contentType < images.length; contentType++)
            {
              // The count can differ from the length, e.g. after a single-image call or the break
              // above, so the array itself decides. Any null slot gives LOAD_PARTOK, none gives
              // LOAD_OK. contentType is reused as the scan index.
              if(images[contentType] == null)
              {
                missing = true;
                break;
              }
            }
          //
          // Set partially-ok here...
          //
            if(missing)
            {
              myAniState.setElementAt(new Integer(LOAD_PARTOK), myAniIdx);
            }
          //
          // ...or OK?
          //
            else
            {
              myAniState.setElementAt(new Integer(LOAD_OK), myAniIdx);
            }
          }
        }
        else if(contentType == AnimationSetup.CONTTYPE_DATA)
        {
        //
        // Preloaded...
        //
        //
        // Get preloaded image-Array
        //
          missing = false;
          // The setup's own array is used and written back to myAniData as it is.
          images = as.getImages();
          // Single image: myImgIdx equals both parImgIdx and myImgIdxMax, so only the second
          // condition admits exactly one pass. The state is rewritten per image, but missing stays
          // true once set, so one null in the range yields LOAD_PARTOK.
          for(; myImgIdx < myImgIdxMax || myImgIdx == parImgIdx; myImgIdx++) // one image: parImgIdx == myImgIdxMax
          {
            if((images == null) || (images.length <= 0))
            {
            //
            // Missing or empty array is an error!
            //
              myAniState.setElementAt(new Integer(LOAD_ERROR), myAniIdx);
              throw new Exception("Error loading image (empty preloaded array)!");
            }
            if(images[myImgIdx] == null)
            {
              missing = true;
            }
          //
          // Set partially-ok here...
          //
            if(missing)
            {
              myAniState.setElementAt(new Integer(LOAD_PARTOK), myAniIdx);
            }
          //
          // ...or OK?
          //
            else
            {
              myAniState.setElementAt(new Integer(LOAD_OK), myAniIdx);
            }
          }
        }
        else {
        //
        // Unknown content-type (content undefined yet?)
        //      Add code for further content-types here...
        //
          myAniState.setElementAt(new Integer(LOAD_ERROR), myAniIdx);
          throw new Exception("Error loading image (unknown setup-content-type)!");
        }
                              
      //
      // Write back to data-vector...
      //
        myAniData.setElementAt(images, myAniIdx);
      }
    }
    // Only the array of the last animation processed, possibly null. getAll() reads myAniData for
    // the full set.
    return images;
  }

  /**
   * Get preview-image for one animations, without loading whole animation (test against null!)
   * @param parAniIdx animation-index [0..?]
   * @return Image (first image)
   */
  public Image    getPreview(int parAniIdx)
  {                                                                                    
    try
    {                                                                                  
      // Only image 0 is requested. An animation with more images usually ends at LOAD_PARTOK after
      // this.
      Image[]   ia = this.getImage(parAniIdx, 0, false);
      if(ia == null)
      {
        return null;
      }
      return ia[0];
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get preview-image for one animations, without loading whole animation (test against null!)
   * @param parAni animation-title [>=1]
   * @return Image (first image)
   */
  public Image    getPreview(String parAni)
  {                                                                                    
    try
    {                                                                                  
    //
    // Test for valid data
    //
      if(parAni == null)
      {
        return null;
      }

    //
    // Find animation by title & return its preview
    //
      int      i = this.getIdx(parAni);
      if(i < 0)
      {
        return null;
      }
      return this.getPreview(i);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Get title for idx
   * @param parIdx animation-index [0..?]
   * @return String (or null)
   */
  public String   getTitle(int parIdx)
  {
    try
    {                                                                                  
      if(parIdx < 0)
      {
        // Out-of-range indexes are clamped, not rejected. E.g. -5 gives title 0; with 3
        // animations, 7 gives title 2.
        parIdx = 0;
      }
      if(parIdx >= myAniCount)
      {                              
        parIdx = myAniCount - 1;
      }
      return (String)myAniTitle.get(parIdx);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return null;
  }

  /**
   * Wait for loading of images complete
   * without timeout (unlimited)!
   * @return int (1, if finished or -1, if error)
   */
  public int      waitLoad()
  {
    try
    {
      // All animations, no timeout. This blocks until every one is LOAD_OK or any is LOAD_ERROR.
      return waitLoad(-1, 0);
    }
    catch(  Exception ERROR)
    {
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return -1;
  }

  /**
   * Wait for loading of images complete
   * @param parTimeout timeout [s] for wait (0 = disable timeout)
   * @return int (0, if timeout, return 1, if finished or -1, if error)
   */
  public int      waitLoad(int parTimeout)
  {
    try
    {
      return waitLoad(-1, parTimeout);
    }
    catch(  Exception ERROR)
    {
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return -1;
  }

  /**
   * Wait for loading...
   * @param parIdx animation to wait (-1 = All animations)
   * @param parTimeout timeout [s] for wait (0 = disable timeout)
   * @return int (0, if timeout, return 1, if finished or -1, if error)
   */
  public int      waitLoad(int parIdx, int parTimeout)
  {
    try
    {
    //
    // Wait for loading to complete...
    //
      int     state =     0;
      Integer stateObj =  null;
      int     okCount =   0;
      long    startTime = 0;
      long    now =       0;

      // A negative timeout is treated as 0, i.e. wait without limit.
      if(parTimeout < 0)
      {
        parTimeout = 0;
      }

    //
    // Set start-time
    //
      startTime = System.currentTimeMillis();

      int         myIdx = ((parIdx >= 0) ? parIdx : 0);
      int         myIdxMax = ((parIdx >= 0) ? parIdx : myAniCount);
      // Polls the state vector every 100 ms. This only ends if loading runs on another thread,
      // e.g. an AnimationJob, since the states cannot change otherwise.
      while(true)
      {

      //
      // Reset ok-count and start-index...
      //
        okCount = 0;
        myIdx = ((parIdx >= 0) ? parIdx : 0);

      //
      // Count animations loaded OK...
      //
        for(myIdx = ((parIdx > -1) ? myIdx - 1 : myIdx); myIdx < myIdxMax; myIdx++)
        {
          // Same single-index rule as in getImage: one pass with parIdx, or 0..myAniCount-1 for
          // -1.
          myIdx =   ((parIdx > -1) ? myIdx + 1 : myIdx);
          stateObj = (Integer)myAniState.get(myIdx);
          state =     stateObj.intValue();
          // Any LOAD_ERROR ends the wait at once with -1. LOAD_PARTOK and the other states just
          // keep it waiting.
          if(state == LOAD_OK)
          {
          //
          // Increase OK-count
          //
            okCount++;
          }
          else if(state == LOAD_ERROR)
          {
          //
          // Something is wrong (Error!) when loading of any Animation failed
          //
            return -1;
          }
        }

      //
      // Test for finished?
      //
        if(parIdx > -1)
        {
          // One animation checked: finished when it is OK. All: finished when every one is OK.
          if(okCount == 1)
          {
            return 1;
          }
        }
        else
        {
          if(okCount == myIdxMax)
          {
            return 1;
          }
        }
      //
      // And now, test for timeout...
      //
        if(parTimeout > 0)
        {
        //
        // Calculate difference between now and start-time...
        //
          now =               System.currentTimeMillis();
          // Integer division on whole seconds: 2999 ms count as 2, so a 3 s timeout fires only at
          // 3000 ms or more.
          if(((now - startTime) / 1000) >= parTimeout)
          {
            return 0;
          }
        }
      //
      // And finally, do a small nap, before checking again...
      //
        Thread.currentThread().sleep(100);
      }
    }
    catch(  Exception ERROR)
    {
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return -1;
  }                

  /**
   * Wait for loading...
   * @param parAni animation (title)
   * @return int (0, if not found, return 1, if finished or -1, if error)
   */
  public int      waitLoad(String parAni)
  {
    try
    {
    //
    // Test for valid data
    //
      if(parAni == null)
      {
        // Null or unknown titles return 0, the same value as a timeout.
        return 0;
      }
                                    
    //
    // Find animation by title & wait for it
    //
      int      i = this.getIdx(parAni);
      if(i < 0)
      {
        return 0;
      }
      // The found animation is waited for without any timeout.
      return this.waitLoad(i, 0);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return -1;
  }

  /**
   * Wait for loading...
   * @param parAni animation (title)
   * @param parTimeout timeout for wait
   * @return int (0, if timeout or not found, return 1, if finished or -1, if error)
   */
  public int      waitLoad(String parAni, int parTimeout)
  {
    try
    {
    //
    // Test for valid data
    //
      if(parAni == null)
      {
        return 0;
      }
                                    
    //
    // Find animation by title & wait for it
    //
      int      i = this.getIdx(parAni);
      if(i < 0)
      {
        return 0;
      }
      return this.waitLoad(i, parTimeout);
    }                                                                                  
    catch(Exception  ERROR)
    {                                                                                  
      de.galtato.lib.jfc.common.Error.Add(ERROR);
    }
    return -1;
  }

} // EOC

package de.galtato.lib.jfc.application;

/**
 * Type of an application
 */
public enum ApplicationTypeEnum {

    /**
     * Undefined definition of an application.
     * Normaly this doesn't mean important restrictions. 
     */
    UNDEFINED,
    
    /**
     * An application of the vendor for free 
     */
    LIGHT,
    
    /**
     * A normal running application
     */
    DEFAULT,
    
    /**
     * A commercial application of the vendor 
     */
    PROFESSIONAL,
    
    /**
     * An application for testing in the wild.
     * Normaly this is a shareware licence or similar
     */
    SHAREWARE,
    
    /**
     * A free application where the user must deal with a banner.
     */
    BANNERWARE,
    
    /**
     * An alpha-version of an application
     */
    ALPHA,
    
    /**
     * A beta-version of an application
     */
    BETA,
    
    /**
     * An application's version for test purpose
     */
    TEST;
}

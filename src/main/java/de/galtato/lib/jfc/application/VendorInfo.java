package de.galtato.lib.jfc.application;

/**
 * Information about the vendor of an application
 */
public class VendorInfo {
    
    /**
     * The real name of the vendor
     */
    private static String vendorNameReal;
    
    /**
     * The technical name of the vendor
     */
    private static String vendorNameTechnical;
    
    /**
     * Homepage of the vendor
     */
    private static String vendorHomepage;
    
    /**
     * Copyright information about the vendor
     */
    private static String vendorCopyright;
    
    
    /**
     * Get an instance of the class and set its attributes
     * 
     * @param vendorNameReal the real name of the vendor 
     * @param vendorNameTechnical technical name of the vendor
     * @param vendorHomepage vendors homepage
     * @param vendorCopyright vendors copyright information
     * @return an initialzed instance of the class
     */
    public static VendorInfo getInstance(String vendorNameReal, String vendorNameTechnical, String vendorHomepage, String vendorCopyright) {
        
        // The fields are static. Each call replaces all four vendor values, including with nulls,
        // and the returned instance carries none of them.
        VendorInfo vendorInfo = new VendorInfo();
        VendorInfo.vendorNameReal = vendorNameReal;
        VendorInfo.vendorNameTechnical = vendorNameTechnical;
        VendorInfo.vendorHomepage = vendorHomepage;
        VendorInfo.vendorCopyright = vendorCopyright;
        
        return vendorInfo;
    }
    
    /**
     * @return the vendorNameReal {@link #vendorNameReal}
     */
    public static String getVendorNameReal() {
        // Returns null until getInstance or the matching setter has run.
        return vendorNameReal;
    }
    
    /**
     * @param aVendorNameReal the vendorNameReal to set {@link #vendorNameReal}
     */
    public static void setVendorNameReal(String aVendorNameReal) {
        // Each setter changes the one value shared by all callers. A later getInstance call
        // overwrites it again.
        vendorNameReal = aVendorNameReal;
    }
    
    /**
     * @return the vendorNameTechnical {@link #vendorNameTechnical}
     */
    public static String getVendorNameTechnical() {
        return vendorNameTechnical;
    }
    
    /**
     * @param aVendorNameTechnical the vendorNameTechnical to set {@link #vendorNameTechnical}
     */
    public static void setVendorNameTechnical(String aVendorNameTechnical) {
        vendorNameTechnical = aVendorNameTechnical;
    }
    
    /**
     * @return the vendorHomepage {@link #vendorHomepage}
     */
    public static String getVendorHomepage() {
        return vendorHomepage;
    }
    
    /**
     * @param aVendorHomepage the vendorHomepage to set {@link #vendorHomepage}
     */
    public static void setVendorHomepage(String aVendorHomepage) {
        vendorHomepage = aVendorHomepage;
    }
    
    /**
     * @return the vendorCopyright {@link #vendorCopyright}
     */
    public static String getVendorCopyright() {
        return vendorCopyright;
    }
    
    /**
     * @param aVendorCopyright the vendorCopyright to set {@link #vendorCopyright}
     */
    public static void setVendorCopyright(String aVendorCopyright) {
        vendorCopyright = aVendorCopyright;
    }
}

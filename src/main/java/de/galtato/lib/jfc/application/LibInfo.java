package de.galtato.lib.jfc.application;

/**
 * Information about a library
 */
public final class LibInfo {
   
    /**
     * Real name of the library
     */
    private final String nameReal;

    /**
     * Technical name of the library
     */
    private final String nameTechnical;
    
    
    /**
     * @param nameReal real name of the library
     * @param nameTechnical technical name of the library
     */
    public LibInfo(String nameReal, String nameTechnical) {
        // Unlike the other info classes here, these values are final and belong to each instance.
        // Nulls are stored as given.
        this.nameReal = nameReal;
        this.nameTechnical = nameTechnical;
    }

    /**
     * @return the nameReal {@link #nameReal}
     */
    public String getNameReal() {
        return nameReal;
    }
    
    /**
     * @return the nameTechnical {@link #nameTechnical}
     */
    public String getNameTechnical() {
        return nameTechnical;
    }
}

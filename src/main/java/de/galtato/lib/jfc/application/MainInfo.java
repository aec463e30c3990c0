package de.galtato.lib.jfc.application;

import de.galtato.lib.jfc.common.Version;

import java.util.UUID;

/**
 * Main information about the running application
 */
public final class MainInfo {
    
    /**
     * Name of the applicvation (without version)
     */
    private static String nameReal;
    
    /**
     * Technical name of the application (without version)
     */
    private static String nameTechnical;
    
    /**
     * Version of the application
     */
    private static Version version;
    
    /**
     * Main class of this application.
     * This class representates the application inside the virtual machine. 
     */
    private static Class mainClass;
    
    /**
     * Type of the application
     */
    private static ApplicationTypeEnum type;
    
    /**
     * Unique Identifier of application
     */
    private static UUID uuid;
    
    /**
     * Sets the static application information
     */
    public MainInfo(String nameReal, String nameTechnical, Version version, Class mainClass, ApplicationTypeEnum type, UUID uuid) {
    	// The constructor writes static fields, so creating any instance replaces the application
    	// information for the whole VM. The instance itself holds nothing.
    	MainInfo.nameReal = nameReal;
    	MainInfo.nameTechnical = nameTechnical;
    	MainInfo.version = version;
    	MainInfo.mainClass = mainClass;
    	MainInfo.type = type;
    	MainInfo.uuid = uuid;
    }

    /**
     * @return the nameReal {@link #nameReal}
     */
    public static String getNameReal() {
        // The getters return null until a MainInfo has been constructed.
        return nameReal;
    }

    /**
     * @return the nameTechnical {@link #nameTechnical}
     */
    public static String getNameTechnical() {
        return nameTechnical;
    }

    /**
     * @return the version {@link #version}
     */
    public static Version getVersion() {
        return version;
    }

    /**
     * @return the mainClass {@link #mainClass}
     */
    public static Class getMainClass() {
        return mainClass;
    }

    /**
     * @return the type {@link #type}
     */
    public static ApplicationTypeEnum getType() {
        return type;
    }

    /**
     * @return the uuid {@link #uuid}
     */
    public static UUID getUuid() {
        return uuid;
    }

}

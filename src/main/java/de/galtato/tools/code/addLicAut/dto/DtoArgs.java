package de.galtato.tools.code.addLicAut.dto;

/**
 * Mutable holder for the run settings, filled from the configuration file and then from the
 * arguments. One shared instance lives in Main.dtoArgs.
 */
public class DtoArgs {
    /**
     * Source directory.
     */
    private String dirSource;

    /**
     * Destination directory
     */
    private String dirTarget;

    /**
     * The file which contains a text to be inserted in the header area. This text will be
     * formatted as a comment.
     */
    private String fileLicence;

    /**
     * The text is read from the {@link #fileLicence}
     */
    private String textLicence;

    /**
     * The text which is used for an "@author".
     */
    private String textAuthor;

    /**
     * mode of this program (supported: "cmd" or "gui")
     */
    private String mode = "";

    public String getDirSource() {
        return dirSource;
    }

    public void setDirSource(String dirSource) {
        this.dirSource = dirSource;
    }

    public String getDirTarget() {
        return dirTarget;
    }

    public void setDirTarget(String dirTarget) {
        this.dirTarget = dirTarget;
    }

    public String getFileLicence() {
        return fileLicence;
    }

    public void setFileLicence(String fileLicence) {
        this.fileLicence = fileLicence;
    }

    public String getTextLicence() {
        return textLicence;
    }

    /**
     * Set by the file helper from the licence file, already wrapped as a block comment. It is
     * never read from or written to the configuration.
     */
    public void setTextLicence(String textLicence) {
        this.textLicence = textLicence;
    }

    public String getTextAuthor() {
        return textAuthor;
    }

    public void setTextAuthor(String textAuthor) {
        this.textAuthor = textAuthor;
    }

    public String getMode() {
        return mode;
    }

    /**
     * The empty default is not "cmd", so a run without a mode argument opens the GUI.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }
}

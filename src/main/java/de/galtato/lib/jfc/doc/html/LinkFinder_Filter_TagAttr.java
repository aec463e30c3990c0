package de.galtato.lib.jfc.doc.html;

import de.galtato.lib.jfc.common.Array;
import de.galtato.lib.jfc.text.General;

import java.util.Vector;

/**
 * Class helper for {@link de.galtato.lib.jfc.doc.html.LinkFinder}.
 * <p>
 * Determines the rules how to serve an HTML document.
 * These rules define the mode of operation to investigate in HTML tags and their attributes.
 * <p>
 */
public final class LinkFinder_Filter_TagAttr {

    // PRIVATE

    private final class TagAttr {

        /**
         * Index into scanFilter_Tag. Tags are never removed one by one; only setForNone replaces
         * both vectors, so these indices stay valid.
         */
        private int tagIdx; // index of tagname, use method getTagIdx(String)

        /**
         * Lowercase and never empty, as only setTagAttr stores it.
         */
        private String tagAttribute;

        /**
         * Constructor, that creates an empty tag attribute entry.
         */
        public TagAttr() {
        }

    }

    /**
     * Lowercase names without duplicates, as setTag enforces.
     */
    private Vector scanFilter_Tag = null; // [name of the tag]

    private Vector scanFilter_TagAttr = null; // [attributes of the tag]

    // CONSTRUCTORS

    /**
     * Constructor, that creates an empty filter.
     */
    public LinkFinder_Filter_TagAttr() {
        // Starts empty; the preset methods only add to it.
        this.setForNone();
    }

    // METHODS

    /**
     * Does the given tag exists within the filter?
     * @param parTag Name of the tag
     */
    public boolean contains(String parTag) {
        // Exact, case-sensitive match. Stored names are lowercase, so the caller must pass
        // lowercase.
        return this.scanFilter_Tag.contains(parTag);
    }

    /**
     * Does the given tag exists within the filter?
     * @param parTag Name of the tag
     * @param parTagAttr Name of the attribute of this tag
     */
    public boolean contains(String parTag, String parTagAttr) {
        int i = 0;
        int s = 0;
        int idxTag = 0;
        char fc1 = 0;
        char fc2 = 0;
        TagAttr ta = null;

        try {
            // Only parTagAttr is lowercased here, so parTag must already be lowercase. An empty
            // parTagAttr throws in charAt and ends as false.
            idxTag = this.scanFilter_Tag.indexOf(parTag);

            // Not found tag, so stop too
            if (idxTag >= 0) {

                // get first character of parTagAttr
                parTagAttr = parTagAttr.toLowerCase();
                fc1 = parTagAttr.charAt(0);

                // Find in the match tags the attribute
                s = this.scanFilter_TagAttr.size();
                for (i=0; i<s; i++) {
                    ta = (TagAttr)this.scanFilter_TagAttr.elementAt(i);
                    if (ta.tagIdx == idxTag) {
                        // Comparing the first character is a cheap pre-check before the full
                        // equals.
                        fc2 = ta.tagAttribute.charAt(0);
                        if (fc1 == fc2) {
                            // ok, found that pos, now compare the complete string.
                            if (parTagAttr.equals(ta.tagAttribute)) {
                                idxTag = i;
                                return true;
                            } // if
                        } // if
                    } // if
                } // for
            } // if

            return false;
        } catch (Exception e) {
            de.galtato.lib.jfc.common.Error.Add(e);
            return false;
        }
    } // contains(String, String)

    /**
     * Returns the attributes of one tag in the order they were added. The array is sized for every
     * entry matching and handed to Array.ReDim with the matched count, which is 0 for a tag
     * without attributes.
     */
    public String[] getAllTagAttr(int idxTag) {
        int i = 0;
        int count = 0;
        int size = this.scanFilter_TagAttr.size();
        String[] result = new String [size];
        TagAttr ta = null;

        for (i=0; i<size; i++) {
            ta = (TagAttr)this.scanFilter_TagAttr.elementAt(i);
            if (ta.tagIdx == idxTag) {
                result[count] = ta.tagAttribute;
                count++;
            } // if
        } // for
        result = Array.ReDim(result, count);
        return result;
    } // getAllTagAttr


    /**
     * Detects the position of the given tag and attribute in the given tag/attr region.
     * @param parTag Name of the tag
     * @param parTagAttr Name of the attribute of this tag
     * @return Idx on success, -1 on failure
     */
    public int getTagAttrIdx(String parTag, String parTagAttr) {
        // The result is a position in the whole scanFilter_TagAttr list, not within the tag's own
        // attributes.
        int i = 0;
        int s = 0; // Size
        int idxTag = 0; // position of the tag in table
        char fc1 = 0;
        char fc2 = 0;
        TagAttr ta = null;

        // Preparations

        if (General.IsEmpty(parTag)) {
            return -1;
        } // if
        if (General.IsEmpty(parTagAttr)) {
            return -1;
        } // if

        // Search

        try {
            // The tag must already be lowercase; only the attribute is lowercased below.
            idxTag = this.scanFilter_Tag.indexOf(parTag);

            // Not found tag, so stop too
            if (idxTag >= 0) {

                // get first character of parTagAttr
                parTagAttr = parTagAttr.toLowerCase();
                fc1 = parTagAttr.charAt(0);

                // Find in the match tags the attribute
                s = this.scanFilter_TagAttr.size();
                for (i=0; i<s; i++) {
                    ta = (TagAttr)this.scanFilter_TagAttr.elementAt(i);
                    if (ta.tagIdx == idxTag) {
                        fc2 = ta.tagAttribute.charAt(0);
                        if (fc1 == fc2) {
                            // ok, found that pos, now compare the complete string.
                            if (parTagAttr.equals(ta.tagAttribute)) {
                                return i;
                            } // if
                        } // if
                    } // if
                } // for
                return -1;
            } // if
            return -1;
        } catch (Exception e) {
            de.galtato.lib.jfc.common.Error.Add(e);
            return -1;
        } // try
    } // getTagAttrIdx(String, String)

    /**
     * Detects the position of the given tag in the given tag region.
     * @param parTag Name of the tag
     * @return Idx on success, -1 on failure
     */
    public int getTagIdx(String parTag) {
        // Exact match; -1 when the tag is absent or the filter is empty.
        return this.scanFilter_Tag.indexOf(parTag);
    } // getTag

    /**
     * The presets only add entries; call setForNone first to start over. Mixed-case names are
     * lowercased by setTagAttr.
     */
    public void setForAll() {
    	// all attributes of relevant tags
        this.setTag("!doctype");
        this.setTagAttr("A", "Href");
        this.setTagAttr("Area", "Href");
        this.setTagAttr("Applet", "Archive"); // Jars, Zips
        this.setTagAttr("Applet", "CodeBase");
        this.setTagAttr("Applet", "Object");
        this.setTagAttr("Base", "Href");
        this.setTagAttr("BgSound", "Src");
        this.setTagAttr("Body", "Background");
        this.setTagAttr("Embed", "Src");
        this.setTagAttr("Embed", "PlugInsPage");
        this.setTagAttr("Frame", "Src");
        this.setTagAttr("Frame", "LongDesc");
        this.setTagAttr("Form", "Action");
        this.setTagAttr("Head", "Profile");
        this.setTagAttr("IFrame", "Src");
        this.setTagAttr("IFrame", "LongDesc");
        this.setTagAttr("ILayer", "Src");
        this.setTagAttr("ILayer", "Background");
        this.setTagAttr("Img", "Src");
        this.setTagAttr("Img", "DynSrc");
        this.setTagAttr("Img", "LowSrc");
        this.setTagAttr("Img", "UseMap");
        this.setTagAttr("Input", "Src");
        this.setTagAttr("Input", "UseMap");
        this.setTagAttr("Layer", "Src");
        this.setTagAttr("Layer", "Background");
        this.setTagAttr("Link", "Href");
        // Stored as "http-equiv", the name LinkFinder handles as a refresh meta tag.
        this.setTagAttr("Meta", "Http-Equiv");
        this.setTagAttr("Object", "ClassId");
        this.setTagAttr("Object", "Archive"); // Jars, Zips
        this.setTagAttr("Object", "CodeBase");
        this.setTagAttr("Object", "Data");
        this.setTagAttr("Object", "UseMap");
        this.setTagAttr("Script", "Src");
        this.setTagAttr("Table", "Background");
        this.setTagAttr("TD", "Background");
        // "header" is the tag LinkFinder checks before reading a Location from the HTTP header
        // text.
        this.setTagAttr("Header", "Location");
    } // setForAll

    public void setForNone() {
        // Both vectors are replaced together, so old TagAttr indices cannot point into a new tag
        // list.
        this.scanFilter_Tag = new Vector();
        this.scanFilter_TagAttr = new Vector();
    } // setForNone

    public void setForPageLinks() {
    	//  the real HTML's on the doc
        this.setTagAttr("Base", "Href");
        this.setTagAttr("Frame", "Src");
        this.setTagAttr("IFrame", "Src");
        this.setTagAttr("ILayer", "Src");
        this.setTagAttr("Layer", "Src");
        this.setTagAttr("Header", "Location");
    } // setForPageLinks

    public void setForPageRessources() {
    	// Images and Applets and such things are sources of a HTML
        this.setTagAttr("Area", "Href");
        this.setTagAttr("Applet", "Archive"); // Jars, Zips
        this.setTagAttr("Applet", "CodeBase");
        this.setTagAttr("Applet", "Code");
        this.setTagAttr("Applet", "Object");
        this.setTagAttr("Base", "Href");
        this.setTagAttr("BgSound", "Src");
        this.setTagAttr("Body", "Background");
        this.setTagAttr("Embed", "Src");
        this.setTagAttr("Embed", "PlugInsPage");
        this.setTagAttr("Img", "Src");
        this.setTagAttr("Img", "DynSrc");
        this.setTagAttr("Img", "LowSrc");
        this.setTagAttr("Img", "UseMap");
        this.setTagAttr("Input", "Src");
        this.setTagAttr("Input", "UseMap");
        this.setTagAttr("Object", "ClassId");
        this.setTagAttr("Object", "Archive"); // Jars, Zips
        this.setTagAttr("Object", "CodeBase");
        this.setTagAttr("Object", "Data");
        this.setTagAttr("Object", "UseMap");
        this.setTagAttr("Param", "Value");
        this.setTagAttr("Param", "ValueType");
        this.setTagAttr("Table", "Background");
        this.setTagAttr("TD", "Background");
        this.setTagAttr("Header", "Location");
    } // setForPageRessources

    public void setForPageStructure() {
        this.setTag("!doctype");
        this.setTagAttr("Base", "Href");
        this.setTagAttr("Frame", "Src");
        this.setTagAttr("Form", "Action");
        this.setTagAttr("Head", "Profile");
        this.setTagAttr("IFrame", "Src");
        this.setTagAttr("ILayer", "Src");
        this.setTagAttr("Layer", "Src");
        this.setTagAttr("Link", "Href");
        this.setTagAttr("Meta", "HTTPEquiv_Refresh");
        this.setTagAttr("Script", "Src");
        this.setTagAttr("Header", "Location");
    } // setForPageStructure

    /**
     * Returns true when the tag is added or already present; false only for empty input or an
     * exception.
     */
    public boolean setTag(String parTag) {

        if (General.IsEmpty(parTag)) {
            return false;
        } // if

        try {
            parTag = parTag.toLowerCase();

            // Tag exist?
            if (contains(parTag)) {
                // exist
                return true;
            } else {
                // not exist, add tag
                scanFilter_Tag.addElement(parTag);
                return true;
            } // if

        } catch (Exception e) {
            de.galtato.lib.jfc.common.Error.Add(e);
            return false;
        } // try
    } // setTag

    public boolean setTagAttr(String parTag, String parTagAttr) {
        TagAttr ta = null;

        // Preparations

        if (General.IsEmpty(parTag)) {
            return false;
        } // if
        if (General.IsEmpty(parTagAttr)) {
            return false;
        } // if

        // Made work

        try {
            parTag = parTag.toLowerCase();
            // The tag must exist first so that getTagIdx gives the index the new entry refers to.
            if (!setTag(parTag)) {
                return false;
            } // if
            parTagAttr = parTagAttr.toLowerCase();

            // Tag attr exist?
            if (contains(parTag, parTagAttr)) {
                // exist
                return true;
            } else {
                // not exist, add tag attribute
                ta = new TagAttr();
                // search tag for scanner index
                ta.tagIdx = getTagIdx(parTag);
                ta.tagAttribute = parTagAttr;
                scanFilter_TagAttr.addElement(ta);
                return true;
            } // if
        } catch (Exception e) {
            de.galtato.lib.jfc.common.Error.Add(e);
            return false;
        } // try
    } // setTagAttr

}

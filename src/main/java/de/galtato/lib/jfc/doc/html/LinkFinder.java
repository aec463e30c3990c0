package de.galtato.lib.jfc.doc.html;

import de.galtato.lib.jfc.common.Array;
import de.galtato.lib.jfc.common.Check;
import de.galtato.lib.jfc.text.General;

import java.util.Vector;

/**
 * Class to scan an HTML object for references to other HTML resources.
 * <p>
 * Here it is checked for the HTML attributes given by a filter, that should contain a link to something like an other HTML document.<br>
 * A filter of HTML tags and attributes can be applied to scan only for specific tags and attributes.<br>
 * <ol>
 * <li><code>scan()</code> is called
 * <ol>
 * <li>{@link #eventBegin()} is called
 * <li>every tag character is gone through
 * <ol>
 * <li>if a new start tag is encountered while a tag is open, a call to {@link #scanForTag(String)} is performed
 * <li>If the end tag is encountered a call to {@link #scanForTag(String)} is performed
 * <li>Around each call to {@link #scanForTag(String)}, {@link #eventNextBegin(String)} and {@link #eventNextEnd(String, Vector)} are called
 * </ol>
 * <li>If the search ended w/o errors it is called {@link #scanForHeader()} to check for a potential redirect link.
 * <li>{@link #eventEnd(Vector)} is called. Included is a Vector, containing all found entries
 * </ol>
 * </ol>
 * Sources are returned in a Vector of type {@link de.galtato.lib.jfc.doc.html.LinkFinder.Result} to identify each source location.
 * <p>
 * <b>Example</b><br>
 * <pre>
 * private void init() {
 * LinkFinder_Filter_TagAttr f1 = new LinkFinder_Filter_TagAttr();
 * LinkFinder hf1 = null;
 * int res = 0;
 *
 *         // Prepare
 *         f1.setForNone();
 *         f1.setTagAttr("A", "Href");
 *         f1.setTagAttr("Img", "Src");
 *
 *         hf1 = new LinkFinder(html, f1);
 *
 *         // Scan
 *         res = hf1.scan();
 *
 *         if (res &lt; 1) {
 *                // No Href or Src found
 *         }
 *		   else {
 *                 // Ok hf1.getFoundLinkAll() includes all found entries in class {@link de.galtato.lib.jfc.doc.html.LinkFinder.Result}
 *         }
 *	    } // init
 *</pre>
 */
public final class LinkFinder extends Html {

    // PRIVATE

    private Result foundLinkAct = null;

    /**
     * Replaced by a new Vector at the start of every scan, so results never carry over between
     * scans. It is null until the first scan.
     */
    private Vector foundLinkAll = null;

    /**
     * Incremented together with every addElement on foundLinkAll, so after a scan it equals the
     * number of Result entries.
     */
    private int foundLinkCounter = 0;

    private LinkFinder_Filter_TagAttr myFilterTagAttr;

    private boolean scanCancel = false;

    /**
     * Raw HTTP header text. Only the three-argument constructor sets it, and without it no
     * header.location entry is produced.
     */
    private String myHeader = null;

    // PUBLIC

    public final class Result {

        /** Source location */
        public String linkURLString = null;

        /**
         * Identifier of the resource, e.g. img.src
         */
        public String linkTypeDefinition = null;

        /**
         * Mime type of the resource
         */
        public String linkTypeMime = null;
    }

    // CONSTRUCTORS

    /**
     * Constructor, that creates an LinkFinder object with the given data.
     * <p>
     * The url to the HTML resource is not checked here.
     */
    public LinkFinder(String parHtml, String parHeader,
            LinkFinder_Filter_TagAttr parFilter) {
        super(parHtml);
        myHeader = parHeader;
        myFilterTagAttr = parFilter;
    }

    /**
     * Constructor, that creates an LinkFinder object with the given HTML code.
     */
    public LinkFinder(String html, LinkFinder_Filter_TagAttr lffta) {
        super(html);
        myFilterTagAttr = lffta;
    }

    /**
     * Constructor, that creates an LinkFinder object with the given filter for ressources.
     * <p>
     * The page must be set by others.
     */
    public LinkFinder(LinkFinder_Filter_TagAttr lffta) {
        super();
        myFilterTagAttr = lffta;
    }

    // EVENTS

    public void eventBegin() {
    }

    void eventEnd(Vector parAllFoundLinks) {
    }

    void eventNextBegin(String parActTag) {
    }

    void eventNextEnd(String parActTag, Vector parAllFoundLinks) {
    }

    // METHODS


    /** @return Class to control the finding process. */
    public LinkFinder_Filter_TagAttr getFilterTagAttr() {
        return this.myFilterTagAttr;
    }

    public Vector getFoundLinkAll() {
        // All sources found as Result
        return this.foundLinkAll;
    }

    public int getFoundLinkCounter() {
        // Number of entries returned as linkFound.
        return this.foundLinkCounter;
    }

    public boolean isCancel() {
        return scanCancel;
    }

    /**
     * Returns the number of links found, 0 when no filter is set, or -1 if an exception reaches
     * the catch; in that case eventEnd is not called.
     */
    public int scan() {
        int idx = 0;
        int idxTC = 0;
        int i = 0;
        this.foundLinkAll = new Vector();
        this.foundLinkCounter = 0;
        char[] ca = null;
        char[] tagAct = null;
        char[] tagActBuf = null;
        boolean tagCopy = false;

        String s = null;

        String html = super.getPage();

        try {
            // Compact all white spaces
            html = Html.CompactWhiteSpaces(html);
            // For an empty page the tag loop and eventBegin are skipped, but scanForHeader and
            // eventEnd still run, so a header location can be found without any HTML.
            if (General.IsEmpty(html)) {
            } else {
                // Without a filter the method returns 0 before eventBegin, so neither the begin
                // nor the end event fires.
                if (myFilterTagAttr == null) {
                    return this.foundLinkCounter;
                }

                eventBegin();

                ca = html.toCharArray();
                // A tag still open when the input ends is never passed to scanForTag.
                for (idx=0;idx<ca.length;idx++) {
                    if (ca[idx]=='<') {
                        // A second '<' while a tag is open means the previous tag was never
                        // closed; it is scanned as it stands before the new one starts.
                        if (tagCopy) {
                            // The '<' sits at index 0 of tagAct, so copying from 1 with idxTC-1
                            // characters yields the tag text without brackets.
                            s = String.copyValueOf(tagAct, 1, idxTC -1);
                            eventNextBegin(s);
                            scanForTag(s);
                            eventNextEnd(s, foundLinkAll);
                        } // if
                        tagAct = new char[1024];
                        idxTC = 0;
                        tagCopy = true;
                    } // if
                    // A '>' outside of a tag is plain text
                    if (ca[idx]=='>' && tagCopy) {
                        tagCopy = false;
                        // The closing '>' is not copied because tagCopy is cleared first. Example:
                        // "<a href=x>" leaves tagAct holding "<a href=x" with idxTC 9, giving "a
                        // href=x".
                        s = String.copyValueOf(tagAct, 1, idxTC -1);
                        eventNextBegin(s);
                        scanForTag(s);
                        eventNextEnd(s, foundLinkAll);
                    } // if
                    if (tagCopy) {
                        // Grow the tag buffer when it is full
                        if (idxTC==tagAct.length) {
                            // Grows by 1024 characters each time the buffer is full, e.g. 1024 to
                            // 2048, so tags of any length are kept whole.
                            i = tagAct.length + 1024;
                            tagActBuf = new char[i];
                            System.arraycopy(tagAct, 0, tagActBuf, 0, tagAct.length);
                            tagAct = tagActBuf;
                        } // if
                        tagAct[idxTC] = ca[idx];
                        idxTC++;
                    } // if
                } // for
            } // if

            // Runs after all tags, so a header location is always the last entry.
            scanForHeader();

            eventEnd(this.foundLinkAll);

            return this.foundLinkCounter;
        } catch (Exception e) {
            de.galtato.lib.jfc.common.Error.Add(e);
            return -1;
        }
    } // scan

    /**
     * Adds one Result per listed attribute with a non-empty value; empty values are skipped and
     * not counted. An exception stops the remaining attributes of this tag, but entries already
     * added stay.
     */
    private void scanForAttr(String parTag, String parTagType, String[] parAttr) {
        int i = 0;
        Result foundLinkAct = null;
        String s = null;
        StringBuffer sb = null;
        String typeAddOn = null;
        try {
            for (i=0;i<parAttr.length;i++) {
                // The URL comes from the content attribute, not from the value of http-equiv
                // itself.
                if (parAttr[i].equals("http-equiv")) {
                    typeAddOn =".refresh";
                    s = scanForHttpEquivRefresh(parTag);
                    if (General.IsEmpty(s)) {
                        continue;
                    } // If
                } else {
                    typeAddOn = "";
                    s = Html_Tag.GetTagAttrValue(parTag, parAttr[i]);
                    if (General.IsEmpty(s)) {
                        continue;
                    } // If
                } // If

                foundLinkAct = new Result();
                // The type is the tag name, a dot and the attribute, plus ".refresh" for
                // http-equiv, e.g. img.src or meta.http-equiv.refresh.
                sb = new StringBuffer(parTagType);
                sb.append(".");
                sb.append(parAttr[i]);
                sb.append(typeAddOn);
                foundLinkAct.linkTypeDefinition = sb.toString();
                foundLinkAct.linkURLString = s;

                this.foundLinkCounter++;
                this.foundLinkAll.addElement(foundLinkAct);
            } // for
        } catch (Exception e) {
            de.galtato.lib.jfc.common.Error.Add(e);
        }
    } // scanForAttr

    /**
     * Only checks that the filter holds the tag "header"; which attributes are registered for it
     * is not looked at.
     */
    private void scanForHeader() {
        try {
            if (myHeader == null) {
                return;
            } // if
            int i = myFilterTagAttr.getTagIdx("header");
            if (i < 0) {
                return;
            }

            String s = myHeader;

            // Express location, the found value keeps its case
            String sLower = s.toLowerCase();
            // The search runs on a lowercased copy so "Location:" matches in any case, while the
            // value is cut from the original text and keeps its case. Only the first occurrence
            // counts.
            i = sLower.indexOf("location:");
            if (i == -1) {
                return;
            }

            int endIdx = s.indexOf("\n", i);
            // Location may be the last line without a line break
            if (endIdx == -1) {
                endIdx = s.length();
            }
            // 9 is the length of "location:". Example: "Location: /next\r\n" gives " /next\r",
            // which trim turns into "/next".
            s = s.substring(i+9, endIdx);

            s = s.trim();
            if (Check.isEmpty(s)) {
                return;
            }

            // Ok, found
            this.foundLinkAct = new Result();
            this.foundLinkAct.linkTypeDefinition = "header.location";
            this.foundLinkAct.linkURLString = s;

            this.foundLinkCounter++;
            this.foundLinkAll.addElement(foundLinkAct);
        } catch (Exception e) {
            de.galtato.lib.jfc.common.Error.Add(e);
        }
    } // scanForHeader

    /**
     * Returns the URL of a refresh meta tag, or null when http-equiv is not "refresh", when no '='
     * is found, or on any exception.
     */
    private String scanForHttpEquivRefresh(String parTag) {
        try {
            int p1 = 0;
            int p2 = 0;
            String s = null;

            if (General.IsEmpty(parTag)) {
                return null;
            } // if

            // get value of http-equiv
            s = Html_Tag.GetTagAttrValue(parTag, "http-equiv");
            s = s.trim();
            if (s.equalsIgnoreCase("refresh")) {
            } else {
                return null;
            } // if

            // get url out of content
            s = Html_Tag.GetTagAttrValue(parTag, "content");
            s = s.trim();
            String sLower = s.toLowerCase();
            p1 = sLower.indexOf("url");
            // Example: content "5; URL=page.html" finds "url" at 3 and '=' at 6, and returns
            // "page.html". The text after '=' is returned without trimming.
            p1 = s.indexOf("=", p1);

            // No more left by syntax in <meta>?, stop
            if (p1 <= -1) {
                return null;
            } // if

            // Shift to value, all after p1
            p2 = s.length();
            s = s.substring(p1+1, p2);

            return s;
        } catch (Exception e) {
            de.galtato.lib.jfc.common.Error.Add(e);
            return null;
        }
    } // scanForHttpEquivRefresh

    /**
     * Ignores blank text and end tags, so only start tags produce results.
     */
    private void scanForTag(String parTag) {
        int i = 0;
        String tagType = null;
        String[] taf1 = null;
        String[] taf2 = null;
        String[] tar = null;

        parTag = parTag.trim();
        if (General.IsEmpty(parTag)) {
            return;
        } // if

        // Sort out end tags
        if (parTag.charAt(0) == '/') { // /th for example
            return;
        } // if


        try {
            // Get name of act. tag
            i = parTag.indexOf(' ');
            if (i == -1) {
                tagType = parTag;
            } else {
                tagType = parTag.substring(0, i);
            } // if
            // Lowercased because the filter stores tag names in lowercase and getTagIdx matches
            // exactly.
            tagType = tagType.toLowerCase();

            // Get exclusive tagfilter
            i = this.myFilterTagAttr.getTagIdx(tagType);
            if (i > -1) {
                taf1 = this.myFilterTagAttr.getAllTagAttr(i);
            } // if

            // Get generic tagfilter
            i = this.myFilterTagAttr.getTagIdx("*");
            if (i > -1) {
               taf2 = this.myFilterTagAttr.getAllTagAttr(i);
            } // if

            // Combine filters
            taf1 = Array.ArrayOR(taf1, taf2, false);

            if (taf1 == null) {
                return;
            } // if

            // Reduce all existing
            tar = Html_Tag.GetAllTagAttr(parTag);
            // Keeps only attributes both present in the tag and named by the filter.
            tar = Array.ArrayAND(tar, taf1, false);

            scanForAttr(parTag, tagType, tar);
        } catch (Exception e) {
            de.galtato.lib.jfc.common.Error.Add(e);
        }
    } // scanForTag

    /**
     * Set if scanning should cancel.
     */
    public void setCancel(boolean newScanCancel) {
        scanCancel = newScanCancel;
    }

    public void setFilterTagAttr(LinkFinder_Filter_TagAttr newMyFilterTagAttr) {
        this.myFilterTagAttr = newMyFilterTagAttr;
    }

}

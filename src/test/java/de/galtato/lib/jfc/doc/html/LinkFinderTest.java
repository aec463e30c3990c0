/*
 * Tests LinkFinder with a tag and attribute filter: repeated scans and the case of redirect URLs.
 */
package de.galtato.lib.jfc.doc.html;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class LinkFinderTest {

	/**
	 * Scans, then returns the URL string of the first link found.
	 */
	private static String firstLink(LinkFinder finder) {
		finder.scan();
		Vector<?> all = finder.getFoundLinkAll();
		return ((LinkFinder.Result) all.get(0)).linkURLString;
	}

	@Test
	void secondScanCountsOnlyItsOwnLinks() {
		LinkFinder_Filter_TagAttr filter = new LinkFinder_Filter_TagAttr();
		filter.setForNone();
		filter.setTagAttr("a", "href");
		LinkFinder finder = new LinkFinder("<a href=\"a.html\">a</a>", filter);
		// The second scan must return 1 again, not the total of both scans.
		assertEquals(1, finder.scan());
		assertEquals(1, finder.scan());
	}

	@Test
	void redirectsKeepTheCaseOfTheirUrl() {
		LinkFinder_Filter_TagAttr filter = new LinkFinder_Filter_TagAttr();
		filter.setForNone();
		filter.setTag("header");
		// With the header filter, the Location line is a link whose path and query keep their
		// case.
		assertEquals("http://h/Path?Q=1", firstLink(new LinkFinder("", "Location: http://h/Path?Q=1\n", filter)));

		filter.setForNone();
		filter.setTagAttr("meta", "http-equiv");
		assertEquals("http://h/Next.html", firstLink(new LinkFinder(
				"<meta http-equiv=\"refresh\" content=\"0; URL=http://h/Next.html\">", filter)));
	}
}

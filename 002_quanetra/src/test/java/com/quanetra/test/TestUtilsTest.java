/*
 * Checks TestUtils' URL encoding and decoding, splitting, response parsing and replace-all on
 * small inputs whose expected results are spelled out.
 */
package com.quanetra.test;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class TestUtilsTest {

    @Test
    public void urlEncodingRoundTrips() {
        // A space becomes '+', while '&', '=' and '%' become %26, %3D and %25; decoding reverses
        // each.
        assertEquals("a+b%26c%3D%25", TestUtils.urlEncode("a b&c=%"));
        assertEquals("a b&c=%", TestUtils.urlDecode("a+b%26c%3D%25"));
    }

    @Test
    public void splitStringTrimsAndDropsATrailingEmptyPiece() {
        // Each piece is trimmed, and the empty piece between the two commas is kept. The empty
        // piece after the final comma is dropped, giving three pieces.
        Vector parts = TestUtils.splitString(" a ,,b,", ",");
        assertEquals(3, parts.size());
        assertEquals("a", parts.elementAt(0));
        assertEquals("", parts.elementAt(1));
        assertEquals("b", parts.elementAt(2));
    }

    @Test
    public void parseResponseDecodesValuesAndKeepsTheLastOfAKey() {
        // x=%41 replaces x=1 and decodes to "A". A line with no '=' maps to "", and "k=v=w" keeps
        // only "v".
        Hashtable values = TestUtils.parseResponse("name=a+b\nx=1\nx=%41\nflag\nk=v=w");
        assertEquals("a b", values.get("name"));
        assertEquals("A", values.get("x"));
        assertEquals("", values.get("flag"));
        assertEquals("v", values.get("k"));
    }

    /**
     * The timeout stops the test if a replacement that contains the pattern, or an empty pattern,
     * makes the loop run forever.
     */
    @Test(timeout = 5000)
    public void stringReplaceAllReplacesEveryOccurrence() {
        assertEquals("x-y-z", TestUtils.stringReplaceAll("x, y, z", ", ", "-"));
        assertEquals("abc", TestUtils.stringReplaceAll("abc", "q", "-"));
        assertEquals("a replacement holding the pattern", "aab", TestUtils.stringReplaceAll("ab", "a", "aa"));
        assertEquals("abc", TestUtils.stringReplaceAll("abc", "", "-"));
    }
}

/*
 * Exercises RegexMatcher's whole-text and prefix modes through PatternDescription, and
 * PatternCache's least-recently-used eviction.
 */
package app.regex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.PatternDescription;

import org.junit.Test;

public class RegexMatcherTest {

    @Test
    public void matchesWholeTextOrPrefix() {
        RegexMatcher matcher = new RegexMatcher();
        assertTrue(matcher.matches("ram ram", new PatternDescription("(ram ?)+"), false));
        assertFalse(matcher.matches("ram sita", new PatternDescription("ram"), false));
        // The third argument true accepts a match at the start of the text, but not one later in
        // it, as the next line shows.
        assertTrue(matcher.matches("ram sita", new PatternDescription("ram"), true));
        assertFalse(matcher.matches("sita ram", new PatternDescription("ram"), true));
        // An empty pattern on empty text is rejected even in prefix mode.
        assertFalse(matcher.matches("", new PatternDescription(""), true));
    }

    @Test
    public void cacheDropsLeastRecentlyUsedPastMaxSize() {
        PatternCache cache = new PatternCache(2);
        cache.getPattern("a");
        cache.getPattern("b");
        cache.getPattern("a");
        cache.getPattern("c");
        // Reading "a" again makes "b" the least recently used entry, so adding "c" to a cache of
        // size 2 evicts "b".
        assertEquals("[a, c]", cache.cache.map.keySet().toString());
    }
}

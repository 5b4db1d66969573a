/*
 * Checks StringRequest's decoding and cache-entry rules by feeding parseNetworkResponse a response
 * whose body is "é" encoded as UTF-8, with headers built from name/value pairs. Timing fields are
 * compared with a two-second tolerance, because parsing reads the clock separately from the test.
 */
package app.jaap.handlers.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringRequestTest {
    static final String DATE = "Wed, 16 Dec 2026 08:00:00 GMT";

    /**
     * Takes alternating header names and values, so the argument count must be even; the request
     * has null listeners, which parsing never uses.
     */
    static Response<String> parse(String... headerPairs) {
        Map<String, String> headers = new HashMap<>();
        for (int i = 0; i < headerPairs.length; i += 2)
            headers.put(headerPairs[i], headerPairs[i + 1]);
        return new StringRequest(1, "http://localhost/", null, null).parseNetworkResponse(
                new NetworkResponse("é".getBytes(StandardCharsets.UTF_8), headers));
    }

    static void assertNear(long expected, long actual) {
        assertTrue(expected + " ~ " + actual, Math.abs(expected - actual) < 2000);
    }

    @Test
    public void bodyIsDecodedWithTheHeadersCharset() {
        assertEquals("é", parse("Content-Type", "application/json; charset=UTF-8").result);
        // Without a charset in Content-Type, Volley falls back to ISO-8859-1, so the two UTF-8
        // bytes decode to two separate characters.
        assertEquals("Ã©", parse("Content-Type", "application/json").result);
    }

    @Test
    public void cacheControlSetsOrForbidsTheEntry() {
        // "public, no-cache" shows that directives are trimmed: no-cache after a space still
        // suppresses the entry.
        assertNull(parse("Cache-Control", "public, no-cache").cacheEntry);
        assertNull(parse("Cache-Control", "no-store").cacheEntry);
        long now = System.currentTimeMillis();
        Cache.Entry stale = parse("Cache-Control", "max-age=60, stale-while-revalidate=30", "ETag", "v1").cacheEntry;
        assertNear(now + 60000, stale.softTtl);
        assertNear(now + 90000, stale.ttl);
        assertEquals("v1", stale.etag);
        // With no spaces and must-revalidate present, the thirty seconds of stale-while-revalidate
        // are dropped and ttl equals softTtl.
        Cache.Entry strict = parse("Cache-Control", "max-age=60,stale-while-revalidate=30,must-revalidate").cacheEntry;
        assertEquals(strict.softTtl, strict.ttl);
    }

    @Test
    public void expiresCountsFromDateWithoutCacheControl() {
        long now = System.currentTimeMillis();
        Cache.Entry entry = parse("Date", DATE, "Expires", "Wed, 16 Dec 2026 08:02:00 GMT",
                "Last-Modified", "Tue, 15 Dec 2026 08:00:00 GMT").cacheEntry;
        assertNear(now + 120000, entry.softTtl);
        assertEquals(entry.softTtl, entry.ttl);
        assertEquals(1797408000000L, entry.serverDate);
        // Last-Modified is one day (86400000 ms) before Date, and both are stored as epoch
        // milliseconds.
        assertEquals(1797408000000L - 86400000L, entry.lastModified);
    }

    @Test
    public void malformedDatesCountAsAbsent() {
        // Expires parses, but Date and Last-Modified do not, so both stay 0 and the Expires branch
        // leaves ttl at 0.
        Cache.Entry entry = parse("Date", "yesterday", "Expires", DATE, "Last-Modified", "soon").cacheEntry;
        assertEquals(0, entry.serverDate);
        assertEquals(0, entry.lastModified);
        assertEquals(0, entry.ttl);
    }
}

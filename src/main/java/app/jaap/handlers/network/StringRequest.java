/*
 * Performs a Volley request whose raw bytes are decoded into a String using the charset named in
 * the response headers. The same response yields a cache entry whose soft and hard expiry times
 * come from Cache-Control, or else from Expires measured against Date. Volley calls
 * parseNetworkResponse first and then passes its result to deliverResponse, which forwards it to
 * the listener. no-cache and no-store return a result with no cache entry at all.
 */
package app.jaap.handlers.network;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Request whose body is decoded to a String and whose cache entry is built from the response's
 * HTTP caching headers.
 */
public class StringRequest extends Request<String> {

    /**
     * May be null; deliverResponse then drops the result.
     */
    public Response.Listener<String> listener;
    /**
     * Lock for reads of listener, so the listener is read whole even when another thread sets it.
     */
    public final Object lock = new Object();

    /**
     * Errors go to errorListener through the superclass; only successful results reach listener.
     */
    public StringRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public void deliverResponse(String response) {
        Response.Listener<String> listener;
        // Read listener under the lock, then call it after the lock is released so the callback never
        // runs while holding it.
        synchronized (lock) {
            listener = this.listener;
        }
        // With no listener the parsed result is dropped without any error.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        // An unsupported charset falls back to the platform default charset instead of failing the
        // request.
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        // Zero stands for "header absent"; an expiry left at zero gives a zero ttl and softTtl.
        long serverDate = 0;
        long lastModified = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        String serverEtag;
        String headerValue;
        if ((headerValue = headers.get("Date")) != null) {
            // parseDateAsEpoch yields 0 for an unparsable value, so a malformed Date counts as
            // absent and disables the Expires branch.
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        if ((headerValue = headers.get("Cache-Control")) != null) {
            hasCacheControl = true;
            // Directives are comma-separated and trimmed, so "public, max-age=60" matches the same
            // as "public,max-age=60".
            String[] tokens=headerValue.split(",", 0);
            for (int i = 0; i< tokens.length; i++) {
                String token=tokens[i].trim();
                if (token.equals("no-cache")||token.equals("no-store")) {
                    // Not cacheable: deliver the result without a cache entry
                    return Response.success(parsed, null);
                } else if (token.startsWith("max-age=")) {
                    try {
                        // A malformed number keeps the previous value; a later max-age token
                        // replaces an earlier one.
                        maxAge=Long.parseLong(token.substring(8));
                    } catch (Exception e) { }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // The offset 23 is the length of "stale-while-revalidate=".
                        staleWhileRevalidate=Long.parseLong(token.substring(23));
                    } catch (Exception e) { }
                } else if (token.equals("must-revalidate")||token.equals("proxy-revalidate")) {
                    mustRevalidate=true;
                }
            }
        }
        if ((headerValue = headers.get("Expires")) != null) {
            serverExpires = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        if ((headerValue = headers.get("Last-Modified")) != null) {
            lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        // Null when the header is absent, and stored that way in the entry.
        serverEtag = headers.get("ETag");
        if (hasCacheControl) {
            // Cache-Control takes priority over Expires, and seconds become milliseconds. Example:
            // max-age=60, stale-while-revalidate=30 gives soft now+60000 and final now+90000;
            // must-revalidate makes both now+60000.
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate*1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            // Uses the server's Date-to-Expires gap rather than the local clock. For example, Date
            // and Expires 120 seconds apart give now+120000. An Expires earlier than Date, or a
            // missing Date, skips this branch.
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }
        Cache.Entry entry = new Cache.Entry();
        // The entry keeps the undecoded bytes, so a cached replay is decoded again with the stored
        // headers.
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.ttl = finalExpire;
        entry.softTtl = softExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        return Response.success(parsed, entry);
    }
}

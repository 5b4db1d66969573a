// Stand-in for Volley's Request under its obfuscated name b.a.b.n; the network work is handed on
// to com.android.volley (com.mcxiaoke.volley:library).
package b.a.b;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.Map;

public abstract class n<T> extends com.android.volley.Request<T> {
    /** The retry policy the request runs with once queued, when set. */
    public f m;

    public n(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, error -> errorListener.onErrorResponse(new VolleyError(error.getMessage())));
    }

    /** The form parameters; none by default. */
    public Map<String, String> o() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return o();
    }

    @Override
    public com.android.volley.Request<?> setRequestQueue(RequestQueue requestQueue) {
        if (m != null)
            setRetryPolicy(m);
        return super.setRequestQueue(requestQueue);
    }

    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Response<T> parsed = parseNetworkResponse(new NetworkResponse(response.data, response.headers,
                new ArrayList<>(response.headers.entrySet())));
        Cache.Entry entry = parsed.cacheEntry;
        com.android.volley.Cache.Entry volleyEntry = null;
        if (entry != null) {
            volleyEntry = new com.android.volley.Cache.Entry();
            volleyEntry.data = entry.data;
            volleyEntry.etag = entry.etag;
            volleyEntry.ttl = entry.ttl;
            volleyEntry.softTtl = entry.softTtl;
            volleyEntry.serverDate = entry.serverDate;
            volleyEntry.lastModified = entry.lastModified;
            volleyEntry.responseHeaders = entry.responseHeaders;
        }
        return com.android.volley.Response.success(parsed.result, volleyEntry);
    }
}

// Stand-in for Volley's Response (b.a.b.Response): a parsed result and its cache entry.
package b.a.b;

public class Response<T> {
    public final T result;
    public final Cache.Entry cacheEntry;

    public Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}

// Stand-in for Volley's Request under the name b.a.b.Request: the same request as b.a.b.n.
package b.a.b;

public abstract class Request<T> extends n<T> {
    public Request(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }
}

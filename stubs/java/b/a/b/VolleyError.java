// Stand-in for Volley's VolleyError (b.a.b.VolleyError): the same error as b.a.b.t.
package b.a.b;

public class VolleyError extends t {
    public VolleyError(String message) {
        super(message);
    }
}

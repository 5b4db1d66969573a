// Stand-in for Volley's VolleyError under its obfuscated name b.a.b.t.
package b.a.b;

public class t extends Exception {
    public t(String message) {
        super(message);
    }
}

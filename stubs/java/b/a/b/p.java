// Stand-in for Volley's Response listeners under their obfuscated names b.a.b.p.b_2 and
// b.a.b.p.a_2: each hands the Response call on to its own a(...).
package b.a.b;

public final class p {
    public interface b_2 extends Response.Listener<String> {
        void a(Object response);

        @Override
        default void onResponse(String response) {
            a(response);
        }
    }

    public interface a_2 extends Response.ErrorListener {
        void a(t error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error);
        }
    }
}

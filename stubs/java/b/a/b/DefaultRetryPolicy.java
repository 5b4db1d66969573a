// Stand-in for Volley's DefaultRetryPolicy (b.a.b.DefaultRetryPolicy), handed on to com.android.volley.
package b.a.b;

public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {
    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}

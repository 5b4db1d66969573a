// Stand-in for Volley's DefaultRetryPolicy under its obfuscated name b.a.b.f.
package b.a.b;

public class f extends DefaultRetryPolicy {
    public f(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}

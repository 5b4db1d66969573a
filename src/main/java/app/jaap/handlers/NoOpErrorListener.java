/*
 * Volley error callback that ignores every failure; the single shared INSTANCE suits requests
 * whose errors need no handling.
 */
package app.jaap.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener
        implements Response.ErrorListener {
    public static final NoOpErrorListener INSTANCE = new NoOpErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}

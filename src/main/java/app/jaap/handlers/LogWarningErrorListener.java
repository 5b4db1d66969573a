package app.jaap.handlers;

import android.util.Log;

/**
 * Holds no state, so one shared INSTANCE serves all requests; it only logs the failure.
 */
public final class LogWarningErrorListener
        implements b.a.b.Response.ErrorListener {
    public static final LogWarningErrorListener INSTANCE = new LogWarningErrorListener();

    @Override
    public final void onErrorResponse(b.a.b.VolleyError error) {
        StringBuilder sb = new StringBuilder("in warning: ");
        Log.d("oplp", sb.append(error.getMessage()).append(" :").append(error.toString()).toString());
    }
}

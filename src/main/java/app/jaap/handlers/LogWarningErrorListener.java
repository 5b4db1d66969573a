/*
 * Stateless Volley error callback that only writes the error's message and string form to the
 * debug log under tag oplp; one shared INSTANCE serves every request.
 */
package app.jaap.handlers;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LogWarningErrorListener
        implements Response.ErrorListener {
    public static final LogWarningErrorListener INSTANCE = new LogWarningErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        StringBuilder sb = new StringBuilder("in warning: ");
        Log.d("oplp", sb.append(error.getMessage()).append(" :").append(error.toString()).toString());
    }
}

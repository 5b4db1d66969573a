/*
 * Shared error listener that only logs a failed request at debug level under the tag oplp. The log
 * line combines the error's message with its toString output.
 */
package app.login.handlers;

import android.util.Log;

import util.text.StringBuilders;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements Response.ErrorListener {
    public static final VolleyErrorLogger instance = new VolleyErrorLogger();

    @Override
    public final void onErrorResponse(VolleyError error) {
        String message = StringBuilders.create("in warning: ").append(error.getMessage()).append(" :")
                .append(error.toString()).toString();
        Log.d("oplp", message);
    }
}

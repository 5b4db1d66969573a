/*
 * Volley error callback for the total-jaap list: it clears the activity's loading flag, as the
 * success path also does, and closes the progress dialog, leaving items, offset and hasMore
 * unchanged.
 */
package app.jaap.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.application.naamjaap.TotalJaapActivity;

public final class TotalJaapErrorListener
        implements Response.ErrorListener {
    public final TotalJaapActivity activity;

    public TotalJaapErrorListener(TotalJaapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loading = false;
        activity.progressDialog.dismiss();
    }
}

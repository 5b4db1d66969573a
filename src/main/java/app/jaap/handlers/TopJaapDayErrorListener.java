/*
 * Volley error callback for the top-jaap-day list: it clears the activity's loading flag, as the
 * success path also does, and closes the progress dialog, leaving items, offset and hasMore
 * unchanged.
 */
package app.jaap.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.application.naamjaap.TopJaapDayActivity;

public final class TopJaapDayErrorListener
        implements Response.ErrorListener {
    public final TopJaapDayActivity activity;

    public TopJaapDayErrorListener(TopJaapDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loading = false;
        activity.progressDialog.dismiss();
    }
}

/*
 * Volley error callback that closes the activity's progress dialog after a failed request, but
 * only when built with showDialog true, so a request sent without a visible dialog leaves it
 * alone.
 */
package app.jaap.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.application.naamjaap.JaapActivity;

import java.util.Objects;

public final class DismissDialogErrorListener implements Response.ErrorListener {
    public final JaapActivity activity;
    public final boolean showDialog;

    public DismissDialogErrorListener(JaapActivity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Fails at once with a NullPointerException if the listener was built with a null
        // activity.
        Objects.requireNonNull(activity);
        if (showDialog) {
            activity.progressDialog.dismiss();
        }
    }
}

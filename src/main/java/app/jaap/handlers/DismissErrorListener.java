package app.jaap.handlers;

import com.application.naamjaap.JaapActivity;

/**
 * Network failure of the totals fetch only closes the progress dialog; the error is not shown.
 */
public final class DismissErrorListener
        implements b.a.b.Response.ErrorListener {
    public final JaapActivity activity;

    public DismissErrorListener(JaapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(b.a.b.VolleyError error) {
        activity.progressDialog.dismiss();
    }
}

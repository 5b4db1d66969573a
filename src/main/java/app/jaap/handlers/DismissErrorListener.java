/*
 * Volley error callback that closes the held activity's progress dialog on every failure;
 * SubmitJaapClickListener pairs it with the totals request it sends after showing that dialog.
 */
package app.jaap.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.application.naamjaap.JaapActivity;

public final class DismissErrorListener
        implements Response.ErrorListener {
    public final JaapActivity activity;

    public DismissErrorListener(JaapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
    }
}

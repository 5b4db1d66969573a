/*
 * Handles a failed request on the OTP screen by dismissing the activity's sending progress dialog.
 * No message is shown to the user.
 */
package app.login.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.application.naamjaap.login.OTPActivity;

public final class OtpErrorListener implements Response.ErrorListener {
    public final OTPActivity activity;

    public OtpErrorListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.sendingProgressDialog.dismiss();
    }
}

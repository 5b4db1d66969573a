/*
 * Handles a failed signup request by dismissing the progress dialog that the login button stored
 * on the activity. No message is shown, and the form keeps its input.
 */
package app.login.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.application.naamjaap.login.LoginActivity;

public final class LoginErrorListener implements Response.ErrorListener {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.progressDialog.dismiss();
    }
}

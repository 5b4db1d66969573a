/*
 * Snackbar action that empties the activity's mobile input and then dismisses the snackbar it was
 * built with. The login response listener uses it when the server answers with a retry message.
 */
package app.login.handlers;

import android.view.View;

import com.application.naamjaap.login.LoginActivity;
import com.google.android.material.snackbar.Snackbar;

public final class ClearMobileSnackbarClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final Snackbar snackbar;

    public ClearMobileSnackbarClickListener(LoginActivity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        activity.mobileInput.setText("");
        snackbar.dismiss();
    }
}

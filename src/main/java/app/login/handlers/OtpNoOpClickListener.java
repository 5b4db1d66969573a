/*
 * Shared do-nothing click listener, used as the Ok action of the OTP retry snackbar.
 */
package app.login.handlers;

import android.view.View;

public final class OtpNoOpClickListener implements
        View.OnClickListener {
    public static final OtpNoOpClickListener instance = new OtpNoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}

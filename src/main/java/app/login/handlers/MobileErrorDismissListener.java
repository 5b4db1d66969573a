/*
 * Ok action for the empty-mobile snackbar. It only dismisses that snackbar and leaves the inline
 * error on the mobile field.
 */
package app.login.handlers;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class MobileErrorDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public MobileErrorDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        this.snackbar.dismiss();
    }
}

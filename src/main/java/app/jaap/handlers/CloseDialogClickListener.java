/*
 * Click handler that dismisses the dialog it was built with; ShowJaapTotalsTask attaches it to the
 * close button of its totals dialog.
 */
package app.jaap.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CloseDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

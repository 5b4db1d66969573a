/*
 * Click handler that dismisses its held dialog; ShowJaapTotalsSafeTask wires it to the close
 * button of the totals dialog it shows.
 */
package app.jaap.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

package app.jaap.handlers;

import android.view.View;

/**
 * Dismisses the given dialog; ShowJaapTotalsTask attaches it to the close button.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final a.b.c.g dialog;

    public CloseDialogClickListener(a.b.c.g dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

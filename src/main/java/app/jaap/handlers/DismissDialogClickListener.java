package app.jaap.handlers;

import android.view.View;

/**
 * Close button handler that dismisses the dialog it was built with.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final a.b.c.g dialog;

    public DismissDialogClickListener(a.b.c.g dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        a.b.c.p alertDialog = this.dialog;
        alertDialog.dismiss();
    }
}

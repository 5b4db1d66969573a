/*
 * Runnable for the UI thread that closes the progress dialog and shows a dialog with the user's
 * total and today's jaap counts, built from user_detail_layout on a transparent window. Unlike
 * ShowJaapTotalsTask, it shows "0" in place of a literal "null" value; its close button dismisses
 * the dialog through DismissDialogClickListener. UserTotalsResponseListener posts it.
 */
package app.jaap.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.application.naamjaap.JaapActivity;
import com.application.naamjaap.R;

import java.util.Objects;

public final class ShowJaapTotalsSafeTask
        implements Runnable {
    public final JaapActivity activity;
    public final String total;
    public final String today;

    public ShowJaapTotalsSafeTask(JaapActivity activity, String total, String today) {
        this.activity = activity;
        this.total = total;
        this.today = today;
    }

    @Override
    public final void run() {
        // Both strings must be non-null, because equals is called on them below.
        // Progress dialog is closed before the result dialog is built.
        activity.progressDialog.dismiss();
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.user_detail_layout, null);
        alert.setView(view);
        AlertDialog alertDialog = alert.create();
        // The window background is set transparent so only the inflated layout is drawn;
        // requireNonNull stops here if the dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(
                android.R.color.transparent
        );
        // The server sends the text "null" when there is no count yet
        if (total.equals("null")) {
            // For example, total "null" and today "12" are shown as 0 and 12.
            TextView tvTotal = view.findViewById(R.id.tv_ud_total);
            tvTotal.setText("0");
        } else {
            TextView tvTotal = view.findViewById(R.id.tv_ud_total);
            tvTotal.setText(total);
        }
        if (today.equals("null")) {
            TextView tvToday = view.findViewById(R.id.tv_ud_today);
            tvToday.setText("0");
        } else {
            TextView tvToday = view.findViewById(R.id.tv_ud_today);
            tvToday.setText(today);
        }
        View imgbtnClose = view.findViewById(R.id.imgbtn_close);
        imgbtnClose.setOnClickListener(new DismissDialogClickListener(alertDialog));
        alertDialog.show();
    }
}

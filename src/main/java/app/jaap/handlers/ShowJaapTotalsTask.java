/*
 * Runnable posted to the UI thread by JaapUpdateResponseListener: it closes the progress dialog,
 * inflates user_detail_layout into a new dialog with a transparent window background, writes the
 * total and today strings unchanged into their text views, and wires the close button to a
 * CloseDialogClickListener.
 */
package app.jaap.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.application.naamjaap.JaapActivity;
import com.application.naamjaap.R;

import java.util.Objects;

public final class ShowJaapTotalsTask implements Runnable {
    public final JaapActivity activity;
    public final String total;
    public final String today;

    public ShowJaapTotalsTask(JaapActivity activity, String total, String today) {
        this.activity = activity;
        this.total = total;
        this.today = today;
    }

    @Override
    public final void run() {
        activity.progressDialog.dismiss();
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.user_detail_layout, null);
        alert.setView(view);
        AlertDialog alertDialog = alert.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(
                android.R.color.transparent
        );
        TextView tvTotal = view.findViewById(R.id.tv_ud_total);
        // No substitution here: a "null" string from the server appears literally, unlike in
        // ShowJaapTotalsSafeTask.
        tvTotal.setText(total);
        TextView tvToday = view.findViewById(R.id.tv_ud_today);
        tvToday.setText(today);
        View imgbtnClose = view.findViewById(R.id.imgbtn_close);
        imgbtnClose.setOnClickListener(new CloseDialogClickListener(alertDialog));
        alertDialog.show();
    }
}

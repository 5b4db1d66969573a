/*
 * Submit button handler on the jaap screen. Without an active connection it only shows a toast.
 * With one, a positive pending count from JaapPreferences goes to the activity's submitJaap(true);
 * otherwise it shows the progress dialog and POSTs a JaapRequest to get_user_jaaps.php, whose
 * reply UserTotalsResponseListener turns into the totals dialog and whose failure
 * DismissErrorListener ends by closing that dialog.
 */
package app.jaap.handlers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import app.jaap.handlers.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.application.naamjaap.JaapActivity;
import com.application.naamjaap.R;
import com.application.naamjaap.helper.JaapPreferences;

public final class SubmitJaapClickListener implements View.OnClickListener {
    public final JaapActivity activity;

    public SubmitJaapClickListener(JaapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network and counts as offline.
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            Toast.makeText(activity.getApplicationContext(), "Please connect with internet", Toast.LENGTH_LONG).show();
            return;
        }
        // A positive pending count leads to submitJaap(true); zero or less fetches totals instead.
        if (JaapPreferences.getPendingJaap(activity.getApplicationContext()) > 0) {
            activity.submitJaap(true);
        } else {
            activity.progressDialog.show();
            String url = activity.getString(R.string.url) + "get_user_jaaps.php";
            Request<String> request = new JaapRequest(activity, Request.Method.POST, url,
                    new UserTotalsResponseListener(activity),
                    new DismissErrorListener(activity)
            );
            // Volley's policy takes a 60000 ms first timeout, one retry and a multiplier of 1, so
            // the retry's timeout becomes 60000 + 60000 × 1 = 120000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            VolleySingleton.getInstance(activity.getApplicationContext()).addToRequestQueue(request);
        }
    }
}

/*
 * Handles the user-totals reply to SubmitJaapClickListener's request: after closing the progress
 * dialog it posts a ShowJaapTotalsSafeTask with total_jaap and jaap when both exist, and otherwise
 * shows a toast when msg is "Please try again."
 */
package app.jaap.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.application.naamjaap.JaapActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserTotalsResponseListener implements Response.Listener<String> {

    public final JaapActivity activity;

    public UserTotalsResponseListener(JaapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Objects.requireNonNull(activity);
        // Closed on every reply, also one without the fields or not parsed.
        activity.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Both fields are needed for the task it posts.
            if (jsonObject.has("total_jaap") && jsonObject.has("jaap")) {
                String total = jsonObject.getString("total_jaap");
                String today = jsonObject.getString("jaap");
                // The task dismisses the progress dialog a second time before showing its own
                // dialog.
                activity.runOnUiThread(new ShowJaapTotalsSafeTask(activity, total, today));
            } else {
                // Reached only when a field is missing; a reply that also lacks msg throws
                // JSONException here and is only logged, with no toast.
                if (jsonObject.getString("msg").equals("Please try again.")) {
                    Toast.makeText(activity.getApplicationContext(), "Please try again later", Toast.LENGTH_LONG).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles the reply to a jaap submission: on msg "success" it zeroes the stored current_jaap
 * count, broadcasts com.app.update.jaap, and, when showDialog is set and the reply carries both
 * jaap and total_jaap, posts a ShowJaapTotalsTask to the UI thread. A msg of "Please try again."
 * shows a toast; any other msg is ignored.
 */
package app.jaap.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.application.naamjaap.JaapActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JaapUpdateResponseListener
        implements Response.Listener<String> {
    public final JaapActivity activity;
    public final boolean showDialog;

    public JaapUpdateResponseListener(JaapActivity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public final void onResponse(String response) {
        Objects.requireNonNull(activity);
        // Closed on every reply; the totals task closes it again before its dialog.
        if (showDialog)
            activity.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A reply without msg, or one that is not a JSON object, throws JSONException and is
            // only logged, so the stored count stays untouched.
            if (jsonObject.getString("msg").equals("success")) {
                SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("current_jaap", 0);
                editor.apply();
                activity.sendBroadcast(new Intent("com.app.update.jaap"));
                if (showDialog) {
                    if (jsonObject.has("jaap")) {
                        if (jsonObject.has("total_jaap")) {
                            String total = jsonObject.getString("total_jaap");
                            String today = jsonObject.getString("jaap");
                            // ShowJaapTotalsTask writes both strings as given, so a literal "null"
                            // value appears on screen unchanged.
                            activity.runOnUiThread(new ShowJaapTotalsTask(activity, total, today));
                        }
                    }
                }
            } else {
                if (jsonObject.getString("msg").equals("Please try again.")) {
                    Toast.makeText(activity.getApplicationContext(), "Please try again later", Toast.LENGTH_LONG).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles the server reply to a reset on the main screen: on msg "success" it zeroes the stored
 * current_jaap count and calls the activity's fetchJaapUsers to reload; "Please try again." shows
 * a toast, and any other msg does nothing.
 */
package app.jaap.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.application.naamjaap.MainActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResetJaapResponseListener
        implements Response.Listener<String> {
    public final MainActivity activity;

    public ResetJaapResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Objects.requireNonNull(activity);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when msg is missing; the catch only logs it, so the
            // stored count stays as it was.
            if (jsonObject.getString("msg").equals("success")) {
                SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("current_jaap", 0);
                // The zero is written before fetchJaapUsers runs; apply() updates the in-memory
                // preferences at once and saves to disk later.
                editor.apply();
                activity.fetchJaapUsers();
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

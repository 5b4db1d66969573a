/*
 * Fills the main screen's overall totals from a JSON reply: the jaap field goes to the total-jaap
 * text view and users to the total-users view.
 */
package app.jaap.handlers;

import android.util.Log;
import android.widget.TextView;

import com.android.volley.Response;
import com.application.naamjaap.MainActivity;
import com.application.naamjaap.R;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class MainStatsResponseListener
        implements Response.Listener<String> {
    public final MainActivity activity;

    public MainStatsResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Objects.requireNonNull(activity);
        // Logs the raw reply under tag oplp before parsing.
        Log.d("oplp", "D Response: " + response);
        try {
            JSONObject jsonobject = new JSONObject(response);
            // Each field is checked on its own, so a reply with only one of them updates just that
            // view; a reply that is not a JSON object throws and is only logged.
            if (jsonobject.has("jaap")) {
                TextView totalJaap = activity.findViewById(R.id.tv_main_total_jaap);
                String jaap = jsonobject.getString("jaap");
                totalJaap.setText(jaap);
            }
            if (jsonobject.has("users")) {
                TextView totalUser = activity.findViewById(R.id.tv_main_total_users);
                String users = jsonobject.getString("users");
                totalUser.setText(users);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Parses the response as a JSON array of strings and installs the values as the suggestion list of
 * the activity's city input, so the city field offers them as choices.
 */
package app.login.handlers;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.application.naamjaap.R;
import com.application.naamjaap.login.LoginActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class CitiesResponseListener implements Response.Listener<String> {
    public final LoginActivity activity;

    public CitiesResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {

        try {
            JSONArray jsonArray = new JSONArray(response);
            ArrayList<String> list = new ArrayList<>();

            // Elements keep the server's order, and duplicates are kept as they are.
            for (int i = 0; i < jsonArray.length(); ++i) {
                list.add(jsonArray.getString(i));
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.sub_category_layout, list);
            activity.cityInput.setAdapter(adapter);
            // A threshold of 0 is requested so suggestions are not held back until several
            // characters are typed.
            activity.cityInput.setThreshold(0);
        } catch (JSONException exception) {
            // On malformed JSON only the stack trace is printed, and no new adapter is set.
            exception.printStackTrace();
        }
    }
}

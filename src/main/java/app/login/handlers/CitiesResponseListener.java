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
        LoginActivity instance = this.activity;

        try {
            JSONArray jsonArray = new JSONArray(response);
            ArrayList list = new ArrayList();

            for (int i = 0; i < jsonArray.length(); ++i) {
                list.add(jsonArray.getString(i));
            }

            ArrayAdapter adapter = new ArrayAdapter(instance, R.layout.sub_category_layout, list);
            instance.cityInput.setAdapter(adapter);
            instance.cityInput.setThreshold(0);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}

package app.jaap.handlers;

import com.android.volley.Response;
import com.application.naamjaap.TotalJaapActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends one page of the overall ranking to the activity's list.
 */
public final class TotalJaapResponseListener
        implements Response.Listener<String> {
    public final TotalJaapActivity activity;

    public TotalJaapResponseListener(TotalJaapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Loading ends before parsing, so a bad reply still clears the loading state.
        activity.progressDialog.dismiss();
        activity.loading = false;
        try {
            JSONArray array = new JSONArray(response);
            ArrayList<HashMap<String, String>> rows = new ArrayList<>();
            int i = 0;
            while (i < array.length()) {
                // Each entry needs index, name and count; a missing key drops the whole page, so
                // the list, the adapter and the offset stay as they were.
                JSONObject user = array.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();
                map.put("index", user.getString("index"));
                map.put("name", user.getString("name"));
                map.put("count", user.getString("count"));
                rows.add(map);
                ++i;
            }
            activity.items.addAll(rows);
            activity.adapter.notifyDataSetChanged();
            // Offset advances by rows received, e.g. 100 to 150 after a page of 50.
            activity.offset += array.length();
            // A full page of 100 means more entries may follow
            activity.hasMore = array.length() >= 100;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

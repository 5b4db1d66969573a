/*
 * Counts one jaap per tap: it raises the adapter's item count and the activity's count together,
 * refreshes the list and the counter text, adds one to the stored current_jaap preference, and
 * keeps the newest item in view once the list grows past 50. The stored value is incremented from
 * what is already saved, not copied from activity.count.
 */
package app.jaap.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.jaap.handlers.adapter.JaapRecyclerAdapter;

import com.application.naamjaap.JaapActivity;

public final class JaapCounterClickListener implements View.OnClickListener {
    public final JaapActivity activity;
    public final RecyclerView recyclerView;

    public JaapCounterClickListener(JaapActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        JaapRecyclerAdapter adapter = activity.adapter;
        // Adapter item count and activity.count rise together, one per tap.
        adapter.itemCount += 1;
        activity.count += 1;
        // A full data-set refresh so the list picks up the new item count.
        adapter.notifyDataSetChanged();
        activity.countView.setText(String.valueOf(activity.count));
        SharedPreferences pref = activity.getApplicationContext()
                .getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Read-modify-write on the saved value; apply() stores it in the background without
        // blocking the tap.
        editor.putInt("current_jaap", pref.getInt("current_jaap", 0) + 1);
        editor.apply();
        // From the 51st tap on, the list scrolls to the last item, count - 1.
        if (activity.count > 50) {
            recyclerView.smoothScrollToPosition(activity.count - 1);
        }
    }
}

/*
 * Serves a RecyclerView whose rows carry no per-item data. Only the count, itemCount, varies, and
 * every row is the same inflated jaap_item_layout whose content comes from the layout itself.
 */
package app.jaap.handlers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.naamjaap.JaapActivity;
import com.application.naamjaap.R;

/**
 * The Ram list: itemCount items, each showing the Ram word.
 */
public final class JaapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final JaapActivity activity;
    /**
     * Set from outside; after changing it the caller has to notify the RecyclerView, or the list
     * keeps showing the old size.
     */
    public int itemCount = 0;

    public JaapRecyclerAdapter(JaapActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the activity rather than from the parent's context, so rows use the
        // activity's theme.
        View view = LayoutInflater.from(activity).inflate(R.layout.jaap_item_layout, parent, false);
        return new RecyclerView.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}

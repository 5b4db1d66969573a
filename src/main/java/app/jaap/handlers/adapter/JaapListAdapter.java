/*
 * Shows a list of string maps as rows of a ListView-style widget. Each map supplies the text for
 * the row's index, name and count views under the keys "index", "name" and "count". The adapter
 * keeps the list it is given, so changes the caller makes to that list appear the next time rows
 * are bound.
 */
package app.jaap.handlers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.application.naamjaap.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The ranking lists: one row per map, showing its "index", "name" and "count".
 */
public final class JaapListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<HashMap<String, String>> items;

    public JaapListAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids shift whenever rows are inserted or removed before a
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as is, and only its three texts are overwritten; inflating with
        // attachToRoot false leaves adding the row to the list widget.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.jaap_row_layout, parent, false);
        // Throws if position is outside the list, so callers must pass positions below getCount.
        HashMap<String, String> item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_row_index)).setText(item.get("index"));
        ((TextView) view.findViewById(R.id.tv_row_name)).setText(item.get("name"));
        ((TextView) view.findViewById(R.id.tv_row_count)).setText(item.get("count"));
        return view;
    }
}

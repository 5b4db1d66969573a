/*
 * Shows all-time jaap totals in a paged list loaded from get_total_jaap.php. onCreate sets up the
 * list and the progress dialog, then fetches the first page when a network is connected. The
 * scroll listener fetches another page when the last row is visible, hasMore is set and loading is
 * clear. The response and error listeners get this activity, with its public list and paging
 * fields.
 */
package com.application.naamjaap;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import app.jaap.handlers.TotalJaapErrorListener;
import app.jaap.handlers.TotalJaapResponseListener;
import app.jaap.handlers.adapter.JaapListAdapter;
import app.jaap.handlers.network.StringRequest;
import app.jaap.handlers.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TotalJaapActivity extends AppCompatActivity {
    public ArrayList<HashMap<String, String>> items;
    public ListView listView;
    public JaapListAdapter adapter;
    public ProgressDialog progressDialog;
    public int offset = 0;
    public boolean hasMore = true;
    /**
     * This class sets loading to true in each fetch but never clears it, and it never changes
     * hasMore or offset.
     */
    public boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_jaap);

        items = new ArrayList<>();
        adapter = new JaapListAdapter(getApplicationContext(), items);
        listView = findViewById(R.id.lv_total_jaap);
        listView.setAdapter(adapter);

        progressDialog = new ProgressDialog(TotalJaapActivity.this,
                R.style.MyTheme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);

        //check for network connection
        ConnectivityManager connmanager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connmanager.getActiveNetworkInfo();
        // With no active network, a toast is shown and the list stays empty with loading false.
        if (networkInfo != null && networkInfo.isConnected()) {
            fetchTotalJaap();
        }else
            Toast.makeText(getApplicationContext(), "Please connect with internet", Toast.LENGTH_LONG).show();

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                // True when the last row is visible. For example, with 15 rows, 10 visible and the
                // first at 5, 15 − 10 = 5. An empty list (0, 0, 0) also passes.
                if (totalItemCount - visibleItemCount == firstVisibleItem) {

                    if (hasMore && !loading) {
                        fetchTotalJaap();
                    }
                }
            }
        });
    }


    public final void fetchTotalJaap() {

        // The dialog is shown and loading is set before the request is queued, so a scroll
        // callback that arrives meanwhile sees loading as true.
        progressDialog.show();
        loading = true;
        String url = getString(R.string.url) + "get_total_jaap.php";

        Request<String> fetchRequest = new StringRequest(Request.Method.POST, url, new TotalJaapResponseListener(this), new TotalJaapErrorListener(this)){

            //to post parameters
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params;

                //Adding parameters to request
                params = new HashMap<String, String>();
                // Posts offset plus one, so offset 0 sends "1", whereas the day list posts offset
                // unchanged. The value is read when Volley builds the body.
                params.put("min", String.valueOf(offset+1));

                return params;
            }
        };

        // A 60 000 ms timeout with one retry; backoff multiplier 1 raises the retry's timeout to
        // 120 000 ms.
        fetchRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1f));
        //adding the request to volley
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(fetchRequest);
    }
}

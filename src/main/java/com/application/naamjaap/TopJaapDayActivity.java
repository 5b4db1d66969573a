/*
 * Shows today's top jaap entries in a paged list. onCreate sets up the list, the progress dialog
 * and the day bounds, then fetches the first page if a network is connected. The scroll listener
 * requests another page when the last row comes into view. Each fetch posts offset and the day
 * bounds to get_today_top_jaap.php, and the response and error listeners get this activity with
 * its public list and paging fields.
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

import app.jaap.handlers.TopJaapDayErrorListener;
import app.jaap.handlers.TopJaapDayResponseListener;
import app.jaap.handlers.adapter.JaapListAdapter;
import app.jaap.handlers.network.StringRequest;
import app.jaap.handlers.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class TopJaapDayActivity extends AppCompatActivity {
    public ArrayList<HashMap<String, String>> items;
    public ListView listView;
    public JaapListAdapter adapter;
    public ProgressDialog progressDialog;
    public int offset = 0;
    public String startDate, endDate;
    /**
     * Paging state: offset is posted as min, while hasMore and loading gate the scroll trigger.
     * This class sets loading to true in each fetch but never clears it, and it never changes
     * hasMore or offset.
     */
    public boolean hasMore = true;
    public boolean loading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_jaap_day);

        items = new ArrayList<>();
        adapter = new JaapListAdapter(getApplicationContext(), items);
        listView = findViewById(R.id.lv_top_day_jaap);
        listView.setAdapter(adapter);

        progressDialog = new ProgressDialog(TopJaapDayActivity.this,
                R.style.MyTheme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);


        //getting start date
        GregorianCalendar gcStart = new GregorianCalendar();
        // Zeroing hour, minute, second and millisecond in the default time zone gives local
        // midnight at the start of the current day.
        gcStart.setTimeZone(TimeZone.getDefault());
        gcStart.set(Calendar.HOUR_OF_DAY, 0); // set hour to midnight
        gcStart.set(Calendar.MINUTE, 0); // set minute in hour
        gcStart.set(Calendar.SECOND, 0); // set second in minute
        gcStart.set(Calendar.MILLISECOND, 0); // set millisecond in second

        // These are millisecond timestamps. Adding one day gives the next local midnight, which is
        // 86 400 000 ms later on most days but 23 or 25 hours later across a daylight-saving
        // change. The bounds are fixed in onCreate, so a screen left open past midnight still
        // queries the earlier day.
        startDate = String.valueOf(gcStart.getTimeInMillis());
        gcStart.add(Calendar.DAY_OF_MONTH, 1);
        //getting end date
        endDate = String.valueOf(gcStart.getTimeInMillis());

        //check for network connection
        ConnectivityManager connmanager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connmanager.getActiveNetworkInfo();
        // With no active network, the user gets a toast, the list stays empty and loading stays
        // false.
        if (networkInfo != null && networkInfo.isConnected()) {
            fetchTodayTopJaap();
        }else
            Toast.makeText(getApplicationContext(), "Please connect with internet", Toast.LENGTH_LONG).show();

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                // True when the last row is visible. For example, with 20 rows, 8 visible and the
                // first at 12, 20 − 8 = 12. An empty list (0, 0, 0) also passes.
                if (totalItemCount - visibleItemCount == firstVisibleItem) {

                    // loading is set at the start of each fetch, so repeated onScroll calls while
                    // a request is outstanding do not queue another one.
                    if (hasMore && !loading) {
                        fetchTodayTopJaap();
                    }
                }
            }
        });
    }

    /** Fetch Top Jaap Data For Today */
    public final void fetchTodayTopJaap() {

        progressDialog.show();
        loading = true;
        String url = getString(R.string.url) + "get_today_top_jaap.php";

        Request<String> fetchRequest = new StringRequest(Request.Method.POST, url, new TopJaapDayResponseListener(this), new TopJaapDayErrorListener(this)) {

            //to post parameters
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params;

                //Adding parameters to request
                params = new HashMap<String, String>();
                // Volley reads these when it builds the body, so offset has its value at that
                // moment, not its value when the request was created.
                params.put("min", String.valueOf(offset));
                params.put("startDate", startDate);
                params.put("endDate", endDate);
                return params;
            }
        };

        // A 60 000 ms timeout with one retry; with multiplier 1, the retry waits 120 000 ms.
        fetchRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1f));
        //adding the request to volley
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(fetchRequest);
    }
}

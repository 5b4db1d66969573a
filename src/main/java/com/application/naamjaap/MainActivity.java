package com.application.naamjaap;

import androidx.appcompat.app.AppCompatActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import app.jaap.handlers.OpenJaapListener;
import app.jaap.handlers.OpenTopJaapDayListener;
import app.jaap.handlers.OpenTotalJaapListener;
import app.jaap.handlers.OpenContactUsListener;
import app.jaap.handlers.ResetJaapResponseListener;
import app.jaap.handlers.MainStatsResponseListener;
import app.jaap.handlers.LogWarningErrorListener;
import app.jaap.handlers.NoOpErrorListener;
import app.jaap.handlers.SubmitJaapRequest;
import app.jaap.handlers.network.StringRequest;
import app.jaap.handlers.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.application.naamjaap.helper.JaapPreferences;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppCompatActivity {
    public BroadcastReceiver jaapUpdateReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        boolean isConnected = false;
        //check for network connection
        ConnectivityManager connmanager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connmanager
                .getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when no network is active, so the null check must
        // come first.
        if (networkInfo != null && networkInfo.isConnected()) {
            isConnected = true;
        }

        if (isConnected) {
            // Queues a submission only when connected and the pending count is above 0; if
            // offline at creation, this class does not try again later.
            if (JaapPreferences.getPendingJaap(getApplicationContext()) > 0) {
                String url = getString(R.string.url) + "add_jaap.php";
                SubmitJaapRequest dataJaap = new SubmitJaapRequest(this, Request.Method.POST, url, new ResetJaapResponseListener(this), NoOpErrorListener.INSTANCE);

                dataJaap.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1f));
                //adding the request to volley
                VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(dataJaap);
            }
        }

        //jaap button click listener
        findViewById(R.id.btn_jaap).setOnClickListener(new OpenJaapListener(this));

        //open today's top jaap
        findViewById(R.id.btn_today_jaap).setOnClickListener(new OpenTopJaapDayListener(this));

        //open the total jaap view
        findViewById(R.id.btn_total_jaap).setOnClickListener(new OpenTotalJaapListener(this));

        //open the contact us view
        findViewById(R.id.btn_contact_us).setOnClickListener(new OpenContactUsListener(this));

        //register receiver for jaap update broadcasts
        IntentFilter updateFilter = new IntentFilter("com.app.update.jaap");
        // Handles only the "com.app.update.jaap" action and refetches stats only while a network
        // is connected; broadcasts received offline are dropped, not queued.
        BroadcastReceiver updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isConnected1 = false;
                //check for network connection
                ConnectivityManager connmanager1 = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo1 = connmanager1.getActiveNetworkInfo();

                if (networkInfo1 != null && networkInfo1.isConnected()) {
                    isConnected1 = true;
                }
                if (isConnected1) {
                    //if received and isConnected true fetch the main stats
                    fetchJaapUsers();
                }
            }
        };
        // Kept in jaapUpdateReceiver so onDestroy can unregister this same instance. Because it
        // is registered in onCreate, it keeps receiving while the activity is paused or stopped.
        registerReceiver(jaapUpdateReceiver = updateReceiver, updateFilter);
    }

    @Override
    public void onResume() {
        // Refetches on every resume, including the first one right after onCreate, so the stats
        // are reloaded when returning from other screens.
        super.onResume();

        boolean isConnected = false;
        //check for network connection
        ConnectivityManager connmanager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connmanager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            isConnected = true;
        }
        if (isConnected) {
            fetchJaapUsers();
        }else
            Toast.makeText(getApplicationContext(), "Please connect with internet", Toast.LENGTH_LONG).show();
    }

    /** Fetch Data For Main Stats */
    public final void fetchJaapUsers() {
        String url = getString(R.string.url) + "get_jaaps_users.php";

        Request<String> fetchRequest = new StringRequest(Request.Method.POST, url, new MainStatsResponseListener(this), LogWarningErrorListener.INSTANCE) {

            //to post parameters
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params;

                //Adding parameters to request
                params = new HashMap<String, String>();
                // Only the mobile value is posted, and it is read when getParams() is called.
                params.put("mobile", JaapPreferences.getMobile(getApplicationContext()));

                return params;
            }
        };

        fetchRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1f));
        //adding the request to volley
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(fetchRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must pair with the registerReceiver call in onCreate; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(jaapUpdateReceiver);
    }
}

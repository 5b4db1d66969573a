/*
 * Counting screen that tallies jaap and sends the pending count to the server. onCreate wires
 * three buttons to listener classes that receive this activity, and it builds the progress dialog
 * that submitJaap can show. submitJaap posts to add_jaap.php through the shared Volley queue, and
 * Volley reads the parameters from preferences when it asks for them. The response and error
 * listeners get the same showDialog flag. onDestroy sends any pending count without the dialog.
 */
package com.application.naamjaap;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.jaap.handlers.BackPressClickListener;
import app.jaap.handlers.JaapCounterClickListener;
import app.jaap.handlers.JaapUpdateResponseListener;
import app.jaap.handlers.SubmitJaapClickListener;
import app.jaap.handlers.DismissDialogErrorListener;
import app.jaap.handlers.adapter.JaapRecyclerAdapter;
import app.jaap.handlers.network.StringRequest;
import app.jaap.handlers.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.application.naamjaap.helper.JaapPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class JaapActivity extends AppCompatActivity {
    public int count = 0;
    public JaapRecyclerAdapter adapter;
    public TextView countView;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jaap);
        countView = findViewById(R.id.tv_count);
        RecyclerView recyclerView = findViewById(R.id.rv_jaap);

        // Every field is assigned before onCreate returns, and clicks can only be delivered after
        // that, so listeners holding this activity find adapter, countView and progressDialog
        // already set.
        adapter = new JaapRecyclerAdapter(JaapActivity.this);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_ram).setOnClickListener(new JaapCounterClickListener(this, recyclerView));
        findViewById(R.id.imgbtn_back).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.imgbtn_info).setOnClickListener(new SubmitJaapClickListener(this));

        progressDialog = new ProgressDialog(JaapActivity.this,
                R.style.MyTheme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy() and passes false, so the request is queued without showing
        // progressDialog on a closing screen. Nothing is sent unless the pending count is above 0.
        if(JaapPreferences.getPendingJaap(getApplicationContext()) > 0)
            submitJaap(false);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Submits the jaap count to the server. If showDialog is true, the progress dialog is shown first.
     */
    public final void submitJaap(final boolean showDialog) {

        if (showDialog) {
            progressDialog.show();
        }

        // The endpoint is the base address from the url string resource with add_jaap.php
        // appended, so that resource needs its trailing separator.
        String url = getString(R.string.url) + "add_jaap.php";

        // showDialog goes to both listeners and is also captured for the "check" parameter.
        Request<String> dataJaap = new StringRequest(Request.Method.POST, url, new JaapUpdateResponseListener(this, showDialog), new DismissDialogErrorListener(this, showDialog)) {

            //to post parameters
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params;
                params = new HashMap<>();
                params.put("mobile", JaapPreferences.getMobile(getApplicationContext()));
                // The mobile value comes from JaapPreferences, but user_id comes from a separate
                // preferences file and is null if it was never stored; a HashMap accepts the null
                // value.
                params.put("user_id", getApplicationContext().getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).getString("user_id", null));
                // Milliseconds since the epoch, read again each time getParams() is called, like date and
                // jaap below.
                params.put("timestamp", String.valueOf(System.currentTimeMillis()));
                params.put("check", String.valueOf(showDialog));
                String pattern = "yyyy-MM-dd";
                // Uses the device's default locale and time zone, so the date is the local
                // calendar day, written as a four-digit year, then month and day.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                String date = simpleDateFormat.format(new Date());
                params.put("date", date);
                // The pending count is read here, when Volley builds the body, rather than when
                // submitJaap ran, so any change made while the request waits in the queue is
                // included.
                params.put("jaap", String.valueOf(JaapPreferences.getPendingJaap(getApplicationContext())));
                return params;
            }
        };

        // Volley waits 60 000 ms and then retries once. With backoff multiplier 1, the retry
        // timeout grows by 60 000 × 1 to 120 000 ms.
        dataJaap.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1f));
        //adding the request to volley
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(dataJaap);
    }
}

/*
 * This is the login screen. It binds the mobile, name and city inputs and, when a network
 * connection is active, queues a GET for the city list. Without a connection it only shows a
 * toast. The response handler and the submit button listener are each built with this activity,
 * which lets them reach its public fields.
 */
package com.application.naamjaap.login;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.login.handlers.BaseLoginRequest;
import app.login.handlers.CitiesResponseListener;
import app.login.handlers.LoginButtonClickListener;
import app.login.handlers.VolleyErrorLogger;
import app.jaap.handlers.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.application.naamjaap.R;
import com.application.naamjaap.helper.TextInputAutoCompleteTextView;
import com.hbb20.CountryCodePicker;

public class LoginActivity extends AppCompatActivity {
    public TextInputAutoCompleteTextView cityInput;
    public View contentView;
    public CountryCodePicker countryCodePicker;
    public EditText mobileInput;
    public EditText nameInput;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        this.mobileInput = findViewById(R.id.edt_login_mobile);
        this.nameInput = findViewById(R.id.edt_name);
        this.cityInput = findViewById(R.id.edt_city);
        NetworkInfo networkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isNetworkAvailable;
        // A null active network means there is no connection, and a network that exists but is not
        // connected also counts as unavailable.
        if (networkInfo != null && networkInfo.isConnected()) {
            isNetworkAvailable = true;
        } else {
            isNetworkAvailable = false;
        }
        if (isNetworkAvailable) {
            String url = getString(R.string.url) + "get_cities.php";
            Request<String> citiesRequest = new BaseLoginRequest(LoginActivity.this, Request.Method.GET, url, new CitiesResponseListener(LoginActivity.this), VolleyErrorLogger.instance);
            // The first try waits up to 60000 ms and one retry is allowed. With a backoff
            // multiplier of 1.0, Volley raises the retry timeout by 60000 × 1.0, to 120000 ms.
            citiesRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(citiesRequest);
        } else {
            Toast.makeText(getApplicationContext(), "Please connect with internet", Toast.LENGTH_LONG).show();
        }
        // The window's content root is kept in a public field so handlers built from this activity
        // can use it.
        this.contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        this.countryCodePicker = findViewById(R.id.ccp_login);
        findViewById(R.id.btn_login_submit).setOnClickListener(new LoginButtonClickListener(this));
    }
}

/*
 * Request carrying a mobile number together with the name and city that LoginResponseListener
 * stored in the preferences file. The parameters are read when the map is built.
 */
package app.login.handlers;

import android.content.Context;

import app.jaap.handlers.network.StringRequest;

import com.android.volley.Response;
import com.application.naamjaap.login.OTPActivity;

import java.util.HashMap;
import java.util.Map;

public class OtpResendRequest extends StringRequest {

    public final OTPActivity activity;
    public final String mobile;

    public OtpResendRequest(OTPActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String mobile) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // If those preferences were never written, getString returns the null default, so name or
        // city enters the map as a null value.
        params.put("name", activity.getApplicationContext().getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).getString("name", null));
        params.put("city", activity.getApplicationContext().getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).getString("city", null));
        return params;
    }
}

/*
 * Signup request carrying the full mobile number, which the caller has already prefixed with the
 * country code. Its form parameters are built on demand.
 */
package app.login.handlers;

import app.jaap.handlers.network.StringRequest;

import com.android.volley.Response;
import com.application.naamjaap.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends StringRequest {
    public final LoginActivity activity;
    public final String mobile;

    public LoginRequest(LoginActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String mobile) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public Map<String, String> getParams() {
        // Name and city are read from the activity's inputs each time this runs, not captured at
        // construction. The date field is the current epoch time in milliseconds.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("date", String.valueOf(System.currentTimeMillis()));
        params.put("name", activity.nameInput.getText().toString().trim());
        params.put("city", activity.cityInput.getText().toString().trim());
        return params;
    }
}

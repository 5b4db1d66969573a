/*
 * A string request whose constructor accepts a LoginActivity but passes only the method, URL and
 * listeners to its parent, keeping nothing else.
 */
package app.login.handlers;

import app.jaap.handlers.network.StringRequest;

import com.android.volley.Response;
import com.application.naamjaap.login.LoginActivity;

public class BaseLoginRequest extends StringRequest {
    public BaseLoginRequest(LoginActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}

package app.login.handlers;

import com.application.naamjaap.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends b.a.b.v.h {
    public final LoginActivity activity;
    public final String mobile;

    public LoginRequest(LoginActivity activity, int method, String url, b.a.b.p.b_2 getMethodResponseUserData, b.a.b.p.a_2 error, String mobile) {
        super(method, url, getMethodResponseUserData, error);
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public Map<String, String> o() {
        Map params = new HashMap();
        params.put("mobile", mobile);
        params.put("date", String.valueOf(System.currentTimeMillis()));
        params.put("name", activity.nameInput.getText().toString().trim());
        params.put("city", activity.cityInput.getText().toString().trim());
        return params;
    }
}

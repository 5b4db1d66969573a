package app.login.handlers;

import com.application.naamjaap.login.OTPActivity;

import java.util.HashMap;
import java.util.Map;

public class OtpResendRequest extends b.a.b.v.h {

    public final OTPActivity activity;
    public final String mobile;

    public OtpResendRequest(OTPActivity activity, int method, String url, b.a.b.p.b_2 getMethodResponseUserData, b.a.b.p.a_2 error, String mobile) {
        super(method, url, getMethodResponseUserData, error);
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public Map<String, String> o() {
        Map params = new HashMap();
        params.put("mobile", mobile);
        params.put("name", activity.getApplicationContext().getSharedPreferences("MyPrefsPICAGGO", 0).getString("name", null));
        params.put("city", activity.getApplicationContext().getSharedPreferences("MyPrefsPICAGGO", 0).getString("city", null));
        return params;
    }
}

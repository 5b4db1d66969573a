package app.login.handlers;

import com.application.naamjaap.login.LoginActivity;

public class BaseLoginRequest extends b.a.b.v.h {
    public BaseLoginRequest(LoginActivity activity, int method, String url, b.a.b.p.b_2 getMethodResponseUserData, b.a.b.p.a_2 error) {
        super(method, url, getMethodResponseUserData, error);
    }
}

package app.login.handlers;

import com.application.naamjaap.login.LoginActivity;

public final class LoginErrorListener implements b.a.b.p.a_2 {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.a.b.t error) {
        this.activity.progressDialog.dismiss();
    }
}

package app.login.handlers;

import com.application.naamjaap.login.OTPActivity;

public final class OtpErrorListener implements b.a.b.p.a_2 {
    public final OTPActivity activity;

    public OtpErrorListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.a.b.t error) {
        this.activity.sendingProgressDialog.dismiss();
    }
}

package app.login.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.application.naamjaap.login.OTPActivity;
import com.google.firebase.auth.PhoneAuthProvider;

public final class OtpVerifyClickListener implements View.OnClickListener {
    public final OTPActivity activity;

    public OtpVerifyClickListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OTPActivity instance = this.activity;

        if (instance.getOtpCode().length() == 0) {
            Context context = instance.getApplicationContext();
            Toast.makeText(context, "Please enter the OTP", Toast.LENGTH_LONG).show();
        } else {
            instance.verifyingProgressDialog.show();
            String verificationId = instance.verificationId;
            String code = instance.getOtpCode();

            try {
                instance.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code));
            } catch (Exception exception) {
                instance.verifyingProgressDialog.dismiss();
                Toast.makeText(instance, "Verification Code is wrong", Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Verify-button handler on the OTP screen. An empty code is rejected with a toast. Otherwise it
 * shows the verifying dialog, builds a Firebase phone credential from the stored verification id
 * and the entered code, and hands it to the activity to sign in.
 */
package app.login.handlers;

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

        if (activity.getOtpCode().length() == 0) {
            Toast.makeText(activity.getApplicationContext(), "Please enter the OTP", Toast.LENGTH_LONG).show();
        } else {
            activity.verifyingProgressDialog.show();
            String verificationId = activity.verificationId;
            String code = activity.getOtpCode();

            // Any exception thrown while building or submitting the credential closes the dialog
            // and shows a wrong-code toast.
            try {
                activity.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code));
            } catch (Exception exception) {
                activity.verifyingProgressDialog.dismiss();
                Toast.makeText(activity, "Verification Code is wrong", Toast.LENGTH_LONG).show();
            }
        }
    }
}

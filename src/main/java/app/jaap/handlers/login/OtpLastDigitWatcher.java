/*
 * Watches the sixth OTP input on the given OTPActivity, which must hold at least six fields in
 * otpFields. Clearing that field moves focus back to the fifth field so the user can keep
 * deleting.
 */
package app.jaap.handlers.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.naamjaap.login.OTPActivity;

/**
 * The sixth OTP field: when it is emptied, focus goes back to the fifth.
 */
public class OtpLastDigitWatcher implements TextWatcher {
    public final OTPActivity activity;

    public OtpLastDigitWatcher(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Reads the field itself rather than the callback arguments, so any change that leaves the
        // field empty triggers the move, including programmatic clears.
        if (activity.otpFields[5].getText().toString().length() == 0)
            activity.otpFields[4].requestFocus();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}

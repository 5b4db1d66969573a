/*
 * Watches one of the OTP activity's digit fields, identified by its position in otpFields, and
 * moves focus between fields as digits are typed or removed.
 */
package app.login.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.application.naamjaap.login.OTPActivity;

public class OtpDigitTextWatcher implements TextWatcher {
    public final OTPActivity activity;
    public final int index;

    public OtpDigitTextWatcher(OTPActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    // Moves focus to the next field after a digit is typed, or back to the previous one when cleared
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        int fieldIndex;
        EditText numberField;
        // Reads the field's current text rather than the callback arguments. One character moves
        // focus to index plus one, and an empty field above index 0 moves it back. Example:
        // clearing index 2 focuses index 1, while clearing index 0 keeps focus.
        if (activity.otpFields[this.index].getText().toString().length() == 1) {
            fieldIndex = this.index + 1;
            numberField = activity.otpFields[fieldIndex];
            numberField.requestFocus();
        } else if (activity.otpFields[this.index].getText().toString().length() == 0 && this.index > 0) {
            fieldIndex = this.index - 1;
            numberField = activity.otpFields[fieldIndex];
            numberField.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}

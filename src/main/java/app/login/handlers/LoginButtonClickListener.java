/*
 * Validates the login form when the button is pressed and, if the form passes, sends the signup
 * request. The checks run in order: name, city, then mobile. Only the first failure is reported,
 * as an indefinite snackbar whose Ok action is the matching dismiss or clear listener. A valid
 * number gets the picker's country code prefixed. A progress dialog is stored on the activity for
 * the response and error listeners to dismiss, and a LoginRequest is queued through the shared
 * Volley queue.
 */
package app.login.handlers;

import android.app.ProgressDialog;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.application.naamjaap.R;
import com.application.naamjaap.login.LoginActivity;
import com.google.android.material.snackbar.Snackbar;

import app.jaap.handlers.network.VolleySingleton;
import util.text.StringBuilders;

public final class LoginButtonClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Trimmed once here so the pattern check, the length check and the prefixing all see the
        // same value.
        String mobileNumber = activity.mobileInput.getText().toString().trim();
        Snackbar snackbar;
        View.OnClickListener dismiss;

        // Blank name, city and mobile fields each get an inline field error as well as a snackbar.
        // The format failures further down show only a snackbar.
        if (activity.nameInput.getText().toString().trim().length() == 0) {
            activity.nameInput.setError(activity.getString(R.string.pls_enter_name));
            snackbar = Snackbar.make(activity.contentView, R.string.pls_enter_name, Snackbar.LENGTH_INDEFINITE);
            dismiss = new NameErrorDismissListener(snackbar);
        } else if (activity.cityInput.getText().toString().trim().length() == 0) {
            activity.cityInput.setError(activity.getString(R.string.pls_enter_city));
            snackbar = Snackbar.make(activity.contentView, R.string.pls_enter_city, Snackbar.LENGTH_INDEFINITE);
            dismiss = new CityErrorDismissListener(snackbar);
        } else if (mobileNumber.length() == 0) {
            activity.mobileInput.setError(activity.getString(R.string.pls_enter_mobile_number));
            snackbar = Snackbar.make(activity.contentView, R.string.pls_enter_mobile_number, Snackbar.LENGTH_INDEFINITE);
            dismiss = new MobileErrorDismissListener(snackbar);
        } else if (Patterns.PHONE.matcher(mobileNumber).matches() && mobileNumber.length() >= 9 && mobileNumber.length() <= 10) {
            if (!mobileNumber.startsWith("+")) {
                // Example: input 712345678 with selected code 44 becomes +44712345678. This is the
                // value passed to the request and to the response listener.
                mobileNumber = StringBuilders.create("+")
                        .append(activity.countryCodePicker.getSelectedCountryCode())
                        .append(mobileNumber)
                        .toString();
                Log.e("number", mobileNumber);
                // Stored on the activity because LoginResponseListener and LoginErrorListener
                // dismiss it. It is shown before the request is queued, so either callback finds
                // it set.
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("Logging in, please wait");
                activity.progressDialog.setIndeterminate(false);
                activity.progressDialog.show();
                String resourceUrl = activity.getString(R.string.url) + "user_signup.php";
                Request<String> request = new LoginRequest(activity, Request.Method.POST, resourceUrl, new LoginResponseListener(activity, mobileNumber), new LoginErrorListener(activity), mobileNumber);
                // Volley's DefaultRetryPolicy here sets a 60-second timeout, one retry and a
                // backoff multiplier of 1.0, so the retry also waits 60 seconds.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                VolleySingleton.getInstance(activity.getApplicationContext()).addToRequestQueue(request);
                // Returns early so the shared snackbar code below runs only for the error
                // branches.
                return;
            }

            snackbar = Snackbar.make(activity.contentView, "Please do not enter country code, instead select it from the given options.", Snackbar.LENGTH_INDEFINITE);
            dismiss = new CountryCodeErrorClickListener(activity, snackbar);
        } else {
            snackbar = Snackbar.make(activity.contentView, R.string.pls_enter_valid_mobile_number, Snackbar.LENGTH_INDEFINITE);
            dismiss = new InvalidMobileErrorClickListener(activity, snackbar);
        }

        // Every non-returning branch assigns both snackbar and dismiss before this point.
        snackbar.setAction("Ok", dismiss);
        snackbar.show();
    }
}

/*
 * Handles the signup server's JSON reply. The progress dialog is dismissed first, then the msg
 * field picks the path. A success or existing-user reply saves the trimmed name and city to the
 * preferences file and moves on. A retry message shows a snackbar, and any other message does
 * nothing. Moving on means either a direct login that writes the session keys and opens the main
 * screen, or opening the OTP screen.
 */
package app.login.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.application.naamjaap.MainActivity;
import com.application.naamjaap.R;
import com.application.naamjaap.login.LoginActivity;
import com.application.naamjaap.login.OTPActivity;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener<String> {
    public final LoginActivity activity;
    public final String mobile;

    public LoginResponseListener(LoginActivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public final void onResponse(String response) {
        // Dismissed before parsing, so the dialog closes even when the body is not valid JSON.
        activity.progressDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);
            Intent intent;
            // Both success and "The user already exists." count as accepted, so returning users
            // continue exactly like new ones. A reply without msg throws JSONException, which is
            // only printed.
            if (!jsonObject.getString("msg").equals("success") && !jsonObject.getString("msg").equals("The user already exists.")) {
                if (jsonObject.getString("msg").equals("Please try again.")) {
                    Snackbar snackbar = Snackbar.make(activity.contentView, "Unable to login, please try again later", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Ok", new ClearMobileSnackbarClickListener(activity, snackbar));
                    snackbar.show();
                }
            } else {
                Context applicationContext = activity.getApplicationContext();
                String name = activity.nameInput.getText().toString().trim();
                // Name and city are saved here so that OtpResendRequest can read them back from
                // the same preferences file.
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).edit();
                editor.putString("name", name);
                editor.apply();
                String city = activity.cityInput.getText().toString().trim();
                editor = applicationContext.getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).edit();
                editor.putString("city", city);
                editor.apply();
                // The number set in direct_login_mobile skips OTP verification and logs in directly
                // as user 1; the setting is empty, so every number goes through OTP
                if (mobile.equals(activity.getString(R.string.direct_login_mobile))) {
                    // Each key gets its own editor and apply. Together, mobile, check_Key set to
                    // true and user_id form the same session entries that
                    // OtpVerifyResponseListener writes after a verified OTP.
                    editor = activity.getApplicationContext().getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).edit();
                    editor.putString("mobile", mobile);
                    editor.apply();
                    editor = activity.getApplicationContext().getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("check_Key", true);
                    editor.apply();
                    editor = activity.getApplicationContext().getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).edit();
                    editor.putString("user_id", "1");
                    editor.apply();
                    // NEW_TASK combined with CLEAR_TASK empties the back stack, so Back from the
                    // main screen does not return to login.
                    intent = (new Intent(activity, MainActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    // The OTP screen receives the raw trimmed input and the country code as
                    // separate extras, not the prefixed mobile this listener holds.
                    intent = (new Intent(activity, OTPActivity.class)).putExtra("mobileNumber", activity.mobileInput.getText().toString().trim()).putExtra("code", activity.countryCodePicker.getSelectedCountryCode());
                }

                // On the OTP path the login activity stays on the back stack, since nothing
                // finishes it here.
                activity.startActivity(intent);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}

/*
 * Handles the server's JSON reply after OTP verification, dismissing the sending dialog first. On
 * success it stores mobile, check_Key set to true and the server's user_id in the preferences
 * file, then replaces the task with the main screen. A retry message shows an indefinite snackbar.
 * Other messages and unparsable bodies leave the screen unchanged.
 */
package app.login.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.application.naamjaap.MainActivity;
import com.application.naamjaap.login.OTPActivity;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpVerifyResponseListener implements Response.Listener<String> {
    public final OTPActivity activity;
    public final String mobile;

    public OtpVerifyResponseListener(OTPActivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public final void onResponse(String response) {
        // Dismissed before parsing so the dialog closes whatever the reply contains.
        activity.sendingProgressDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("msg").equals("success")) {
                Context context = activity.getApplicationContext();
                SharedPreferences.Editor editor = context.getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).edit();
                editor.putString("mobile", mobile);
                editor.apply();
                SharedPreferences.Editor editor2 = context.getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).edit();
                editor2.putBoolean("check_Key", true);
                editor2.apply();
                // A success reply without user_id throws here, after mobile and check_Key were
                // already applied. The JSONException is only printed.
                String userId = jsonObject.getString("user_id");
                SharedPreferences.Editor editor3 = context.getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).edit();
                editor3.putString("user_id", userId);
                editor3.apply();
                Intent intent = new Intent(activity, MainActivity.class);
                // Clearing the task and finishing this activity leaves the main screen alone on
                // the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            } else if (jsonObject.getString("msg").equals("Please try again.")) {
                Snackbar snackbar = Snackbar.make(activity.contentView, "Unable to login, please try again later", Snackbar.LENGTH_INDEFINITE);
                // Ok uses the no-op listener, so unlike the login screen no input is cleared.
                snackbar.setAction("Ok", OtpNoOpClickListener.instance);
                snackbar.show();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}

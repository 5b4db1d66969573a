/*
 * Covers LoginActivity against the backend: the city suggestions, form validation with its Ok
 * dialogs, and the hand-off to OTPActivity. The listener failure paths are driven directly with
 * crafted replies. A failed check leaves the user on the login screen with no activity started.
 */
package com.application.naamjaap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;

import app.login.handlers.LoginErrorListener;
import app.login.handlers.LoginResponseListener;

import com.application.naamjaap.login.LoginActivity;
import com.application.naamjaap.login.OTPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void launcherOpensLoginAndSuggestsCities() throws Exception {
        // Signing up with Varanasi first ensures the backend knows that city before a fresh launch
        // loads suggestions.
        App.signUp("Asha", "Varanasi", App.newMobile());
        LoginActivity login = App.launch();
        // Suggestions arrive asynchronously, so the adapter is absent right after launch.
        App.waitFor(() -> login.cityInput.getAdapter() != null);
        ListAdapter cities = login.cityInput.getAdapter();
        boolean found = false;
        for (int i = 0; i < cities.getCount(); i++)
            found |= cities.getItem(i).equals("Varanasi");
        assertTrue(found);
    }

    @Test
    public void offlineLoginToasts() throws Exception {
        App.goOffline();
        App.launch();
        assertEquals("Please connect with internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formChecksMarkFieldsAndClearBadNumbers() throws Exception {
        LoginActivity login = App.launch();
        EditText[] fields = {login.nameInput, login.cityInput, login.mobileInput};
        int[] messages = {R.string.pls_enter_name, R.string.pls_enter_city, R.string.pls_enter_mobile_number};
        String[] values = {"Asha", "Pune", null};
        // Each round submits with field i still empty, expects the error on that field plus a
        // message dialog, dismisses it with Ok, then fills the field.
        for (int i = 0; i < 3; i++) {
            login.findViewById(R.id.btn_login_submit).performClick();
            String message = login.getString(messages[i]);
            assertEquals(message, fields[i].getError().toString());
            assertNotNull(App.find(login.contentView, message));
            App.find(login.contentView, "Ok").performClick();
            assertNull(App.find(login.contentView, message));
            fields[i].setText(values[i]);
        }
        // A number starting with "+" gets the country-code message; too few digits get the generic
        // invalid message.
        String[][] cases = {{"+987654321", "Please do not enter country code, instead select it from the given options."},
                {"12345", login.getString(R.string.pls_enter_valid_mobile_number)}};
        for (String[] bad : cases) {
            login.mobileInput.setText(bad[0]);
            login.findViewById(R.id.btn_login_submit).performClick();
            assertNotNull(App.find(login.contentView, bad[1]));
            App.find(login.contentView, "Ok").performClick();
            // Either rejection clears the mobile field once Ok is pressed.
            assertEquals("", login.mobileInput.getText().toString());
        }
        // No validation failure ever started another activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signUpOpensOtpWithNumberAndCode() throws Exception {
        String mobile = App.newMobile();
        Intent intent = App.signUp("Ravi", "Pune", mobile);
        assertEquals(OTPActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(mobile, intent.getStringExtra("mobileNumber"));
        // The country code travels separately as "91", and the number is passed without it.
        assertEquals("91", intent.getStringExtra("code"));
        // Name and city are already saved before the OTP step.
        assertEquals("Ravi", App.prefs().getString("name", null));
        assertEquals("Pune", App.prefs().getString("city", null));
    }

    @Test
    public void formerTestNumberNeedsOtpToo() throws Exception {
        Intent intent = App.signUp("Tester", "Pune", "0000000000");
        // The all-zero number gets no shortcut: it still goes to OTP, and no user_id is stored.
        assertEquals(OTPActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(App.prefs().getString("user_id", null));
    }

    @Test
    public void signUpFailuresCloseDialogOrOfferRetry() throws Exception {
        LoginActivity login = App.launch();
        // A fresh progress dialog is installed so the error listener has one showing to dismiss.
        login.progressDialog = new ProgressDialog(login);
        login.progressDialog.show();
        new LoginErrorListener(login).onErrorResponse(new com.android.volley.VolleyError("refused"));
        assertFalse(login.progressDialog.isShowing());

        login.mobileInput.setText("9876543210");
        // A refused reply shows the login-failure dialog, and its Ok clears the number.
        new LoginResponseListener(login, "+919876543210").onResponse("{\"msg\":\"Please try again.\"}");
        assertNotNull(App.find(login.contentView, "Unable to login, please try again later"));
        App.find(login.contentView, "Ok").performClick();
        assertEquals("", login.mobileInput.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void cityFieldPassesLayoutHintToKeyboard() throws Exception {
        LoginActivity login = App.launch();
        EditorInfo info = new EditorInfo();
        // onCreateInputConnection copies the field's layout hint "City" into EditorInfo.hintText.
        assertNotNull(login.cityInput.onCreateInputConnection(info));
        assertEquals("City", info.hintText.toString());
    }
}

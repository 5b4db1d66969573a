package com.application.naamjaap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;

import app.login.handlers.OtpVerifyResponseListener;

import com.application.naamjaap.login.OTPActivity;
import com.google.firebase.auth.PhoneAuthCredential;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtpTest {

    @Test
    public void rightCodeSignsInAndOpensMain() throws Exception {
        Intent main = App.signIn("Meera");
        assertTrue(ShadowToast.showedToast("OTP is sent"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(App.prefs().getString("mobile", "").startsWith("+91"));
        assertTrue(App.prefs().getBoolean("check_Key", false));
        assertNotNull(App.prefs().getString("user_id", null));
    }

    @Test
    public void wrongCodeToastsAndClearsFields() throws Exception {
        OTPActivity otp = App.enterCode(App.signUp("Gita", "Pune", App.newMobile()), false);
        App.waitFor(() -> ShadowToast.showedToast("invalid code"));
        assertTrue(ShadowToast.showedToast("Failed firebase signed in"));
        assertEquals("", otp.getOtpCode());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void invalidNumberFailsVerification() {
        Intent intent = new Intent().putExtra("mobileNumber", "12").putExtra("code", "91");
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
        App.waitFor(() -> ShadowToast.showedToast("Verification failed"));
        assertNotNull(App.find(otp.contentView, "Invalid phone number."));
        assertNull(otp.verificationId);
        for (int i = 0; i < 6; i++)
            otp.otpFields[i].setText("1");
        otp.findViewById(R.id.btn_otp_submit).performClick();
        assertEquals("Verification Code is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(otp.verifyingProgressDialog.isShowing());
    }

    @Test
    public void instantVerificationClosesSendingDialog() throws Exception {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class,
                App.signUp("Uma", "Pune", App.newMobile())).create().get();
        ProgressDialog sending = otp.sendingProgressDialog;
        assertNull(otp.verificationId);
        otp.verificationCallbacks.onVerificationCompleted(new PhoneAuthCredential("id", "123456"));
        assertFalse(sending.isShowing());
    }

    @Test
    public void emptyCodeIsAskedFor() throws Exception {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class,
                App.signUp("Hari", "Pune", App.newMobile())).setup().get();
        otp.findViewById(R.id.btn_otp_submit).performClick();
        assertEquals("Please enter the OTP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void digitsMoveFocusForwardAndBack() {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            otp.otpFields[i].setText("1");
            assertTrue(otp.otpFields[i + 1].isFocused());
        }
        otp.otpFields[5].setText("1");
        otp.otpFields[5].setText("");
        assertTrue(otp.otpFields[4].isFocused());
        otp.otpFields[4].setText("");
        assertTrue(otp.otpFields[3].isFocused());
    }

    @Test
    public void verifyInProgressSurvivesRecreate() {
        ActivityController<OTPActivity> controller = Robolectric.buildActivity(OTPActivity.class).setup();
        controller.get().verifyInProgress = true;
        assertTrue(controller.recreate().get().verifyInProgress);
    }

    @Test
    public void loginRefusalOffersRetry() throws Exception {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class,
                App.signUp("Indu", "Pune", App.newMobile())).setup().get();
        new OtpVerifyResponseListener(otp, "+911").onResponse("{\"msg\":\"Please try again.\"}");
        assertNotNull(App.find(otp.contentView, "Unable to login, please try again later"));
        assertNull(App.prefs().getString("mobile", null));
    }
}

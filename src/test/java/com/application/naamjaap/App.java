/*
 * Shared helpers for the Robolectric tests. Loading the class starts the backend through
 * reflection, then the helpers drive the real sign-up and OTP screens. waitFor is the
 * synchronisation point: after the test triggers a network call, it lets worker threads run and
 * delivers their results on the main looper. signIn chains launch, signUp and enterCode, so the
 * backend must accept a fresh number each run.
 */
package com.application.naamjaap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.naamjaap.login.LoginActivity;
import com.application.naamjaap.login.OTPActivity;

import java.net.BindException;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Test helper: the stand-in backend on the url string's port, and the app's own sign-in flow. */
final class App {
    /**
     * Seeded from the clock so numbers differ between runs; values stay below 100000000 and so fit
     * the nine digits of newMobile.
     */
    static int next = (int) (System.currentTimeMillis() % 100000000);

    static {
        try {
            // Calls a static start(int) on the class named JaapServer once per JVM, since the
            // initializer runs once. A BindException cause is tolerated, so an existing listener
            // on port 8089 is reused; any other reflection failure aborts class loading.
            Class.forName("JaapServer").getMethod("start", int.class).invoke(null, 8089);
        } catch (ReflectiveOperationException e) {
            if (!(e.getCause() instanceof BindException))
                throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until done holds, for a few seconds at most. */
    static void waitFor(BooleanSupplier done) {
        // The loop runs at most 100 rounds of 50 ms, about five seconds. Each round idles the main
        // looper so responses posted there get delivered; the final assert fails the test if the
        // condition never holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The view under root that shows text, or null. */
    static TextView find(View root, CharSequence text) {
        // Depth-first and in child order, returning the first TextView whose text equals the given
        // text as a string.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text.toString()))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    static void goOffline() {
        // A null active network makes the app's connectivity check see no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, the same file JaapPreferences reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsPICAGGO", 0);
    }

    /** A new 10-digit mobile number. */
    static String newMobile() {
        // "9" followed by nine zero-padded digits: next 1234 gives "9000001234"; next++ keeps
        // numbers unique within a run.
        return String.format("9%09d", next++);
    }

    /** LoginActivity as the launcher starts it. */
    static LoginActivity launch() throws ClassNotFoundException {
        // Resolves the activity from the manifest's launcher entry instead of naming it, so the
        // cast fails if the launcher stops being LoginActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.application.naamjaap");
        return (LoginActivity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Fills the sign-up form and submits it; returns the activity it opened. */
    static Intent signUp(String name, String city, String mobile) throws ClassNotFoundException {
        LoginActivity login = launch();
        login.nameInput.setText(name);
        login.cityInput.setText(city);
        login.mobileInput.setText(mobile);
        login.findViewById(R.id.btn_login_submit).performClick();
        // Submission goes over the network, so this waits until some activity start is recorded
        // before taking it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Opens the OTP screen for the intent, types the logged code and submits it; returns the screen. */
    static OTPActivity enterCode(Intent otpIntent, boolean right) {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
        // The code is read from the log only after verification has begun, which is signalled by
        // verificationId being set.
        waitFor(() -> otp.verificationId != null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuth");
        // Takes the final six characters of the newest FirebaseAuth log message as the code.
        String code = logs.get(logs.size() - 1).msg.substring(logs.get(logs.size() - 1).msg.length() - 6);
        for (int i = 0; i < 6; i++)
            otp.otpFields[i].setText(right ? code.substring(i, i + 1) : String.valueOf((code.charAt(i) - '0' + 1) % 10));
        otp.findViewById(R.id.btn_otp_submit).performClick();
        return otp;
    }

    /** Signs up and in a new user through the app; returns the MainActivity intent it opened. */
    static Intent signIn(String name) throws ClassNotFoundException {
        // Uses Pune and a fresh number so every call creates a new account.
        OTPActivity otp = enterCode(signUp(name, "Pune", newMobile()), true);
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        return shadowOf(otp).getNextStartedActivity();
    }
}

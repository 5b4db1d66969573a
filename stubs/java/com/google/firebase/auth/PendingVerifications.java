// Stand-in for Firebase phone sign-in: the check for a verification already under way.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class PendingVerifications {
    /** False: no verification is under way, so a new one starts. */
    public static boolean isUnderWay(String phoneNumber, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks,
                                     Activity activity, Executor executor) {
        return false;
    }
}

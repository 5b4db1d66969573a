// Stand-in for Firebase phone sign-in: PhoneAuthProvider, with its verification callbacks and
// resend token.
package com.google.firebase.auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(
                Preconditions.checkNotEmpty(verificationId, "Cannot create PhoneAuthCredential without verificationId"),
                Preconditions.checkNotEmpty(code, "Cannot create PhoneAuthCredential without smsCode"));
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        /** The code was sent. */
        public abstract void onCodeSent(String verificationId, ForceResendingToken token);

        /** Verification completed without a typed code. */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        /** Verification failed. */
        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static class ForceResendingToken {
    }
}

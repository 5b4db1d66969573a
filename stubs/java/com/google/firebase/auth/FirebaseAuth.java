// Stand-in for Firebase phone sign-in: FirebaseAuth, checking the codes that VerificationCodeSender sent.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {
    public static final FirebaseAuth instance = new FirebaseAuth();
    /** Verification id to {phone number, code}. */
    public final Map<String, String[]> sent = new ConcurrentHashMap<>();
    public final PhoneVerifier phoneVerifier = new PhoneVerifier();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** Signs in with the credential: succeeds when its code is the one sent for its id. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] pair = sent.get(credential.verificationId);
        if (pair != null && pair[1].equals(credential.code))
            return new TaskImpl<>(new AuthResult(new FirebaseUser(pair[0])), null);
        return new TaskImpl<>(null, new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
    }

    public static class PhoneVerifier {
        /** Clears the number for verification; the returned task is already finished. */
        public Task<Void> prepare(FirebaseAuth auth, String phoneNumber, Activity activity, VerificationAction action) {
            return new TaskImpl<>(null, null);
        }
    }
}

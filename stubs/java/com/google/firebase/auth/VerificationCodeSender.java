// Stand-in for Firebase phone sign-in: the step that sends the SMS code. No SMS goes out: the code
// is written to the device log, where the user or a test reads it.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class VerificationCodeSender implements OnCompleteListener<Void> {
    public final FirebaseAuth auth;
    public final String phoneNumber;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    public final Executor executor;

    public VerificationCodeSender(FirebaseAuth auth, String phoneNumber, long timeout, TimeUnit unit,
                                  PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks,
                                  Activity activity, Executor executor, boolean forceResend) {
        this.auth = auth;
        this.phoneNumber = phoneNumber;
        this.callbacks = callbacks;
        this.executor = executor;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!phoneNumber.matches("\\+[0-9]{8,15}")) {
            executor.execute(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("Invalid phone number.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        auth.sent.put(verificationId, new String[]{phoneNumber, code});
        Log.i("FirebaseAuth", "Verification code for " + phoneNumber + ": " + code);
        executor.execute(() -> callbacks.onCodeSent(verificationId, new PhoneAuthProvider.ForceResendingToken()));
    }
}

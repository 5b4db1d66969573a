// Stand-in for Firebase phone sign-in: the step that sends the SMS code, under the obfuscated name b.d.b.o.y0. No SMS
// goes out: the code is written to the device log, where the user or a test reads it.
package b.d.b.o;

import android.app.Activity;
import android.util.Log;

import b.d.a.a.k.b_2;
import b.d.a.a.k.f;

import com.google.firebase.auth.FirebaseAuth;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class y0 implements b_2<Void> {
    public final FirebaseAuth auth;
    public final String phoneNumber;
    public final a0 callbacks;
    public final Executor executor;

    public y0(FirebaseAuth auth, String phoneNumber, long timeout, TimeUnit unit, a0 callbacks,
              Activity activity, Executor executor, boolean forceResend) {
        this.auth = auth;
        this.phoneNumber = phoneNumber;
        this.callbacks = callbacks;
        this.executor = executor;
    }

    @Override
    public void a(f<Void> task) {
        if (!phoneNumber.matches("\\+[0-9]{8,15}")) {
            executor.execute(() -> callbacks.d(new j("Invalid phone number.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        auth.sent.put(verificationId, new String[]{phoneNumber, code});
        Log.i("FirebaseAuth", "Verification code for " + phoneNumber + ": " + code);
        executor.execute(() -> callbacks.b(verificationId, new z()));
    }
}

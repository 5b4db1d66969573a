// Stand-in for Firebase phone sign-in: FirebaseAuth, checking the codes that y0 sent.
package com.google.firebase.auth;

import android.app.Activity;

import b.d.a.a.g.e.ch;
import b.d.a.a.k.f;
import b.d.a.a.k.t;
import b.d.b.o.d;
import b.d.b.o.j;
import b.d.b.o.y;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {
    public static final FirebaseAuth instance = new FirebaseAuth();
    /** Verification id to {phone number, code}. */
    public final Map<String, String[]> sent = new ConcurrentHashMap<>();
    public final PhoneVerifier m = new PhoneVerifier();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** Signs in with the credential: succeeds when its code is the one sent for its id. */
    public f<d> a(y credential) {
        String[] pair = sent.get(credential.verificationId);
        if (pair != null && pair[1].equals(credential.code))
            return new t<>(new d(pair[0]), null);
        return new t<>(null, new j("The verification code is invalid."));
    }

    public static class PhoneVerifier {
        /** Clears the number for verification; the returned task is already finished. */
        public f<Void> a(FirebaseAuth auth, String phoneNumber, Activity activity, ch action) {
            return new t<>(null, null);
        }
    }
}

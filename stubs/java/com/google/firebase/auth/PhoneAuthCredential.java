// Stand-in for Firebase phone sign-in: PhoneAuthCredential.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    public final String verificationId;
    public final String code;

    public PhoneAuthCredential(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }
}

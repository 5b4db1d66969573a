// Stand-in for Firebase phone sign-in: FirebaseUser, the signed-in user.
package com.google.firebase.auth;

public class FirebaseUser {
    public final String phoneNumber;

    public FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}

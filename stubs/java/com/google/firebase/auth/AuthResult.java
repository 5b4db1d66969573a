// Stand-in for Firebase phone sign-in: AuthResult.
package com.google.firebase.auth;

public class AuthResult {
    public final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }

    /** The signed-in user. */
    public FirebaseUser getUser() {
        return user;
    }
}

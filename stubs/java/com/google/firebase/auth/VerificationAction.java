// Stand-in for Firebase phone sign-in: the action a phone number is cleared for.
package com.google.firebase.auth;

public final class VerificationAction {
    public static final VerificationAction SEND_CODE = new VerificationAction();
}

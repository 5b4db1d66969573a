// Stand-in for Firebase phone sign-in: OnVerificationStateChangedCallbacks under the obfuscated name b.d.b.o.a0.
package b.d.b.o;

public abstract class a0 {
    /** The code was sent. */
    public abstract void b(String verificationId, z token);

    /** Verification completed without a typed code. */
    public abstract void c(y credential);

    /** Verification failed. */
    public abstract void d(b.d.b.i exception);
}

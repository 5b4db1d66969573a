// Stand-in for Firebase phone sign-in: FirebaseAuthInvalidCredentialsException under the obfuscated name b.d.b.o.j.
package b.d.b.o;

public class j extends b.d.b.i {
    public j(String message) {
        super(message);
    }
}

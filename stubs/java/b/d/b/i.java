// Stand-in for Firebase phone sign-in: FirebaseException under the obfuscated name b.d.b.i.
package b.d.b;

public class i extends Exception {
    public i(String message) {
        super(message);
    }
}

// Stand-in for Firebase phone sign-in: FirebaseTooManyRequestsException under the obfuscated name b.d.b.m.
package b.d.b;

public class m extends i {
    public m(String message) {
        super(message);
    }
}

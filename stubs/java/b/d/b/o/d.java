// Stand-in for Firebase phone sign-in: AuthResult under the obfuscated name b.d.b.o.d.
package b.d.b.o;

public class d {
    public final String phoneNumber;

    public d(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** The signed-in user's phone number. */
    public String g() {
        return phoneNumber;
    }
}

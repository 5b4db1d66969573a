// Stand-in for Firebase phone sign-in: PhoneAuthCredential under the obfuscated name b.d.b.o.y.
package b.d.b.o;

import b.d.a.a.c.a_2;

public class y {
    public final String verificationId;
    public final String code;

    public y(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }

    public static y x(String verificationId, String code) {
        return new y(a_2.g(verificationId, "Cannot create PhoneAuthCredential without verificationId"),
                a_2.g(code, "Cannot create PhoneAuthCredential without smsCode"));
    }
}

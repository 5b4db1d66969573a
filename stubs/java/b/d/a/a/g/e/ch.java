// Stand-in for Firebase phone sign-in: the verification action constant under the obfuscated name b.d.a.a.g.e.ch.
package b.d.a.a.g.e;

public final class ch {
    public static final ch a = new ch();
}

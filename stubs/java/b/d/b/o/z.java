// Stand-in for Firebase phone sign-in: ForceResendingToken under the obfuscated name b.d.b.o.z.
package b.d.b.o;

public class z {
}

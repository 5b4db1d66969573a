// Stand-in for Firebase phone sign-in: OnCompleteListener under the obfuscated name b.d.a.a.k.b_2.
package b.d.a.a.k;

public interface b_2<T> {
    void a(f<T> task);
}

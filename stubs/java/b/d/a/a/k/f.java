// Stand-in for Firebase phone sign-in: the task (Play services' Task) under its obfuscated name b.d.a.a.k.f.
package b.d.a.a.k;

public abstract class f<T> {
    /** The exception of a failed task. */
    public abstract Exception c();

    /** The result of a successful task. */
    public abstract T d();

    /** Whether the task succeeded. */
    public abstract boolean e();

    /** Runs the listener on the main thread once the task is complete. */
    public abstract f<T> a(b_2<T> listener);
}

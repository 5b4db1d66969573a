// Stand-in for Firebase phone sign-in: a task's completion listener on its executor, under the obfuscated name b.d.a.a.k.k.
package b.d.a.a.k;

import java.util.concurrent.Executor;

public class k<T> {
    public final Executor executor;
    public final b_2<T> listener;

    public k(Executor executor, b_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(f<T> task) {
        executor.execute(() -> listener.a(task));
    }
}

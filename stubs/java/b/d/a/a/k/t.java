// Stand-in for Firebase phone sign-in: a finished task (Play services' TaskImpl) under its obfuscated name b.d.a.a.k.t.
package b.d.a.a.k;

import b.d.a.a.d.l.l.i;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class t<T> extends f<T> {
    public final T result;
    public final Exception exception;
    public final ListenerQueue<T> b_4 = new ListenerQueue<>();

    public t(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public Exception c() {
        return exception;
    }

    @Override
    public T d() {
        return result;
    }

    @Override
    public boolean e() {
        return exception == null;
    }

    @Override
    public f<T> a(b_2<T> listener) {
        b_4.b(new k<>(h.a, listener));
        h();
        return this;
    }

    /** Hands each queued listener the finished task. */
    public void h() {
        k<T> listener;
        while ((listener = b_4.poll()) != null)
            listener.a(this);
    }

    public static class ListenerQueue<T> {
        public final ArrayDeque<k<T>> queue = new ArrayDeque<>();

        public synchronized void b(k<T> listener) {
            queue.add(listener);
        }

        public synchronized k<T> poll() {
            return queue.poll();
        }
    }

    /** Holds an activity's listeners under "TaskOnStopCallback". */
    public static class a_2 {
        public final List<WeakReference<k<?>>> b = new ArrayList<>();

        public a_2(i fragment) {
            fragment.callbacks.put("TaskOnStopCallback", this);
        }
    }
}

// Stand-in for Firebase phone sign-in: a finished task (Play services' TaskImpl).
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class TaskImpl<T> extends Task<T> {
    public final T result;
    public final Exception exception;
    public final ListenerQueue<T> listenerQueue = new ListenerQueue<>();

    public TaskImpl(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listenerQueue.add(new CompletionListener<>(TaskExecutors.MAIN_THREAD, listener));
        notifyListeners();
        return this;
    }

    /** Hands each queued listener the finished task. */
    public void notifyListeners() {
        CompletionListener<T> listener;
        while ((listener = listenerQueue.poll()) != null)
            listener.onComplete(this);
    }

    public static class ListenerQueue<T> {
        public final ArrayDeque<CompletionListener<T>> queue = new ArrayDeque<>();

        public synchronized void add(CompletionListener<T> listener) {
            queue.add(listener);
        }

        public synchronized CompletionListener<T> poll() {
            return queue.poll();
        }
    }

    /** Holds an activity's listeners under "TaskOnStopCallback". */
    public static class TaskOnStopCallback {
        public final List<WeakReference<CompletionListener<?>>> listeners = new ArrayList<>();

        public TaskOnStopCallback(LifecycleFragment fragment) {
            fragment.callbacks.put("TaskOnStopCallback", this);
        }
    }
}

// Stand-in for Firebase phone sign-in: a task's completion listener on its executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class CompletionListener<T> {
    public final Executor executor;
    public final OnCompleteListener<T> listener;

    public CompletionListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(Task<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}

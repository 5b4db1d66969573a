// Stand-in for Firebase phone sign-in: Play services' Task.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract Exception getException();

    public abstract T getResult();

    public abstract boolean isSuccessful();

    /** Runs the listener on the main thread once the task is complete. */
    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);
}

// Stand-in for Firebase phone sign-in: TaskExecutors under the obfuscated name b.d.a.a.k.h.
package b.d.a.a.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class h {
    /** Runs on the main thread. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}

// Stand-in for Firebase phone sign-in: the check for a verification already under way, under the obfuscated name b.d.a.a.g.e.ui.
package b.d.a.a.g.e;

import android.app.Activity;

import b.d.b.o.a0;

import java.util.concurrent.Executor;

public final class ui {
    /** False: no verification is under way, so a new one starts. */
    public static boolean b(String phoneNumber, a0 callbacks, Activity activity, Executor executor) {
        return false;
    }
}

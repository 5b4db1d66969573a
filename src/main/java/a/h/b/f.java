package a.h.b;

import android.content.Context;

/**
 * Static helpers: the stored pending count and mobile number.
 */
public final class f {

    /** The pending tap count stored under "current_jaap", 0 when none. */
    public static int v(Context context) {
        return context.getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).getInt("current_jaap", 0);
    }

    /** The saved mobile number, null when none. */
    public static String x(Context context) {
        return context.getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).getString("mobile", null);
    }
}

// Stand-in for Firebase phone sign-in: Preconditions under the obfuscated name b.d.a.a.c.a_2.
package b.d.a.a.c;

import android.text.TextUtils;

public final class a_2 {
    public static <T> T j(T reference, Object message) {
        if (reference == null)
            throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static String g(String string, Object message) {
        if (TextUtils.isEmpty(string))
            throw new IllegalArgumentException(String.valueOf(message));
        return string;
    }

    public static void c(boolean expression, Object message) {
        if (!expression)
            throw new IllegalArgumentException(String.valueOf(message));
    }
}

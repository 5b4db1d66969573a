// Stand-in for Firebase phone sign-in: Play services' Preconditions.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null)
            throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static String checkNotEmpty(String string, Object message) {
        if (TextUtils.isEmpty(string))
            throw new IllegalArgumentException(String.valueOf(message));
        return string;
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression)
            throw new IllegalArgumentException(String.valueOf(message));
    }
}

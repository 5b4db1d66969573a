/*
 * Reads the app's private shared-preferences file on every call, without caching. Anything that
 * writes these values must use the same file name and the keys "current_jaap" and "mobile".
 */
package com.application.naamjaap.helper;

import android.content.Context;

/**
 * Static helpers: the stored pending count and mobile number.
 */
public final class JaapPreferences {

    /** The pending tap count stored under "current_jaap", 0 when none. */
    public static int getPendingJaap(Context context) {
        return context.getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).getInt("current_jaap", 0);
    }

    /** The saved mobile number, null when none. */
    public static String getMobile(Context context) {
        return context.getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).getString("mobile", null);
    }
}

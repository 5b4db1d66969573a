// Stand-in for Firebase phone sign-in: LifecycleCallback, giving each activity its one lifecycle fragment.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleCallback {
    public static final Map<Activity, LifecycleFragment> fragments = new WeakHashMap<>();

    public static synchronized LifecycleFragment getFragment(Activity activity) {
        return fragments.computeIfAbsent(activity, key -> new LifecycleFragment());
    }
}

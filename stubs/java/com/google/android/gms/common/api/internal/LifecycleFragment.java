// Stand-in for Firebase phone sign-in: an activity's lifecycle fragment.
package com.google.android.gms.common.api.internal;

import java.util.HashMap;
import java.util.Map;

public class LifecycleFragment {
    public final Map<String, Object> callbacks = new HashMap<>();

    /** The callback registered under the name, or null. */
    public <T> T getCallbackOrNull(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }
}

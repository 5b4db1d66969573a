// Stand-in for Firebase phone sign-in: an activity's lifecycle fragment under the obfuscated name b.d.a.a.d.l.l.i.
package b.d.a.a.d.l.l;

import java.util.HashMap;
import java.util.Map;

public class i {
    public final Map<String, Object> callbacks = new HashMap<>();

    public <T> T e(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }
}

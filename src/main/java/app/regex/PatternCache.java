/*
 * Caches compiled regular expressions by their source string in a bounded least-recently-used map,
 * so repeated requests for one string reuse one Pattern. getPattern reads and writes the map under
 * a lock on the cache object, but compiles outside that lock.
 */
package app.regex;

import util.MapCapacity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    /** Access-ordered map that drops the least recently used entry once maxSize is exceeded. */
    public static class LruCache<K, V> {
        public LinkedHashMap<K, V> map;
        public int maxSize;

        public LruCache(int maxSize) {
            this.maxSize = maxSize;
            this.map = new LinkedHashMap<K, V>(MapCapacity.compute(maxSize, 4, 3, 1), 0.75f, true) {
                @Override
                public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    // LinkedHashMap calls this after each put. With maxSize 2, a third put makes
                    // size 3, so the least recently accessed entry is removed.
                    return size() > PatternCache.LruCache.this.maxSize;
                }
            };
        }
    }

    public LruCache<String, Pattern> cache;

    public Pattern getPattern(String pattern) {
        Pattern cached;
        synchronized(cache) {
            cached = cache.map.get(pattern);
        }

        if(cached == null) {
            // If the string is not valid, Pattern.compile throws PatternSyntaxException and
            // nothing is stored.
            cached = Pattern.compile(pattern);
            synchronized(cache) {
                cache.map.put(pattern, cached);
            }
        }
        return cached;
    }

    public PatternCache(int maxSize) {
        this.cache = new LruCache<>(maxSize);
    }
}

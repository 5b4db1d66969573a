// Stand-in for Volley's Cache (b.a.b.Cache): the cache entry that b.a.b.v.h builds.
package b.a.b;

import java.util.List;
import java.util.Map;

public interface Cache {
    class Entry {
        public byte[] data;
        public String etag;
        public long ttl;
        public long softTtl;
        public long serverDate;
        public long lastModified;
        public Map<String, String> responseHeaders;
        public List<Map.Entry<String, String>> allResponseHeaders;
    }
}

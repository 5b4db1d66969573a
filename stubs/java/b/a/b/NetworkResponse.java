// Stand-in for Volley's NetworkResponse (b.a.b.NetworkResponse): the body and headers of a reply.
package b.a.b;

import java.util.List;
import java.util.Map;

public class NetworkResponse {
    public final byte[] data;
    public final Map<String, String> headers;
    public final List<Map.Entry<String, String>> allHeaders;

    public NetworkResponse(byte[] data, Map<String, String> headers, List<Map.Entry<String, String>> allHeaders) {
        this.data = data;
        this.headers = headers;
        this.allHeaders = allHeaders;
    }
}

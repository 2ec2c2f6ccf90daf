/*
 * Holds a request URL and its header map, both final and stored exactly as passed.
 */
package unnamed;

import java.util.Map;

public class HttpRequestData {
    public final String url;
    public final Map<String, String> headers;
    public HttpRequestData(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}

/*
 * Wraps a URLConnection opened from a url string and exposes its response code, its header fields
 * and a close that shuts the input stream. HTTP connections are set not to follow redirects, so a
 * 3xx status and its headers reach the caller.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class UrlConnectionWrapper implements ConnectionHandle {
    public URLConnection connection;

    public UrlConnectionWrapper(String url) throws IOException {
        URL target = new URL(url);
        this.connection = target.openConnection();
        if (this.connection instanceof HttpURLConnection) {
            ((HttpURLConnection)this.connection).setInstanceFollowRedirects(false);
        }

    }

    /**
     * Closing first obtains the input stream, which can start the request. An IOException, such as
     * HttpURLConnection raises for error statuses, is swallowed.
     */
    public void close3() {
        try {
            this.connection.getInputStream().close();
        } catch (IOException e) {

        }

    }

    /**
     * Connections that are not HTTP report 0 instead of a status code.
     */
    public int getResponseCode2() throws IOException {
        return this.connection instanceof HttpURLConnection ? ((HttpURLConnection)this.connection).getResponseCode() : 0;
    }

    public Map<String, List<String>> getHeaders() {
        return this.connection.getHeaderFields();
    }

    /**
     * Implements ConnectionInterceptor and declares no members of its own.
     */
    public static class PassThroughInterceptor implements ConnectionInterceptor {}
}

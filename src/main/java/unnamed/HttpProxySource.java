/*
 * Streams a remote video over HTTP for the proxy cache. length() returns the store's value when it
 * is positive; otherwise it opens a connection only to read Content-Length, then saves that length
 * with the content type. open(offset) asks the server for a range that starts at the offset, and
 * skips bytes itself if the server sends the whole body. read() then pulls from that stream until
 * close() drops it. Every public method is synchronized on the instance, so the one connection and
 * stream are shared, and open must come before read.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** A video read over HTTP from a byte offset on; its length is kept in the source-info store. */
public final class HttpProxySource {
    public final String url;
    private final CacheEncoder sourceInfo;
    private final ParamsParser headers;
    private HttpURLConnection connection;
    private InputStream input;

    public HttpProxySource(String url, CacheEncoder sourceInfo, ParamsParser headers) {
        this.url = url;
        this.sourceInfo = sourceInfo;
        this.headers = headers;
    }

    /**
     * A stored length of 0 or less never ends the call early. A missing Content-Length header
     * gives -1, which is stored and returned, and the next call asks the server again.
     */
    public synchronized long length() throws ProxyCacheException {
        long known = sourceInfo != null ? sourceInfo.getLength(url) : -1;
        if (known > 0) return known;
        HttpURLConnection conn = null;
        try {
            conn = connect(0);
            long length = conn.getContentLengthLong();
            if (sourceInfo != null) sourceInfo.put(url, length, conn.getContentType());
            return length;
        } catch (IOException e) {
            throw new ProxyCacheException("cannot read the length of " + url, e);
        } finally {
            // The connection here only reads headers, so it is disconnected whether the read works
            // or throws.
            if (conn != null) conn.disconnect();
        }
    }

    public synchronized void open(long offset) throws ProxyCacheException {
        try {
            connection = connect(offset);
            input = new BufferedInputStream(connection.getInputStream());
            // A 200 reply to a request with an offset carries the body from byte 0. For offset
            // 1000, the loop skips until 1000 bytes are gone, since one skip may move fewer.
            if (offset > 0 && connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                long skipped = 0;
                while (skipped < offset) {
                    long n = input.skip(offset - skipped);
                    // skip can return 0 without being at the end. One read() tells the two apart:
                    // -1 means the body is shorter than the offset, and any byte counts as one
                    // skipped.
                    if (n <= 0) {
                        if (input.read() < 0) throw new IOException("body ended before offset " + offset);
                        n = 1;
                    }
                    skipped += n;
                }
            }
        } catch (IOException e) {
            throw new ProxyCacheException("cannot open " + url + " at " + offset, e);
        }
    }

    public synchronized int read(byte[] buffer) throws ProxyCacheException {
        // open must have run first, and close resets this state.
        if (input == null) throw new ProxyCacheException("not opened: " + url);
        try {
            // Returns -1 at the end of the body, and may fill fewer bytes than buffer.length.
            return input.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            throw new ProxyCacheException("cannot read " + url, e);
        }
    }

    public synchronized void close() {
        if (connection != null) connection.disconnect();
        // Once both are null, read fails with "not opened" until open is called again.
        connection = null;
        input = null;
    }

    private HttpURLConnection connect(long offset) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Both the connect and read timeouts are 15 seconds, in milliseconds.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        if (headers != null) {
            // Extra request headers are taken from the URL's query through headers.parseQuery; a
            // null map adds none.
            Map<String, String> extra = headers.parseQuery(url);
            if (extra != null) {
                for (Map.Entry<String, String> header : extra.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
        }
        // An open-ended range, such as "bytes=1000-" for offset 1000. At offset 0 no Range is
        // sent, so a 200 reply is expected.
        if (offset > 0) conn.setRequestProperty("Range", "bytes=" + offset + "-");
        return conn;
    }
}

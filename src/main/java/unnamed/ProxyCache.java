/*
 * processRequest answers one player request over a socket. It writes headers sized from the source
 * length and the request's range offset, then copies bytes already in the cache file. Unless the
 * cache is complete, it then reads the rest from the source, starting where the cache copy
 * stopped. shutdown closes both the source and the cache.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** Serves one video to a player: the cached part from the cache file, the rest from the source, written to the cache as it goes. */
public final class ProxyCache {
    public final HttpProxySource source;
    public final FileCache cache;
    public CacheListener cacheListener;

    public ProxyCache(HttpProxySource source, FileCache cache) {
        this.source = source;
        this.cache = cache;
    }

    public void processRequest(HttpRequest request, Socket socket) throws IOException, ProxyCacheException {
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        long length = source.length();
        long offset = request.rangeOffset;
        StringBuilder head = new StringBuilder(request.partial ? "HTTP/1.1 206 PARTIAL CONTENT\n" : "HTTP/1.1 200 OK\n")
                .append("Accept-Ranges: bytes\n");
        // With a negative length, neither length nor range headers are written.
        if (length >= 0) {
            // Only bytes from the offset onward are counted. For example, length 1000 with offset
            // 400 gives Content-Length 600 and a range of bytes 400-999/1000.
            head.append("Content-Length: ").append(length - offset).append('\n');
            if (request.partial) head.append("Content-Range: bytes ").append(offset).append('-').append(length - 1).append('/').append(length).append('\n');
        }
        out.write(head.append('\n').toString().getBytes(StandardCharsets.UTF_8));
        byte[] buffer = new byte[8192];
        long cached = cache.available();
        while (offset < cached) {
            int read = cache.read(buffer, offset, (int) Math.min(buffer.length, cached - offset));
            // A read of zero or less ends the cache copy early, and the source continues from the
            // current offset.
            if (read <= 0) break;
            out.write(buffer, 0, read);
            offset += read;
        }
        if (!cache.isCompleted()) {
            source.open(offset);
            try {
                int read;
                while ((read = source.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    // Bytes are appended only while the cache ends exactly at the current offset,
                    // so data after a gap is never written in the wrong place.
                    if (offset == cache.available()) cache.append(buffer, read);
                    offset += read;
                    if (cacheListener != null && length > 0) {
                        // Progress is the percentage of the total now cached. For example, 250 of
                        // 1000 bytes gives 25.
                        cacheListener.onCacheAvailable(cache.file, source.url, (int) (cache.available() * 100 / length));
                    }
                }
            } finally {
                source.close();
            }
            // The cache is marked complete only once it holds at least the full source length.
            if (length > 0 && cache.available() >= length) cache.complete();
        }
        out.flush();
    }

    public void shutdown() {
        source.close();
        cache.close();
    }
}

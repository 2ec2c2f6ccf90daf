/*
 * Fetches a file over HTTP into a disk cache entry named by key and reports the file's absolute
 * path through a string callback. download checks the cache first, then uses pendingUrls to drop a
 * request for a key already in flight. It wraps the caller's callback so the key is released on
 * either outcome. enqueueDownload builds one shared OkHttpClient on first use and streams the
 * response body into the cache file. On the network path, callbacks fire on OkHttp's background
 * threads, while a cache hit calls back on the caller's thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    public final AdStrategyCache diskCache;
    /**
     * Stores keys, not URLs; the set is synchronized because callbacks remove entries from network
     * threads.
     */
    public final Set<String> pendingUrls;
    public final Map<String, Long> lastRequestTimes;

    public FileDownloader(AdStrategyCache diskCache) {
        this.diskCache = diskCache;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<String>());
        this.lastRequestTimes = new HashMap<>();
    }

    public void download(final String key, String url, final StringResultCallback<String> callback) {
        // A cache hit returns at once without touching the network; on this path callback must be
        // non-null, although the network path tolerates null.
        final File cachedFile = diskCache.getExistingFile(key);
        if (cachedFile != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            callback.onSuccess(cachedFile.getAbsolutePath());
            return;
        }

        // A second request for a key that is already downloading is dropped silently, and its
        // callback is never invoked.
        if (pendingUrls.contains(key)) {
            StringUtils2.log("", "", "");
            return;
        }
        pendingUrls.add(key);

        enqueueDownload(key, url, new StringResultCallback<String>() {
            @Override
            public void onError(String error) {
                // Removing the key before notifying lets a callback that retries the same key
                // start a fresh download.
                pendingUrls.remove(key);
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onSuccess(String filePath) {
                pendingUrls.remove(key);
                if (callback != null) {
                    callback.onSuccess(filePath);
                }
            }
        });
    }

    public final void enqueueDownload(final String key, String url, final StringResultCallback<String> callback) {
        // The client is created once, on first use, and reused afterward; it allows 30 seconds to
        // connect and retries on connection failure.
        if (HttpClientHolder.httpClient == null) {
            int listenerFlags = OkHttpEventListener.flags;
            HttpClientHolder.httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS).eventListenerFactory(new OkHttpEventListenerFactory())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        Request request = new Request.Builder().url(url).build();
        Call call = HttpClientHolder.httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The target file comes from the cache by key, so the URL has no effect on where
                // the bytes are written.
                File file = diskCache.getStrategyFile(key);
                StringDecoder.decode("");
                Thread.currentThread().getName();
                StringDecoder.decode("");
                file.getAbsolutePath();
                BufferedSink bufferedSink = null;
                String errorMsg = null;
                boolean write;
                try {
                    // A non-2xx status becomes an IOException whose message is the code (404 gives
                    // "404"), and it takes the same error path as a write failure.
                    if (!response.isSuccessful()) throw new IOException(String.valueOf(response.code()));
                    bufferedSink = Okio.buffer(Okio.sink(file));
                    bufferedSink.writeAll(response.body().source());
                    // Closing flushes the buffer before success is recorded; the finally block
                    // closes the sink when an exception skipped this line.
                    bufferedSink.close();
                    write = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = e.getMessage();
                    write = false;
                } finally {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                }
                // Success reports the cache file's absolute path; failure reports the message of
                // the caught exception.
                if (callback != null) {
                    if (write)
                        callback.onSuccess(file.getAbsolutePath());
                    else callback.onError(StringDecoder.decode("") + errorMsg);
                }
            }
        });
    }
}

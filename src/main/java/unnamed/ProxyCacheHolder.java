/*
 * Shares one lazily built ProxyCache per URL among concurrent client requests. Each processRequest
 * gets the proxy, counts itself in clientCount, hands over the socket, and finally calls release.
 * When the count drops to zero, release shuts the proxy down and clears it, so the next request
 * builds a fresh one from the CacheConfig. Cache progress reported by the proxy goes through
 * CacheListenerHandler to every registered listener on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProxyCacheHolder {

    public final String url;
    public final CacheConfig config;
    public final CacheListener listenerHandler;
    /**
     * Copy-on-write, so the main-thread loop in CacheListenerHandler can iterate while listeners
     * are added or removed elsewhere.
     */
    public final List<CacheListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile because processRequest reads it outside the synchronized methods that assign it.
     */
    public volatile ProxyCache proxy;
    public final AtomicInteger clientCount = new AtomicInteger(0);

    public ProxyCacheHolder(String url, CacheConfig config) {
        Objects.requireNonNull(url);
        this.url = url;
        Objects.requireNonNull(config);
        this.config = config;
        this.listenerHandler = new CacheListenerHandler(url, listeners);
    }

    public void processRequest(HttpRequest request, Socket socket) throws ProxyCacheException, IOException {
        // The proxy is created before the count goes up; if creation throws, neither the increment
        // nor release runs.
        getProxy();
        try {
            clientCount.incrementAndGet();
            proxy.processRequest(request, socket);
        } finally {
            release();
        }
    }

    public final synchronized void release() {
        // With two clients the count goes from 2 to 1 and the proxy stays; the last release goes
        // from 1 to 0 and tears it down.
        if (clientCount.decrementAndGet() <= 0) {
            proxy.shutdown();
            proxy = null;
        }
    }

    public final ProxyCache newProxy() throws ProxyCacheException {
        HttpProxySource source =
                new HttpProxySource(url, config.encoder, config.transformer);
        // The file sits in config.file under a name that config.dataSource derives from the URL,
        // so each fresh proxy for a URL reuses the same file.
        FileCache diskCache =
                new FileCache(new File(config.file, config.dataSource.buildCacheFileName(url)), config.decoder);
        ProxyCache proxyCache = new ProxyCache(source, diskCache);
        proxyCache.cacheListener = listenerHandler;
        return proxyCache;
    }

    public synchronized ProxyCache getProxy() throws ProxyCacheException {
        proxy = proxy == null ? newProxy() : proxy;
        return proxy;
    }

    public static final class CacheListenerHandler extends Handler implements CacheListener {

        public final String url;
        public final List<CacheListener> listeners;

        public CacheListenerHandler(String url, List<CacheListener> listeners) {
            // Bound to the main looper, so handleMessage and every listener callback run on the
            // main thread, whatever thread reports progress.
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
            // The percentage travels in arg1 and the file in obj; the url argument is dropped and
            // the holder's own url is used instead.
            Message message = obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = cacheFile;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            for (CacheListener cacheListener : listeners) {
                cacheListener.onCacheAvailable((File) msg.obj, url, msg.arg1);
            }
        }
    }
}

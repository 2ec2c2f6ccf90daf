package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The video cache: a video whose file is complete in the cache folder is played from disk, any other from
 * its address; {@link #getClient} gives the cache worker of one address.
 */
public class ProxyCacheServer {
    public final CacheConfig config;
    private final Map<String, ProxyCacheHolder> clients = new ConcurrentHashMap<>();

    public ProxyCacheServer(CacheConfig config) {
        this.config = config;
    }

    public File getCacheFile(String url) {
        return new File(config.file, config.dataSource.buildCacheFileName(url));
    }

    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        return cached.exists() ? Uri.fromFile(cached).toString() : url;
    }

    public ProxyCacheHolder getClient(String url) {
        ProxyCacheHolder client = clients.get(url);
        if (client == null) {
            client = new ProxyCacheHolder(url, config);
            ProxyCacheHolder old = clients.putIfAbsent(url, client);
            if (old != null) client = old;
        }
        return client;
    }
}

package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** A pool of loaded ads, kept per ad pool id. */
public interface AdLoaderProvider {
    AdLoader getLoader(String adPoolId, String tag, int index);

    void putLoader(String adPoolId, AdLoader loader);

    Set<AdCacheEntry> getLoaders2(String adPoolId);
}

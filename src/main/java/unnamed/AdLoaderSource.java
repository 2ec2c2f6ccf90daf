package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** A pool of cached ad loaders, kept per ad pool id. */
public interface AdLoaderSource {
    AdLoader getLoader(String adPoolId, String tag, int index);

    void cacheLoader(String adPoolId, AdLoader adLoader);

    String describePool(String adPoolId);

    Set<AdCacheEntry> loadersFor(String adPoolId);

    void onPoolEmpty(int count);

    default Set<AdCacheEntry> getAds(String adPoolId) {
        return loadersFor(adPoolId);
    }
}

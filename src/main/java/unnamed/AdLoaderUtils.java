package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** State checks of a loader about to be shown. */
public final class AdLoaderUtils {
    private AdLoaderUtils() {
    }

    /** The loader came from a cache and still holds an ad. */
    public static boolean isCacheValid(AdLoader loader) {
        return loader != null && loader.isCached() && !loader.isShown() && !AdCacheEntry.isExpired(loader);
    }

    public static boolean hasCache(AdLoader loader) {
        return loader != null && (loader.hasCache() || loader.isCached());
    }
}

/*
 * Declares what a store of ad loaders offers per position and tag: loading, preparing, describing
 * a pool and listing cached entries.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

public interface StoreMixin {
    AdLoader loadAd(String adPositionId, String tag, int maxSize);

    void prepareLoader(String adPositionId, AdLoader adLoader);

    String describePool(String tag);

    Set<AdCacheEntry> getCachedAds(String adPositionId);
}

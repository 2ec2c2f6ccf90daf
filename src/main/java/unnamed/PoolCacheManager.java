/*
 * Ad cache pool whose pool-id methods turn the caller's raw id into a full key by putting decoded
 * text in front of it. Some methods do this by plain concatenation and others through StringUtils2
 * helpers. Loaders have their flags reset before they are stored. They can be looked up, taken
 * through request info, bulk-added from an AdCacheStore, or listed as ecpm values in debug text.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.NavigableSet;
import java.util.Set;

public final class PoolCacheManager extends AdCachePool implements StartupGate2 {

    /**
     * 构造默认的广告缓存池
     */
    public PoolCacheManager() {
        // The no-argument constructor extends the inherited poolPath with a decoded suffix. The
        // other constructor passes its poolPath to the superclass unchanged.
        this.poolPath = StringUtils2.appendDecodedSuffixTwo(new StringBuilder(), this.poolPath, "");
    }

    public PoolCacheManager(String poolPath) {
        super(poolPath);
    }

    @Override
    public void onPoolEmpty(int count) {

    }

    @Override
    public AdLoader getLoader(String adPoolId, String tag, int index) {
        return this.findLoader(StringDecoder.decode("") + adPoolId, tag, index);
    }

    @Override
    public void cacheLoader(String adPoolId, AdLoader adLoader) {
        this.putAdToCache(adPoolId, adLoader);
    }

    @Override
    public String describePool(String adPoolId) {
        String poolKey = StringUtils2.appendDecodedThenSuffix("", new StringBuilder(), adPoolId);
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        // A pool with no entry set yields only the decoded header. Otherwise the key and then each
        // entry's ecpm follow, in the set's iteration order.
        NavigableSet<AdCacheEntry> entries = this.cacheSets.get(poolKey);
        if (entries != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(poolKey);
            builder.append(StringDecoder.decode(""));
            for (AdCacheEntry entry : entries) {
                StringUtils2.appendDecodedSuffix(builder, String.valueOf(entry.loader.ecpm), "");
            }
        }
        return builder.toString();
    }

    public void putAdToCache(String adPoolId, AdLoader adLoader) {
        // Clears flags 16 and 32 and sets flag 8, so every stored loader has the same state for
        // these bits, whatever it held before.
        adLoader.clearFlag(16);
        adLoader.clearFlag(32);
        adLoader.setFlag(8);
        this.addLoader(StringDecoder.decode("") + adPoolId, adLoader);
    }

    @Override
    public Set<AdCacheEntry> loadersFor(String adPoolId) {
        String adPoolId2 = StringDecoder.decode("") + adPoolId;
        return this.getLoaders(adPoolId2);
    }

    public boolean isLoaderCached(String adPoolId) {
        String adPoolId2 = StringUtils2.appendDecodedThenSuffix("", new StringBuilder(), adPoolId);
        // When pool sharing is disabled the lookup is strict; tag and id are passed as null.
        boolean requiredStrict = !this.isPoolSharingEnabled();
        return this.containsLoader(adPoolId2, null, null, requiredStrict);
    }

    public AdLoader createLoader(String adPoolId, boolean filled) {
        String adPoolId2 = StringUtils2.appendDecodedThenSuffix("", new StringBuilder(), adPoolId);
        // Only adPoolId and filled change between calls. Tag, id and loader are null, loaded is
        // true and failed is false, and takeLoader returns what matches this request.
        AdRequestInfo adRequestInfo = new AdRequestInfo(null);
        adRequestInfo.adPoolId = adPoolId2;
        adRequestInfo.tag = null;
        adRequestInfo.id = null;
        adRequestInfo.loader = null;
        adRequestInfo.loaded = true;
        adRequestInfo.filled = filled;
        adRequestInfo.failed = false;
        return this.takeLoader(adRequestInfo);
    }

    public void setCacheCallback(String adPoolId, final AdCacheStore callback) {
        String adPoolId2 = StringUtils2.appendDecodedThenSuffix("", new StringBuilder(), adPoolId);
        // The store is queried with the raw id, but the returned entries are added under the
        // prefixed key.
        Set cache = callback.getEntries(adPoolId);
        this.addLoaders(adPoolId2, cache, null);
    }
}

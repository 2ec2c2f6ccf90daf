/*
 * Load callback that, once a loader finishes, removes it from the handler's high-ecpm pool and
 * records the pool's description on the position before and after the removal.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class HighEcpmCacheCallback implements AdLoadCallback {
    public final String poolKey;
    public final XYAdHandler handler;

    public HighEcpmCacheCallback(XYAdHandler handler, String poolKey) {
        this.poolKey = poolKey;
        this.handler = handler;
    }

    /**
     * 从高价值缓存池中移除该加载器，并记录移除前后的缓存池描述。
     */
    @Override
    public void onLoaded(AdPosition position, AdLoader loader) {
        String cacheKey = this.handler.getHighEcpmPoolCacheKey();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The shared pool policy is cast to PoolCacheManager; any other policy type throws
        // ClassCastException here.
        PoolCacheManager poolManager = (PoolCacheManager) AdCachePool.SharedInstances.poolPolicy;
        position.poolDescription = poolManager.describePool(cacheKey);
        // The report is sent between the two snapshots, while the loader is still in the pool.
        ReportHelper.reportFailure(position, cacheKey, 3, loader.ecpm);
        poolManager.removeLoader(StringDecoder.decode("") + cacheKey, loader);
        // Overwrites the earlier snapshot, so the position keeps only the description taken after
        // removal.
        position.poolDescription = poolManager.describePool(cacheKey);
    }
}

/*
 * Callback that removes a finished loader from the bottom ad pool. It uses the handler's
 * bottom-pool cache key, reports the loader with code 3 through ReportHelper, and evicts it from
 * the shared pool.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class BottomAdRefresher implements AdLoadCallback {

    public final String poolKey;

    public final XYAdHandler handler;

    public BottomAdRefresher(XYAdHandler ogPool, String str) {
        this.poolKey = str;
        this.handler = ogPool;
    }

    @Override // unnamed.AdLoadCallback
    public final void onLoaded(AdPosition adPosition, AdLoader loader) {
        String cacheKey = this.handler.getBottomAdPoolCacheKey();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The cast needs the shared poolRules instance to be an AdPoolImpl, or it throws
        // ClassCastException.
        AdPoolImpl poolTools = (AdPoolImpl) AdCachePool.SharedInstances.poolRules;
        // Set before the report so that ReportHelper sees the listing with the loader still
        // present. The later assignment replaces it with the listing after removal.
        adPosition.poolDescription = poolTools.describePool(cacheKey);
        ReportHelper.reportFailure(adPosition, cacheKey, 3, loader.name);
        poolTools.removeLoader(StringDecoder.decode("") + cacheKey, loader);
        adPosition.poolDescription = poolTools.describePool(cacheKey);
    }
}

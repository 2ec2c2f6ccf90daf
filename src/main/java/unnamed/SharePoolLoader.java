/*
 * An ad-load callback bound to one handler and ad code. On a load event it takes the handler's
 * share-pool cache key, records the pool description on the position, reports with code 3 and the
 * loader info, removes the loader under a prefixed key, then records the description again.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class SharePoolLoader implements AdLoadCallback {
    public final String adCode;
    public final XYAdHandler adHandler;

    public SharePoolLoader(XYAdHandler xyAdHandler, String adCode) {
        this.adHandler = xyAdHandler;
        this.adCode = adCode;
    }

    @Override
    public void onLoaded(AdPosition adPosition, AdLoader adLoader) {
        String cacheKey = adHandler.getAdCodeSharePoolCacheKey();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The cast requires poolTools to be an AdCacheManager, or a ClassCastException is thrown.
        AdCacheManager cacheManager =
                (AdCacheManager) AdCachePool.SharedInstances.poolTools;
        adPosition.poolDescription = cacheManager.describePool(cacheKey);

        ReportHelper.reportFailure(adPosition, cacheKey, 3,
                adLoader.loaderInfo);
        cacheManager.removeLoader(StringDecoder.decode("") + cacheKey, adLoader);
        // This call runs after removal, so it overwrites the earlier description with the pool
        // state that no longer includes this loader.
        adPosition.poolDescription = cacheManager.describePool(cacheKey);
    }
}

/*
 * Handles a loaded-ad callback by taking the loader out of the shared cache pool under the
 * handler's cache key and reporting it with code 3 and the loader's ad id. It records the pool's
 * description on the position object both before and after the removal.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/** @noinspection ALL*/
public final class AdCacheWriter implements AdLoadCallback{

    public final XYAdHandler handler;
    public final String cacheKey;
    public AdCacheWriter(XYAdHandler handler, String cacheKey){
        this.handler = handler;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onLoaded(AdPosition ev, AdLoader loader) {
        // Uses the handler's current key, not the key stored by the constructor.
        String cacheKey = this.handler.getCacheKey();

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        AdLoaderProvider settings;
        // One shared settings object serves both as an AdCachePool for describing and as an
        // AdLoaderManager for removal; if it has any other runtime type, the casts throw
        // ClassCastException.
        AdLoaderProvider rt = settings = AdCachePool.SharedInstances.poolSettings;
        AdCachePool ft = (AdCachePool) settings;
        ev.poolDescription = ft.describePool(cacheKey);

        String adId = loader.adId;
        ReportHelper.reportFailure(ev, cacheKey, 3, adId);
        ((AdLoaderManager) rt).removeLoader(cacheKey, loader);

        // Describing again after removal leaves the post-removal pool state on the event.
        ev.poolDescription = ft.describePool(cacheKey);
    }
}

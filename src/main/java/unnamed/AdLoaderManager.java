/*
 * Serves ad loaders from the inherited cache pool: getLoader and putLoader hand straight to the
 * pool's lookup and insert. filterByEcpm takes one key's cached entries and, when the strategy
 * switch is on and a floor price is configured, passes loaders at or above that floor to the
 * shared pool tools. It then gives the pool both the remaining and the moved entries. buildLoader
 * packs its arguments into an AdRequestInfo marked as loaded and asks the pool to take a loader
 * for it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

public final class AdLoaderManager extends AdCachePool implements AdLoaderProvider {
    public boolean persistent;

    public AdLoaderManager() {
        poolPath = StringConcat.concat(new StringBuilder(), poolPath, "");
    }

    public AdLoaderManager(String path, boolean persistent) {
        super(path);
        this.persistent = persistent;
    }

    @Override
    public AdLoader getLoader(String adPoolId, String tag, int index) {
        return findLoader(adPoolId, tag, index);
    }

    @Override
    public void putLoader(String adPoolId, AdLoader loader) {
        addLoader(adPoolId, loader);
    }


    /**
     * Hands loaders whose eCPM reaches the configured floor price to the shared pool rules
     * and passes the remaining and the moved entries on.
     */
    public void filterByEcpm(String key, AdLoaderSource loaderSource) {
        Set<AdCacheEntry> adEntries = loaderSource.getAds(key);
        // A null or empty entry set returns at once, so addLoaders is not called for this key.
        if (adEntries == null || adEntries.isEmpty()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // Stays empty when the switch is off or the config has no floor price, so addLoaders then
        // gets every entry back unchanged.
        Set<AdCacheEntry> currentLoaders = new HashSet<>();
        if (AdStrategyManager.isSwitchOn()) {
            FilterConfig bo = AdPositionCache.loadAdConfig();
            if (bo != null && bo.configData != null && bo.configData.floorPrice != null) {
                double floorPrice = bo.configData.floorPrice;
                StringDecoder.decode("");
                for (AdCacheEntry entry : adEntries) {
                    int priority = entry.loader.priority;
                    AdLoader loader = entry.loader;
                    // With a floor of 1.5, a loader with eCPM 2.0 is moved and one at 1.0 stays; a
                    // loader without an eCPM stays whatever the floor.
                    if (loader.hasEcpm && loader.getEcpm() >= floorPrice) {
                        StringDecoder.decode("");
                        loader.getEcpm();
                        StringDecoder.decode("");
                        ((AdCacheManager) AdCachePool.SharedInstances.poolTools).prepareLoader(String.valueOf(priority), entry.loader);
                        currentLoaders.add(entry);
                    } else if (!loader.hasEcpm) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
                // If removeAll reports no change, each moved entry is removed on its own; either
                // way the moved entries are meant to leave adEntries.
                if (!currentLoaders.isEmpty() && !adEntries.removeAll(currentLoaders)) {
                    for (AdCacheEntry l : currentLoaders) {
                        adEntries.remove(l);
                    }
                }
                StringDecoder.decode("");
                adEntries.size();
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }
        // The remaining and the moved entries reach the pool as separate sets.
        addLoaders(key, adEntries, currentLoaders);
    }


    @Override
    public Set<AdCacheEntry> getLoaders2(String key) {
        return getLoaders(key);
    }


    /**
     * The request always counts as loaded, with no tag or id; filled comes from loadAfterRelease
     * and failed from isFailed.
     */
    public AdLoader buildLoader(String key, @Nullable AdLoader internalLoader, boolean isFailed, boolean loadAfterRelease) {
        AdRequestInfo info = new AdRequestInfo(null);
        info.adPoolId = key;
        info.tag = null;
        info.id = null;
        info.loader = internalLoader;
        info.loaded = true;
        info.filled = loadAfterRelease;
        info.failed = isFailed;
        return takeLoader(info);
    }

    /**
     * Takes a loader for the key with no inner loader, neither failed nor filled.
     */
    public AdLoader buildSimpleLoader(String key) {
        return buildLoader(key, null, false, false);
    }
}

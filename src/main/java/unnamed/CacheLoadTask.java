/*
 * Runnable that first asks the owner's cache store for a loader at index 0. If one is found, it
 * goes to the front, the owner is marked as served from the pool, readiness is signalled, loading
 * starts, and the run ends. Otherwise, when the owner has no active chain, it walks the store's
 * chain list, serves the best successful unconsumed loader from the first chain that has one, and
 * starts loading. In this no-cache path, startLoading2 runs whether or not a chain was active.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

public final class CacheLoadTask implements Runnable {
    public final AbstractAdWaterfall owner;

    public CacheLoadTask(AbstractAdWaterfall owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AbstractAdWaterfall owner = this.owner;
        // Both flags are set before any lookup, and fromPool becomes true only when a loader is
        // actually served.
        owner.loadingFlag = true;
        owner.fromPool = false;
        AdLoader cachedLoader = owner.cacheStore.getCache(owner.cacheKey, owner.adPosition, 0);
        if (cachedLoader != null) {
            String decode = StringDecoder.decode("");
            owner.prependLoader(cachedLoader);
            owner.fromPool = true;
            owner.notifyLoaderReady(cachedLoader);
            decode = StringDecoder.decode("");
            owner.startLoading();
            return;
        }
        String decode = StringDecoder.decode("");

        if (owner.activeChain == null) {
            AdLoaderChain presetByChain = owner.cacheStore.getAdLoaderStratifyGroup();
            // Chains are visited through nextChain. The break after serving means only the first
            // chain that yields a candidate is used.
            while (presetByChain != null) {
                if (presetByChain.pendingLoaders.size() > 0) {
                    AdLoader bestLoader = null;
                    List<AdLoader> loaders = presetByChain.pendingLoaders;
                    if (loaders != null && loaders.size() != 0) {
                        for (AdLoader loader : loaders) {
                            // Only loaders that loaded successfully and are not consumed compete.
                            // For example, A(ecpm 5, priority 1) loses to B(ecpm 5, priority 2). A
                            // full tie keeps the earlier loader because every test is strict.
                            if (!loader.consumed && loader.loadSucceeded) {
                                // Prefer higher ecpm, then higher priority, then higher weight
                                if (bestLoader == null
                                        || bestLoader.getEcpm() < loader.getEcpm()
                                        || bestLoader.getEcpm() == loader.getEcpm()
                                                && (bestLoader.priority < loader.priority
                                                        || bestLoader.priority == loader.priority && bestLoader.weight < loader.weight)) {
                                    bestLoader = loader;
                                }
                            }
                        }
                    }
                    if (bestLoader != null) {
                        decode = StringDecoder.decode("");
                        owner.prependLoader(bestLoader);
                        owner.fromPool = true;
                        // The owner's own pending list is emptied once a pooled loader is chosen,
                        // before readiness is signalled.
                        owner.pendingLoaders.clear();
                        owner.notifyLoaderReady(bestLoader);
                        break;
                    }
                }
                presetByChain = presetByChain.nextChain;
            }
            decode = StringDecoder.decode("");
            owner.startLoading();
        }
        owner.startLoading2();
    }
}

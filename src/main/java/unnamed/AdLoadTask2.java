/*
 * Runs one decision pass over an AdRequestHolder to pick which AdLoader to pass to handleLoader,
 * then refreshes the ad cache. If the holder's cache was already refreshed, the pass only pushes
 * its cache key to the XYAdHandler pool. Otherwise it compares the best loader, the best bidding
 * loader and the holder's fallbackLoader, using eCPM price or priority. It reads the holder flags
 * cacheRefreshed, preloadEnabled, loadRequested and shouldRequestNext, plus highestEcpm. It writes
 * fallbackPending, hasCache and pendingLoader back to the same holder.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class AdLoadTask2 implements Runnable {
    public final AdRequestHolder manager;

    @Override
    public final void run() {
        AdRequestHolder localManager = this.manager;
        // Once the cache has been refreshed, the pass only re-pushes the cache key to the handler
        // pool and makes no selection. A null handler makes this step a no-op.
        if (localManager.cacheRefreshed) {
            StringDecoder.decode("");
            XYAdHandler adHandler= localManager.adHandler;
            if (adHandler != null) {
                adHandler.refreshCacheToAdCachePool(localManager.cacheKey);
            }
            return;
        }

        // Stops early unless preloading is on or the holder reports that loading is still needed.
        if (!localManager.preloadEnabled && !localManager.isLoadNeeded()) {
            StringDecoder.decode("");
            return;
        }

        StringDecoder.decode("");

        AdLoader bestLoader = localManager.findBestLoader();
        AdLoader bestBidLoader = localManager.findBestBidLoader();
        boolean priorityFallback = false;
        boolean highestEcpmMatch = false;

        if (bestBidLoader != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            bestBidLoader.getEcpmPrice();
        } else {
            StringDecoder.decode("");
        }

        // When a load was requested, the fallback wins only if shouldRequestNext is false and the
        // fallback's priority exceeds the best loader's eCPM. With no best loader, the fallback is
        // not chosen here. Example: priority 8 against eCPM 5.0, with shouldRequestNext false,
        // selects the fallback.
        if (localManager.loadRequested) {
            boolean bidNotReady = bestLoader == null;
            if (bidNotReady) {
                bidNotReady = false;
            } else {
                bidNotReady = !localManager.shouldRequestNext && (localManager.fallbackLoader.getPriority() > bestLoader.getEcpmPrice());
            }
            if (bidNotReady) {
                StringDecoder.decode("");
                localManager.fallbackLoader.getPriority();
                StringDecoder.decode("");
                bestLoader.getEcpmPrice();
                StringDecoder.decode("");
            } else if (bestLoader == null) {
                StringDecoder.decode("");
            }
            priorityFallback = bidNotReady;
        } else {
            StringDecoder.decode("");
            // Without a load request, the bidding loader is chosen only when highestEcpm is
            // non-negative and the best bid price reaches it. For example, a bid of 4.0 against
            // highestEcpm 4.0 matches, but 3.9 does not. Every other case returns without handling
            // a loader.
            if (localManager.highestEcpm >= 0.0) {
                boolean bidNotReady = true;
                if (bestBidLoader == null) {
                    bidNotReady = false;
                } else {
                    bidNotReady = bestBidLoader.getEcpmPrice() >= localManager.highestEcpm;
                }
                if (bidNotReady) {
                    highestEcpmMatch = true;
                    StringUtils2.checkDecodedThree("", "", "");
                } else {
                    highestEcpmMatch = bidNotReady;
                }
            }

            if (!highestEcpmMatch) {
                StringDecoder.decode("");
                return;
            }
        }

        // When the fallback wins, fallbackPending is set and the fallback is removed from its
        // current AdLoaderChain, if it has one, before it is handled.
        if (priorityFallback) {
            StringDecoder.decode("");
            localManager.fallbackLoader.getPriority();
            StringDecoder.decode("");
            bestLoader.getEcpmPrice();
            StringDecoder.decode("");
            localManager.fallbackPending = true;
            AdLoaderChain oldLoader = localManager.fallbackLoader.controller;
            if (oldLoader != null) {
                StringBuilder sb = localManager.logBuffer;
                sb.append(StringDecoder.decode(""));
                oldLoader.removeAndLog(localManager.fallbackLoader, false);
            }
            localManager.handleLoader(localManager.fallbackLoader);
        } else if (highestEcpmMatch) {
            // A bidding loader that is already ready sets hasCache, which turns on the
            // pending-show check after selection.
            if (bestBidLoader.isBidding() && bestBidLoader.isReady()) {
                localManager.hasCache = true;
            }
            localManager.handleLoader(bestBidLoader);
        } else {
            // This branch is reached only when a load was requested and the fallback did not win
            // on priority. No loader is handled unless all loaders are ready or preloading is on.
            if (localManager.isAllLoadersReady() || localManager.preloadEnabled) {
                if (bestBidLoader != null) {
                    StringDecoder.decode("");
                    // If the next request is wanted, the best bidder is taken directly. Otherwise
                    // it must match or beat the fallback's eCPM: a bid of 2.0 against a fallback
                    // of 2.0 keeps the bidder, while 1.5 against 2.0 switches to the fallback.
                    if (localManager.loadRequested && localManager.shouldRequestNext) {
                        StringDecoder.decode("");
                        if (bestBidLoader.isBidding() && bestBidLoader.isReady()) {
                            localManager.hasCache = true;
                        }
                        localManager.handleLoader(bestBidLoader);
                    } else {
                        StringDecoder.decode("");
                        bestBidLoader.getEcpmPrice();
                        StringDecoder.decode("");
                        localManager.fallbackLoader.getEcpmPrice();
                        if (bestBidLoader.getEcpmPrice() >= localManager.fallbackLoader.getEcpmPrice()) {
                            StringDecoder.decode("");
                            if (bestBidLoader.isBidding() && bestBidLoader.isReady()) {
                                localManager.hasCache = true;
                            }
                            localManager.handleLoader(bestBidLoader);
                        } else {
                            StringDecoder.decode("");
                            localManager.fallbackPending = true;
                            AdLoader loader = localManager.fallbackLoader;
                            if (loader != null) {
                                AdLoaderChain oldLoaderx = loader.controller;
                                if (oldLoaderx != null) {
                                    StringBuilder sb = localManager.logBuffer;
                                    sb.append(StringDecoder.decode(""));
                                    oldLoaderx.removeAndLog(localManager.fallbackLoader, false);
                                }
                            }
                            localManager.handleLoader(localManager.fallbackLoader);
                        }
                    }
                } else {
                    StringDecoder.decode("");
                    // With no bidding loader, a holder that should request the next loader shows
                    // the ad and skips the cache refresh below. Otherwise the fallback is detached
                    // and used.
                    if (localManager.shouldRequestNext) {
                        localManager.showAd();
                        return;
                    }
                    StringDecoder.decode("");
                    localManager.fallbackPending = true;
                    AdLoader loader = localManager.fallbackLoader;
                    if (loader != null) {
                        AdLoaderChain oldLoaderx = loader.controller;
                        if (oldLoaderx != null) {
                            StringBuilder sb = localManager.logBuffer;
                            sb.append(StringDecoder.decode(""));
                            oldLoaderx.removeAndLog(localManager.fallbackLoader, false);
                        }
                    }
                    localManager.handleLoader(localManager.fallbackLoader);
                }
            } else {
                StringDecoder.decode("");
                return;
            }
        }

        // After a bidding loader was taken as cache, fallbackPending is recomputed from whether a
        // bidding loader still exists. A ready, bidding BaseAdLoader that is waiting to be shown
        // is kept as pendingLoader.
        if (localManager.hasCache) {
            boolean hasBidLoader = localManager.findBestBidLoader() != null;
            localManager.fallbackPending = hasBidLoader;
            AdLoader loader = localManager.getPendingShowLoader();
            if (loader instanceof BaseAdLoader && loader.isBidding() && loader.isReady()) {
                localManager.pendingLoader = loader;
            }
        }

        // Every path that reaches this line has handled a loader; each early return skips the
        // cache refresh.
        localManager.refreshAdCache();
    }

    public AdLoadTask2(AdRequestHolder manager) {
        this.manager = manager;
    }
}

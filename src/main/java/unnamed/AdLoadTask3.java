/*
 * Chooses which ad loader an AdRequestHolder should use and which loader it falls back to. It
 * compares the eCPM of the best loader found against the next slot's chain state, against the
 * fallback loader, and against an optional bid floor used in high-eCPM pool fill mode. All state
 * lives in the shared holder: the task reads its loaders and flags and writes filled, hasCache,
 * cacheRefreshed, released2 and the current loader back into it. Losing bidders on a chain are
 * passed to notifyLoss before the loaders are reset. A run that reaches the end sets
 * cacheRefreshed, so any later run of the same task only re-caches the fallback loader.
 */
package unnamed;

import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class AdLoadTask3 implements Runnable {
    /**
     * Shared request state; run reads its loaders and flags and writes the outcome (current
     * loader, filled, hasCache, cacheRefreshed) back into it.
     */
    public final AdRequestHolder controller;

    public AdLoadTask3(AdRequestHolder adLoadController) {
        this.controller = adLoadController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Once cacheRefreshed is set, by an earlier full run or a deferred server-bidding load, no
        // selection is done. The fallback is put back into its own chain's cache under cacheKey
        // and the pool is refreshed, but only while the fallback is not the active loader. Every
        // path in this block returns.
        if (this.controller.cacheRefreshed) {
            AdRequestHolder adLoadController = this.controller;
            if (adLoadController.fallbackLoader != null) {
                AdLoader activeLoader = adLoadController.getActiveLoader();
                if (activeLoader == null || activeLoader != this.controller.fallbackLoader) {
                    AdLoader fallback = this.controller.fallbackLoader;
                    AdLoaderChain adLoaderChain = fallback.parentChain;
                    if (adLoaderChain != null) {
                        adLoaderChain.putCache(this.controller.cacheKey, fallback);
                        XYAdHandler fallbackHandler = this.controller.fallbackLoader.adHandler;
                        if (fallbackHandler != null) {
                            fallbackHandler.refreshCacheToAdCachePool(this.controller.cacheKey);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Stops when none of preload, bidding mode or a pending request applies, since there is
        // then nothing to select.
        if ((this.controller.preloadEnabled || this.controller.biddingMode || this.controller.hasPendingRequest()) ? false : true) {
            LogEngine.truePositive("");
            return;
        }
        LogEngine.truePositive("");
        // A finished load yields no best loader, which leads to the no-candidate branch further
        // down.
        AdLoader bestLoader = this.controller.loadFinished ? null : this.controller.findBestLoader();
        if (bestLoader != null) {
            LogEngine.truePositive("");
            LogEngine.truePositive("");
            bestLoader.getEcpm();
        } else {
            LogEngine.truePositive("");
        }
        // Whether the best loader beats the next slot's chain state, and the loader it competes with
        boolean outbidChain = false;
        AdLoader rivalLoader = null;
        // Only when no load was requested must the best loader first beat the next slot. If it
        // loses, or there is no best loader or next slot, the task returns here. So past this
        // block with loadRequested false, bestLoader is non-null and outbidChain is true.
        if (!this.controller.loadRequested) {
            LogEngine.truePositive("");
            if (bestLoader != null && this.controller.nextSlot != null) {
                AdChainState strategy = this.controller.nextSlot.getStrategy();
                AdLoader chainBestLoader = strategy.bestLoader;
                rivalLoader = strategy.candidateLoader;
                double bestEcpm = bestLoader.getRealEcpm();
                if (chainBestLoader != null) {
                    double chainBestEcpm = chainBestLoader.getRealEcpm();
                    LogEngine.truePositive("");
                    LogEngine.truePositive("");
                    // Example: best 12 against chain best 10 wins, and the chain best becomes the
                    // rival. Best 8 against an unloaded chain best 10 falls to the candidate:
                    // candidate 6 lets best win with the candidate as rival, while candidate 9
                    // wins and clears the rival. A chain best of 10 that has loaded beats best 8
                    // outright.
                    if (bestEcpm >= chainBestEcpm) {
                        LogEngine.truePositive("");
                        rivalLoader = chainBestLoader;
                        outbidChain = true;
                    } else if (chainBestLoader.loadSucceeded) {
                        rivalLoader = null;
                    } else if (rivalLoader == null) {
                        LogEngine.truePositive("");
                        outbidChain = true;
                    } else {
                        double candidateEcpm = rivalLoader.getRealEcpm();
                        LogEngine.truePositive("");
                        LogEngine.truePositive("");
                        if (bestEcpm >= candidateEcpm) {
                            LogEngine.truePositive("");
                            outbidChain = true;
                        } else {
                            rivalLoader = null;
                        }
                    }
                } else if (rivalLoader != null) {
                    double candidateEcpm = rivalLoader.getRealEcpm();
                    LogEngine.truePositive("");
                    LogEngine.truePositive("");
                    if (bestEcpm >= candidateEcpm) {
                        LogEngine.truePositive("");
                        outbidChain = true;
                    } else {
                        rivalLoader = null;
                    }
                }
            }
            if (!outbidChain) {
                return;
            }
        }
        if (bestLoader != null) {
            LogEngine.truePositive("");
            // In high-eCPM pool fill mode, normal fill is used only when no bid floor is set or
            // the best loader reaches it; otherwise the round is dropped in favour of the
            // fallback.
            boolean useNormalFill = !this.controller.adHandler.isFillHighEcpmPoolMode();
            boolean fillHighEcpmPoolMode = this.controller.adHandler.isFillHighEcpmPoolMode();
            Double bidLimitEcpmWhenFillHighEcpmPoolMode = this.controller.adHandler.getBidLimitEcpmWhenFillHighEcpmPoolMode();
            if (fillHighEcpmPoolMode) {
                // Example: with floor 50, a best eCPM of 30 takes this drop path, while a best
                // eCPM of 60 goes to the else branch and normal fill.
                if (bidLimitEcpmWhenFillHighEcpmPoolMode != null && bestLoader.getEcpm() < bidLimitEcpmWhenFillHighEcpmPoolMode) {
                    StringBuilder builder = new StringBuilder();
                    StringBuilderUtil.appendAll(builder, this.controller.adUnitId, "");
                    StringBuilderUtil.appendAll(builder, bestLoader.sourceId, "");
                    builder.append(this.controller.adHandler.getBidLimitEcpmWhenFillHighEcpmPoolMode())
                            .append(LogEngine.truePositive("")).toString();
                    // Walks the next links starting at bestLoader itself. Each server-bidding
                    // loader, and each client-bidding one that responded and loaded, is passed to
                    // notifyLoss with bestLoader, and only then does resetLoaders run.
                    AdLoader chainLoader = bestLoader;
                    while (chainLoader != null) {
                        if (chainLoader.isBidding()) {
                            if (chainLoader.isServerBidding()) {
                                chainLoader.notifyLoss(bestLoader);
                            } else if (chainLoader.responded && chainLoader.loadSucceeded) {
                                chainLoader.notifyLoss(bestLoader);
                            }
                        }
                        chainLoader = chainLoader.next;
                    }
                    this.controller.resetLoaders(false);
                    // useNormalFill stays false here, so after this branch nothing below uses
                    // bestLoader.
                    this.controller.filled = true;
                    this.controller.hasCache = false;
                    AdLoader fallback = this.controller.fallbackLoader;
                    if (fallback != null) {
                        AdLoaderChain fallbackChain = fallback.parentChain;
                        if (fallbackChain != null) {
                            this.controller.logBuffer.append(LogEngine.truePositive(""));
                            fallbackChain.removeAndLog(this.controller.fallbackLoader, false);
                        }
                        this.controller.setCurrentLoader(this.controller.fallbackLoader);
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    StringBuilderUtil.appendAll(builder, this.controller.adUnitId, "");
                    builder.append(this.controller.adHandler.getBidLimitEcpmWhenFillHighEcpmPoolMode()).toString();
                    useNormalFill = true;
                }
            }
            if (useNormalFill) {
                // A won comparison, or a requested load that asks for the next request, installs
                // bestLoader as current. Its fallback is the better of the next chain loader and
                // the rival.
                if (outbidChain || (this.controller.loadRequested && this.controller.shouldRequestNext)) {
                    if (outbidChain) {
                        LogEngine.truePositive("");
                    }
                    if (this.controller.loadRequested && this.controller.shouldRequestNext) {
                        LogEngine.truePositive("");
                    }
                    AdLoader nextLoader = this.controller.findNextLoader(bestLoader);
                    // The rival replaces the next loader only if it has responded and either no
                    // next loader exists or its eCPM is strictly higher; e.g. next 7 and rival 9
                    // picks the rival.
                    if (rivalLoader != null && rivalLoader.responded && (nextLoader == null || rivalLoader.getEcpm() > nextLoader.getEcpm())) {
                        nextLoader = rivalLoader;
                    }
                    bestLoader.setFallback(nextLoader);
                    // A server-bidding winner sets hasCache, which routes it through the hasCache
                    // block below for selection or a deferred load.
                    if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                        this.controller.hasCache = true;
                    }
                    this.controller.setCurrentLoader(bestLoader);
                } else {
                    // Otherwise bestLoader competes directly with the fallback loader, and a tie
                    // goes to bestLoader.
                    LogEngine.truePositive("");
                    bestLoader.getEcpm();
                    LogEngine.truePositive("");
                    this.controller.fallbackLoader.getEcpm();
                    if (bestLoader.getEcpm() >= this.controller.fallbackLoader.getEcpm()) {
                        LogEngine.truePositive("");
                        AdLoader nextLoader = this.controller.findNextLoader(bestLoader);
                        // Example: best 20, fallback 15 and next 10 make the fallback bestLoader's
                        // fallback; a next of 18 would be kept.
                        if (nextLoader == null || !(nextLoader.getEcpm() > this.controller.fallbackLoader.getEcpm())) {
                            nextLoader = this.controller.fallbackLoader;
                        }
                        bestLoader.setFallback(nextLoader);
                        if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                            this.controller.hasCache = true;
                        }
                        this.controller.setCurrentLoader(bestLoader);
                    } else {
                        // The fallback wins here, but bestLoader is still kept aside when
                        // high-eCPM pool mode has a floor that bestLoader's real eCPM reaches.
                        LogEngine.truePositive("");
                        this.controller.filled = true;
                        if (this.controller.adHandler.isFillHighEcpmPoolMode() && this.controller.adHandler.getBidLimitEcpmWhenFillHighEcpmPoolMode() != null && bestLoader.getRealEcpm() >= this.controller.adHandler.getBidLimitEcpmWhenFillHighEcpmPoolMode().doubleValue()) {
                            StringBuilder builder = new StringBuilder();
                            StringBuilderUtil.appendAll(builder, this.controller.adUnitId, "");
                            builder.append(this.controller.adHandler.getBidLimitEcpmWhenFillHighEcpmPoolMode()).toString();
                            this.controller.logBuffer.append(LogEngine.truePositive(""));
                            this.controller.removeAndLog(bestLoader, false);
                            bestLoader.setFallback(null);
                            // An unloaded server-bidding loader is parked in deferredLoader and
                            // gets a delayed LoadTask plus a timeout. Setting cacheRefreshed means
                            // a later run of this task takes the early re-cache branch. A client
                            // loader that has already loaded is cached under cacheKey and reported
                            // as a success at once.
                            if (bestLoader.isServerBidding()) {
                                if (!bestLoader.loadSucceeded) {
                                    this.controller.cacheRefreshed = true;
                                    this.controller.deferredLoader = bestLoader;
                                    this.controller.mainHandler.postDelayed(new LoadTask(this.controller, bestLoader), this.controller.delayMillis);
                                    ((BaseAdLoader) bestLoader).scheduleTimeout();
                                }
                            } else if (bestLoader.loadSucceeded) {
                                LogEngine.truePositive("");
                                this.controller.putCache(this.controller.cacheKey, bestLoader);
                                this.controller.onLoadSuccess(bestLoader);
                            }
                        }
                        if (this.controller.fallbackLoader != null) {
                            AdLoaderChain fallbackChain = this.controller.fallbackLoader.parentChain;
                            if (fallbackChain != null) {
                                this.controller.logBuffer.append(LogEngine.truePositive(""));
                                fallbackChain.removeAndLog(this.controller.fallbackLoader, false);
                            }
                        }
                        this.controller.setCurrentLoader(this.controller.fallbackLoader);
                    }
                }
            }
        } else {
            // Reached only when a load was requested, because a null bestLoader otherwise returned
            // earlier. If the next request is wanted, showAd is called and the task ends;
            // otherwise the fallback becomes current.
            LogEngine.truePositive("");
            if (this.controller.shouldRequestNext) {
                this.controller.showAd();
                return;
            }
            LogEngine.truePositive("");
            this.controller.filled = true;
            if (this.controller.fallbackLoader != null) {
                AdLoaderChain fallbackChain = this.controller.fallbackLoader.parentChain;
                if (fallbackChain != null) {
                    this.controller.logBuffer.append(LogEngine.truePositive(""));
                    fallbackChain.removeAndLog(this.controller.fallbackLoader, false);
                }
            }
            this.controller.setCurrentLoader(this.controller.fallbackLoader);
        }
        // Runs at most once per controller, guarded by released2. When a pending show loader
        // exists, every other bidding loader from head goes to notifyLoss, the loaders are reset,
        // and the pending loader replaces whatever was made current above.
        if (!this.controller.released2) {
            LogEngine.truePositive("");
            if (this.controller.head != null) {
                final AdLoader pendingShowLoader = this.controller.getPendingShowLoader();
                if (pendingShowLoader != null) {
                    AdLoader chainLoader = this.controller.head;
                    while (chainLoader != null) {
                        // Same loss rule as the drop path, except that the winner itself is
                        // skipped.
                        if (chainLoader != pendingShowLoader && chainLoader.isBidding()) {
                            if (chainLoader.isServerBidding()) {
                                chainLoader.notifyLoss(pendingShowLoader);
                            } else if (chainLoader.responded && chainLoader.loadSucceeded) {
                                chainLoader.notifyLoss(pendingShowLoader);
                            }
                        }
                        chainLoader = chainLoader.next;
                    }
                    this.controller.resetLoaders(false);
                    this.controller.setCurrentLoader(pendingShowLoader);
                    LogEngine.truePositive("");
                    this.controller.released2 = true;
                }
            }
        }
        // In this run, hasCache is set only when a server-bidding loader was installed as current
        // above.
        if (this.controller.hasCache) {
            LogEngine.truePositive("");
            final AdLoader pendingShowLoader2 = this.controller.getPendingShowLoader();
            if (pendingShowLoader2 != null) {
                pendingShowLoader2.onSelected();
            } else if (!this.controller.filled) {
                LogEngine.truePositive("");
            }
            // A server-bidding winner that has not loaded cannot be reported yet. Its load is
            // deferred with a delayed LoadTask and a timeout, its start time is recorded, and the
            // task returns before startLoading and reporting.
            if ((pendingShowLoader2 instanceof BaseAdLoader) && pendingShowLoader2.isBidding() && pendingShowLoader2.isServerBidding() && !pendingShowLoader2.loadSucceeded) {
                LogEngine.truePositive("");
                this.controller.pendingLoader = pendingShowLoader2;
                this.controller.cacheRefreshed = true;
                this.controller.mainHandler.postDelayed(new LoadTask(this.controller, this.controller.pendingLoader), this.controller.delayMillis);
                ((BaseAdLoader) this.controller.pendingLoader).scheduleTimeout();
                this.controller.pendingLoader.requestState.startUptime = SystemClock.uptimeMillis();
                return;
            }
        }
        AdLoader activeLoader = this.controller.getActiveLoader();
        if (activeLoader != null) {
            // A bidding or preloaded active loader is passed with the fallback to replaceLoader
            // before it is selected and loading starts.
            if (activeLoader.isBidding() || activeLoader.isPreloaded()) {
                this.controller.replaceLoader(activeLoader, this.controller.fallbackLoader);
            }
            activeLoader.onSelected();
        }
        this.controller.startLoading();
        if (activeLoader != null) {
            LogEngine.truePositive("");
            LogEngine.truePositive("");
            LogEngine.truePositive("");
            activeLoader.getEcpm();
            LogEngine.truePositive("");
        }
        LogEngine.truePositive("");
        LogEngine.truePositive("");
        // markLoaderUsed gets the active loader read before startLoading, which may be null; the
        // active loader is read again afterwards.
        this.controller.markLoaderUsed(activeLoader);
        AdLoader loadedActiveLoader = this.controller.getActiveLoader();
        if (loadedActiveLoader != null) {
            LogEngine.truePositive("");
            LogEngine.truePositive("");
            LogEngine.truePositive("");
            loadedActiveLoader.getEcpm();
            LogEngine.truePositive("");
        }
        LogEngine.truePositive("");
        // Posts the outcome report, then sets cacheRefreshed so any later run of this task only
        // re-caches the fallback, and refreshes the ad cache pool for cacheKey.
        TaskDispatcher.post(new AdLoadedReporter(this.controller), true);
        this.controller.cacheRefreshed = true;
        XYAdHandler adHandler = this.controller.adHandler;
        if (adHandler != null) {
            adHandler.refreshCacheToAdCachePool(this.controller.cacheKey);
        }
    }
}

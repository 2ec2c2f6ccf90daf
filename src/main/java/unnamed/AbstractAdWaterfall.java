/*
 * Runs one tier of an ad waterfall: it requests the loaders in its linked chain one after another,
 * collects their results and hands out one successful loader, either by publishing a CacheSlot to
 * observers or by selecting it and refreshing the cache pool. Results arrive through loadAd and
 * onLoaderReady, which both call insertLoader and then startLoading. insertLoader either
 * dispatches a usable loader at once or keeps a candidate in bestLoader for checkAndNotify. The
 * dispatched, bestLoader and fromPool fields carry state between these paths. When the tier is
 * empty or exhausted, startLoading2 hands off to nextChain or falls back to the cache pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public abstract class AbstractAdWaterfall extends AdLoaderChain {
    /**
     * Holds baseLoader and nextLoader, which insertLoader and onAllLoadersFailed update;
     * findChainState may return a later tier's state instead.
     */
    public final AdChainState adChainState = new AdChainState();
    /**
     * Every removeCallbacksAndMessages(null) call on this handler drops all of its pending posts,
     * including the task from scheduleTimeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once a loader has been handed out, or once startLoading2 has run without a next chain,
     * so that insertLoader and checkAndNotify do not dispatch a second time.
     */
    public boolean dispatched;
    /**
     * A value of -1 means unset; onAllLoadersFailed stores the last node's weight here, and
     * startLoading2 publishes it only when it is zero or more.
     */
    public double delayTime = -1;
    public volatile boolean loading2 = false;
    public AdLoader bestLoader;
    public DistinctObservable stateObservable;
    /** Whether the loaders of the tier are requested side by side (a parallel strategy) rather than all at once. */
    public boolean parallelLoad;

    public boolean isLoadComplete() { return checkAllLoaded(); }

    /**
     * Returns false after release, when the chain has no head, or once every loader has finished.
     */
    public boolean hasMoreLoaders() { return !released && head != null && !checkAllLoaded(); }

    public boolean isLoadable() { return !parallelLoad; }

    /** Requests every loader of the tier now. */
    public void startLoadingNow() { onAllLoadersFailed(); }

    public void requestLoad() { startLoadingNow(); }

    public boolean isLoaderReady(AdLoader loader) { return loader.loadSuccess; }

    public void onFinished(boolean full) { }

    public void printLog() { }

    public AbstractAdWaterfall(AdInfo2 adHandlerInfo) {
        super(adHandlerInfo);
    }

    public void onReset() {
    }

    /**
     * The loader argument is not used here; the loader that gets selected comes from obtainLoader.
     */
    public void notifyLoaderReady(AdLoader loader) {
        // When there are observers, the only action is to publish a slot pointing back at this
        // tier. Otherwise the obtained loader is marked selected, tryLoadFromPool is called even
        // when that loader is null, and a cache refresh is dispatched and pushed to the handler.
        if (hasObservers()) {
            CacheSlot loaderInfo = new CacheSlot(StringCodec.decode(""));
            loaderInfo.positionConfig = this;
            stateObservable.notifyObservers(loaderInfo);
        } else {
            AdLoader bestLoader = obtainLoader();
            if (bestLoader != null) {
                bestLoader.onSelected();
            }
            tryLoadFromPool(bestLoader);
            StringCodec.decode("");
            TaskDispatcher.dispatch(new RefreshCacheTask(this), true);
            if (adHandler != null) {
                adHandler.refreshCacheToAdCachePool(cacheKey);
            }
        }
    }

    /**
     * Every choice in this class between notifying observers and loading directly goes through
     * this check.
     */
    public boolean hasObservers() {
        return stateObservable != null && stateObservable.countObservers() > 0;
    }

    public void scheduleTimeout() {
        // postDelayed treats startTime as a delay in milliseconds.
        mainHandler.postDelayed(new CacheLoadTask(this), startTime);
    }

    /**
     * Called when this tier has nothing left to request.
     */
    public void startLoading2() {
        if (hasObservers()) {
            if (delayTime >= 0) {
                CacheSlot loaderInfo = new CacheSlot(StringCodec.decode(""));
                loaderInfo.weight = delayTime;
                stateObservable.notifyObservers(loaderInfo);
            }
        }

        // The log buffer is cleared before the next tier starts its own requests. dispatched stays
        // unchanged in this branch.
        if (nextChain != null) {
            StringCodec.decode("");
            logBuffer.setLength(0);
            nextChain.onAllLoadersFailed();
        } else {
            StringCodec.decode("");
            if (hasObservers()) {
                CacheSlot loaderInfo = new CacheSlot(StringCodec.decode(""));
                stateObservable.notifyObservers(loaderInfo);
            } else {
                // The pool is tried first. A loader obtained afterwards is loaded through
                // LoadLoaderTask; if none is obtained, LoadNextTask is dispatched instead.
                if (tryLoadFromPool(null)) {
                    fromPool = true;
                }
                AdLoader loader = obtainLoader();
                if (loader != null) {
                    requesting = true;
                    fromPool = true;
                    StringCodec.decode("");
                    TaskDispatcher.dispatch(new LoadLoaderTask(this, loader), true);
                } else {
                    StringCodec.decode("");
                    TaskDispatcher.dispatch(new LoadNextTask(this), true);
                }
                if (adHandler != null) {
                    adHandler.refreshCacheToAdCachePool(cacheKey);
                }
            }
            dispatched = true;
        }
    }

    @Override
    public AdChainState getStrategy() {
        return findChainState();
    }

    @Override
    public void startLoading() {
        // With observers, the call only publishes a slot. Otherwise the ad-unit request event is
        // uploaded in these cases: the last tier is finished; a cycle is found without pool use on
        // the last tier; loading is on and a loader can be obtained, or it is the last tier; or a
        // cycle is found in any tier.
        if (hasObservers()) {
            CacheSlot loaderInfo = new CacheSlot(StringCodec.decode(""));
            stateObservable.notifyObservers(loaderInfo);
            return;
        }

        if (checkAllLoaded()) {
            if (nextChain == null) {
                adHandler.uploadAdUnitRequestEvent(adPosition);
            }
            return;
        }
        if (detectCycle() && !fromPool) {
            if (nextChain == null) {
                adHandler.uploadAdUnitRequestEvent(adPosition);
            }
            return;
        }
        if (loading) {
            if (obtainLoader() != null) {
                adHandler.uploadAdUnitRequestEvent(adPosition);
                return;
            }
            if (nextChain == null) {
                adHandler.uploadAdUnitRequestEvent(adPosition);
                return;
            }
        }

        if (detectCycle()) {
            adHandler.uploadAdUnitRequestEvent(adPosition);
        }
    }

    /**
     * 将加载结果放入链表并决定是否立即分发
     */
    public void insertLoader(AdLoader loader) {
        // With an empty chain, a fresh successful loader goes straight to the cache and chain
        // state is left unchanged; a failed or used loader is dropped.
        if (isEmpty()) {
            StringCodec.decode("");
            if (loader.loadSuccess && !loader.isUsed()) {
                removeAndLog(loader, true);
                adHandler.autoPutCache(cacheKey, loader);
                boolean report = adHandler != null && adHandler.hasUploadUnit(adPosition);
                if (report) adHandler.refreshCacheToAdCachePool(cacheKey);
            }
            return;
        }

        // 更新基准结点
        AdLoader node = head;
        // Walks the leading run of nodes that have isReport set. For A, B (both reporting) and
        // then C (not reporting): baseLoader becomes A, B replaces it only if A has not loaded and
        // B is not cached, and the walk stops at C.
        while (node != null && node.isReport) {
            if (adChainState.baseLoader != null) {
                if (!adChainState.baseLoader.loadSuccess && !node.isCached()) {
                    adChainState.baseLoader = node;
                }
            } else {
                adChainState.baseLoader = node;
            }
            node = node.next;
        }

        // The nextLoader preference order is bestLoader, then the base node's successor, then the
        // head of the next tier. If none of these applies, nextLoader is left as it was.
        if (adChainState.baseLoader != null) {
            if (bestLoader != null) {
                adChainState.nextLoader = bestLoader;
            } else if (adChainState.baseLoader.next != null) {
                adChainState.nextLoader = adChainState.baseLoader.next;
            } else if (nextChain != null) {
                if (nextChain.head != null) {
                    adChainState.nextLoader = nextChain.head;
                }
            }
        }
        logBuffer.append(StringCodec.decode("")).append(loader.sourceName);
        logBuffer.append(StringCodec.decode("")).append(loader.priority);
        logBuffer.append(StringCodec.decode(""));

        if (loader.loadSuccess) {
            adHandler.addAdLoadedSuccessCount(adPosition);

            // While loading is on, a success is cached, appended and queued in pendingLoaders, and
            // checkAndLoad then decides what happens; no dispatch happens here.
            if (loading) {
                TraceLog.log("", "",
                        "");
                logBuffer.append(StringCodec.decode(""));
                removeAndLog(loader, true);
                adHandler.autoPutCache(cacheKey, loader);

                logBuffer.append(StringCodec.decode(""));
                appendLoader(loader);

                enabled = true;

                pendingLoaders.add(loader);

                boolean report = adHandler != null && adHandler.hasUploadUnit(adPosition);
                if (report) adHandler.refreshCacheToAdCachePool(cacheKey);

                checkAndLoad();
                return;
            }

            boolean valid = canUseLoader(loader);
            // For the first usable success, the pending timeout is cleared and the loader is
            // cached, moved to the front and notified. The dispatched flag blocks a repeat.
            if (!dispatched && valid) {
                mainHandler.removeCallbacksAndMessages(null);
                fromPool = true;
                logBuffer.append(StringCodec.decode(""));
                removeAndLog(loader, true);
                adHandler.autoPutCache(cacheKey, loader);
                prependLoader(loader);
                StringCodec.decode("");
                StringCodec.decode("");
                StringCodec.decode("");
                bestLoader = loader;
                notifyLoaderReady(loader);
                dispatched = true;
            } else {
                // 记录目前最合适的 loader
                if (bestLoader == null || isHigherPriority(bestLoader, loader)) {
                    bestLoader = loader;
                }
                TraceLog.log("", "", "");
                logBuffer.append(StringCodec.decode(""));
                removeAndLog(loader, true);
                adHandler.autoPutCache(cacheKey, loader);
            }

            return;
        }

        TraceLog.log("", "", "");

        // A failed loader triggers checkAndNotify only when loading is off.
        if (loading) {
            StringCodec.decode("");
        } else {
            checkAndNotify();
        }
    }

    @Override
    public void loadAd(AdLoader loader) {
        StringCodec.decode("");
        int priority = loader.priority;
        StringCodec.decode("");
        StringCodec.decode("");
        logBuffer.append(StringCodec.decode("")).append(loader.positionId).append(StringCodec.decode(""))
                .append(StringCodec.decode("")).append(loader.sourceName).append(StringCodec.decode(""))
                .append(loader.priority).append(StringCodec.decode(""));
        // Insertion must come first so that startLoading sees the updated chain.
        insertLoader(loader);
        startLoading();
    }

    @Override
    public void onAllLoadersFailed() {
        pendingLoaders.clear();
        if (isEmpty()) {
            startLoading2();
        } else {
            AdLoader node = head;
            AdLoader next;
            while (node != null) {
                StringCodec.decode("");
                StringCodec.decode("");
                StringCodec.decode("");
                node.getSource().getSourceType();
                StringCodec.decode("");
                logBuffer.append(StringCodec.decode("")).append(loadType).append(StringCodec.decode(""));
                node.load();
                adHandler.addUnitRequestNum(adPosition);
                next = node.next;
                if (next == null) {
                    delayTime = node.getWeight();
                }
                node = next;
            }
            scheduleTimeout();
            adChainState.nextLoader = head;
        }
    }


    public boolean isHigherPriority(AdLoader loader1, AdLoader loader2) {
        return loader1.priority > loader2.priority;
    }

    public AdLoader pollNextLoader(boolean fromPool) {
        // The fromPool parameter shadows the field; only the field gates this method. With no head
        // and the parameter true, a cached ad is prepended, and the recursive call then returns
        // from the new head.
        if (this.fromPool) {
            AdLoader adLoader = head;
            if (adLoader != null) {
                return adLoader.nextAvailable();
            }

            if (!fromPool) {
                return null;
            }

            AdLoader cacheLoader = getCachedAd(false);
            if (cacheLoader != null) {
                StringCodec.decode("");
                this.fromPool = true;
                prependLoader(cacheLoader);
                return pollNextLoader(fromPool);
            }
        }
        return null;
    }

    @Override
    public AdLoader nextLoader(boolean fromPool) {
        AdLoader loader = pollNextLoader(fromPool);
        if (loader != null) {
            return loader;
        } else if (nextChain != null) {
            return nextChain.nextLoader(fromPool);
        } else {
            return null;
        }
    }

    public void checkAndNotify() {
        // The kept candidate is dispatched only if nothing has been dispatched yet and it is still
        // usable.
        if (bestLoader != null && !dispatched && canUseLoader(bestLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            fromPool = true;
            StringCodec.decode("");
            int priority = bestLoader.priority;
            StringCodec.decode("");
            String sourceName = bestLoader.sourceName;
            StringCodec.decode("");
            String bestSourceName = bestLoader.sourceName;
            prependLoader(bestLoader);
            notifyLoaderReady(bestLoader);
            dispatched = true;
            return;
        }

        if (checkAllLoaded()) {
            // When every loader has finished with no candidate, the tier clears its state and
            // restarts through startLoading2 unless loading is on. checkAndLoad runs afterwards in
            // both cases.
            if (bestLoader == null) {
                // 全部加载完毕且没有可用缓存，重试
                mainHandler.removeCallbacksAndMessages(null);
                fromPool = false;
                onReset();
                clearLoaders(true);
                if (!loading) {
                    StringCodec.decode("");
                    startLoading2();
                }
            }
        }
        checkAndLoad();
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        StringCodec.decode("");
        int priority = loader.priority;
        StringCodec.decode("");
        StringCodec.decode("");
        loader.getWeight();
        logBuffer.append(StringCodec.decode("")).append(loader.positionId).append(StringCodec.decode(""))
                .append(StringCodec.decode("")).append(loader.sourceName).append(StringCodec.decode(""))
                .append(loader.priority).append(StringCodec.decode(""));
        insertLoader(loader);
        startLoading();
    }

    public AdChainState findChainState() {
        // Returns the state of the furthest tier along the AbstractAdWaterfall links that has a
        // baseLoader. For T1 to T2 to T3 where only T2 has one, T1 gets T2's state; without any,
        // its own.
        if (nextChain != null && (nextChain instanceof AbstractAdWaterfall)) {
            AdChainState adChainState = ((AbstractAdWaterfall) nextChain).findChainState();
            if (adChainState.baseLoader != null) {
                return adChainState;
            }
        }
        return adChainState;
    }

    @Override
    public void release() {
        // Pending posts and observers are dropped before the superclass releases the chain.
        mainHandler.removeCallbacksAndMessages(null);
        if (stateObservable != null) stateObservable.deleteObservers();
        super.release();
    }


}

/*
 * Coordinates a linked chain of ad loaders, starting at head and following next, for one ad
 * position, and reacts as each loader finishes. Completions arrive through loadAd or
 * onLoaderReady. Both send the loader to handleBiddingLoader when cacheEnabled is set and to
 * onLoaderUpdate otherwise, then call tryLoadAd to decide whether the unit request event can be
 * uploaded. The handlers rank usable loaders by ecpm, move the best one to the front, cache
 * winners and hand follow-up work to TaskDispatcher tasks. Cache-slot notifications arrive through
 * update, and release cancels both main-looper handlers. Subclasses supply replaceLoader.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

// Abstract base class for ad request handling, manages ad loading lifecycle and cache
public abstract class AdRequestHolder extends AdLoaderChain implements Observer {
    /**
     * Taken from the parent source's current loader in update, then passed to replaceLoader in
     * onLoaderUpdate and refreshAdCache as the loader to swap in.
     */
    public AdLoader fallbackLoader;                                  // Fallback ad loader
    public LifecycleCallbacks2 adListener;                               // Ad event listener
    public boolean released2 = false;
    /**
     * Every removeCallbacksAndMessages(null) on this handler drops all of its queued work,
     * including the listener timeout task posted in onAllLoadersFailed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()); // Main thread Handler

    /**
     * Set by update to true when there is no parent source, or when the parent has no current
     * loader to fall back on.
     */
    public boolean shouldRequestNext;  // Whether to continue requesting next config
    public boolean hasCache;
    /**
     * A completion from this loader is handled before the preload and waterfall logic. On success
     * it is cached and cleared; on failure it is dropped.
     */
    public AdLoader deferredLoader;                      // Deferred ad loader
    /**
     * Assigned by update. In non-cache mode tryLoadAd will not upload until this parent's
     * detectCycle returns true.
     */
    public AbstractAdWaterfall parentSource;                    // Parent ad config
    /**
     * Set only by the second slot case in update. In non-cache mode, tryLoadAd uploads nothing
     * until it is set, unless there is no parent and preload is on.
     */
    public boolean loadRequested; // Whether load is requested
    /**
     * Set once the cache has been refreshed and cleared again by resetAndReload. While it is set,
     * handleBiddingLoader stops moving the best bid loader to the front and pushes cache changes
     * to the pool.
     */
    public boolean cacheRefreshed;   // Whether cache has been refreshed
    public AdLoaderChain nextSlot;               // Next ad config slot
    public boolean preloadEnabled;
    /**
     * When this loader is a bid loader outside bidding mode, its completion either replaces the
     * cached loader (success) or triggers resetAndReload (failure).
     */
    public AdLoader pendingLoader;        // Pending ad loader
    /**
     * Set by resetAndReload. When hasCache is set, tryLoadAd waits for this flag unless the cache
     * was already refreshed with a current loader.
     */
    public boolean loadFinished;
    /**
     * While set, a successful bid completion of pendingLoader is only queued in pendingLoaders,
     * and nothing else happens.
     */
    public boolean biddingMode;

    public AdRequestHolder(AdInfo2 adInfo) {
        super(adInfo);
    }

    /**
     * A FALSE value means a bid loader is waiting on its what=1 timeout message. TRUE means
     * timeoutHandler has fired for it. Entries are removed once the loader is processed.
     */
    public final Map<AdLoader, Boolean> loaderReadyMap = new HashMap<>();
    public double highestEcpm = -1.0;

    // Handle a loader whose load has finished
    @Override
    public void loadAd(AdLoader loader) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        logBuffer.append(StringDecoder.decode("")).append(loader.positionId)
                .append(StringDecoder.decode("")).append(loader.priority)
                .append(StringDecoder.decode("")); // Append load log
        // The two handlers keep separate ordering rules for the chain. tryLoadAd runs after either
        // one, so it sees the state the handler just changed.
        if (cacheEnabled) {
            handleBiddingLoader(loader); // Handle in cache mode
        } else {
            onLoaderUpdate(loader); // Handle in non-cache mode
        }
        tryLoadAd(); // Upload the request event if the state allows it
    }

    // Handle all loaders failed
    @Override
    public void onAllLoadersFailed() {
        // The queue is cleared before the listener is asked, so it ends up empty even when no
        // report follows.
        pendingLoaders.clear(); // Clear pending queue
        boolean shouldReportNoAd = this.adListener.shouldReport();

        if (!shouldReportNoAd) {
            return;
        }

        // Reports a loss for every loader in the chain and adds one unit request to the count per
        // loader, so a chain of three loaders adds three.
        AdLoader current = this.head;
        StringDecoder.decode("");
        StringDecoder.decode(this.cacheEnabled ? "" : "");
        while (current != null) {
            StringDecoder.decode(current.isCacheType() ? "" : (!current.isBidEnabled() ? (!current.isBidding() ? "" : "") : ""));
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            current.getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            current.reportLoss();
            this.adHandler.addUnitRequestNum(this.adPosition);
            current = current.next;
        }
        // startTime is used as the delay in milliseconds for the listener's timeout task.
        this.mainHandler.postDelayed(this.adListener.getTimeoutTask(), this.startTime);

        this.adHandler.mShowHelper.resetShowState();
    }

    // Get pending show loader
    public AdLoader getPendingShowLoader() {
        // Only in pool mode is there something to show: the first available loader found from
        // head, without removing it.
        if (fromPool && head != null) {
            return head.peekAvailable();
        }
        return null;
    }

    // Handle loader state update
    public void onLoaderUpdate(AdLoader loader) {
        // An empty chain has nothing to rank or report, so the update is ignored.
        if (isEmpty()) {
            return;
        }
        if (pendingLoader != null && loader == pendingLoader) {
            if (biddingMode) {
                StringDecoder.decode("");
                // for success load
                if (loader.isBidding() && loader.isBidEnabled() && loader.loadSuccess) {
                    pendingLoaders.add(loader);
                }
                return;
            } else {
                if (loader.isBidding() && loader.isBidEnabled()) {
                    // Cancels pending timeouts before the bid result is acted on, so a timeout
                    // cannot fire against a loader that has already settled.
                    mainHandler.removeCallbacksAndMessages(null);
                    // for success load
                    if (loader.loadSuccess) {
                        onLoadSuccess(loader);
                        // 1. replace with the loaded loader
                        replaceLoader(loader, fallbackLoader);
                        // 2. get the current cached loader
                        AdLoader lastLoader = getCurrentLoader();
                        // tryLoadFromPool may change which loader is current, so the current
                        // loader is read before the call and again after it.
                        if (lastLoader != null) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            lastLoader.getEcpm();
                            StringDecoder.decode("");
                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        tryLoadFromPool(lastLoader);
                        lastLoader = getCurrentLoader();
                        if (lastLoader != null) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            lastLoader.getEcpm();
                            StringDecoder.decode("");
                        }
                        StringDecoder.decode("");
                        // 3. reload
                        TaskDispatcher.dispatch(new LoaderSuccessTask(this), true);
                        // 4. update info
                        cacheRefreshed = true;
                        if (adHandler != null) {
                        adHandler.refreshCacheToAdCachePool(cacheKey);
                    }
                        return; // early return
                    } else {
                        // for failed load
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // A failed bid removes pendingLoader and restarts loading. There is no
                        // return here, so control goes on to the deferred, preload and waterfall
                        // checks below.
                        resetAndReload(pendingLoader);
                    }
                }
            }
        }
        // This path returns on both success and failure, so the deferred loader never enters the
        // ranking below.
        if (deferredLoader != null && loader == deferredLoader) {
            if (loader.loadSuccess) {
                // 取消超时定时器
                mainHandler.removeCallbacksAndMessages(null);
                // 缓存广告
                putCache(cacheKey, loader);
                // 清空 deferredLoader
                deferredLoader = null;
                StringDecoder.decode("");
            } else {
                // 加载失败，不缓存
                StringDecoder.decode("");
            }
            // 直接返回，不执行后续逻辑
            return;
        }
        if (preloadEnabled) {
            // In preload mode, a bid loader that has a bid result but has not finished loading
            // gets its load and bid end times stamped with the same uptime, and is reported as a
            // load failure with code 511. After that checkAndLoad runs and the waterfall ranking
            // is skipped.
            if (loader.isBidEnabled() && loader.hasBidResult() && !loader.loadCompleted) {
                // record load times
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().loadEndTime = uptimeMillis;
                if (loader.isBidEnabled()) {
                    loader.getStatisticsAdBean().bidEndTime = uptimeMillis;
                }
                StringDecoder.decode("");
                ReportHelper.reportLoadFailure(
                        loader.getStatisticsAdBean(),
                        511,
                        StringDecoder.decode("")
                );
            } else {
                StringDecoder.decode("");
            }
            checkAndLoad();
            return;
        }
        // Runs when this loader either has a usable bid or loaded successfully; see
        // isLoaderUsable.
        if (isLoaderUsable(loader)) {
            if (loader.loadSuccess) {
                // 1. onload success for loader
                onLoadSuccess(loader);
            }
            // 2. check waterfall highest ecpm loader
            AdLoader bestLoader = findBestLoader();
            // The highest-ecpm usable loader is unlinked and put back at head, so nextLoader and
            // getPendingShowLoader see it first.
            if (bestLoader != null) {
                StringDecoder.decode("");
                logBuffer.append(StringDecoder.decode(""));
                // 2.1 remove from waterfall
                removeAndLog(bestLoader, false);
                // 2.2 add to the front of the queue
                prependLoader(bestLoader);
            }
            // Only when detectCycle returns true are handler callbacks cancelled and the next
            // request scheduled. fromPool is set only when a best loader exists.
            if (detectCycle()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null){
                    fromPool = true;
                    StringDecoder.decode("");
                    bestLoader.getSource().getSourceType();
                }
                // 3. request the next config
                scheduleRequest();
            } else {
                StringDecoder.decode("");
            }
        } else if (detectCycle() && findBestLoader() != null) {
                mainHandler.removeCallbacksAndMessages(null);
                fromPool = true;
                // 4. schedule next request
                scheduleRequest();
            } else {
                // 5.1 check unit whether all failed
                AdLoader loader1 = head;
                boolean allFailed = true;
                while (loader1 != null) {
                    if (loader1.isBidding() && loader1.isBidEnabled() && loader1.hasBidResult()) {
                        allFailed = false;
                        break;
                    }
                    if (!loader1.loadCompleted || loader1.loadSuccess) {
                        allFailed = false;
                        break;
                    }
                    loader1 = loader1.next;
                }
                if (allFailed) {
                    // 5.2 clear loaders
                    mainHandler.removeCallbacksAndMessages(null);
                    StringDecoder.decode("");
                    // The chain is cleared before onAllFailed, so the listener sees an empty
                    // chain.
                    clearLoaders(true);
                    this.adListener.onAllFailed();
                }
            }
    }

    // Handle loader for cache mode
    public void handleBiddingLoader(AdLoader loader) {
        // An empty chain is ignored, as in onLoaderUpdate.
        if (isEmpty()) {
            return;
        }
        // Holds TRUE once timeoutHandler has fired for this loader, and FALSE while its timeout is
        // still pending.
        Boolean hasLoadFailed = loaderReadyMap.get(loader);
        if (loader.loadSuccess) {
            // current loaded
            boolean shouldHandle = false;
            // A bid loader that succeeds after its timeout already fired skips ranking: it is
            // unlinked and cached directly. Bidding or cache-type loaders do the same only in
            // preload mode.
            if (loader.isBidEnabled() && Boolean.TRUE.equals(hasLoadFailed)) {
                loaderReadyMap.remove(loader);
                shouldHandle = true;
            } else if (loader.isBidding() || loader.isCacheType()) {
                if (preloadEnabled) {
                    shouldHandle = true;
                }
            }
            if (shouldHandle) {
                // end wait
                StringDecoder.decode("");
                logBuffer.append(StringDecoder.decode(""));
                removeAndLog(loader, true);
                putCache(cacheKey, loader);
                // The pool is updated only when the cache was already refreshed; before that, a
                // refresh pushes it anyway.
                if (cacheRefreshed && adHandler != null) {
                    adHandler.refreshCacheToAdCachePool(cacheKey);
                }
                return;
            }
        }
        if (preloadEnabled) {
            // Same preload failure report as onLoaderUpdate, except that the loader is left out if
            // loaderReadyMap already tracks it, rather than if it completed.
            if (loader.isBidEnabled() && loader.hasBidResult() && !loaderReadyMap.containsKey(loader)) {
                // record load times
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().loadEndTime = uptimeMillis;
                if (loader.isBidEnabled()) {
                    loader.getStatisticsAdBean().bidEndTime = uptimeMillis;
                }
                StringDecoder.decode("");
                ReportHelper.reportLoadFailure(
                        loader.getStatisticsAdBean(),
                        511,
                        StringDecoder.decode("")
                );
            } else {
                StringDecoder.decode("");
            }
            checkAndLoad();
            return;
        }
        // default pool mode
        //check if extra ecpm filter enable for fill high ecpm
        if (adHandler.isFillHighEcpmPoolMode() && loader.isBidding()) {
            Double moveLimitThreshold = adHandler.getBidLimitEcpmWhenFillHighEcpmPoolMode();
            if (loader.getEcpm() < moveLimitThreshold) {
                loader.loadCompleted = true;
                loader.loadSuccess = false;
                loader.filtered = true;
            }
        }
        // When detectCycle returns true the listener is told the unit is ready, and the code goes
        // on to handle this loader as well.
        if (detectCycle()) {
            // unit ready
            mainHandler.removeCallbacksAndMessages(null);
            adListener.onUnitReady();
        }
        // The first time an unfinished, unfiltered bid BaseAdLoader is seen, it is marked FALSE
        // and a what=1 message is queued with startTime as its delay. Its own timeout is scheduled
        // and its bid start time is stamped. The method then returns, and the loader is judged
        // again on its next callback.
        if (!loaderReadyMap.containsKey(loader) && loader instanceof BaseAdLoader && loader.isBidding() && loader.isBidEnabled() && !loader.loadSuccess && !loader.filtered){
            // load
            loaderReadyMap.put(loader, Boolean.FALSE);
            Message message = Message.obtain(timeoutHandler, 1, loader);
            timeoutHandler.sendMessageDelayed(message, startTime);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            ((BaseAdLoader) loader).scheduleTimeout();
            loader.bidTracker.startTime = SystemClock.uptimeMillis();
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Any other case ends this loader's wait: its timeout message is cancelled and its map
        // entry is dropped, so later callbacks do not treat it as pending.
        timeoutHandler.removeMessages(1, loader);
        loaderReadyMap.remove(loader);
        if (isLoaderUsable(loader)) {
            if (loader.loadSuccess) {
                onLoadSuccess(loader);
                // move loaded loader to success queue
                logBuffer.append(StringDecoder.decode(""));
                // A successful loader is unlinked, cached and appended at the tail, so completed
                // loaders gather behind those still loading until ranking moves one to head.
                removeAndLog(loader, false);
                putCache(cacheKey, loader);
                logBuffer.append(StringDecoder.decode(""));
                appendLoader(loader);
            }
            // find best ecpm ad
            AdLoader bestLoader = findBestBidLoader();
            if (bestLoader != null) {
                bestLoader.attach(this);
                StringDecoder.decode("");
                StringDecoder.decode("");
                bestLoader.getEcpm();
                if (!cacheRefreshed) {
                    logBuffer.append(StringDecoder.decode(""));
                    removeAndLog(bestLoader, false);
                    // add ad to top
                    prependLoader(bestLoader);
                }
            }
            // When every loader is ready, by completing or by a fired bid timeout, the load is
            // requested, with fromPool set if a winner exists.
            if (isAllLoadersReady()) {
                // unit ready
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null){
                    fromPool = true;
                    String s = adSource + bestLoader.positionId + StringDecoder.decode("") +
                            bestLoader.getSource().getSourceType() + StringDecoder.decode("") +
                            bestLoader.sourceInfo;
                }
                requestLoad();
            } else {
                StringDecoder.decode("");
            }
        } else if (isAllLoadersReady() && findBestBidLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            fromPool = true;
            requestLoad();
        } else {
            // The walk is capped at 25 loaders, so a longer chain is judged by its first 25.
            // Unlike onLoaderUpdate, a pending bid result does not keep a loader alive here; only
            // an unfinished or successful load does.
            boolean allFailed = true;
            AdLoader loader1 = head;
            int count1 = 25;
            while (loader1 != null && count1 > 0) {
                if (!loader1.loadCompleted || loader1.loadSuccess) {
                    allFailed = false;
                    break;
                }
                --count1;
                loader1 = loader1.next;
            }
            if (count1 == 0 && Constants.debugEnabled){
                StringDecoder.decode("");
                new Throwable();
            }
            if (allFailed) {
                mainHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode("");
                // When every loader that was walked completed without success, the listener gets
                // onBidFailed, and the chain is left in place.
                this.adListener.onBidFailed();
            }
        }
    }

    // Find the usable loader with the highest ecpm
    public final AdLoader findBestLoader() {
        // Loaders with a null ecpm are never chosen. Because the comparison is strict, the
        // earliest of equal ecpms wins. For example, ecpms of 5.0, null, 7.0 and 7.0 select the
        // third loader.
        AdLoader best = null;
        AdLoader loader = head;
        if (loader == null) {
            return null;
        }
        while (loader != null) {
            if (isLoaderUsable(loader) && (best == null && loader.ecpm != null || loader.ecpm != null && loader.ecpm > best.ecpm)) {
                best = loader;
            }
            loader = loader.next;
        }
        return best;
    }

    // Release resources
    @Override
    public void release() {
        // The next slot is released along with this holder, and both handlers are emptied so that
        // no delayed timeout message reaches the released holder.
        super.release();
        if (nextSlot != null) {
            nextSlot.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    // Find next usable loader
    public final AdLoader findNextLoader(AdLoader excludedLoader) {
        // Returns null for an empty chain and skips excludedLoader. The result can be a bid loader
        // returned early, or else the best completed and successful loader.
        AdLoader current = head;
        AdLoader nextLoader = null;

        if (current == null) {
            return null;
        }

        while (current != null) {
            if (current == excludedLoader) {
                current = current.next;
                continue;
            }

            // A bid loader with an ecpm is returned at once when no candidate exists yet or when
            // it beats the current candidate. For example, with a completed 3.0 already chosen, a
            // bid of 2.0 is passed over and a later bid of 4.0 is returned.
            if (current.isBidding() && current.isBidEnabled()) {
                if (nextLoader == null && current.ecpm != null) {
                    return current;  // found a bidding ad with ecpm, return directly
                } else if (current.ecpm != null && current.ecpm > nextLoader.ecpm) {
                    return current;  // higher ecpm than current best, return directly
                }
            }

            // Completed, successful loaders only update the running candidate; with equal ecpms
            // the earlier one is kept.
            if (current.loadCompleted && current.loadSuccess) {
                if (nextLoader == null && current.ecpm != null) {
                    nextLoader = current;
                } else if (current.ecpm != null && current.ecpm > nextLoader.ecpm) {
                    nextLoader = current;
                }
            }
            current = current.next;
        }
        return nextLoader;
    }

    // Set ad event listener
    public void setAdListener(LifecycleCallbacks2 listener) {
        this.adListener = listener;
        // finished is true only for FillStrategy or AdBidSession listeners, and is recomputed each
        // time a listener is set.
        this.finished = (listener instanceof FillStrategy || listener instanceof AdBidSession);
    }

    // Request load
    public void requestLoad() {
        // Used in cache mode. scheduleRequest below is the non-cache counterpart, as
        // resetAndReload and update show.
        TaskDispatcher.dispatch(new AdLoadTask2(this), false);
    }

    // Schedule next request
    public void scheduleRequest() {
        TaskDispatcher.dispatch(new AdLoadTask3(this), false);
    }

    // Select next loader from the queue or from the cache
    @Override
    public AdLoader nextLoader(boolean uploadRequestEvent) {
        // Outside pool mode there is nothing to hand out. In pool mode the chain head is tried
        // first, and the cache is consulted only when uploadRequestEvent is true.
        if (fromPool) {
            // read form head
            if (head != null) {
                return head.nextAvailable();
            }
            if (!uploadRequestEvent) {
                return null;
            }
            // read from cache
            AdLoader cachedAd = getCachedAd(false);
            if (cachedAd != null) {
                StringDecoder.decode("");
                prependLoader(cachedAd);
                return getCurrentLoader();
            }
        }
        return null;
    }

    // Upload the unit request event once the load state allows it
    @Override
    public void tryLoadAd() {
        // In cache mode the event uploads once loading can report, by preload or all loaders
        // ready, and the chain is done. The chain is done when there is no next slot, when a load
        // was requested without a parent, or when the parent's detectCycle returns true or the
        // parent is released. For example, preload on, a next slot present, loadRequested set and
        // no parent source lead to an upload.
        if (cacheEnabled) {
            StringDecoder.decode("");
            boolean canReport = preloadEnabled || isAllLoadersReady();
            boolean noNextSlot = nextSlot == null;
            boolean noParent = loadRequested && parentSource == null;
            AdLoaderChain parentChain = parentSource;
            boolean parentDone = parentChain != null && (parentChain.detectCycle() || parentSource.released);
            boolean chainDone = noNextSlot || noParent || parentDone;
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (canReport && chainDone) {
                adHandler.uploadAdUnitRequestEvent(adPosition);
                StringDecoder.decode("");
            }
            return;
        }
        // Outside cache mode, a parent requires loadRequested and its detectCycle to return true.
        // Without a parent, either loadRequested or preload is needed.
        AdLoaderChain parent = parentSource;
        if (parent != null) {
            if (!loadRequested) {
                StringDecoder.decode("");
                return;
            }
            if (!parent.detectCycle()) {
                StringDecoder.decode("");
                return;
            }
        } else if (!loadRequested && !preloadEnabled) {
            StringDecoder.decode("");
            return;
        }
        // With a cache, a refreshed cache that has a current loader uploads at once; otherwise the
        // upload waits until resetAndReload has set loadFinished.
        if (hasCache) {
            if (cacheRefreshed && getCurrentLoader() != null) {
                StringDecoder.decode("");
                adHandler.uploadAdUnitRequestEvent(adPosition);
                return;
            }
            if (!loadFinished) {
                StringDecoder.decode("");
                return;
            }
        }
        // Finally, without preload, the upload waits until this chain's own detectCycle returns
        // true.
        if (!preloadEnabled && !detectCycle()) {
            StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        adHandler.uploadAdUnitRequestEvent(adPosition);
    }

    // Reset and reload
    public final void resetAndReload(AdLoader loader) {
        // The given loader is unlinked, then the flags are reset so nextLoader stops reading from
        // the pool and tryLoadAd is no longer held back by hasCache.
        if (loader != null) {
            logBuffer.append(StringDecoder.decode(""));
            removeAndLog(loader, true);
        }
        cacheRefreshed = false;
        fromPool = false;
        loadFinished = true;
        if (this.cacheEnabled) {
            requestLoad();
        } else {
            scheduleRequest();
        }
    }

    // Check if loader is usable (bid ready or loaded successfully)
    public boolean isLoaderUsable(AdLoader loader) {
        // A loader is usable in two ways: as a bid loader with an unfiltered bid result, or as a
        // completed, successful load. Only the first needs no finished load.
        return loader.isBidding() && loader.isBidEnabled() && loader.hasBidResult() && !loader.filtered
                || loader.loadCompleted && loader.loadSuccess;
    }

    // Handle loader ready for ad show
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderReady(AdLoader adLoader) {
        // Routes exactly as loadAd does, then marks the loader ready only after the handlers and
        // tryLoadAd have run, so the handlers still see it as not ready.
        String.format(StringDecoder.decode(""),
                adSource, Integer.valueOf(adLoader.priority), adLoader.ecpm, adLoader.positionId,
                adLoader.getSource().getSourceType());
        logBuffer.append(StringDecoder.decode("")).append(adLoader.positionId)
                .append(StringDecoder.decode("")).append(adLoader.priority)
                .append(StringDecoder.decode("")); // Append load log
        if (this.cacheEnabled) {
            handleBiddingLoader(adLoader); // Handle in cache mode
        } else {
            onLoaderUpdate(adLoader); // Handle in non-cache mode
        }
        tryLoadAd();
        adLoader.setReady(true);
    }

    public abstract void replaceLoader(AdLoader oldLoader, AdLoader newLoader);

    // Handle cache state change notifications
    @Override
    public void update(Observable o, Object arg) {
        // 检查 arg 是否为 CacheSlot 类型
        if (!(arg instanceof CacheSlot)) return;
        CacheSlot requestStrategy = (CacheSlot) arg;
        String msg = requestStrategy.slotId;
        if (StringDecoder.decode("").equals(msg)) {
            StringDecoder.decode("");
            // First case: reload in the current mode, then check whether the request event can be
            // uploaded.
            if (cacheEnabled) {
                requestLoad();
            } else {
                scheduleRequest();
            }
            tryLoadAd();
        } else if (StringDecoder.decode("").equals(msg)) {
            // Second case: the slot's position config becomes the parent, its log is copied in and
            // loadRequested is set. Its current loader becomes the fallback, and a missing
            // fallback marks that the next config must be requested.
            StringBuilder preLog = null;
            if ((requestStrategy.positionConfig) != null) {
                preLog = requestStrategy.positionConfig.logBuffer;
            }
            if (preLog != null) {
                logBuffer.append(StringDecoder.decode("")).append(preLog).append(StringDecoder.decode(""));
            }
            parentSource = requestStrategy.positionConfig;
            loadRequested = true;
            if (parentSource == null) {
                shouldRequestNext = true;
            } else {
                fallbackLoader = parentSource.getCurrentLoader();
                shouldRequestNext = fallbackLoader == null;
            }
            boolean needsRequest = detectCycle();
            // The request is issued only in preload mode or when detectCycle returns true;
            // otherwise nothing is requested yet.
            if (!preloadEnabled && !needsRequest) {
                StringDecoder.decode("");
            } else {
                if (cacheEnabled) {
                    requestLoad();
                } else {
                    scheduleRequest();
                }
            }
        } else if (StringDecoder.decode("").equals(msg)) {
            StringDecoder.decode("");
            // Third case: the strategy update is handed to a dispatched task together with the
            // slot.
            TaskDispatcher.dispatch(new StrategyUpdateTask(this, requestStrategy), true);
        }
    }

    // Refresh cache
    public final void refreshAdCache() {
        // For a bidding or cache-type current loader, the subclass swaps it for fallbackLoader.
        // The old loader is refreshed in every case.
        AdLoader currentAd = getCurrentLoader();
        if (currentAd != null) {
            if (currentAd.isBidding() || currentAd.isCacheType()) {
                replaceLoader(currentAd, fallbackLoader);
            }
            currentAd.refresh();
        }
        if (currentAd != null) {
            StringBuilder str = new StringBuilder();
            str.append(StringDecoder.decode(""));
            StringHelper.append(str, currentAd.sourceName, "");
            str.append(currentAd.positionId)
                    .append(StringDecoder.decode("")).append(currentAd.getEcpm())
                    .append(StringDecoder.decode("")).toString();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        tryLoadAd();
        // tryLoadFromPool may change which loader is current, so getCurrentLoader is read again
        // after it.
        tryLoadFromPool(currentAd);
        currentAd = getCurrentLoader();
        if (currentAd != null) {
            StringBuilder str = new StringBuilder();
            str.append(StringDecoder.decode(""));
            StringHelper.append(str, currentAd.sourceName, "");
            str.append(currentAd.positionId)
                    .append(StringDecoder.decode("")).append(currentAd.getEcpm())
                    .append(StringDecoder.decode("")).toString();
        }
        StringDecoder.decode("");
        // After the refresh task is dispatched, the cache is marked refreshed and pushed to the
        // pool when a handler exists.
        TaskDispatcher.dispatch(new CacheRefreshTask(this), true);
        cacheRefreshed = true;
        if (adHandler != null) {
            adHandler.refreshCacheToAdCachePool(cacheKey);
        }
        getCurrentLoader();
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    // Reload with the current cached loader, if any
    public void reloadFromPool() {
        tryLoadAd();
        // Passing null lets the pool pick any loader. A resulting current loader counts as a cache
        // hit; otherwise a task for the empty cache is dispatched.
        tryLoadFromPool(null);
        AdLoader currentAd = getCurrentLoader();
        if (currentAd != null) {
            cacheHit = true;
            StringDecoder.decode("");
            TaskDispatcher.dispatch(new CachedLoaderTask(this, currentAd), true);
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            TaskDispatcher.dispatch(new EmptyCacheTask(this), true);
        }
        // Both outcomes mark the cache refreshed, so later successes in handleBiddingLoader push
        // their updates to the pool.
        cacheRefreshed = true;
        if (adHandler != null) {
            adHandler.refreshCacheToAdCachePool(cacheKey);
        }
    }


    /**
     * Receives the what=1 message queued in handleBiddingLoader. Marking the loader TRUE lets
     * isAllLoadersReady count it as ready before it completes, and lets handleBiddingLoader cache
     * it directly if it succeeds later.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                loaderReadyMap.put(loader, Boolean.TRUE);
                AdLoaderChain chain = AdRequestHolder.this;
                String tag = chain.logTag;
                String source = chain.adSource;
                StringDecoder.decode("");
                loader.getSource().getSourceType();
                StringDecoder.decode("");
                StringDecoder.decode("");
                Objects.requireNonNull(AdRequestHolder.this);
            }
        }
    };


    /**
     * A loader counts as ready if it completed, or if it is bid-enabled and its timeout has fired.
     * A null head gives true. The walk is capped at 25 loaders, so loaders past the 25th are not
     * checked.
     */
    public boolean isAllLoadersReady() {
        AdLoader current = head;
        int loopCount = 25;

        while (current != null && loopCount > 0) {
            Boolean ready = loaderReadyMap.get(current);
            boolean isReady = current.isBidEnabled() && Boolean.TRUE.equals(ready);

            if (!current.loadCompleted && !isReady) {
                return false;
            }

            loopCount--;
            current = current.next;
        }

        if (loopCount == 0 && Constants.debugEnabled) {
            StringDecoder.decode("");
            new Throwable();
        }

        return true;
    }

    // 获取最大 ecpm 的 AdLoader，只返回加载成功的项
    public AdLoader findBestBidLoader() {
        // Unlike findBestLoader, this requires a completed, successful load, so bid results alone
        // do not qualify. Null ecpms are skipped, the strict comparison keeps the earliest of
        // equal values, and only the first 25 loaders are checked.
        if (head == null) return null;
        AdLoader max = null;
        int loopCount = 25;
        AdLoader current = head;

        while (current != null && loopCount > 0) {
            if (isLoaderUsable(current) && current.loadCompleted && current.loadSuccess) {
                if (max == null) {
                    if (current.ecpm != null) {
                        max = current;
                    }
                } else if (current.ecpm != null && current.ecpm > max.ecpm) {
                    max = current;
                }
            }
            loopCount--;
            current = current.next;
        }

        if (loopCount == 0 && Constants.debugEnabled) {
            StringDecoder.decode("");
            new Throwable();
        }

        return max;
    }

    public boolean shouldLoadNext = false;
}
